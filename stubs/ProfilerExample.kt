// Stand-in for the IDE: it opens a profiler window and starts profiling an app in it.
package com.android.tools.game

import com.android.tools.game.protos.StartProfilingRequest
import com.android.tools.idea.io.grpc.StatusRuntimeException
import com.android.tools.idea.transport.TransportService
import com.android.tools.profiler.proto.Common
import com.intellij.openapi.project.Project
import javax.swing.SwingUtilities

fun main(args: Array<String>) {
  TransportService.devices += Common.Device(1, "emulator-5554", "Google", "Pixel 8")
  val service = ProfilerServiceImpl()
  try {
    val wrapper = service.createWindow("w1", Project("Game"))
    SwingUtilities.invokeLater { wrapper.frame.isVisible = true }
    service.startProfiler(StartProfilingRequest("w1", args[0], args[1], System.currentTimeMillis()))
  } catch (e: StatusRuntimeException) {
    println(e.status)
  }
}
