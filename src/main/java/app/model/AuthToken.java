package app.model;

import json.JsonName;

/**
 * Expiry times are kept as raw strings, not parsed dates.
 */
public class AuthToken {

    @JsonName("access_token")
    public String accessToken;

    @JsonName("access_token_expires_at")
    public String accessTokenExpiresAt;

    @JsonName("refresh_token")
    public String refreshToken;

    @JsonName("refresh_token_expires_at")
    public String refreshTokenExpiresAt;
}
