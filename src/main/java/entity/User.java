/*
 * Mutable, serializable user profile mapped from JSON by Gson, with identity, names, image, daily
 * receipt quota, rank progress and agreement flags. getFullName and getImageUrl build display
 * values from the raw fields and fall back when the last name or image is missing. equals and
 * hashCode cover the same fourteen fields, so users can be compared or used as keys, although a
 * change to any field changes the hash. toString lists every field except globalId.
 */
package entity;

import android.text.TextUtils;

import java.io.Serializable;
import java.util.Objects;

import app.model.Image;
import app.nortera.PanelApi;

import com.google.gson.annotations.SerializedName;

public class User implements Serializable {
    @SerializedName("id")
    public long id;

    @SerializedName("global_id")
    public String globalId;

    @SerializedName("first_name")
    public String firstName;

    @SerializedName("last_name")
    public String lastName;

    @SerializedName("image")
    public Image image;

    @SerializedName("remaining_daily_receipts")
    public int remainingDailyReceipts;

    @SerializedName("locale")
    public String locale;

    @SerializedName("warned")
    public boolean warned;

    @SerializedName("rank_current_step")
    public int rankCurrentStep;

    @SerializedName("rank")
    public PanelApi.RankInfo rank;

    @SerializedName("current_step_history")
    public PanelApi.RankingHistoryReceiptEntry currentStepHistory;

    @SerializedName("require_tc_agreement")
    public boolean requireTcAgreement;

    @SerializedName("check_email_is_required")
    public boolean checkEmailIsRequired;

    /**
     * Starts as PANEL when the object is built through its no-argument constructor and the JSON
     * carries no type key.
     */
    @SerializedName("type")
    public UserType type = UserType.PANEL;

    /**
     * Returns the first name alone when the last name is null or empty, and otherwise joins both
     * with one space. A null first name comes back as null in the first case and as the text
     * "null" in the second.
     */
    public String getFullName() {
        if (TextUtils.isEmpty(this.lastName)) {
            return this.firstName;
        } else
            return String.format("%s %s", this.firstName, this.lastName);
    }

    /**
     * Uses the URL of the original image variant when both image and its original entry exist, and
     * otherwise returns a fixed placeholder URL instead of failing on a missing image.
     */
    public String getImageUrl() {
        if (image != null && image.original != null) {
            return image.original.url;
        } else {
            return "http://lorempixel.com/200/100/abstract";
        }
    }

    @Override
    public boolean equals(Object o) {
        if (this == o) {
            return true;
        }
        // Uses getClass rather than instanceof, so an instance of a subclass is never equal to a
        // plain User.
        if (o == null || getClass() != o.getClass()) {
            return false;
        }
        User that = (User) o;
        // Checks id, globalId and the primitive counters and flags first; Objects.equals treats
        // two null values as equal.
        if (id != that.id
                || !Objects.equals(globalId, that.globalId)
                || remainingDailyReceipts != that.remainingDailyReceipts
                || warned != that.warned
                || rankCurrentStep != that.rankCurrentStep
                || requireTcAgreement != that.requireTcAgreement
                || checkEmailIsRequired != that.checkEmailIsRequired) {
            return false;
        }
        // Then compares the remaining references; type is an enum, so an identity check is enough.
        if (!Objects.equals(firstName, that.firstName)
                || !Objects.equals(lastName, that.lastName)
                || !Objects.equals(image, that.image)
                || !Objects.equals(locale, that.locale)
                || type != that.type
                || !Objects.equals(rank, that.rank)
                ||   !Objects.equals(currentStepHistory, that.currentStepHistory)) {
            return false;
        }
        return true;
    }

    @Override
    public int hashCode() {
        // Folds the 64-bit id into 32 bits by XOR-ing its high and low halves, which gives the
        // same value as Long.hashCode. Each later field is mixed in with multiplier 31, with nulls
        // counting as 0 and booleans as 1 or 0.
        int result = (int) (id ^ (id >>> 32));
        result = 31 * result + (globalId != null ? globalId.hashCode() : 0);
        result = 31 * result + (firstName != null ? firstName.hashCode() : 0);
        result = 31 * result + (lastName != null ? lastName.hashCode() : 0);
        result = 31 * result + (image != null ? image.hashCode() : 0);
        result = 31 * result + remainingDailyReceipts;
        result = 31 * result + (locale != null ? locale.hashCode() : 0);
        result = 31 * result + (warned ? 1 : 0);
        result = 31 * result + (type != null ? type.hashCode() : 0);
        result = 31 * result + rankCurrentStep;
        result = 31 * result + (rank != null ? rank.hashCode() : 0);
        result = 31 * result + (currentStepHistory != null ? currentStepHistory.hashCode() : 0);
        result = 31 * result + (requireTcAgreement ? 1 : 0);
        result = 31 * result + (checkEmailIsRequired ? 1 : 0);
        return result;
    }

    @Override
    public String toString() {
        // Leaves out globalId, and prints the last two flags under labels that differ from their
        // field names.
        return "User{" +
                "id=" + id +
                ", first_name='" + firstName + '\'' +
                ", last_name='" + lastName + '\'' +
                ", image=" + image +
                ", remainingDailyReceipts=" + remainingDailyReceipts +
                ", locale='" + locale + '\'' +
                ", warned=" + warned +
                ", type=" + type +
                ", rank_current_step=" + rankCurrentStep +
                ", rank=" + rank +
                ", currentStepHistory=" + currentStepHistory +
                ", requireTCAgreement=" + requireTcAgreement +
                ", isEmailVerificationRequired=" + checkEmailIsRequired +
                '}';
    }
}
