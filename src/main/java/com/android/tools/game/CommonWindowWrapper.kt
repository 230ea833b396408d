/*
 * Pairs a window id with its frame; the listener runs on windowClosed, which Swing fires after the
 * frame is disposed.
 */
package com.android.tools.game

import java.awt.event.WindowAdapter
import java.awt.event.WindowEvent

/**
 * Holds a window id and its frame.
 */
class CommonWindowWrapper(val windowId: String, val frame: FakeToolWindow) {
  fun addWindowCloseListener(listener: () -> Unit) {
    frame.addWindowListener(object : WindowAdapter() {
      override fun windowClosed(e: WindowEvent) = listener()
    })
  }
}
