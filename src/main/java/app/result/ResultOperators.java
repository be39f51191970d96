package app.result;

import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;
import rx.Observable;
import rx.android.schedulers.AndroidSchedulers;
import rx.functions.Action1;

public final class ResultOperators {

    public static final ResultOperators INSTANCE = new ResultOperators();

    private ResultOperators() {
    }

    /**
     * Returns a transformer that observes <code>Resource</code> items on another scheduler, passes the error of
     * each failed item to the given action and emits only the values of successful items.
     */
    public static final <T> Observable.Transformer<Resource<T>, T> unwrapResults(final Action1<Throwable> action) {
        Intrinsics.checkNotNullParameter(action, "action");
        // Errors are handed to the action before non-successes are filtered out. This way every
        // failure reaches the action once, while only success values go downstream.
        return inputStream -> {
            Observable observed = inputStream.observeOn(AndroidSchedulers.mainThread());
            Function1 realAction = new ActionOnSuccess(action);
            // ActionOnSuccess returns Unit; only its side effect on failed items matters here, and
            // the item itself is not replaced.
            Observable notified = observed.doOnNext(s -> invokeAndDiscard(realAction, s));
            Function1 flagSelector = FlagSelector.INSTANCE;
            // Items that are not successes stop here, so ValueSelector only sees successful items.
            Observable successes = notified.filter(s -> invokeToBoolean(flagSelector, s));
            Function1 valueSelector = ValueSelector.INSTANCE;
            return successes.map(s -> invokeToObject(valueSelector, s));
        };
    }

    /**
     * Returns a transformer that wraps every item in a successful <code>Resource</code> and turns an error into a
     * failed <code>Resource</code>.
     */
    public static final <T> Observable.Transformer<T, Resource<T>> wrapResults() {
        return inputStream -> {
            Function1 wrapSuccess = SuccessWrapper.INSTANCE;
            // Every item becomes a SuccessNotification. An error is turned into an
            // ErrorNotification by ErrorWrapper.
            Observable wrapped = inputStream.map(obj -> (Resource) mapToResult(wrapSuccess, obj));
            Function1 wrapError = ErrorWrapper.INSTANCE;
            return wrapped.onErrorReturn(e -> (Resource) mapErrorToResult(wrapError, e));
        };
    }

    /**
     * These helpers adapt the untyped Function1 objects to lambdas. The casts throw
     * ClassCastException if a function returns another type.
     */
    private static void invokeAndDiscard(Function1 function, Object o) {
        function.invoke(o);
    }

    private static Boolean invokeToBoolean(Function1 function, Object o) {
        return (Boolean) function.invoke(o);
    }

    private static Object invokeToObject(Function1 function, Object o) {
        return function.invoke(o);
    }

    private static Resource mapToResult(Function1 function, Object o) {
        return (Resource) function.invoke(o);
    }

    private static Resource mapErrorToResult(Function1 function, Object o) {
        return (Resource) function.invoke(o);
    }
}
