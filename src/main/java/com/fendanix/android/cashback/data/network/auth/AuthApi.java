/*
 * Declares the Retrofit endpoints for sign-in, registration and password reset, along with the
 * request and response bodies they carry. Each call returns an rx Observable. AuthRepository sends
 * these bodies and reads AuthResponse to save the session. The field names on the wire come from
 * the @SerializedName keys, not from the Java field names.
 */
package com.fendanix.android.cashback.data.network.auth;

import java.io.Serializable;

import app.model.AuthToken;
import app.model.DeviceInfo;

import entity.User;
import entity.UserType;

import retrofit2.http.Body;
import retrofit2.http.Headers;
import retrofit2.http.POST;

import rx.Observable;

import com.google.gson.annotations.SerializedName;

public interface AuthApi {
    /**
     * All four endpoints send this header, each through its own annotation, so a new endpoint
     * added here needs its own copy to carry it.
     */
    @Headers("No-Authentication: true")
    @POST("auth/facebook")
    Observable<AuthResponse> loginWithFacebook(@Body FacebookLoginBody body);


    @Headers("No-Authentication: true")
    @POST("auth/email")
    Observable<AuthResponse> loginWithEmail(@Body EmailLoginBody body);


    @Headers("No-Authentication: true")
    @POST("auth/register")
    Observable<AuthResponse> register(@Body RegisterBody registerBody);

    /**
     * Typed as Void, so the caller only learns whether the call completed or failed; no response
     * body is parsed into an object.
     */
    @Headers("No-Authentication: true")
    @POST("auth/forget-password")
    Observable<Void> forgetPassword(@Body ForgetPasswordBody body);

    /**
     * Implements Serializable so a response can be written with Java serialization. That only
     * works if UserType, AuthToken and User are serializable too; otherwise writing throws
     * NotSerializableException.
     */
    class AuthResponse implements Serializable {
        @SerializedName("type")
        public UserType type;
        @SerializedName("security")
        public AuthToken security;
        @SerializedName("user")
        public entity.User user;
    }

    class FacebookLoginBody {
        @SerializedName("facebook_access_token")
        public String facebookAccessToken;
        @SerializedName("metadata")
        DeviceInfo metadata;

        public FacebookLoginBody(String facebookAccessToken, DeviceInfo metadata) {
            this.facebookAccessToken = facebookAccessToken;
            this.metadata = metadata;
        }
    }

    class EmailLoginBody {
        @SerializedName("email")
        public String email;
        @SerializedName("password")
        String password;
        @SerializedName("metadata")
        DeviceInfo metadata;

        /**
         * Fixed to "user" for every email login; the constructor never changes it.
         */
        @SerializedName("grant_type")
        String grantType = "user";

        public EmailLoginBody(String email, String password, DeviceInfo metadata) {
            this.email = email;
            this.password = password;
            this.metadata = metadata;
        }
    }

    /**
     * Has no constructor, so callers fill it through the setters, and any field never set stays
     * null when the body is built.
     */
    class RegisterBody {
        @SerializedName("email")
        String email;
        @SerializedName("first_name")
        String firstName;
        @SerializedName("last_name")
        String lastName;
        @SerializedName("password")
        String password;
        @SerializedName("facebook_access_token")
        String facebookAccessToken;
        @SerializedName("ref_code")
        String refCode;
        @SerializedName("metadata")
        DeviceInfo metadata;

        public void setEmail(String email) {
            this.email = email;
        }

        public void setFacebookAccessToken(String facebookAccessToken) {
            this.facebookAccessToken = facebookAccessToken;
        }

        public void setFirstName(String firstName) {
            this.firstName = firstName;
        }

        public void setLastName(String lastName) {
            this.lastName = lastName;
        }

        public void setMetadata(DeviceInfo metadata) {
            this.metadata = metadata;
        }

        public void setPassword(String password) {
            this.password = password;
        }

        public void setRefCode(String refCode) {
            this.refCode = refCode;
        }
    }

    class ForgetPasswordBody {
        @SerializedName("email")
        String email;

        public ForgetPasswordBody(String email) {
            this.email = email;
        }
    }
}
