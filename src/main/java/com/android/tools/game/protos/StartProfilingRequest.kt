package com.android.tools.game.protos

/**
 * Asks to profile an app on a device in a window.
 */
data class StartProfilingRequest(
  val windowId: String,
  val serialNumber: String,
  val applicationId: String,
  val startLaterThanMs: Long,
)
