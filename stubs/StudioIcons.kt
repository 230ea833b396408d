// Stand-in for the IDE's icons: a blank placeholder.
package icons

import javax.swing.ImageIcon

object StudioIcons {
  object Shell {
    object Toolbar {
      val PROFILER = ImageIcon()
    }
  }
}
