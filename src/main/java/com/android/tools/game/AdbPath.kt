package com.android.tools.game

import java.io.File

/**
 * Finds the SDK's adb.
 */
object AdbPath {
  fun get(): File = File(System.getenv("ANDROID_HOME"), "platform-tools/adb")
}
