/*
 * Static entry points that forward coroutine creation, interception and the suspended marker to
 * inherited helpers, adding no logic of their own.
 */
package app.coroutines2;

import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;

public final class CoroutinesKt extends CoroutineMarkers {

    /**
     * Pairs a one-argument suspend function with its completion; the work is done by c_2.a.
     */
    public static kotlin.coroutines.Continuation createCoroutine(Function1 $this$createCoroutine, kotlin.coroutines.Continuation completion) {
        return c_2.a($this$createCoroutine, completion);
    }

    /**
     * Same as above but binds a receiver first, through c_2.b.
     */
    public static kotlin.coroutines.Continuation createCoroutine(Function2 $this$createCoroutine, Object receiver, kotlin.coroutines.Continuation completion) {
        return c_2.b($this$createCoroutine, receiver, completion);
    }

    public static kotlin.coroutines.Continuation intercepted(kotlin.coroutines.Continuation $this$intercepted) {
        return c_2.c($this$intercepted);
    }

    /**
     * Both classes return the same marker object.
     */
    public static Object getCoroutineSuspended() {
        return CoroutineMarkers.getCoroutineSuspended();
    }
}
