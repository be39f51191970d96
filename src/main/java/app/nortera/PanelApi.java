/*
 * Declares the Retrofit endpoints for ranking history, ranks and the reward ladder, each returning
 * an rx Observable, plus the Gson models their JSON bodies map to through SerializedName. The
 * models define equals and hashCode so repeated results compare equal, which the distinct() calls
 * in PanelRepository depend on. RankingHistoryEntry and RankingHistoryReceiptEntry build on
 * RankingSummary, and RewardLadder holds RewardRange items, each carrying RewardValue entries.
 */
package app.nortera;

import app.model.Color2;
import dates.CalendarDate;
import app.model.Currency;

import java.io.Serializable;
import java.util.List;

import rx.Observable;

public interface PanelApi {

    @retrofit2.http.GET("me/steps_history?limit=52")
    Observable<List<RankingHistoryEntry>> rankingHistory();

    @retrofit2.http.GET("ranks")
    Observable<List<RankInfo>> ranks();

    @retrofit2.http.GET("me/reward_ladder")
    Observable<RewardLadder> rewardLadder();

    /**
     * Equality and hash use only rankingId, status and startDate; two summaries differing only in
     * name or description compare equal.
     */
    class RankingSummary implements Serializable {

        @com.google.gson.annotations.SerializedName("id")
        public long rankingId;

        @com.google.gson.annotations.SerializedName("name")
        public String name;

        @com.google.gson.annotations.SerializedName("description")
        public String description;

        @com.google.gson.annotations.SerializedName("status")
        public PeriodStatus status;

        @com.google.gson.annotations.SerializedName("start_date")
        public CalendarDate startDate;

        @Override
        public boolean equals(Object o) {
            if (this == o) return true;
            // getClass() rather than instanceof keeps a subclass instance from equaling a plain
            // summary, so equality stays symmetric across the hierarchy.
            if (o == null || getClass() != o.getClass()) return false;

            RankingSummary that = (RankingSummary) o;

            if (rankingId != that.rankingId) return false;
            if (status != that.status) return false;
            return startDate != null ? startDate.equals(that.startDate) : that.startDate == null;
        }

        @Override
        public int hashCode() {
            // Folds the long into an int by xoring its halves, as Long.hashCode does: for
            // rankingId 0x100000005 the halves 1 and 5 give 4.
            int result = (int) (rankingId ^ (rankingId >>> 32));
            result = 31 * result + (status != null ? status.hashCode() : 0);
            result = 31 * result + (startDate != null ? startDate.hashCode() : 0);
            return result;
        }
    }

    class RankingHistoryEntry extends RankingSummary {
        @com.google.gson.annotations.SerializedName("type")
        public RankChangeType type;

        @Override
        public boolean equals(Object o) {
            if (this == o) return true;
            if (o == null || getClass() != o.getClass()) return false;
            // Runs the parent's field checks first, then compares type; enum constants compare by
            // identity.
            if (!super.equals(o)) return false;

            RankingHistoryEntry that = (RankingHistoryEntry) o;

            return type == that.type;
        }

        @Override
        public int hashCode() {
            int result = super.hashCode();
            result = 31 * result + (type != null ? type.hashCode() : 0);
            return result;
        }
    }

    /**
     * Inherits equals and hashCode, so pass and receipts take no part in equality: two receipt
     * entries differing only in those fields compare equal.
     */
    class RankingHistoryReceiptEntry extends RankingHistoryEntry {
        @com.google.gson.annotations.SerializedName("pass")
        public boolean pass;
        @com.google.gson.annotations.SerializedName("receipts")
        public int receipts;
    }

    class RankInfo implements Serializable {
        @com.google.gson.annotations.SerializedName("id")
        public long rankId;
        @com.google.gson.annotations.SerializedName("name")
        public String name;
        @com.google.gson.annotations.SerializedName("color_code")
        public Color2 colorCode;
        @com.google.gson.annotations.SerializedName("total_steps")
        public int totalSteps;
        @com.google.gson.annotations.SerializedName("multiplier")
        public float multiplier;

        @Override
        public boolean equals(Object o) {
            if (this == o) return true;
            if (o == null || getClass() != o.getClass()) return false;

            RankInfo rankInfo = (RankInfo) o;

            if (rankId != rankInfo.rankId) return false;
            if (totalSteps != rankInfo.totalSteps) return false;
            if (Float.compare(rankInfo.multiplier, multiplier) != 0) return false;
            // name and colorCode are dereferenced without null checks, so both must be set on the
            // receiver before comparing or hashing.
            if (!name.equals(rankInfo.name)) return false;
            return colorCode.equals(rankInfo.colorCode);

        }

        @Override
        public int hashCode() {
            int result = (int) (rankId ^ (rankId >>> 32));
            result = 31 * result + name.hashCode();
            result = 31 * result + colorCode.hashCode();
            result = 31 * result + totalSteps;
            // Float.compare tells 0.0f from -0.0f, yet both hash to 0 because -0.0f != +0.0f is
            // false; unequal objects may share a hash, so the contract holds. NaN gets the
            // canonical bits from floatToIntBits, matching Float.compare treating NaN as equal to
            // itself.
            result = 31 * result + (multiplier != +0.0f ? Float.floatToIntBits(multiplier) : 0);
            return result;
        }
    }

    class RewardLadder {
        @com.google.gson.annotations.SerializedName("items")
        public List<RewardRange> items;
    }

    class RewardRange implements Serializable {
        @com.google.gson.annotations.SerializedName("id")
        public long rangeId;
        @com.google.gson.annotations.SerializedName("min")
        public double min;
        @com.google.gson.annotations.SerializedName("max")
        public double max;
        @com.google.gson.annotations.SerializedName("reward_values")
        public List<RewardValue> rewardValues;

        @Override
        public boolean equals(Object o) {
            if (this == o) return true;
            if (o == null || getClass() != o.getClass()) return false;

            RewardRange that = (RewardRange) o;

            if (rangeId != that.rangeId) return false;
            // Double.compare treats NaN as equal to NaN and 0.0 as unequal to -0.0, in line with
            // doubleToLongBits in hashCode.
            if (Double.compare(that.min, min) != 0) return false;
            if (Double.compare(that.max, max) != 0) return false;
            // rewardValues must be non-null; list equality then compares RewardValue entries in
            // order.
            return rewardValues.equals(that.rewardValues);
        }

        @Override
        public int hashCode() {
            int result;
            long temp;
            result = (int) (rangeId ^ (rangeId >>> 32));
            temp = Double.doubleToLongBits(min);
            result = 31 * result + (int) (temp ^ (temp >>> 32));
            temp = Double.doubleToLongBits(max);
            result = 31 * result + (int) (temp ^ (temp >>> 32));
            result = 31 * result + rewardValues.hashCode();
            return result;
        }
    }

    class RewardValue {
        @com.google.gson.annotations.SerializedName("reward_value")
        public double value;
        @com.google.gson.annotations.SerializedName("currency")
        public Currency currency;

        @Override
        public boolean equals(Object o) {
            if (this == o) return true;
            if (o == null || getClass() != o.getClass()) return false;

            RewardValue that = (RewardValue) o;

            if (Double.compare(that.value, value) != 0) return false;
            // currency is dereferenced directly, so it must be non-null on the receiver.
            return currency.equals(that.currency);
        }

        @Override
        public int hashCode() {
            int result;
            long temp;
            temp = Double.doubleToLongBits(value);
            result = (int) (temp ^ (temp >>> 32));
            result = 31 * result + currency.hashCode();
            return result;
        }
    }

    /**
     * Gson maps each lowercase JSON string to its constant through SerializedName.
     */
    enum RankChangeType {
        @com.google.gson.annotations.SerializedName("downgrade")
        DOWNGRADE,
        @com.google.gson.annotations.SerializedName("upgrade")
        UPGRADE,
        @com.google.gson.annotations.SerializedName("constant")
        CONSTANT,
        @com.google.gson.annotations.SerializedName("current")
        CURRENT,
        @com.google.gson.annotations.SerializedName("pending")
        PENDING;
    }

    enum PeriodStatus {
        @com.google.gson.annotations.SerializedName("past")
        PAST,
        @com.google.gson.annotations.SerializedName("current")
        CURRENT,
        @com.google.gson.annotations.SerializedName("future")
        FUTURE;
    }
}
