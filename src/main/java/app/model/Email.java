/*
 * Immutable email address record with id, a three-state verified flag and the time after which a
 * resend is allowed. Gson uses the field names as keys except for the resend time, and value
 * equality and hash cover all four fields, with each nullable one compared null-safely.
 */
package app.model;

import java.io.Serializable;

import dates.DateTime;
import kotlin.jvm.internal.Intrinsics;
import com.google.gson.annotations.SerializedName;

public final class Email implements Serializable {

    private final String email;
    private final long id;
    /**
     * Boxed Boolean, so verified may be true, false or null for unknown; callers must not unbox it
     * blindly.
     */
    private final Boolean email_verified;
    @SerializedName("resend_email_available_at")
    private final DateTime resendEmailAvailableAt;

    /**
     * No argument is null-checked here; email, verification and resend time may all be null.
     */
    public Email(String email, long id, Boolean email_verified, DateTime nextOTP) {
        this.email = email;
        this.id = id;
        this.email_verified = email_verified;
        this.resendEmailAvailableAt = nextOTP;
    }

    public final String getEmail() {
        return this.email;
    }

    public final Boolean getEmailVerified() {
        return this.email_verified;
    }

    public final long getId() {
        return this.id;
    }

    public final DateTime getResendEmailAvailableAt() {
        return this.resendEmailAvailableAt;
    }

    @Override
    public String toString() {
        // The resend time is labelled "nextOTP" here, matching the constructor parameter rather
        // than the field.
        return "Email(email=" + this.email + ", id=" + this.id + ", email_verified=" + this.email_verified + ", nextOTP=" + this.resendEmailAvailableAt + ")";
    }

    @Override
    public int hashCode() {
        String email = this.email;
        int result = email != null ? email.hashCode() : 0;
        // Multiplies by 31 after each field: with email null and id 2 the running value is
        // (0*31+2)*31 = 62 before the flag is added.
        result = (result * 31 + Long.hashCode(this.id)) * 31;
        Boolean verified = this.email_verified;
        int withVerified = (result + (verified != null ? verified.hashCode() : 0)) * 31;
        DateTime resendAt = this.resendEmailAvailableAt;
        return withVerified + (resendAt != null ? resendAt.hashCode() : 0);
    }

    @Override
    public boolean equals(Object o) {
        // Fields are compared in declaration order with null-safe equality, so two instances whose
        // email and resend time are both null can still be equal.
        if (this != o) {
            if (o instanceof Email) {
                Email other = (Email) o;
                if (!Intrinsics.areEqual(this.email, other.email)) {
                    return false;
                }

                if (this.id != other.id) {
                    return false;
                }

                if (!Intrinsics.areEqual(this.email_verified, other.email_verified)) {
                    return false;
                }

                if (!Intrinsics.areEqual(this.resendEmailAvailableAt, other.resendEmailAvailableAt)) {
                    return false;
                }

                return true;
            }

            return false;
        }

        return true;
    }
}
