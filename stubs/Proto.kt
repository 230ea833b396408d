// Stand-in for the profiler's protobuf messages.
package com.android.tools.profiler.proto

object Common {
  /**
   * Protobuf messages use builders; this stub has a public constructor.
   */
  data class Device(val deviceId: Long, val serial: String, val manufacturer: String, val model: String)

  data class Process(val startTimestampNs: Long)
}

object Transport {
  data class TimeRequest(val streamId: Long) {
    class Builder(var streamId: Long = 0) {
      fun setStreamId(id: Long) = apply { streamId = id }

      fun build() = TimeRequest(streamId)
    }

    companion object {
      fun newBuilder() = Builder()
    }
  }

  data class TimeResponse(val timestampNs: Long)
}
