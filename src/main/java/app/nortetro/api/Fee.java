/*
 * Gson model holding a single fee amount read from the "fee" JSON key.
 */
package app.nortetro.api;

public final class Fee {

    @com.google.gson.annotations.SerializedName("fee")
    private double fee;

    public final double getFee() {
        return this.fee;
    }
}
