/*
 * Runs one of many small jobs from a single Runnable, choosing the job by the integer kind and
 * casting the stored target to the type that job expects. Each call to run executes exactly one
 * branch of the when. A target of the wrong type for its kind fails the cast with a
 * ClassCastException. Any kind outside 0 to 26 treats the target as a HandlerThread and quits it.
 * The jobs include lock-guarded countdowns, writing a queue to preferences, releasing collected
 * instances over a message channel, loading emoji font metadata, lifecycle updates and restoring
 * an on-disk replay segment.
 */
package app.dispatch

import analytics.ListenerEvent
import analytics.PlaybackAnalytics

import android.os.HandlerThread
import android.os.SystemClock
import android.os.Trace
import android.support.v4.media.session.b_2
import android.util.Log
import android.view.View

import androidx.lifecycle.Lifecycle
import androidx.lifecycle.ProcessLifecycleOwner

import bridge.PluginBridge

import callbacks.BoundCallback
import callbacks.BoundTask

import com.google.android.gms.internal.ads.Vc
import com.google.android.gms.internal.ads.rF
import com.google.android.gms.internal.measurement.F1_2
import com.google.android.gms.internal.measurement.Z1_2
import com.google.android.gms.internal.measurement.z1_2

import emoji.FontMetadataLoader

import hooks.InertTarget

import io.sentry.J0_2
import io.sentry.SentryLevel
import io.sentry.SentryReplayEvent
import io.sentry.android.core.NetworkBreadcrumbsIntegration
import io.sentry.android.core.d_2
import io.sentry.android.core.o_2
import io.sentry.android.replay.B_2
import io.sentry.android.replay.ReplayCache
import io.sentry.android.replay.ReplayIntegration
import io.sentry.android.replay.v_2
import io.sentry.android.replay.y_2
import io.sentry.cache.PersistingScopeObserver
import io.sentry.protocol.SentryId

import java.io.File
import java.lang.ref.WeakReference
import java.util.LinkedList

import metadata.EmojiMetadata

import network.ConnectivityWatcher

import ordering.ReplayComparator

import overlay.OverlayHost

import player.PlaybackSession

import prefs.PersistedQueue

import queues.TaskQueue

import relay.ChannelSender
import relay.IntentTimeout

import scheduling.DeferredJob

import startup.EngineStartup

import sync.PendingCounter

import timing.TickSource

import transforms.ViewListTransform

import typeface.TypefaceFactory

import ui.HostActivity
import ui.PendingRunner

import views.ViewWindows

import webview.InstanceManagerApi
import webview.InstanceTracker
import webview.ReleasedInstance

/**
 * Runnable that performs one of several small tasks on [target], selected by [kind].
 */
class DispatchRunnable(
  val target: Any?,
  val kind: Int,
) : Runnable {
  /**
   * Binds the watchdog as target with kind 12, the branch that stamps K with the current uptime
   * and clears L.
   */
  constructor(watchDog: io.sentry.android.core.a_2, tickSource: TickSource) : this(watchDog, 12)

  override fun run() {
    when (kind) {
      0 -> (target as PendingAction).perform()
      // Only casts the target, so a target of the wrong type is the one visible effect.
      1 -> target as InertTarget
      2 -> {
        val self = target as PendingCounter
        // Counts down one unit and stores the result before checking it. For example, pending 1
        // becomes 0 and fires onIdle, while pending 0 becomes -1 and throws with message "-1". The
        // negative value stays stored after the throw.
        val remaining = self.pending - 1
        self.pending = remaining
        if (remaining <= 0) {
          if (remaining < 0) {
            throw IllegalStateException(self.pending.toString())
          }
          self.listener.onIdle()
        }
      }
      3 -> {
        val self = target as DeferredJob
        // The job is not run here; it is wrapped in a kind-17 BoundCallback and handed to its
        // queue.
        val callback = BoundCallback(self, 17)
        (self.queue as TaskQueue).enqueue(callback)
      }
      4 -> {
        val self = target as PersistedQueue
        // Holding the queue's monitor keeps the snapshot consistent with other code that locks the
        // same queue. Every item is followed by the separator, including the last, so items a and
        // b with separator "," are stored as "a,b,". An empty queue stores an empty string.
        synchronized(self.queue) {
          val editor = self.preferences.edit()
          val key = self.queueName
          val builder = StringBuilder()
          for (item in self.queue) {
            builder.append(item)
            builder.append(self.itemSeparator)
          }
          // commit writes synchronously on the calling thread, and its boolean result is ignored.
          editor.putString(key, builder.toString()).commit()
        }
      }
      5 -> {
        val self = target as IntentTimeout
        Log.w("FirebaseMessaging", "Service took too long to process intent: " + self.intent.getAction() + " finishing.")
        // Completes with null after logging, so whatever waits on this completion proceeds even
        // though the intent was not finished.
        self.completion.complete(null)
      }
      6 -> {
        val self = target as InstanceTracker
        // Once stopped, the branch neither drains nor reschedules, which ends the periodic sweep.
        if (!self.stopped) {
          while (true) {
            // Drains every weak reference the garbage collector has enqueued. poll returns null
            // when none remain, so the loop never blocks.
            val weakKeyObject = self.referenceQueue.poll() as WeakReference<*>?
            if (weakKeyObject == null) break
            // References with no recorded identifier are skipped. A known identifier is removed
            // from both the weak and strong maps before the removeStrongReference message is sent
            // over the messenger. The message carries the identifier as a one-element list.
            val objectId = self.weakReferencesToIdentifiers.remove(weakKeyObject) as Long?
            if (objectId != null) {
              self.weakInstances.remove(objectId)
              self.strongInstances.remove(objectId)
              val identifier = objectId.toLong()
              val listener = self.finalizationListener
              // The ReleasedInstance holding the identifier is bound into a kind-25 BoundCallback,
              // which receives the channel reply.
              val removed = ReleasedInstance(identifier)
              val api = listener.api
              val codec = InstanceManagerApi.codec.value
              val messenger = api.messenger
              ChannelSender(
                messenger,
                "dev.flutter.pigeon.webview_flutter_android.PigeonInternalInstanceManager.removeStrongReference",
                codec,
                null,
                1,
              ).send(listOf(objectId), BoundCallback(removed, 25))
            }
          }
          // Schedules the next sweep after clearFinalizedInterval, reached only while not stopped.
          self.handler.postDelayed(self.releaseTask, self.clearFinalizedInterval)
        }
      }
      7 -> {
        val self = target as FontMetadataLoader
        // Returns early when no callback is waiting. The lock is released before the font fetch,
        // so it is not held across that slow call.
        synchronized(self.lock) {
          if (self.callback == null) return
        }
        try {
          val font = self.retrieveFontInfo()
          val resultCode = font.resultCode
          if (resultCode == 2) {
            synchronized(self.lock) {}
          }
          // Any non-zero code, including 2 after the empty lock block, reaches the catch below
          // through this exception.
          if (resultCode != 0) {
            throw RuntimeException("fetchFonts result is not OK. ($resultCode)")
          }
          // The two trace sections are nested and each is closed in a finally block, so they stay
          // balanced even when opening the file fails.
          val metadata = run {
            try {
              Trace.beginSection("EmojiCompat.FontRequestEmojiCompatConfig.buildTypeface")
              val build = TypefaceFactory.create(self.context, arrayOf(font), 0)
              val buffer = b_2.r(self.context, font.uri)
              // A null typeface or a null buffer aborts with an exception that the outer catch
              // reports through the callback's q.
              if (buffer == null || build == null) {
                throw RuntimeException("Unable to open file.")
              }
              try {
                Trace.beginSection("EmojiCompat.MetadataRepo.create")
                EmojiMetadata(build, Z1_2.u(buffer))
              } finally {
                Trace.endSection()
              }
            } finally {
              Trace.endSection()
            }
          }
          // The callback is read again under the lock and skipped if it is now null. cleanUp runs
          // on both the success path and the failure path.
          synchronized(self.lock) {
            val callback = self.callback
            callback?.r(metadata)
          }
          self.cleanUp()
        } catch (e: Throwable) {
          synchronized(self.lock) {
            val callback = self.callback
            callback?.q(e)
          }
          self.cleanUp()
        }
      }
      8 -> {
        val owner = target as ProcessLifecycleOwner
        // With E at zero, F is set and ON_PAUSE is dispatched. ON_STOP follows only when D is also
        // zero and F is set, and G is marked after it. If E is zero but D is not, only the pause
        // happens.
        if (owner.E == 0) {
          owner.F = true
          owner.I.handleLifecycleEvent(Lifecycle.Event.ON_PAUSE)
        }
        if (owner.D == 0 && owner.F) {
          owner.I.handleLifecycleEvent(Lifecycle.Event.ON_STOP)
          owner.G = true
        }
      }
      9 -> (target as HostActivity).invalidateOptionsMenu()
      10 -> {
        val self = target as PendingRunner
        // Runs the pending runnable if one is set, then clears it so it cannot run twice. If run
        // throws, the field stays set.
        val r = self.pendingRunnable
        r?.run()
        self.pendingRunnable = null
      }
      11 -> (target as io.flutter.plugin.platform.n_2).i(false)
      12 -> {
        val self = target as io.sentry.android.core.a_2
        // SystemClock.uptimeMillis does not advance during deep sleep, so K holds uptime rather
        // than wall-clock time.
        self.K = SystemClock.uptimeMillis()
        self.L.set(false)
      }
      13 -> {
        val self = (target as d_2).a.a
        val activities = self.activities
        // Walks the list backwards so that removeAt(i) does not shift entries not yet visited.
        // Only entries whose activity is still alive are unregistered and removed; cleared
        // references stay in the list.
        for (i in activities.size - 1 downTo 0) {
          val activityReference = activities[i]
          val activity = activityReference.get()
          if (activityReference.get() != null) {
            activity!!.window.removeOnFrameMetricsAvailableListener(self.listener)
            activities.removeAt(i)
          }
        }
      }
      14 -> (target as o_2).a(null, true)
      15 -> {
        val self = target as NetworkBreadcrumbsIntegration
        // Everything runs under G's monitor. When J is set, its callback is unregistered through
        // the manager obtained for D, and failures are only logged as WARNING. J is cleared in
        // every case, so a second call does nothing past taking the lock.
        synchronized (self.G) {
          if (self.J != null) {
            val context = self.D
            val logger = self.F
            val callback = self.J
            val manager = Vc.m(context, logger)
            if (manager != null) {
              try {
                manager.unregisterNetworkCallback(callback)
              } catch (e: Throwable) {
                logger.log(SentryLevel.WARNING, "unregisterNetworkCallback failed", e)
              }
            }
            self.F.log(SentryLevel.DEBUG, "NetworkBreadcrumbsIntegration removed.")
          }
          self.J = null
        }
      }
      16 -> {
        // Restores the replay segment that was still ongoing on disk and captures it.
        val self = target as ReplayIntegration
        // Restoring needs both a persisting scope observer and a stored replay id. Without them,
        // or with the empty id, j is called with an empty string and nothing is restored.
        val observer = self.G.findPersistingScopeObserver()
        val replayId = observer?.read(self.G, "replay.json", String::class.java)
        if (observer != null && replayId != null) {
          if (SentryId(replayId) == SentryId.EMPTY_ID) {
            self.j("")
            return
          }
          val replayCacheDir =
            if (self.G.cacheDirPath.isNullOrEmpty()) {
              self.G.logger.log(
                SentryLevel.WARNING,
                "SentryOptions.cacheDirPath is not set, session replay is no-op"
              )
              null
            } else {
              // The per-replay directory is named replay_ followed by the id, and mkdirs creates
              // it if missing; its result is ignored.
              File(
                  self.G.cacheDirPath,
                  "replay_${SentryId(replayId)}",
                )
                .apply { mkdirs() }
            }
          val segmentFile = File(replayCacheDir, ".ongoing_segment")
          val ongoingSegment =
            if (!segmentFile.exists()) {
              self.G.logger.log(
                SentryLevel.DEBUG,
                "No ongoing segment found for replay: %s",
                SentryId(replayId),
              )
              z1_2.l(replayCacheDir)
              null
            } else {
              // The segment file is parsed as key=value lines split at the first '=' only. For
              // example, "config.width=1080" gives key config.width and value 1080. A later
              // duplicate key overwrites an earlier one.
              val props =
                segmentFile.bufferedReader().useLines { lines ->
                  lines
                    .map { it.split("=", limit = 2) }
                    .associate { it[0] to it[1] }
                }
              // Missing or unparsable numbers become null, and so do a bad timestamp or an unknown
              // replay type.
              val height = props["config.height"]?.toIntOrNull()
              val width = props["config.width"]?.toIntOrNull()
              val frameRate = props["config.frame-rate"]?.toIntOrNull()
              val bitRate = props["config.bit-rate"]?.toIntOrNull()
              val id = props["segment.id"]?.toIntOrNull()
              val start =
                try {
                  b_2.l(props["segment.timestamp"] ?: "")
                } catch (e: Throwable) {
                  null
                }
              val replayType =
                try {
                  SentryReplayEvent.ReplayType.valueOf(props["replay.type"] ?: "")
                } catch (e: Throwable) {
                  null
                }
              // Every value must be present and the segment id must not be -1. Otherwise the else
              // branch logs the problem and yields null.
              if (height != null && width != null && frameRate != null && bitRate != null && id != null && id != -1 && start != null && replayType != null) {
                val config = y_2(width, height, 1f, 1f, frameRate, bitRate)
                val cache = ReplayCache(self.G, SentryId(replayId))
                cache.b()?.listFiles(io.sentry.m_2(cache, 1))
                val replayFrames = cache.J
                if (replayFrames.isEmpty()) {
                  self.G.logger.log(
                    SentryLevel.DEBUG,
                    "No frames found for replay: %s, deleting the replay",
                    SentryId(replayId),
                  )
                  z1_2.l(replayCacheDir)
                  null
                } else {
                  replayFrames.sortBy { it.b }
                  val step =
                    if (replayType == SentryReplayEvent.ReplayType.SESSION) {
                      id
                    } else {
                      0
                    }
                  val segmentTimestamp =
                    if (replayType != SentryReplayEvent.ReplayType.SESSION) b_2.k(replayFrames.first().b)
                    else start

                  // The duration runs from the segment start to the last frame plus one frame
                  // interval in integer division. For example, start 10000, last frame 14000 and
                  // frame rate 2 give 14000 - 10000 + 500 = 4500. A frame rate above 1000 adds 0.
                  val duration = replayFrames.last().b - segmentTimestamp.time + (1000 / frameRate)
                  // Recorded events are optional. A missing key, or a payload that deserializes to
                  // null, leaves an empty list, which is then ordered with ReplayComparator(4).
                  val events =
                    props["replay.recording"]
                      ?.let { self
                        .G
                        .getSerializer()
                        .deserialize(
                          it.reader(),
                          J0_2::class.java
                        )
                        ?.E
                        ?.let { payload -> LinkedList(payload) }
                      }.orEmpty()
                  val screenAtStart =
                    props["replay.screen-at-start"]
                  val sortedEvents = events.sortedWith(ReplayComparator(4))
                  io.sentry.android.replay.e_2(
                    config,
                    cache,
                    segmentTimestamp,
                    step,
                    duration,
                    replayType,
                    screenAtStart,
                    sortedEvents
                  )
                }
              } else {
                self.G.logger.log(
                  SentryLevel.DEBUG,
                  "Incorrect segment values found for replay: %s, deleting the replay",
                  SentryId(replayId),
                )
                z1_2.l(replayCacheDir)
                null
              }
            }

          // A rejected segment or one with no frames ends with j("") in the same way as the no-id
          // case.
          if (ongoingSegment == null) {
            self.j("")
            return
          }
          // The safe cast turns anything read that is not a List into null.
          val breadcrumbs =
            observer.read(
              self.G,
              "breadcrumbs.json",
              List::class.java
            ) as? List<*>
          val scopes = self.H
          val captureResult =
            io.sentry.android.replay.capture.i_2.a(
              scopes,
              self.G,
              ongoingSegment.e,
              ongoingSegment.c,
              SentryId(replayId),
              ongoingSegment.d,
              ongoingSegment.a.b,
              ongoingSegment.a.a,
              ongoingSegment.f,
              ongoingSegment.b,
              ongoingSegment.a.e,
              ongoingSegment.a.f,
              ongoingSegment.g,
              breadcrumbs,
              LinkedList(ongoingSegment.h)
            )

          // The result is forwarded only when it is a capture.j and the current scopes are
          // non-null; its b is attached to the hint. j(replayId) runs afterwards in either case.
          if (captureResult is io.sentry.android.replay.capture.j) {
            val hint = F1_2.h(io.sentry.android.replay.n_2())
            val currentScopes = self.H
            if (currentScopes != null) {
              hint.f = captureResult.b
              currentScopes.s(captureResult.a, hint)
            }
          }
          self.j(replayId)
        } else {
          self.j("")
        }
      }
      17 -> {
        val self = target as v_2
        // Acts only while D is false. When both B_2 values are non-null, the field's current list
        // on that instance is replaced by the list ViewListTransform returns. Any reflection error
        // is logged under WindowManagerSpy and swallowed.
        if (!self.D.get()) {
          val transformation = ViewListTransform(self, 2)
          try {
            val wmgInstance = B_2.b.value
            if (wmgInstance != null) {
              val field = B_2.c.value
              if (field != null) {
                @Suppress("UNCHECKED_CAST")
                val original = field.get(wmgInstance) as ArrayList<View>
                field.set(wmgInstance, transformation.invoke(original))
              }
            }
          } catch (e: Throwable) {
            Log.w("WindowManagerSpy", e)
          }
        }
      }
      18 -> {
        val self = target as io.sentry.android.replay.D_2
        val screenshotRecorder = self.K
        if (screenshotRecorder != null) {
          when {
            // if the recorder is paused - don't capture any screenshots
            !screenshotRecorder.P.get() -> {
              screenshotRecorder.E.logger.log(
                SentryLevel.DEBUG,
                "ScreenshotRecorder is paused, not capturing screenshot"
              )
            }
            // if content hasn't changed - repeat last known frame
            !screenshotRecorder.O.get() && screenshotRecorder.Q.get() -> {
              screenshotRecorder.E.logger.log(
                SentryLevel.DEBUG,
                "Content hasn't changed, repeating last known frame"
              )
              screenshotRecorder.H.m(
                screenshotRecorder.L,
              )
            }
            else -> {
              val rootView = screenshotRecorder.I?.get()
              when {
                // A root view that is missing, zero-sized or not shown is skipped, and so is one
                // whose window cannot be found. The capture itself is posted as a BoundTask to F's
                // handler rather than run on this thread.
                rootView == null || rootView.width <= 0 || rootView.height <= 0 || !rootView.isShown -> {
                  screenshotRecorder.E.logger.log(
                    SentryLevel.DEBUG,
                    "Root view is invalid, not capturing screenshot"
                  )
                }
                else -> {
                  val window = ViewWindows.findWindow(rootView)
                  if (window == null) {
                    screenshotRecorder.E.logger.log(
                      SentryLevel.DEBUG,
                      "Window is invalid, not capturing screenshot"
                    )
                  } else {
                    val task = BoundTask(screenshotRecorder, window, rootView, 8)
                    screenshotRecorder.F.handler.post(task)
                  }
                }
              }
            }
          }
        }
      }
      19 -> {
        val self = target as PersistingScopeObserver
        try {
          // Only IOException from clearing is caught and logged as ERROR; any other exception
          // propagates out of run.
          self.b.a().clear()
        } catch (e: java.io.IOException) {
          self.a.getLogger().log(SentryLevel.ERROR, "Failed to clear breadcrumbs from file queue", e)
        }
      }
      20 -> {
        val self = (target as OverlayHost).overlay
        if (self.isActive()) {
          self.deactivate()
        }
      }
      21 -> {
        val self = target as ConnectivityWatcher
        val connectivityManager = self.connectivity.manager
        val activeNetwork = connectivityManager.getActiveNetwork()
        // When there is no active network, the capabilities handed to toConnectivity may be null.
        val networkCapabilities = connectivityManager.getNetworkCapabilities(activeNetwork)
        self.events.emit(PluginBridge.toConnectivity(networkCapabilities))
      }
      22 -> {
        val self = target as PlaybackAnalytics
        // Event 1028 is sent, stamped with the current event time, before the listeners are
        // released, so they still receive it.
        self.sendEvent(self.currentEventTime(), 1028, ListenerEvent(2))
        self.listeners.release()
      }
      23 -> {
        val self = target as PlaybackSession
        // The threshold is 5 * 60 * 1000 = 300000 ms. Reaching it requests a refresh and resets
        // idleMillis to zero; below it nothing changes.
        if (self.idleMillis >= 5 * 60 * 1000L) {
          self.host.state.refreshRequested = true
          self.idleMillis = 0L
        }
      }
      24 -> (target as io.sentry.android.replay.util.a_2).z()
      25 -> (target as EngineStartup).loader.jni.prefetchDefaultFontManager()
      26 -> {
        val self = target as rF
        // Under b's monitor, and only while n is false, m is counted down. Reaching exactly zero
        // calls a(). Going below zero stores a new IllegalStateException in o instead of throwing
        // it.
        synchronized (self.b) {
          if (!self.n) {
            self.m--
            if (self.m <= 0) {
              if (self.m < 0) {
                self.o =
                  IllegalStateException()
              } else {
                self.a()
              }
            }
          }
        }
      }
      else -> (target as HandlerThread).quit()
    }
  }
}
