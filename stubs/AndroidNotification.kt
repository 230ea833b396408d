// Stand-in for the IDE's notifications: it shows none, so it keeps no destination.
package com.android.tools.idea.project

import com.intellij.openapi.project.Project
import java.awt.Window

object AndroidNotification {
  fun setFallbackNotificationDestination(project: Project, destination: Window) {}
}
