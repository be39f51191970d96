/*
 * Immutable value pairing a numeric feature id with its FeatureType. Two instances are equal only
 * when both the id and the type match, and hashCode combines the same two fields so it stays
 * consistent with equals.
 */
package app.features;

public final class Feature {

    private final long featureId;
    private final FeatureType featureType;

    public Feature(long featureId, FeatureType featureType) {
        this.featureId = featureId;
        this.featureType = featureType;
    }

    public final long getId() {
        return featureId;
    }

    public final FeatureType getType() {
        return featureType;
    }

    public boolean equals(Object o) {
        if (this == o) {
            return true;
        }
        if (!(o instanceof Feature)) {
            return false;
        }
        Feature other = (Feature) o;
        if (this.featureId != other.featureId) {
            return false;
        }
        return this.featureType == other.featureType;
    }

    public int hashCode() {
        // Builds 31 * hash(id) + hash(type) from the two fields equals compares, so equal features
        // always hash alike.
        return (Long.hashCode(this.featureId) * 31) + this.featureType.hashCode();
    }

    public String toString() {
        return "FendanixFeature(id=" + this.featureId + ", name=" + this.featureType + ')';
    }
}
