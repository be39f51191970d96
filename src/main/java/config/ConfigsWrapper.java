package config;

import java.io.Serializable;

import app.model.Currency;
import retrofit2.http.GET;
import rx.Observable;

/**
 * The country's configuration from the server: its languages, currencies, account and the bank
 * form mode.
 */
public interface ConfigsWrapper {

    @GET("configs")
    Observable<Configs> fetchConfigs();

    /** How much the bank form asks for. */
    enum ExtendedMode {
        EXTENDED,
        SIMPLE
    }

    class Configs implements Serializable {
        /** ISO code of the country, e.g. "PH". */
        public String country;
        /** ISO region of the country's phone numbers, e.g. "PH" (EditPhoneNumberActivity asks libphonenumber for its calling code). */
        public String countryCode;
        /** The languages the country offers, as locale codes. */
        public String[] locales;
        public String[] languages;
        /** The currency receipts are valued in. */
        public Currency currency;
        public Currency cashbackCurrency;
        public Currency coinsCurrency;
        public Currency nortetroCurrency;
        /** The currency whose balance is the user's account. */
        public Currency account;
        public ExtendedMode extendedMode;
        public ExtendedMode mode;
        /** Help center articles the dashboard links to. */
        public long rewardActivitiesPageId;
        public long earningsPageId;
        public long tipsAndTricksPageId;
        /** Hosts a receipt's barcode may point to. */
        public String[] receiptHosts;
    }
}
