/*
 * Property delegate that reads an extra from an Activity's launch Intent, keyed by the Kotlin
 * property's name, using the supplied getter.
 */
package app.ui.base;

import android.app.Activity;
import android.content.Intent;

import kotlin.Unit;

public final class ExtraProperty<T> {
    private final kotlin.jvm.functions.Function2<Intent, String, T> getter;
    private final kotlin.jvm.functions.Function3<Intent, String, T, Unit> setter;

    public ExtraProperty(kotlin.jvm.functions.Function2<? super Intent, ? super String, ? extends T> getter, kotlin.jvm.functions.Function3<? super Intent, ? super String, ? super T, Unit> setter) {
        // The unchecked casts narrow the wildcard types so invoke can take and return T directly.
        this.getter = (kotlin.jvm.functions.Function2<Intent, String, T>) getter;
        this.setter = (kotlin.jvm.functions.Function3<Intent, String, T, Unit>) setter;
    }

    public final T getValue(Activity activity, kotlin.reflect.KProperty<?> property) {
        kotlin.jvm.functions.Function2<Intent, String, T> getter = this.getter;
        Intent intent = activity.getIntent();
        // The property name is the extra key: a property named userId reads the extra "userId".
        return getter.invoke(intent, property.getName());
    }
}
