/*
 * Declares Retrofit endpoints for the user's balances, each returned as an RxJava Observable,
 * along with the Balance and BalanceResponse values they carry. Balance is immutable, and its
 * equality and hash cover all three fields.
 */
package api;

import kotlin.jvm.internal.Intrinsics;

import java.io.Serializable;
import java.util.List;

import app.model.Currency;
import retrofit2.http.Path;
import com.google.gson.annotations.SerializedName;

public interface BalanceApi {

    @retrofit2.http.GET("me/balances")
    rx.Observable<List<Balance>> balances();

    /**
     * Same path as balances(), with a fixed query filter on the currency's cashable flag.
     */
    @retrofit2.http.GET("me/balances?filters[currency.cashable]=true")
    rx.Observable<List<Balance>> cashableBalances();

    /**
     * The id fills the path segment, so currencyId 7 requests me/balances/7/value.
     */
    @retrofit2.http.GET("me/balances/{currencyId}/value")
    rx.Observable<BalanceResponse> fetchBalance(@Path("currencyId") long currencyId);

    final class Balance implements Serializable {
        /**
         * The currency must not be null; the check throws before any field is set.
         */
        public Balance(long id, Currency currency, double value) {
            Intrinsics.checkNotNullParameter(currency, "currency");
            this.id = id;
            this.currencyInfo = currency;
            this.value = value;
        }

        private final long id;
        private final Currency currencyInfo;
        private final double value;

        /**
         * getCurrency and getCurrencyInfo return the same object.
         */
        public final Currency getCurrency() {
            return currencyInfo;
        }

        public final Currency getCurrencyInfo() {
            return currencyInfo;
        }

        public final long getId() {
            return id;
        }

        public final double getValue() {
            return value;
        }

        @Override
        public boolean equals(Object other) {
            if (this == other) return true;
            if (!(other instanceof Balance)) return false;
            Balance balance = (Balance) other;
            if (id != balance.id) return false;
            if (!Intrinsics.areEqual(currencyInfo, balance.currencyInfo)) return false;
            // Double.compare treats NaN as equal to NaN and 0.0 as different from -0.0, which
            // matches Double.hashCode below, so equal balances share a hash.
            if (Double.compare(this.value, balance.value) != 0) return false;
            return true;
        }

        @Override
        public int hashCode() {
            // Folds the fields with factor 31: for id 1, a currency hash h and value 0.0, the
            // result is (1*31 + h)*31 + 0.
            return (Long.hashCode(id) * 31 + currencyInfo.hashCode()) * 31 + Double.hashCode(value);
        }

        @Override
        public String toString() {
            return "Balance(id=" + id + ", currency=" + currencyInfo + ", value=" + value + ")";
        }
    }

    /**
     * Holds the amount returned by fetchBalance; the serialized name matches the key
     * BalanceResponseAdapter reads.
     */
    final class BalanceResponse {
        @SerializedName("balance")
        private final double balance;

        public BalanceResponse(double balance) {
            this.balance = balance;
        }

        public final double getBalance() {
            return balance;
        }
    }
}
