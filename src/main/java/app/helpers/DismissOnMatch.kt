@file:JvmName("DismissOnMatch")

package app.helpers

import android.app.Dialog
import com.trello.rxlifecycle.LifecycleProvider

/**
 * Dismisses the dialog when this provider emits the given event, as BlockedUserDialogs.dismissOnMatch
 * does.
 */
fun <T> LifecycleProvider<T>.dismissOnMatch(dialog: Dialog?, event: T) {
    BlockedUserDialogs.dismissOnMatch(this, dialog, event)
}
