/*
 * Runs each task once on a fresh Timer thread, which is cancelled when the task starts so the
 * thread ends.
 */
package app.remoteconfig

import java.util.Timer
import java.util.TimerTask

class TimerScheduler : Scheduler {

    private var timer: Timer? = null

    override fun schedule(delay: Long, task: () -> Unit) {
        val t = Timer()
        timer = t
        t.schedule(object: TimerTask() {
            override fun run() {
                t.cancel()
                if (timer === t) timer = null
                task()
            }
        }, delay)
    }
}
