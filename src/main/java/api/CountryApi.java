/*
 * Fetches the list of countries, each with its code, links and available languages, as an RxJava
 * Observable.
 */
package api;

import java.io.Serializable;
import java.util.List;

import com.google.gson.annotations.SerializedName;

public interface CountryApi {

    /**
     * The relative path "./" makes Retrofit request the base URL's own directory instead of a
     * sub-path.
     */
    @retrofit2.http.GET("./")
    rx.Observable<List<CountryInfo>> fetchCountries();

    /**
     * Gson fills these public mutable fields under the names given in SerializedName; a key absent
     * from the JSON leaves its field null.
     */
    class CountryInfo implements Serializable {
        @SerializedName("country")
        public String country;

        @SerializedName("code")
        public String code;

        @SerializedName("image")
        public String image;

        @SerializedName("url")
        public String url;

        @SerializedName("terms")
        public String terms;

        @SerializedName("privacy")
        public String privacy;

        @SerializedName("languages")
        public List<Language> languages;
    }

    class Language implements Serializable {

        @SerializedName("title")
        public String title;

        @SerializedName("code")
        public String code;

        @SerializedName("image")
        public String image;
    }

}
