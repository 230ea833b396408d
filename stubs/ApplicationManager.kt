// Stand-in for the IDE's application: it runs work on Swing's event thread.
package com.intellij.openapi.application

import javax.swing.SwingUtilities

object ApplicationManager {
  fun getApplication() = this

  fun invokeAndWait(runnable: Runnable) = SwingUtilities.invokeAndWait(runnable)
}
