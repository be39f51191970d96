package app.receipt;

import java.io.Serializable;
import java.util.List;

import app.model.GeoPoint;
import app.model.Image;
import app.model.Currency;
import app.paging.Pagination;
import app.receipts.ReceiptType;
import dates.DateTime;
import entity.ProductEntity;
import okhttp3.MultipartBody;
import okhttp3.ResponseBody;

import on.a_2;
import on.c_2;
import on.e_2;
import on.f_2;
import on.l_2;
import on.n_2;
import on.o_2;
import on.p_2;
import on.q_2;
import on.s_2;
import on.t_2;

/**
 * Receipt endpoints. The tag endpoints take a category slug and a date range, and most others take
 * a receipt id or a page number.
 */
public interface ReceiptApi {

    @n_2("receipts/{id}/commit")
    tn.f_2<Void> commitReceipt(@s_2("id") long id);

    @l_2
    @o_2("receipts/{id}/images")
    tn.f_2<ResponseBody> uploadReceiptImage(@s_2("id") long id, @q_2 MultipartBody.Part part);

    @o_2("receipts")
    tn.f_2<ReceiptDetail> createReceipt(@a_2 ReceiptRequest receiptRequest);

    @f_2("receipts")
    tn.f_2<ReceiptsResponse> getReceipts(@t_2("page") int page);

    @e_2
    @n_2("receipts/{id}/url")
    tn.f_2<ResponseBody> updateReceiptUrl(@s_2("id") long id, @c_2("url") String url);

    @e_2
    @p_2("receipts/{id}")
    tn.f_2<Void> updateReceiptDecision(@s_2("id") long id, @c_2("purchase_decision_by") String purchaseDecisionBy, @c_2("purchase_tag") String purchaseTag);

    /**
     * Same path as getReceipts, with the status string added under the filters[status] query key.
     */
    @f_2("receipts")
    tn.f_2<ReceiptsResponse> getFilteredReceipts(@t_2("page") int page, @t_2("filters[status]") String status);

    @f_2("receipts/{id}")
    tn.f_2<ReceiptDetail> getReceipt(@s_2("id") long id);

    /**
     * The slug must be a MerchantCategory slug; ReceiptRepository passes tag.getSlug().
     */
    @f_2("receipts/tag/{slug}")
    tn.f_2<List<ReceiptSummary>> getTagReceipts(@s_2("slug") String slug, @t_2("from_date") DateTime fromDate, @t_2("to_date") DateTime toDate);

    @f_2("receipts/tags")
    tn.f_2<List<TagTotal>> getTagTotals(@t_2("from_date") DateTime fromDate, @t_2("to_date") DateTime toDate);
    public static enum RewardSourceType {
        /**
         * Only one source type is declared, so any other value has no constant to map to.
         */
        @za.c_2("TYPE_COUPON") TYPE_COUPON;

    }
    public static class ReceiptsResponse implements Serializable {
        @za.c_2("receipts")
        public List<ReceiptDetail> receipts;

        @za.c_2("pagination")
        public Pagination pagination;

        /**
         * This key is capitalized, unlike its siblings. It must match the payload exactly or
         * statistics stays null.
         */
        @za.c_2("Statistics")
        public ReceiptStatistics statistics;

        @Override
        public String toString() {
            // Prints the receipt count rather than the list, using 0 when the list is null.
            return "Response{statistics=" + this.statistics + ", receipts=" + (this.receipts == null ? 0 : this.receipts.size()) + ", pagination=" + this.pagination + '}';
        }
    }

    public static class ReceiptDetail implements Serializable {
        @za.c_2("id")
        public long id;

        @za.c_2("status")
        public ReceiptStatus status;

        @za.c_2("reject_reason")
        public String rejectReason;

        @za.c_2("total_rewards")
        public List<RewardLine> totalRewards;

        @za.c_2("sent_at")
        public DateTime sentAt;

        @za.c_2("branch")
        public ReceiptBranch branch;

        @za.c_2("allow_complain")
        public boolean allowComplain;

        @za.c_2("type")
        public ReceiptType type;

        @za.c_2("images")
        public List<Image> images;

        @za.c_2("purchase_time")
        public DateTime purchaseTime;

        /**
         * Boxed so a missing total stays null instead of reading as 0.
         */
        @za.c_2("total_value")
        public Double totalValue;

        @za.c_2("purchase_tag")
        public MerchantCategory purchaseTag;

        /**
         * Equality uses only id, status, type and images. Reject reason, rewards, dates, branch,
         * total and tag are ignored.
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
            // Hashes the same fields as equals, folding the two halves of id. With id 5 and the
            // other hashes 0 this gives 5*31^3 = 148955. Status and type must be non-null here;
            // null images count as 0.
            return (((((((int) (this.id ^ (this.id >>> 32))) * 31) + this.status.hashCode()) * 31) + this.type.hashCode()) * 31) + (this.images != null ? this.images.hashCode() : 0);
        }

        @Override
        public String toString() {
            // Leaves out purchase time, total value and purchase tag.
            return "Receipt{id=" + this.id + ", status=" + this.status + ", reject_reason='" + this.rejectReason + '\'' + ", total_rewards=" + this.totalRewards + ", sent_at=" + this.sentAt + ", branch=" + this.branch + ", allowComplain=" + this.allowComplain + ", type=" + this.type + ", images=" + this.images + '}';
        }


    }

    public static class ReceiptBranch implements Serializable {
        @za.c_2("id")
        public long id;

        @za.c_2("name")
        public String name;

        @za.c_2("chain")
        public ProductEntity chain;
    }


    /**
     * Counts default to 0 when a key is absent.
     */
    public static class ReceiptStatistics implements Serializable {
        @za.c_2("sent")
        public int sent;

        @za.c_2("valid")
        public int valid;

        @za.c_2("rejected")
        public int rejected;

        @za.c_2("completed")
        public int completed;

        @Override
        public String toString() {
            return "Statistics{sent=" + this.sent + ", valid=" + this.valid + ", rejected=" + this.rejected + ", completed=" + this.completed + '}';
        }

    }

    /**
     * Latitude and longitude go to GeoPoint; only type is added here.
     */
    public static class ReceiptRequest extends GeoPoint {
        @za.c_2("type")
        public ReceiptType type;

        public ReceiptRequest(Double latitude, Double longitude, ReceiptType receiptType) {
            super(latitude, longitude);
            this.type = receiptType;
        }
    }


    public static class RewardLine implements Serializable {
        @za.c_2("total")
        public double total;

        /**
         * Plain string, not MerchantCategory, so unknown tags are kept as sent rather than mapped
         * to UNKNOWN.
         */
        @za.c_2("tag")
        public String tag;

        @za.c_2("currency")
        public Currency currency;

        @za.c_2("source_type")
        public RewardSourceType sourceType;
    }


    /**
     * Each constant carries its lowercase server value in status.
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
