/*
 * Decides whether a constraint applies to a WorkSpec, and turns a tracker's value changes into a
 * stream of ConstraintState. Subclasses supply the test on the tracked value, which specs it
 * covers and the threshold reported while the constraint holds.
 */
package app.constraints.controllers

import app.constraints.controllers.ConstraintListener
import app.constraints.ConstraintState
import app.constraints.trackers.ConstraintTracker
import app.work.WorkSpec
import kotlinx.coroutines.channels.awaitClose
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.callbackFlow

abstract class ConstraintController<T>(private val tracker: ConstraintTracker<T>) {
    abstract fun isConstraintMet(state: T): Boolean

    abstract fun matchesSpec(workSpec: WorkSpec): Boolean

    abstract fun getThreshold(): Int

    /**
     * The spec is checked first, so the tracker is read only for specs this controller covers.
     */
    fun isConstrained(workSpec: WorkSpec): Boolean {
        return matchesSpec(workSpec) && isConstraintMet(tracker.readValue())
    }

    fun track(): Flow<ConstraintState> {
        return callbackFlow<ConstraintState> {
            val listener = object : ConstraintListener<T> {
                override fun onConstraintChanged(newValue: T) {
                    val constrained = isConstraintMet(newValue)
                    channel.trySend(
                        if (constrained) ConstraintState.Constrained(getThreshold()) else ConstraintState.NotConstrained
                    )
                }
            }
            tracker.addListener(listener)
            // Suspends until collection ends, then removes the listener added above, so each
            // collection adds and removes its own listener.
            awaitClose {
                tracker.removeListener(listener)
            }
        }
    }
}
