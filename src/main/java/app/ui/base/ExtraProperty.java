package app.ui.base;

import android.app.Activity;
import android.content.Intent;

import tj.v_2;

public final class ExtraProperty<T> {
    private final gk.p_2<Intent, String, T> getter;
    private final gk.q_2<Intent, String, T, v_2> setter;

    public ExtraProperty(gk.p_2<? super Intent, ? super String, ? extends T> getter, gk.q_2<? super Intent, ? super String, ? super T, v_2> setter) {
        this.getter = (gk.p_2<Intent, String, T>) getter;
        this.setter = (gk.q_2<Intent, String, T, v_2>) setter;
    }

    public final T getValue(Activity activity, nk.j_2<?> property) {
        gk.p_2<Intent, String, T> getter = this.getter;
        Intent intent = activity.getIntent();
        // The property name is the extra key. A property named "userId" reads the extra "userId"
        // from the activity's current intent.
        return getter.invoke(intent, property.getName());
    }
}
