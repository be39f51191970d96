/*
 * Gson model for one element of the multi-play list. It reads the same reward, user_tiles and
 * secret keys as PlayResponse, plus an image string. Gson leaves a field at its default when its
 * key is absent from the JSON.
 */
package app.nortetro.api;

import java.util.List;

import app.model.Position;

public final class PlayResult {

    @com.google.gson.annotations.SerializedName("reward")
    private Position reward;

    @com.google.gson.annotations.SerializedName("image")
    private String image;

    @com.google.gson.annotations.SerializedName("user_tiles")
    private List<UserTile> userTiles;

    @com.google.gson.annotations.SerializedName("secret")
    private String secret;

    public final Position getReward() {
        return this.reward;
    }

    public final String getImage() {
        return this.image;
    }

    public final List<UserTile> getUserTiles() {
        return this.userTiles;
    }

    public final String getSecret() {
        return this.secret;
    }
}
