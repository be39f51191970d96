/*
 * Values are set once in the constructor, which rejects a null country or code text. The numeric
 * and text codes are stored as given, with nothing tying one to the other.
 */
package app.phone;

import androidx.annotation.NonNull;

import kotlin.jvm.internal.Intrinsics;

/**
 * Holds a country, its phone code and the phone code as a {@link String}.
 */
public final class CountryPhoneData {
    private final String country;
    private final int phoneCode;
    private final String phoneCodeString;

    public CountryPhoneData(
            @NonNull String country,
            int phoneCode,
            @NonNull String phoneCodeString) {
        Intrinsics.checkNotNullParameter(country, "country");
        Intrinsics.checkNotNullParameter(phoneCodeString, "phoneCodeString");
        this.country = country;
        this.phoneCode = phoneCode;
        this.phoneCodeString = phoneCodeString;
    }

    public String getCountry() {
        return country;
    }

    /**
     * The code is not checked for sign or range.
     */
    public int getPhoneCode() {
        return phoneCode;
    }

    public String getPhoneCodeString() {
        return phoneCodeString;
    }
}
