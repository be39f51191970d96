/*
 * Rx helpers that put a timestamped cached value in front of a live stream and save each new value
 * with the time it arrived. emitWithCache and emitWithCacheDefault wrap the source with
 * storeEachValue. They then let concatCached prepend the cached item if getCachedValue accepts it.
 * The two differ only in whether the 8-hour age limit applies. storeOnSuccess does the same saving
 * for a Single.
 */
package app.util;

import app.cache.TimedValue;

import java.util.concurrent.TimeUnit;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

import rx.Observable;
import rx.Single;

public final class CacheExtensionsKt {
    /**
     * Returns the cached item or null. With isIgnored true the entry must be at most 8 hours old:
     * one updated 9 hours ago gives 9 h > 8 h and null, while one updated 7 hours ago gives the
     * item. With isIgnored false any age is accepted.
     */
    public static final <T> T getCachedValue(TimedValue<T> timedValue, boolean isIgnored) {
        boolean isValid;

        if (isIgnored) {
            // A null timedValue counts as updated at time 0, so it fails the age test, and the
            // final null check returns null for it either way.
            long duration = System.currentTimeMillis() - (timedValue != null ? timedValue.getLastUpdate() : 0L);
            isValid = duration <= TimeUnit.HOURS.toMillis(8L);
        } else {
            isValid = true;
        }

        return (T) (!isValid || timedValue == null ? null : timedValue.getItem());
    }

    private static <T> Observable<T> concatCached(Observable<T> observable, TimedValue<T> timedValue, boolean isIgnored) {
        T item = getCachedValue(timedValue, isIgnored);
        if (item != null) {
            // The cached item is emitted first and the source is subscribed only after it. The
            // cached item does not pass through storeEachValue, so it is not saved again.
            Observable<T> concatWith = Observable.concat(Observable.just(item), observable);
            Intrinsics.checkNotNullExpressionValue(concatWith, "concat(...)");
            return concatWith;
        }
        return observable;
    }

    // Default-argument bridge: when bit 1 of the mask is set, the age check is switched on.
    public static Object getCachedValue$default(TimedValue timedValue, boolean isIgnored, int mask, Object unused) {
        return getCachedValue(timedValue, (mask & 1) != 0 ? true : isIgnored);
    }

    /**
     * Wraps a value with the current wall-clock time in milliseconds, the same clock
     * getCachedValue measures age against.
     */
    public static <T> TimedValue<T> timestamp(T t) {
        return new TimedValue<>(System.currentTimeMillis(), t);
    }

    /**
     * Each value is wrapped by timestamp and passed to f, then continues downstream unchanged. If
     * f throws, doOnNext turns that into an error that ends the stream.
     */
    public static <T> Observable<T> storeEachValue(Observable<T> observable, final Function1<? super TimedValue<T>, Unit> f) {
        Intrinsics.checkNotNullParameter(observable, "<this>");
        Intrinsics.checkNotNullParameter(f, "f");
        Function1<T, Unit> action = new TimestampOnNextAction<>(f);
        Observable<T> result = observable.doOnNext(o -> invokeOnNext(action, o));
        Intrinsics.checkNotNullExpressionValue(result, "doOnNext(...)");
        return result;
    }

    static final class TimestampOnNextAction<T> extends Lambda<Unit> implements Function1<T, Unit> {
        public final Function1<? super TimedValue<T>, Unit> f;


        public TimestampOnNextAction(Function1<? super TimedValue<T>, Unit> function1) {
            super(1);
            this.f = function1;
        }

        @Override
        public Unit invoke(T t) {
            emit(t);
            return Unit.INSTANCE;
        }

        public final void emit(T t) {
            this.f.invoke(timestamp(t));
        }
    }


    /**
     * Single counterpart of storeEachValue: the success value is timestamped and handed to the
     * callback, then emitted as is.
     */
    public static final <T> Single<T> storeOnSuccess(Single<T> source, final Function1<? super TimedValue<T>, Unit> function1) {
        Intrinsics.checkNotNullParameter(source, "<this>");
        Intrinsics.checkNotNullParameter(function1, "f");
        class TimestampOnSuccessAction extends Lambda<Unit> implements Function1<T, Unit> {
            public TimestampOnSuccessAction() {
                super(1);
            }

            @Override
            public Unit invoke(T t) {
                function1.invoke(CacheExtensionsKt.timestamp(t));
                return Unit.INSTANCE;
            }
        }
        Function1<T, Unit> action = new TimestampOnSuccessAction();
        Single<T> result = source.doOnSuccess(o -> invokeOnSuccess(action, o));
        Intrinsics.checkNotNullExpressionValue(result, "doOnSuccess(...)");
        return result;
    }

    private static final void invokeOnNext(Function1 function, Object o) {
        Intrinsics.checkNotNullParameter(function, "$tmp0");
        function.invoke(o);
    }

    private static final void invokeOnSuccess(Function1 function, Object o) {
        Intrinsics.checkNotNullParameter(function, "$tmp0");
        function.invoke(o);
    }

    public static final <T> Observable<T> emitWithCache(
            Observable<T> observable,
            TimedValue<T> timedValue,
            Function1<? super TimedValue<T>, Unit> function1
    ) {
        Intrinsics.checkNotNullParameter(observable, "<this>");
        Intrinsics.checkNotNullParameter(function1, "f");
        // isIgnored is false here, so a stored value is replayed whatever its age.
        return concatCached(storeEachValue(observable, function1), timedValue, false);
    }

    public static <T> Observable<T> emitWithCacheDefault(Observable<T> observable, TimedValue<T> timedValue, Function1<? super TimedValue<T>, Unit> function1) {
        Intrinsics.checkNotNullParameter(observable, "<this>");
        Intrinsics.checkNotNullParameter(function1, "f");
        // isIgnored is true here, so only a value saved within the last 8 hours is replayed before
        // the live stream.
        return concatCached(storeEachValue(observable, function1), timedValue, true);
    }
}
