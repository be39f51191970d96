package app.nortetro.api;

import java.util.List;

import app.model.Position;

/**
 * Result of a single play. Multi-play returns a list of PlayResult instead, which also carries an
 * image string.
 */
public final class PlayResponse {

    @za.c_2("reward")
    private Position reward;

    @za.c_2("user_tiles")
    private List<UserTile> userTiles;

    @za.c_2("secret")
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
