/*
 * Holds an access token and a refresh token, each paired with an expiry kept as an unparsed
 * string, filled by Gson from snake_case keys.
 */
package app.model;

import com.google.gson.annotations.SerializedName;

public class AuthToken {

    @SerializedName("access_token")
    public String accessToken;

    @SerializedName("access_token_expires_at")
    public String accessTokenExpiresAt;

    @SerializedName("refresh_token")
    public String refreshToken;

    @SerializedName("refresh_token_expires_at")
    public String refreshTokenExpiresAt;
}
