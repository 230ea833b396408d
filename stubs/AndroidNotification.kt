// Stand-in for the IDE's notifications: it keeps each project's fallback destination.
package com.android.tools.idea.project

import com.intellij.openapi.project.Project
import java.awt.Window

object AndroidNotification {
  val fallbackDestinations = mutableMapOf<Project, Window>()

  fun setFallbackNotificationDestination(project: Project, destination: Window) {
    fallbackDestinations[project] = destination
  }
}
