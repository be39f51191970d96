/*
 * Returns the COROUTINE_SUSPENDED marker held as a static field, for subclasses to reuse.
 */
package app.coroutines2;

class CoroutineMarkers extends c_2 {

    public static Object getCoroutineSuspended() {
        return a_2.COROUTINE_SUSPENDED;
    }
}
