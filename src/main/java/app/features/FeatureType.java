/*
 * Closed set of feature kinds the backend can report, each tied to its wire string. The string
 * passed to each constructor matches the SerializedName on the same constant, so Gson's enum
 * mapping and getType agree.
 */
package app.features;

public enum FeatureType {
	@com.google.gson.annotations.SerializedName("play")
	PLAY("play"),
	@com.google.gson.annotations.SerializedName("video")
	VIDEO("video"),
	@com.google.gson.annotations.SerializedName("nortetro")
	NORTETRO("nortetro"),
	@com.google.gson.annotations.SerializedName("survey")
	SURVEY("survey"),
	@com.google.gson.annotations.SerializedName("snap")
	SNAP("snap"),
	@com.google.gson.annotations.SerializedName("coupon")
	COUPON("coupon"),
	@com.google.gson.annotations.SerializedName("shoot")
	SHOOT("shoot"),
	@com.google.gson.annotations.SerializedName("external_survey_gmo")
	GMO_SURVEYS("external_survey_gmo"),
	@com.google.gson.annotations.SerializedName("unknown")
	UNKNOWN("unknown");

	/**
	 * Kotlin EnumEntries built once at class load from values(), and returned as the same instance
	 * by every getEntries call.
	 */
	private static final kotlin.enums.EnumEntries<FeatureType> $ENTRIES = kotlin.enums.EnumEntriesKt.enumEntries(values());

	private final String type;

	private FeatureType(String type) {
		this.type = type;
	}

	public static kotlin.enums.EnumEntries<FeatureType> getEntries() {
		return $ENTRIES;
	}

	public final String getType() {
		return this.type;
	}
}
