/*
 * Every 500 ms a background thread asks ActivityManager for processes in an error state. For each
 * not-responding process with this app's uid, it reads the main thread's state and sends a report
 * built from it. start schedules checkRunnable, which gets the ActivityManager and passes it to
 * checkProcesses. lastReportedMessage carries over between runs, so the same state is not reported
 * twice in a row. Each entry point returns at once while CrashGuard reports this object as
 * crashing.
 */
package app.anr

import android.app.ActivityManager
import android.content.Context
import android.os.Looper
import android.os.Process
import instrument.CacheClient
import instrument.PlaywireManager
import sdk.ResponseBodyUtil
import shield.CrashGuard
import java.util.concurrent.Executors
import java.util.concurrent.TimeUnit

internal object AnrMonitor {

  private val uid = Process.myUid()
  /**
   * A single thread with fixed-delay scheduling means one check never overlaps the next scheduled
   * one.
   */
  private val scheduler = Executors.newSingleThreadScheduledExecutor()
  /**
   * Starts empty, so the first non-empty message always differs from it.
   */
  private var lastReportedMessage = ""

  private val checkRunnable = Runnable {
    if (CrashGuard.isObjectCrashing(AnrMonitor::class.java)) {
      return@Runnable
    }

    try {
      val activityManager =
          ResponseBodyUtil.getApplicationContext().getSystemService(Context.ACTIVITY_SERVICE) as ActivityManager

      checkProcesses(activityManager)
    } catch (e: Exception) {
      // ignored
    } catch (t: Throwable) {
      // Only Throwables that are not Exceptions reach here, because Exceptions are caught and
      // dropped above.
      CrashGuard.handleThrowable(t, AnrMonitor::class.java)
    }
  }

  internal fun checkProcesses(activityManager: ActivityManager?) {
    if (CrashGuard.isObjectCrashing(AnrMonitor::class.java)) {
      return
    }
    try {
      // A null manager or a null error list ends this check with nothing sent.
      val processes = activityManager?.processesInErrorState ?: return
      for (process in processes) {
        if (process.condition != ActivityManager.ProcessErrorStateInfo.NOT_RESPONDING) {
          continue
        }

        // Other apps' not-responding processes are ignored.
        if (process.uid != uid) {
          continue
        }

        val thread = Looper.getMainLooper().thread

        // Skip a state that was already reported
        val message = CacheClient.threadName(thread)
        if (message == lastReportedMessage) {
          continue
        }

        if (!CacheClient.isThreadActive(thread)) {
          continue
        }

        // Recorded before sending, so the next run skips this state even if sending fails.
        lastReportedMessage = message
        PlaywireManager.Factory.createReport(process.shortMsg, message).send()
      }
    } catch (t: Throwable) {
      CrashGuard.handleThrowable(t, AnrMonitor::class.java)
    }
  }

  internal fun start() {
    if (CrashGuard.isObjectCrashing(AnrMonitor::class.java)) {
      return
    }
    try {
      // The first check runs at once; after that, 500 ms pass between the end of one run and the
      // start of the next.
      scheduler.scheduleWithFixedDelay(checkRunnable, 0, 500, TimeUnit.MILLISECONDS)
    } catch (t: Throwable) {
      CrashGuard.handleThrowable(t, AnrMonitor::class.java)
    }
  }
}
