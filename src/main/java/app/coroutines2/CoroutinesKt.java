package app.coroutines2;

import gk.l_2;
import gk.p_2;

/**
 * Static entry points. Each one only forwards its arguments to c_2.
 */
public final class CoroutinesKt extends CoroutineMarkers {

    public static xj.d_2 createCoroutine(l_2 $this$createCoroutine, xj.d_2 completion) {
        return c_2.a($this$createCoroutine, completion);
    }

    public static xj.d_2 createCoroutine(p_2 $this$createCoroutine, Object receiver, xj.d_2 completion) {
        return c_2.b($this$createCoroutine, receiver, completion);
    }

    public static xj.d_2 intercepted(xj.d_2 $this$intercepted) {
        return c_2.c($this$intercepted);
    }

    /**
     * Each call reads the same static field through CoroutineMarkers.
     */
    public static Object getCoroutineSuspended() {
        return CoroutineMarkers.getCoroutineSuspended();
    }
}
