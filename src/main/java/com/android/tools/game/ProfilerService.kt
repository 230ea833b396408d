/*
 * Declares opening a window under an id, then starting profiling into the window with that id.
 */
package com.android.tools.game

import com.android.tools.game.protos.StartProfilingRequest
import com.intellij.openapi.project.Project

/**
 * The Profiler API.
 */
interface ProfilerService {
  fun createWindow(windowId: String, project: Project): CommonWindowWrapper

  fun startProfiler(request: StartProfilingRequest)
}
