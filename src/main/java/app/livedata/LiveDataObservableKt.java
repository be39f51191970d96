/*
 * Adapts a LiveData into an RxJava Observable: each subscription registers a forever-observer that
 * forwards every value to the emitter. The observer is removed again when the subscription is
 * cancelled.
 */
package app.livedata;

import androidx.lifecycle.LiveData;
import androidx.lifecycle.Observer;

import kotlin.jvm.internal.Intrinsics;

import rx.Emitter;
import rx.Observable;

public final class LiveDataObservableKt {

    public static final <T> Observable<T> toObservable(LiveData<T> liveData) {
        Intrinsics.checkNotNullParameter(liveData, "<this>");
        // BUFFER keeps every emitted value when downstream is slow; subscribing on the main thread
        // is needed because observeForever must be called there.
        Observable<T> observable = Observable
                .<T>create(emitter -> subscribe(liveData, emitter), Emitter.BackpressureMode.BUFFER)
                .subscribeOn(rx.android.schedulers.AndroidSchedulers.mainThread());
        Intrinsics.checkNotNullExpressionValue(observable, "subscribeOn(...)");
        return observable;
    }

    private static final void subscribe(LiveData liveData, Emitter emitter) {

        Intrinsics.checkNotNullParameter(liveData, "$this_toObservable");
        // Emits each new value, including the current one LiveData delivers when observation
        // starts.
        Observer<Object> observer = value -> emit(emitter, value);
        liveData.observeForever(observer);
        // Without this cancellation, observeForever would keep the observer and emitter registered
        // after unsubscribing.
        emitter.setCancellation(() -> unsubscribe(liveData, observer));
    }

    private static final void emit(Emitter emitter, Object value) {

        emitter.onNext(value);
    }

    private static final void unsubscribe(LiveData liveData, final Observer observer) {

        Intrinsics.checkNotNullParameter(liveData, "$this_toObservable");
        Intrinsics.checkNotNullParameter(observer, "$observer");

        liveData.removeObserver(observer);
    }
}
