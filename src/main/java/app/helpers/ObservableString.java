/*
 * Observable string field for data binding that starts as an empty string and adds null and
 * emptiness checks.
 */
package app.helpers;

import android.text.TextUtils;

import androidx.databinding.ObservableField;

public class ObservableString extends ObservableField<String> {
    public String getNonNullValue() {
        String value = this.get();
        // Only reached after set(null), since the constructor seeds an empty string.
        if (value == null) {
            throw new IllegalStateException("Observable field is null");
        } else {
            return value;
        }
    }

    public boolean isEmpty() {
        return TextUtils.isEmpty(this.get());
    }

    public boolean isNotEmpty() {
        return !TextUtils.isEmpty(this.get());
    }

    public ObservableString() {
        super("");
    }
}
