/*
 * Gson model of one tile: its currency, image, secret, numeric value and super flag. The JSON key
 * "super" is bound to isSuper because super is a Java keyword. Under Gson defaults, missing keys
 * leave value at 0.0 and isSuper false.
 */
package app.nortetro.api;

import app.model.Currency;

public final class UserTile {

    @com.google.gson.annotations.SerializedName("currency")
    private Currency currency;

    @com.google.gson.annotations.SerializedName("image")
    private String image;

    @com.google.gson.annotations.SerializedName("secret")
    private String secret;

    @com.google.gson.annotations.SerializedName("value")
    private double value;

    @com.google.gson.annotations.SerializedName("super")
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

    public final boolean isSuper() {
        return this.isSuper;
    }
}
