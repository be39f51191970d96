/*
 * Pairs a chosen language code with the country code and the privacy and terms strings from a
 * country lookup result, for Gson serialization and logging.
 */
package entity;

import api.CountryApi;

import com.google.gson.annotations.SerializedName;

public class LocalizationInfo {
  @SerializedName("languageCode")
  public final String languageCode;

  @SerializedName("countryCode")
  public final String countryCode;

  @SerializedName("privacy")
  public final String privacy;

  @SerializedName("terms")
  public final String terms;

  /**
   * Private, so instances come only from create, which merges the country data with a language
   * picked separately.
   */
  private LocalizationInfo(String languageCode, String countryCode, String privacy, String terms) {
    this.languageCode = languageCode;
    this.countryCode = countryCode;
    this.privacy = privacy;
    this.terms = terms;
  }

  /**
   * Copies code, privacy and terms out of countryInfo, so a null countryInfo throws
   * NullPointerException; languageCode is stored as given, even when null.
   */
  public static LocalizationInfo create(CountryApi.CountryInfo countryInfo, String languageCode) {
    return new LocalizationInfo(languageCode, countryInfo.code, countryInfo.privacy, countryInfo.terms);
  }

  @Override
  public String toString() {
    return "LocalizationInfo{" +
        "languageCode='" + languageCode + '\'' +
        ", countryCode='" + countryCode + '\'' +
        ", privacy='" + privacy + '\'' +
        ", terms='" + terms + '\'' +
        '}';
  }
}
