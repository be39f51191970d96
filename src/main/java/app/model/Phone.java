/*
 * Phone number record with id, optional carrier, verification and primary flags, an update count
 * and the time after which a resend is allowed. Gson keys come from field names except for the
 * resend time and the primary flag. Every field takes part in equality and hash, including
 * primary, the only mutable field.
 */
package app.model;

import java.io.Serializable;

import dates.DateTime;
import kotlin.jvm.internal.Intrinsics;
import com.google.gson.annotations.SerializedName;
import model.IdName;

public final class Phone implements Serializable {

    private final long id;
    private final int numTimesUpdated;
    private final boolean verified;

    /**
     * No annotation, so Gson uses the field name as the JSON key.
     */
    private final String phoneNumber;

    @SerializedName("resend_sms_available_at")
    private final DateTime resendSmsAvailableAt;
    /**
     * Carrier may be null; equals and hashCode handle null here.
     */
    private final IdName telco;
    /**
     * Not final: setPrimary can change it after construction.
     */
    @SerializedName("is_primary")
    private boolean primary;

    public Phone(long id, String phoneNumber, IdName telco, boolean verified, int numTimesUpdated, boolean primary, DateTime resendSmsAvailableAt) {
        // A null number throws NullPointerException naming "phone_number"; the other reference
        // arguments are not checked.
        Intrinsics.checkNotNullParameter(phoneNumber, "phone_number");
        this.id = id;
        this.phoneNumber = phoneNumber;
        this.telco = telco;
        this.verified = verified;
        this.numTimesUpdated = numTimesUpdated;
        this.primary = primary;
        this.resendSmsAvailableAt = resendSmsAvailableAt;
    }

    public final long getId() {
        return this.id;
    }

    public final DateTime getResendSmsAvailableAt() {
        return this.resendSmsAvailableAt;
    }

    public final int getNumTimesUpdated() {
        return this.numTimesUpdated;
    }

    public final String getPhoneNumber() {
        return this.phoneNumber;
    }

    @Override
    public boolean equals(Object o) {
        // Compares all seven fields in declaration order; two numbers with the same id but a
        // different primary flag are not equal.
        if (this != o) {
            if (o instanceof Phone) {
                Phone other = (Phone) o;
                if (this.id != other.id) {
                    return false;
                }

                if (!Intrinsics.areEqual(this.phoneNumber, other.phoneNumber)) {
                    return false;
                }

                if (!Intrinsics.areEqual(this.telco, other.telco)) {
                    return false;
                }

                if (this.verified != other.verified) {
                    return false;
                }

                if (this.numTimesUpdated != other.numTimesUpdated) {
                    return false;
                }

                if (this.primary != other.primary) {
                    return false;
                }

                if (!Intrinsics.areEqual(this.resendSmsAvailableAt, other.resendSmsAvailableAt)) {
                    return false;
                }

                return true;
            }

            return false;
        }

        return true;
    }

    public final boolean isPrimary() {
        return this.primary;
    }

    public final IdName getTelco() {
        return this.telco;
    }

    public final boolean isVerified() {
        return this.verified;
    }

    /**
     * Changes equals and hashCode, so a Phone held as a HashSet element or HashMap key can no
     * longer be found after its primary flag changes.
     */
    public final void setPrimary(boolean primary) {
        this.primary = primary;
    }

    @Override
    public String toString() {
        // The resend time is printed under the label "nextOTP".
        return "Phone(id=" + this.id + ", phone_number=" + this.phoneNumber + ", telco=" + this.telco + ", verified=" + this.verified + ", num_times_updated=" + this.numTimesUpdated + ", primary=" + this.primary + ", nextOTP=" + this.resendSmsAvailableAt + ")";
    }

    @Override
    public int hashCode() {
        // Dereferences phoneNumber, which the constructor passes to Intrinsics.f. Fields are mixed in
        // equals order, with a boolean counting as 1 or 0 and a null as 0.
        int result = (Long.hashCode(this.id) * 31 + this.phoneNumber.hashCode()) * 31;
        IdName telco = this.telco;
        result = (result + (telco != null ? telco.hashCode() : 0)) * 31;
        // With verified true and numTimesUpdated 3, the running value r becomes ((r + 1) * 31 + 3)
        // * 31.
        result = ((result + (this.verified ? 1 : 0)) * 31 + this.numTimesUpdated) * 31;
        result = (result + (this.primary ? 1 : 0)) * 31;
        DateTime resendAt = this.resendSmsAvailableAt;
        return result + (resendAt != null ? resendAt.hashCode() : 0);
    }
}
