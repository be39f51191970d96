/*
 * Contract for running a task once after a delay in milliseconds.
 */
package app.remoteconfig

interface Scheduler {
    fun schedule(delay: Long, task: () -> Unit)
}
