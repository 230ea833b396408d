// Stand-in for the IDE's profiler window: its panel is a label that tells what it profiles.
package com.android.tools.idea.profilers

import com.android.tools.profiler.proto.Common
import com.android.tools.profilers.StudioProfilers
import com.intellij.openapi.project.Project
import javax.swing.JLabel

interface ToolWindowWrapper

class PreferredProcessInfo(val deviceName: String, val processName: String, filter: (Common.Process) -> Boolean)

class AndroidProfilerToolWindow(window: ToolWindowWrapper, project: Project) {
  val profilers: StudioProfilers? = StudioProfilers()
  private val panel = JLabel()

  fun getProfilersPanel() = panel

  /**
   * Unlike the IDE's window, which profiles the matching process, this stub only sets text.
   */
  fun profile(info: PreferredProcessInfo) {
    panel.text = "Profiling ${info.processName} on ${info.deviceName}"
  }

  companion object {
    fun getDeviceDisplayName(manufacturer: String, model: String, serial: String) = "$manufacturer $model ($serial)"
  }
}
