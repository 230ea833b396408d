// Stand-in for the IDE's adb service: it starts the SDK's adb server.
package com.android.tools.idea.adb

import java.io.File
import java.util.concurrent.CompletableFuture

object AdbService {
  fun getInstance() = this

  fun getDebugBridge(adb: File) =
    CompletableFuture.supplyAsync { ProcessBuilder(adb.path, "start-server").start().waitFor() }
}
