package app.nortetro.api;

import app.model.Currency;

/**
 * One entry of user_tiles, shared by PlayResponse and PlayResult.
 */
public final class UserTile {

    @za.c_2("currency")
    private Currency currency;

    @za.c_2("image")
    private String image;

    @za.c_2("secret")
    private String secret;

    @za.c_2("value")
    private double value;

    @za.c_2("super")
    private boolean isSuper;

    public final Currency getCurrency() {
        return this.currency;
    }

    public final String getSecret() {
        return this.secret;
    }

    public final double getValue() {
        return this.value;
    }

    /**
     * Read from the "super" key; super is a Java keyword, so the field is named isSuper.
     */
    public final boolean isSuper() {
        return this.isSuper;
    }
}
