package app.nortetro.api;

/**
 * Returned by both fetchFee and fetchMultiFee.
 */
public final class Fee {

    @za.c_2("fee")
    private double fee;

    public final double getFee() {
        return this.fee;
    }
}
