package com.android.tools.game

import com.android.tools.game.protos.StartProfilingRequest
import com.intellij.openapi.project.Project

/**
 * The Profiler API: opens profiler windows and starts profiling apps in them.
 */
interface ProfilerService {
  fun createWindow(windowId: String, project: Project): CommonWindowWrapper

  fun startProfiler(request: StartProfilingRequest)
}
