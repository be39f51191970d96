// Stand-in for the Esperandro library (de.devland.esperandro), which no registry here serves:
// access to a preference by the resource id of its key name.
package de.devland.esperandro;

import android.content.Context;

public interface UnsafeActions {
    <V> V getValue(Context context, int resId) throws SharedPreferenceActions.UnknownKeyException;

    <V> void setValue(Context context, int resId, V value) throws SharedPreferenceActions.UnknownKeyException;
}
