// Stand-in for the IDE's profilers: the devices are the transport's.
package com.android.tools.profilers

import com.android.tools.idea.transport.TransportService
import com.android.tools.profiler.proto.Common

class StudioProfilers {
  val deviceProcessMap = mutableMapOf<Common.Device, List<Common.Process>>()

  fun getDevices() = TransportService.devices.toList()
}

class ProfilerClient(channelName: String) {
  val transportClient = TransportService
}
