package app.nortetro.api;

import java.util.List;

import app.model.Position;

/**
 * One entry of the multi-play list. Unlike PlayResponse, it also carries an image string.
 */
public final class PlayResult {

    @za.c_2("reward")
    private Position reward;

    @za.c_2("image")
    private String image;

    @za.c_2("user_tiles")
    private List<UserTile> userTiles;

    @za.c_2("secret")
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
