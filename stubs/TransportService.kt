// Stand-in for the IDE's transport: the devices the host connects, whose clock is this machine's.
package com.android.tools.idea.transport

import com.android.tools.profiler.proto.Common
import com.android.tools.profiler.proto.Transport

object TransportService {
  val devices = mutableSetOf<Common.Device>()

  fun getChannelName() = "TransportService"

  fun getCurrentTime(request: Transport.TimeRequest) = Transport.TimeResponse(System.nanoTime())
}
