/*
 * Declares the Retrofit endpoints for the current user's profile, email, phone numbers, ID
 * verifications, reward and demographic survey status, along with the Gson-mapped classes they
 * send and receive. The paths are relative, so they resolve against the base URL the Retrofit
 * instance was built with. Most calls return rx Observables; email and verifyEmail return Single.
 * Multipart calls take prebuilt MultipartBody parts, form-encoded calls send named fields, and the
 * rest send their argument as the request body.
 */
package app.user.data;

import dates.DateTime;

import java.io.Serializable;
import java.util.List;
import java.util.Map;

import okhttp3.MultipartBody;

import retrofit2.http.Multipart;
import retrofit2.http.PATCH;
import retrofit2.http.POST;
import retrofit2.http.PUT;
import retrofit2.http.Part;
import retrofit2.http.Path;

import app.model.Phone;
import app.model.Email;
import app.model.Position;

import entity.User;

import rx.Observable;
import rx.Single;

public interface UserApi {

    /**
     * Unlike the other calls this returns Single; observeEmailCached turns it into Observable with s().
     */
    @retrofit2.http.GET("me/email")
    Single<Email> email();

    /**
     * Profile read used by UserRepository.fetchProfile, which saves the returned user locally.
     */
    @retrofit2.http.GET("me")
    Observable<User> getProfile();

    @PATCH("me/terms_conditions_agreed")
    Observable<User> acceptTermsAndConditions();

    @retrofit2.http.GET("idverifications")
    Observable<List<IdVerification>> getIdVerifications();

    /**
     * The caller supplies a complete part, including its form name and filename, and Retrofit adds
     * it as given.
     */
    @Multipart
    @POST("me/image")
    Observable<User> uploadProfileImage(@Part MultipartBody.Part file);

    /**
     * Only the keys in the map are sent. UserRepository sends single-key maps for locale or
     * gcm_token.
     */
    @PUT("me")
    Observable<User> updateProfile(@retrofit2.http.Body Map<String, String> data);

    /**
     * UserRepository fills the first part with an owner form field and passes the image as the
     * second.
     */
    @Multipart
    @POST("idverifications")
    Observable<Void> uploadIdVerification(@Part MultipartBody.Part status, @Part MultipartBody.Part image);

    /**
     * Gson fills these fields from the matching JSON keys. A missing key leaves the default: null
     * for objects, 0 for id.
     */
    class IdVerification {
        @com.google.gson.annotations.SerializedName("id") public long id;
        @com.google.gson.annotations.SerializedName("status") public String status;
        @com.google.gson.annotations.SerializedName("owner") public String owner;
        @com.google.gson.annotations.SerializedName("createdAt") public DateTime createdAt;

    }

    @POST("phonenumbers")
    Observable<Phone> addPhoneNumber(@retrofit2.http.Body PhoneNumberRequest requestBody);

    /**
     * Form-encoded call: the phone id goes in the path and the carrier id goes in a telco_id
     * field.
     */
    @retrofit2.http.FormUrlEncoded
    @PUT("phonenumbers/{id}")
    Observable<Phone> updatePhoneNumber(@Path("id") long id, @retrofit2.http.Field("telco_id") long telcoId);

    /**
     * The code is sent as a form field named verification_code, and the reply body is typed as
     * Void.
     */
    @retrofit2.http.FormUrlEncoded
    @PATCH("me/email/verify")
    Single<Void> verifyEmail(@retrofit2.http.Field("verification_code") String code);

    @PATCH("me/email/resend")
    Observable<Email> resendEmailVerification();

    @PATCH("phonenumbers/{id}/resend")
    Observable<Phone> resendPhoneVerification(@Path("id") long id);

    @retrofit2.http.FormUrlEncoded
    @PATCH("phonenumbers/{id}/verify")
    Observable<Void> verifyPhone(@Path("id") long id, @retrofit2.http.Field("verification_code") String code);

    @PATCH("phonenumbers/{id}/primary")
    Observable<Phone> setPrimaryPhoneNumber(@Path("id") long phoneId);

    @PATCH("me/email")
    Observable<Void> updateEmail(@retrofit2.http.Body EmailRequest requestBody);

    @PATCH("me/password")
    Observable<Void> updatePassword(@retrofit2.http.Body PasswordRequest requestBody);

    @retrofit2.http.DELETE("phonenumbers/{id}")
    Observable<Void> deletePhoneNumber(@Path("id") long id);

    /**
     * The filter is fixed in the path as a query string, so this call always requests verified
     * numbers only.
     */
    @retrofit2.http.GET("phonenumbers?filters[verified]=true")
    Observable<List<Phone>> getVerifiedPhoneNumbers();

    @retrofit2.http.GET("phonenumbers?filters[isPrimary]=true")
    Observable<List<Phone>> getPrimaryPhoneNumbers();

    @retrofit2.http.GET("me/grant_reward")
    Observable<Position> grantReward();

    @retrofit2.http.GET("me/demographic_surveys/status")
    Observable<DemographicSurveys> getDemographicSurveyStatus();

    /**
     * Body of addPhoneNumber. Gson writes its fields under the keys phone_number and telco_id.
     */
    class PhoneNumberRequest implements Serializable {

        @com.google.gson.annotations.SerializedName("phone_number")
        public final String phoneNumber;

        @com.google.gson.annotations.SerializedName("telco_id")
        public final long telcoId;

        public PhoneNumberRequest(String phoneNumber, long telcoId) {
            this.phoneNumber = phoneNumber;
            this.telcoId = telcoId;
        }

    }

    /**
     * Body of updateEmail, written under the key email.
     */
    class EmailRequest {

        @com.google.gson.annotations.SerializedName("email")
        public String email;

        public EmailRequest(String email) {
            this.email = email;
        }

    }

    class PasswordRequest implements Serializable {

        @com.google.gson.annotations.SerializedName("password")
        public final String password;

        public PasswordRequest(String password) {
            this.password = password;
        }
    }

    /**
     * Each survey group maps to one SurveyItem. A group missing from the reply stays null.
     */
    class DemographicSurveys implements Serializable {

        @com.google.gson.annotations.SerializedName("essential")
        public SurveyItem essential;

        @com.google.gson.annotations.SerializedName("basic")
        public SurveyItem basic;

        @com.google.gson.annotations.SerializedName("supplementary")
        public SurveyItem supplementary;

    }

    /**
     * When the reply omits these keys, id stays 0 and completed stays false.
     */
    class SurveyItem implements Serializable {
        @com.google.gson.annotations.SerializedName("id")
        public long id;

        @com.google.gson.annotations.SerializedName("completed")
        public boolean completed;
    }
}
