/*
 * Declares the Retrofit endpoints for listing, fetching and starting cash-outs and for loading
 * currencies, providers and available amounts, together with the Gson-mapped types they return.
 * Each call returns an RxJava Observable, so the request runs when it is subscribed. Cash-out
 * lists arrive as pages that bundle the entries with pagination and per-status counts.
 */
package app.json;

import app.model.Currency;
import dates.DateTime;
import retrofit2.Response;
import paging.Pagination;
import res.StringIds;
import com.google.gson.annotations.SerializedName;
import rx.Observable;

import java.io.Serializable;
import java.util.List;
import java.util.Map;

public interface CashoutApi {

    /**
     * Status of a cash-out: status holds the wire string and resId a string resource id used for
     * display.
     */
    enum CashoutStatus {

        /**
         * Each SerializedName matches the status string, so the JSON form and the status field agree.
         */
        @SerializedName("processing")
        PROCESSING("processing", StringIds.processing),
        @SerializedName("rejected")
        REJECTED("rejected", StringIds.rejected),
        @SerializedName("completed")
        COMPLETED("completed", StringIds.completed),
        @SerializedName("failed")
        FAILED("failed", 0),
        ;

        public final String status;
        public final int resId;

        CashoutStatus(String status, int resId) {
            this.status = status;
            this.resId = resId;
        }
    }

    class Cashout implements Serializable {
        @SerializedName("id")
        public long id;

        @SerializedName("status")
        public CashoutStatus status;

        @SerializedName("created_at")
        public DateTime createdAt;

        @SerializedName("completed_at")
        public DateTime completedAt;

        @SerializedName("value")
        public double value;

        @SerializedName("rejected_reason")
        public String rejectedReason;

        @SerializedName("provider")
        public Brand provider;

        @SerializedName("variant")
        public Variant variant;

        @SerializedName("user_data")
        public List<KeyValue> userData;

        /**
         * Equality compares only id, value, status, both timestamps and variant; rejectedReason,
         * provider and userData are ignored. The value uses Double.compare, so NaN equals NaN and
         * 0.0 differs from -0.0.
         */
        @Override
        public boolean equals(Object o) {
            if (this == o) return true;
            if (o == null || getClass() != o.getClass()) return false;

            Cashout cashout = (Cashout) o;

            if (id != cashout.id) return false;
            if (Double.compare(cashout.value, value) != 0) return false;
            if (status != cashout.status) return false;
            if (createdAt != null ? !createdAt.equals(cashout.createdAt) : cashout.createdAt != null)
                return false;
            if (completedAt != null ? !completedAt.equals(cashout.completedAt) : cashout.completedAt != null)
                return false;
            return variant != null ? variant.equals(cashout.variant) : cashout.variant == null;

        }

        /**
         * Hashes the same fields that equals compares, so equal cash-outs hash alike. The long id
         * and the double's bits are folded to an int by XORing their high and low 32 bits, and
         * each step multiplies by 31.
         */
        @Override
        public int hashCode() {
            int result;
            long temp;
            result = (int) (id ^ (id >>> 32));
            result = 31 * result + (status != null ? status.hashCode() : 0);
            result = 31 * result + (createdAt != null ? createdAt.hashCode() : 0);
            result = 31 * result + (completedAt != null ? completedAt.hashCode() : 0);
            temp = Double.doubleToLongBits(value);
            result = 31 * result + (int) (temp ^ (temp >>> 32));
            result = 31 * result + (variant != null ? variant.hashCode() : 0);
            return result;
        }
    }

    /**
     * Counts of cash-outs per status, sent alongside a page.
     */
    class CashoutStatistics {
        @SerializedName("completed")
        public int completed;

        @SerializedName("processing")
        public int processing;

        @SerializedName("rejected")
        public int rejected;
    }

    class CashoutsPage {

        @SerializedName("cashouts")
        public List<Cashout> cashouts;

        @SerializedName("pagination")
        public Pagination pagination;

        /**
         * The JSON key is the capitalised "Statistics", unlike the other keys, so the server field
         * must match that spelling exactly for statistics to be filled.
         */
        @SerializedName("Statistics")
        public CashoutStatistics statistics;
    }

    class KeyValue implements Serializable {
        @SerializedName("key")
        public String key;

        @SerializedName("value")
        public String value;
    }

    class CashoutSettings {
        @SerializedName("currency")
        public final Currency currency;
        @SerializedName("allowViewHistory")
        public final boolean allowViewHistory;

        CashoutSettings(Currency currency, boolean allowViewHistory) {
            this.currency = currency;
            this.allowViewHistory = allowViewHistory;
        }
    }

    /**
     * Lists one page of cash-outs for a currency, narrowed to one status sent as a plain string,
     * such as a CashoutStatus.status value.
     */
    @retrofit2.http.GET("cashout/cashouts")
    Observable<CashoutsPage> getCashoutsFiltered(@retrofit2.http.Query("page") int page,
                                                 @retrofit2.http.Query("filters[variant.currency]") long currencyId,
                                                 @retrofit2.http.Query("filters[status]") String status);

    @retrofit2.http.GET("cashout/cashouts/{id}")
    Observable<Cashout> getCashout(@retrofit2.http.Path("id") long id);

    /**
     * Same listing as getCashoutsFiltered, without the status filter.
     */
    @retrofit2.http.GET("cashout/cashouts")
    Observable<CashoutsPage> getCashoutsByPage(@retrofit2.http.Query("page") int page,
                                               @retrofit2.http.Query("filters[variant.currency]") long currencyId);

    @retrofit2.http.GET("cashout/currencies")
    Observable<List<CurrencyBalance>> currencies();

    /**
     * The limit=100 query is fixed in the path, and Retrofit appends the currency filter after it.
     */
    @retrofit2.http.GET("cashout/providers?limit=100")
    Observable<ProvidersResult> getProviders(@retrofit2.http.Query("filters[currency]") long currencyId);

    @retrofit2.http.GET("me/cashout-available-amount")
    Observable<List<CashoutAmount>> getAvailableAmounts(@retrofit2.http.Query("filters[currency]") long currencyId);

    /**
     * Like getProviders, but also filtered by provider name.
     */
    @retrofit2.http.GET("cashout/providers?limit=100")
    Observable<ProvidersResult> getProvidersByName(@retrofit2.http.Query("filters[currency]") long currencyId,
                                                   @retrofit2.http.Query("filters[name]") String name);

    @retrofit2.http.GET("cashout/providers/{id}")
    Observable<Provider> getProvider(@retrofit2.http.Path("id") long id);

    /**
     * Starts a cash-out with a form-encoded body holding the provider, currency, denomination and
     * coordinates, plus any extra fields from params. Wrapping the result in Response delivers
     * non-success HTTP codes and their error bodies as values rather than as stream errors.
     */
    @retrofit2.http.POST("me/cashout/init")
    @retrofit2.http.FormUrlEncoded
    Observable<Response<Cashout>> initCashout(@retrofit2.http.Field("provider_id") long id,
                                              @retrofit2.http.Field("currency_id") long currencyId,
                                              @retrofit2.http.Field("denomination_id") long denomId,
                                              @retrofit2.http.FieldMap Map<String, String> params,
                                              @retrofit2.http.Field("latitude") double latitude,
                                              @retrofit2.http.Field("longitude") double longitude);
}
