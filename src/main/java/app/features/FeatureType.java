package app.features;

public enum FeatureType {
	@za.c_2("play")
	PLAY("play"),
	@za.c_2("video")
	VIDEO("video"),
	@za.c_2("nortetro")
	NORTETRO("nortetro"),
	@za.c_2("survey")
	SURVEY("survey"),
	@za.c_2("snap")
	SNAP("snap"),
	@za.c_2("coupon")
	COUPON("coupon"),
	@za.c_2("shoot")
	SHOOT("shoot"),
	@za.c_2("external_survey_gmo")
	GMO_SURVEYS("external_survey_gmo"),
	@za.c_2("unknown")
	UNKNOWN("unknown");

	private static final ak.a_2<FeatureType> $ENTRIES = ak.b_2.a(values());

	/**
	 * Matched by FeatureTypeDeserializer ignoring case. Any JSON string that matches no value
	 * becomes UNKNOWN.
	 */
	private final String type;

	private FeatureType(String type) {
		this.type = type;
	}

	public static ak.a_2<FeatureType> getEntries() {
		return $ENTRIES;
	}

	public final String getType() {
		return this.type;
	}
}
