package api;

import java.io.Serializable;
import java.util.List;

import za.c_2;

public interface CountryApi {

    @on.f_2("./")
    tn.f_2<List<CountryInfo>> fetchCountries();

    /**
     * All fields are public and mutable, and they start as null; nothing here requires any of them
     * to be set.
     */
    class CountryInfo implements Serializable {
        @c_2("country")
        public String country;

        @c_2("code")
        public String code;

        @c_2("image")
        public String image;

        @c_2("url")
        public String url;

        @c_2("terms")
        public String terms;

        @c_2("privacy")
        public String privacy;

        /**
         * Each entry is a Language from below; the list itself is null until it is assigned.
         */
        @c_2("languages")
        public List<Language> languages;
    }

    class Language implements Serializable {

        @c_2("title")
        public String title;

        @c_2("code")
        public String code;

        @c_2("image")
        public String image;
    }

}
