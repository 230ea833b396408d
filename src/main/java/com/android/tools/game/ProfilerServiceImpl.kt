/*
 * Serves profiler requests that are keyed by a window id. createWindow builds a profiler tool
 * window on the UI thread, or reuses the one already made for the project. It wraps that window in
 * a frame and records the id-to-project and id-to-wrapper mappings. startProfiler later uses those
 * mappings to find the project's window, pick the device by serial and start profiling the
 * requested application. Both calls first make sure an adb debug bridge has been obtained, and
 * failures surface as gRPC status exceptions.
 */
package com.android.tools.game

import com.android.tools.game.protos.StartProfilingRequest
import com.android.tools.idea.adb.AdbService
import com.android.tools.idea.io.grpc.Status
import com.android.tools.idea.io.grpc.StatusRuntimeException
import com.android.tools.idea.profilers.AndroidProfilerToolWindow
import com.android.tools.idea.profilers.PreferredProcessInfo
import com.android.tools.idea.project.AndroidNotification
import com.android.tools.idea.transport.TransportService
import com.android.tools.profiler.proto.Transport
import com.android.tools.profilers.ProfilerClient
import com.intellij.openapi.application.ApplicationManager
import com.intellij.openapi.project.Project
import icons.StudioIcons
import java.time.Duration
import java.util.concurrent.ConcurrentHashMap

/**
 * Implements the gRPC service for the Profiler API.
 */
class ProfilerServiceImpl : ProfilerService {

  /**
   * Window id to its wrapper; filled inside the UI-thread block and read back by createWindow once
   * that block has finished.
   */
  private val windowWrappers: MutableMap<String, CommonWindowWrapper> = ConcurrentHashMap()
  /**
   * Associates a project with its corresponding profiler window.
   */
  private val windows: MutableMap<Project, AndroidProfilerToolWindow> = ConcurrentHashMap()
  /**
   * Associates a window id with its corresponding project.
   */
  private val windowIdToProject: MutableMap<String, Project> = ConcurrentHashMap()
  /**
   * Becomes true only after the debug bridge was obtained without error, so a failed attempt is
   * retried on the next call.
   */
  private var initialized = false

  override fun createWindow(windowId: String, project: Project): CommonWindowWrapper {
    tryInitializeProfilerServices()

    // invokeAndWait blocks until the block has run, so the wrapper lookup on the return line finds
    // the entry put here.
    ApplicationManager.getApplication().invokeAndWait {
      // Create profiler window
      val window = windows.computeIfAbsent(project, { AndroidProfilerToolWindow(NoopToolWindowWrapper(), project) })

      val icon = StudioIcons.Shell.Toolbar.PROFILER
      val frame = FakeToolWindow(project, "Android Studio Profiler", icon, window.getProfilersPanel())
      val windowWrapper = CommonWindowWrapper(windowId, frame)

      // Closing removes the wrapper and the id, and the project's window once no id is left for it.
      windowWrapper.addWindowCloseListener {
        windowWrappers.remove(windowId)
        windowIdToProject.remove(windowId)
        // Several ids can share one project, so the project's window is kept until its last id is
        // closed.
        if (project !in windowIdToProject.values) windows.remove(project)
      }

      AndroidNotification.setFallbackNotificationDestination(project, frame)

      // Put data in map so they can be accessed by other gRPC methods
      windowIdToProject[windowId] = project
      windowWrappers[windowId] = windowWrapper
    }
    return windowWrappers[windowId]!!
  }

  override fun startProfiler(request: StartProfilingRequest) {
    tryInitializeProfilerServices()

    val project =
      windowIdToProject[request.windowId]
        ?: throw Status.INVALID_ARGUMENT.withDescription("Window '${request.windowId}' cannot be found.").asRuntimeException()

    // Entries in windows are created together with the id mapping in createWindow, so this fails
    // only after the project's windows were closed.
    val window = windows[project] ?: throw Status.INVALID_ARGUMENT.withDescription("Project '$project' cannot be found.")
        .asRuntimeException()

    val profilers = window.profilers ?: throw Status.INTERNAL.withDescription("Cannot initialize profilers.").asRuntimeException()

    // Get device
    val device = profilers.getDevices().firstOrNull { device ->
      device.serial.equals(request.serialNumber)
    } ?: throw Status.INVALID_ARGUMENT.withDescription("Device ${request.serialNumber} cannot be found.").asRuntimeException()

    // Get device time
    val deviceTimeNs = getDeviceTimeNs(device.deviceId)
    val systemTimeMs = System.currentTimeMillis()
    // Shifts the requested wall-clock bound onto the device clock. For example, with device time
    // 5_000_000_000 ns and startLaterThanMs 2000 ms before now, the bound is 3_000_000_000 ns, so
    // only processes started at or after that device time match.
    val processLaunchTimeMinBoundNs = deviceTimeNs + Duration.ofMillis(request.startLaterThanMs - systemTimeMs).toNanos()

    val preferredProcessInfo = PreferredProcessInfo(
      AndroidProfilerToolWindow.getDeviceDisplayName(device.manufacturer, device.model, device.serial),
      request.applicationId) { process ->
        process.startTimestampNs >= processLaunchTimeMinBoundNs
      }

    profilers.deviceProcessMap.clear()
    window.profile(preferredProcessInfo)
  }

  /**
   * Uses a new client on the transport channel to ask for the device stream's current time in
   * nanoseconds; gRPC failures are rethrown as INTERNAL with the original as cause.
   */
  private fun getDeviceTimeNs(deviceId: Long): Long {
    val client = ProfilerClient(TransportService.getChannelName())

    try {
      val timeResponse = client.transportClient.getCurrentTime(Transport.TimeRequest.newBuilder().setStreamId(deviceId).build())
      return timeResponse.timestampNs
    } catch (exception: StatusRuntimeException) {
      throw Status.INTERNAL.withCause(exception).asRuntimeException()
    }
  }

  private fun tryInitializeProfilerServices() {
    if (initialized) {
      return
    }

    val adbPath = AdbPath.get()

    try {
      // The bridge itself is unused; get() waits for it, and any exception, including one from the
      // future, becomes UNKNOWN carrying its message.
      val debugBridge = AdbService.getInstance().getDebugBridge(adbPath).get()
    } catch (e: Exception) {
      throw Status.UNKNOWN.withDescription("Failed to start profiler: ${e.message}").asRuntimeException()
    }

    initialized = true
  }
}
