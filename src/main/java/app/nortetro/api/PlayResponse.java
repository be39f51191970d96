/*
 * Gson model of one play's reply: a reward position, a list of user tiles and a secret string,
 * each returned as is by a read-only getter.
 */
package app.nortetro.api;

import java.util.List;

import app.model.Position;

public final class PlayResponse {

    @com.google.gson.annotations.SerializedName("reward")
    private Position reward;

    @com.google.gson.annotations.SerializedName("user_tiles")
    private List<UserTile> userTiles;

    @com.google.gson.annotations.SerializedName("secret")
    private String secret;

    public final Position getReward() {
        return this.reward;
    }

    public final List<UserTile> getUserTiles() {
        return this.userTiles;
    }

    public final String getSecret() {
        return this.secret;
    }
}
