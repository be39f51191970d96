/*
 * Declares the Retrofit endpoints for receipts, each returning an RxJava Observable, together with
 * the Gson-mapped types their bodies use. The endpoints create a receipt from a location and type,
 * attach images or a URL, commit it, set the purchase decision, and read receipts page by page,
 * singly, or grouped by merchant category slug within a date range. The nested classes mirror JSON
 * keys through SerializedName, and ReceiptDetail defines equality and hashing over a subset of its
 * fields.
 */
package app.receipt;

import java.io.Serializable;
import java.util.List;

import app.model.GeoPoint;
import app.model.Image;
import app.model.Currency;
import paging.Pagination;
import app.receipts.ReceiptType;
import dates.DateTime;
import entity.ProductEntity;
import okhttp3.MultipartBody;
import okhttp3.ResponseBody;

import retrofit2.http.Body;
import retrofit2.http.Field;
import retrofit2.http.FormUrlEncoded;
import retrofit2.http.GET;
import retrofit2.http.Multipart;
import retrofit2.http.PATCH;
import retrofit2.http.POST;
import retrofit2.http.PUT;
import retrofit2.http.Part;
import retrofit2.http.Path;
import retrofit2.http.Query;

public interface ReceiptApi {

    /**
     * Observable<Void> carries no body, so callers learn only whether the call succeeded or
     * failed.
     */
    @PATCH("receipts/{id}/commit")
    rx.Observable<Void> commitReceipt(@Path("id") long id);

    /**
     * Sends a single multipart part as the image; its name and content type come from the caller's
     * MultipartBody.Part.
     */
    @Multipart
    @POST("receipts/{id}/images")
    rx.Observable<ResponseBody> uploadReceiptImage(@Path("id") long id, @Part MultipartBody.Part part);

    @POST("receipts")
    rx.Observable<ReceiptDetail> createReceipt(@Body ReceiptRequest receiptRequest);

    @GET("receipts")
    rx.Observable<ReceiptsResponse> getReceipts(@Query("page") int page);

    /**
     * Form-encoded, so the URL travels as the "url" field of the request body rather than in the
     * path.
     */
    @FormUrlEncoded
    @PATCH("receipts/{id}/url")
    rx.Observable<ResponseBody> updateReceiptUrl(@Path("id") long id, @Field("url") String url);

    /**
     * Both values go as form fields. purchaseTag is a plain String here rather than a
     * MerchantCategory, so no enum conversion happens on the way out.
     */
    @FormUrlEncoded
    @PUT("receipts/{id}")
    rx.Observable<Void> updateReceiptDecision(@Path("id") long id, @Field("purchase_decision_by") String purchaseDecisionBy, @Field("purchase_tag") String purchaseTag);

    /**
     * Same path as getReceipts, plus a "filters[status]" query parameter that carries the status
     * filter.
     */
    @GET("receipts")
    rx.Observable<ReceiptsResponse> getFilteredReceipts(@Query("page") int page, @Query("filters[status]") String status);

    @GET("receipts/{id}")
    rx.Observable<ReceiptDetail> getReceipt(@Path("id") long id);

    /**
     * The slug fills the path segment. How the DateTime bounds become query strings depends on the
     * converters registered with Retrofit.
     */
    @GET("receipts/tag/{slug}")
    rx.Observable<List<ReceiptSummary>> getTagReceipts(@Path("slug") String slug, @Query("from_date") DateTime fromDate, @Query("to_date") DateTime toDate);

    @GET("receipts/tags")
    rx.Observable<List<TagTotal>> getTagTotals(@Query("from_date") DateTime fromDate, @Query("to_date") DateTime toDate);
    /**
     * Maps the JSON value "TYPE_COUPON" to its single constant.
     */
    public static enum RewardSourceType {
        @com.google.gson.annotations.SerializedName("TYPE_COUPON") TYPE_COUPON;

    }
    public static class ReceiptsResponse implements Serializable {
        @com.google.gson.annotations.SerializedName("receipts")
        public List<ReceiptDetail> receipts;

        @com.google.gson.annotations.SerializedName("pagination")
        public Pagination pagination;

        /**
         * The key is capitalised and must match the response exactly, because Gson compares
         * serialized names case-sensitively.
         */
        @com.google.gson.annotations.SerializedName("Statistics")
        public ReceiptStatistics statistics;

        @Override
        public String toString() {
            // Prints only the number of receipts, or 0 when the list is null, rather than the
            // receipts themselves.
            return "Response{statistics=" + this.statistics + ", receipts=" + (this.receipts == null ? 0 : this.receipts.size()) + ", pagination=" + this.pagination + '}';
        }
    }

    public static class ReceiptDetail implements Serializable {
        @com.google.gson.annotations.SerializedName("id")
        public long id;

        @com.google.gson.annotations.SerializedName("status")
        public ReceiptStatus status;

        @com.google.gson.annotations.SerializedName("reject_reason")
        public String rejectReason;

        @com.google.gson.annotations.SerializedName("total_rewards")
        public List<RewardLine> totalRewards;

        @com.google.gson.annotations.SerializedName("sent_at")
        public DateTime sentAt;

        @com.google.gson.annotations.SerializedName("branch")
        public ReceiptBranch branch;

        @com.google.gson.annotations.SerializedName("allow_complain")
        public boolean allowComplain;

        @com.google.gson.annotations.SerializedName("type")
        public ReceiptType type;

        @com.google.gson.annotations.SerializedName("images")
        public List<Image> images;

        @com.google.gson.annotations.SerializedName("purchase_time")
        public DateTime purchaseTime;

        /**
         * Boxed, so an absent or null total_value stays null instead of becoming 0.0.
         */
        @com.google.gson.annotations.SerializedName("total_value")
        public Double totalValue;

        @com.google.gson.annotations.SerializedName("purchase_tag")
        public MerchantCategory purchaseTag;

        /**
         * Two receipts are equal when id, status and type match and their image lists are equal or
         * both null. Rejection reason, rewards, dates, branch, total and tag are ignored.
         */
        @Override
        public boolean equals(Object other) {
            boolean equal = true;
            if (this == other) {
                return true;
            }
            if (other != null && getClass() == other.getClass()) {
                if (this.id != ((ReceiptDetail) other).id) {
                    return false;
                }
                if (this.status != ((ReceiptDetail) other).status) {
                    return false;
                }
                if (this.type != ((ReceiptDetail) other).type) {
                    return false;
                }
                if (this.images != null) {
                    equal = this.images.equals(((ReceiptDetail) other).images);
                } else if (((ReceiptDetail) other).images != null) {
                    equal = false;
                }
                return equal;
            }
            return false;
        }

        @Override
        public int hashCode() {
            // Combines the same four fields as equals using the 31 multiplier, and folds the long
            // id into an int by XOR of its halves; id 5 contributes 5. status and type are
            // dereferenced, so both must be set before hashing.
            return (((((((int) (this.id ^ (this.id >>> 32))) * 31) + this.status.hashCode()) * 31) + this.type.hashCode()) * 31) + (this.images != null ? this.images.hashCode() : 0);
        }

        @Override
        public String toString() {
            // Omits purchase time, total value and purchase tag.
            return "Receipt{id=" + this.id + ", status=" + this.status + ", reject_reason='" + this.rejectReason + '\'' + ", total_rewards=" + this.totalRewards + ", sent_at=" + this.sentAt + ", branch=" + this.branch + ", allowComplain=" + this.allowComplain + ", type=" + this.type + ", images=" + this.images + '}';
        }


    }

    public static class ReceiptBranch implements Serializable {
        @com.google.gson.annotations.SerializedName("id")
        public long id;

        @com.google.gson.annotations.SerializedName("name")
        public String name;

        @com.google.gson.annotations.SerializedName("chain")
        public ProductEntity chain;
    }


    /**
     * Per-status receipt counts returned alongside a page of receipts.
     */
    public static class ReceiptStatistics implements Serializable {
        @com.google.gson.annotations.SerializedName("sent")
        public int sent;

        @com.google.gson.annotations.SerializedName("valid")
        public int valid;

        @com.google.gson.annotations.SerializedName("rejected")
        public int rejected;

        @com.google.gson.annotations.SerializedName("completed")
        public int completed;

        @Override
        public String toString() {
            return "Statistics{sent=" + this.sent + ", valid=" + this.valid + ", rejected=" + this.rejected + ", completed=" + this.completed + '}';
        }

    }

    /**
     * Body for createReceipt. Latitude and longitude are stored by GeoPoint and serialized
     * together with type.
     */
    public static class ReceiptRequest extends GeoPoint {
        @com.google.gson.annotations.SerializedName("type")
        public ReceiptType type;

        public ReceiptRequest(Double latitude, Double longitude, ReceiptType receiptType) {
            super(latitude, longitude);
            this.type = receiptType;
        }
    }


    /**
     * One reward amount on a receipt, with its currency, free-text tag and source type.
     */
    public static class RewardLine implements Serializable {
        @com.google.gson.annotations.SerializedName("total")
        public double total;

        @com.google.gson.annotations.SerializedName("tag")
        public String tag;

        @com.google.gson.annotations.SerializedName("currency")
        public Currency currency;

        @com.google.gson.annotations.SerializedName("source_type")
        public RewardSourceType sourceType;
    }


    /**
     * Each constant carries a lowercase status string in a public field; unlike the other enums
     * here, none has a SerializedName annotation.
     */
    public static enum ReceiptStatus {
        SENT("sent"),
        REJECTED("rejected"),
        VALID("valid"),
        COMPLETED("completed"),
        UNKNOWN("unknown");


        public final String status;

        ReceiptStatus(String status) {
            this.status = status;
        }
    }


}
