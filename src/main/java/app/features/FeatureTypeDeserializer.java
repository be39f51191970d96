/*
 * Maps a JSON string onto a FeatureType by comparing it, ignoring case, with each constant's type
 * string in declaration order, and falls back to UNKNOWN when nothing matches.
 */
package app.features;

import com.google.gson.JsonDeserializationContext;
import com.google.gson.JsonDeserializer;
import com.google.gson.JsonElement;
import com.google.gson.JsonParseException;

import java.lang.reflect.Type;

public final class FeatureTypeDeserializer implements JsonDeserializer<FeatureType> {

	@Override
	public FeatureType deserialize(JsonElement json, Type typeOfT,
								   JsonDeserializationContext context) throws JsonParseException {
		FeatureType[] values = FeatureType.values();
		String value = json.getAsString();

		FeatureType featureType = null;
		int length = values.length;
		int i = 0;
		while (true) {
			if (i >= length) {
				break;
			}
			FeatureType candidate = values[i];
			String type = candidate.getType();
			// case-insensitive comparison of the type names
			if (kotlin.text.StringsKt.equals(type, value, true)) {
				featureType = candidate;
				break;
			}
			i++;
		}
		// For example, "Survey" matches SURVEY, while "quiz" matches nothing and becomes UNKNOWN
		// instead of null.
		return featureType == null ? FeatureType.UNKNOWN : featureType;
	}
}
