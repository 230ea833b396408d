package com.android.tools.game

import com.android.tools.idea.profilers.ToolWindowWrapper

/**
 * A tool window wrapper that does nothing, as the frame is no tool window.
 */
class NoopToolWindowWrapper : ToolWindowWrapper
