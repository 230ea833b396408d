package com.android.tools.game

import com.intellij.openapi.project.Project
import javax.swing.Icon
import javax.swing.JComponent
import javax.swing.JFrame

/**
 * A frame that stands in for a tool window, holding its component.
 */
class FakeToolWindow(val project: Project, title: String, icon: Icon, component: JComponent) : JFrame(title) {
  init {
    contentPane.add(component)
    defaultCloseOperation = DISPOSE_ON_CLOSE
    setSize(800, 600)
  }
}
