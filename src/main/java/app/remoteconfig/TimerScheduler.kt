package app.remoteconfig

import java.util.Timer
import java.util.TimerTask

class TimerScheduler : Scheduler {

    private var timer: Timer? = null

    /**
     * One-shot: after delay ms, the timer is cancelled and the task runs.
     */
    override fun schedule(delay: Long, task: () -> Unit) {
        timer = Timer()
        timer?.schedule(object: TimerTask() {
            override fun run() {
                timer?.cancel()
                timer = null
                task()
            }
        }, delay)
    }
}
