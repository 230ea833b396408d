/*
 * Tests ProfilerServiceImpl against the stubs: a window keeps its id and project, starting a
 * profile writes app and device onto the window's label, and bad ids or serials give
 * INVALID_ARGUMENT.
 */
package com.android.tools.game

import com.android.tools.game.protos.StartProfilingRequest
import com.android.tools.idea.io.grpc.Status
import com.android.tools.idea.io.grpc.StatusRuntimeException
import com.android.tools.idea.transport.TransportService
import com.android.tools.profiler.proto.Common
import com.intellij.openapi.project.Project
import java.awt.EventQueue
import javax.swing.JLabel
import org.junit.Assert.assertEquals
import org.junit.Assert.assertThrows
import org.junit.Test

class ProfilerServiceImplTest {
  private val service = ProfilerServiceImpl()
  private val project = Project("Game")

  init {
    // JUnit builds an instance per test, so this runs each time; devices is a set of data-class
    // values, so repeats collapse.
    TransportService.devices += Common.Device(1, "emulator-5554", "Google", "Pixel 8")
  }

  @Test
  fun createWindowOpensWindowForIdAndProject() {
    val wrapper = service.createWindow("w1", project)
    assertEquals("w1", wrapper.windowId)
    assertEquals(project, wrapper.frame.project)
  }

  @Test
  fun startProfilerShowsAppAndDeviceOnPanel() {
    // Index 0 is the panel FakeToolWindow added to its content pane.
    val panel = service.createWindow("w1", project).frame.contentPane.getComponent(0) as JLabel
    service.startProfiler(StartProfilingRequest("w1", "emulator-5554", "com.example.game", 0))
    assertEquals("Profiling com.example.game on Google Pixel 8 (emulator-5554)", panel.text)
  }

  @Test
  fun unknownWindowOrSerialIsInvalidArgument() {
    service.createWindow("w1", project)
    service.createWindow("w0", project).frame.run { pack(); dispose() }
    // Drains the event queue so the windowClosed event from disposing w0 is handled first.
    EventQueue.invokeAndWait {}
    // A disposed window, an id never created, and a live window with a serial no device has.
    for ((windowId, serial) in listOf("w0" to "emulator-5554", "w2" to "emulator-5554", "w1" to "emulator-9999")) {
      val e = assertThrows(StatusRuntimeException::class.java) {
        service.startProfiler(StartProfilingRequest(windowId, serial, "app", 0))
      }
      assertEquals(Status.INVALID_ARGUMENT.code, e.status.code)
    }
  }
}
