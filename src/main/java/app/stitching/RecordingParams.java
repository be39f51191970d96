/*
 * Value type for screen width, height and density as ints, with equality, hash and string form
 * derived from all three fields.
 */
package app.stitching;

public final class RecordingParams {
    private final int screenWidth;
    private final int screenHeight;
    private final int density;

    public RecordingParams(int screenWidth, int screenHeight, int density) {
        this.screenWidth = screenWidth;
        this.screenHeight = screenHeight;
        this.density = density;
    }

    public final int getDensity() {
        return this.density;
    }

    public final int getScreenHeight() {
        return this.screenHeight;
    }

    public final int getScreenWidth() {
        return this.screenWidth;
    }

    /**
     * Equal only to another RecordingParams with the same width, height and density, which keeps
     * it consistent with hashCode.
     */
    @Override
    public boolean equals(Object other) {
        if (this == other) {
            return true;
        } else if (!(other instanceof RecordingParams)) {
            return false;
        } else {

            RecordingParams params = (RecordingParams)other;
            if (this.screenWidth != params.screenWidth) {
                return false;
            } else if (this.screenHeight != params.screenHeight) {
                return false;
            } else {
                return this.density == params.density;
            }
        }
    }

    @Override
    public int hashCode() {
        // Folds the fields with multiplier 31 in declaration order. Example: 1080, 1920, 3 gives
        // (1080*31+1920)*31+3 = 35400*31+3 = 1097403.
        return (this.screenWidth * 31 + this.screenHeight) * 31 + this.density;
    }

    @Override
    public String toString() {
        return "RecordingParams(screenWidth=" + this.screenWidth + ", screenHeight=" + this.screenHeight + ", density=" + this.density + ')';
    }
}
