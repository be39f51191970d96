/*
 * Formats a phone number as it is typed and reports its validity. After each edit the text is
 * parsed for the configured region, checked, printed in international form and cut down to what
 * follows the calling code. When that result differs from the field, it replaces the text, which
 * fires this watcher again; the loop stops once a pass leaves the text unchanged.
 */
package app.phone;

import android.text.Editable;
import android.text.Selection;
import android.text.TextWatcher;

import androidx.annotation.NonNull;

import app.log.Log2;

import com.google.i18n.phonenumbers.PhoneNumberUtil;
import com.google.i18n.phonenumbers.Phonenumber;

import kotlin.jvm.internal.Intrinsics;

import kotlin.text.StringsKt;

public final class PhoneNumberTextWatcher implements TextWatcher {
    private final PhoneNumberUtil phoneUtil;
    private final String countryCode;
    private final int phoneCode;
    private final PhoneValidityListener listener;

    public PhoneNumberTextWatcher(
            @NonNull PhoneNumberUtil phoneUtil,
            @NonNull String country,
            int phoneCode,
            @NonNull PhoneValidityListener listener) {
        Intrinsics.checkNotNullParameter(phoneUtil, "phoneUtil");
        Intrinsics.checkNotNullParameter(country, "country");
        Intrinsics.checkNotNullParameter(listener, "listener");
        this.phoneUtil = phoneUtil;
        this.countryCode = country;
        this.phoneCode = phoneCode;
        this.listener = listener;
    }

    @Override
    public void beforeTextChanged(CharSequence s, int start, int count, int after) {
    }

    @Override
    public void onTextChanged(CharSequence s, int start, int before, int count) {
    }

    @Override
    public void afterTextChanged(@NonNull Editable s) {
        Intrinsics.checkNotNullParameter(s, "s");
        String str = s.toString();
        String formatted;
        try {
            Phonenumber.PhoneNumber phone = phoneUtil.parse(str, countryCode);
            listener.onValidityChanged(phoneUtil.isValidNumber(phone));
            formatted = phoneUtil.format(phone, PhoneNumberUtil.PhoneNumberFormat.INTERNATIONAL);
            final String phoneCodeStr = String.valueOf(phoneCode);
            Intrinsics.checkNotNull(formatted);
            // drop everything up to and including the country calling code
            if (StringsKt.contains(formatted, phoneCodeStr, false)) {
                int startIndex = StringsKt.indexOf(formatted, phoneCodeStr, 0, false) + phoneCodeStr.length();
                formatted = StringsKt.trim(formatted.substring(startIndex)).toString();
            }
        } catch (Exception ex) {
            listener.onValidityChanged(false);
            Log2.warnThrowable(ex);
            formatted = str;
        }
        Intrinsics.checkNotNull(formatted);
        formatted = StringsKt.trim(formatted).toString();
        Log2.log("Formatted " + formatted);
        if (!Intrinsics.areEqual(formatted, str)) {
            s.clear();
            s.append(formatted);
            // The cursor goes to the end of the replaced text so typing continues after it.
            Selection.setSelection(s, formatted.length());
        }
    }
}
