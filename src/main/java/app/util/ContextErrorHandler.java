/*
 * Function1 that sends any Throwable it receives to the DefaultErrorHandler for the Context given
 * at construction. It returns Unit so it can be passed where Kotlin expects an error callback.
 */
package app.util;

import android.content.Context;

import errors.DefaultErrorHandler;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

public final class ContextErrorHandler extends Lambda<Unit> implements Function1<Throwable, Unit> {
    final Context context;

    public ContextErrorHandler(Context context) {
        super(1);
        this.context = context;
    }

    @Override
    public Unit invoke(Throwable th) {
        Intrinsics.checkNotNullParameter(th, "it");
        DefaultErrorHandler.forContext(this.context).call(th);
        return Unit.INSTANCE;
    }
}
