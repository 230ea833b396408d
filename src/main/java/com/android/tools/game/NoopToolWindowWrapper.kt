package com.android.tools.game

import com.android.tools.idea.profilers.ToolWindowWrapper

/**
 * A tool window wrapper that does nothing.
 */
class NoopToolWindowWrapper : ToolWindowWrapper
