package app.user.data;

import java.io.Serializable;
import java.util.List;
import java.util.Map;

import okhttp3.MultipartBody;

import on.l_2;
import on.n_2;
import on.o_2;
import on.p_2;
import on.q_2;
import on.s_2;

import app.model.Phone;
import app.model.Email;
import app.model.Position;

import entity.User;

import tn.f_2;
import tn.j_2;

public interface UserApi {

    /**
     * Unlike the other calls this returns j_2; observeEmailCached turns it into f_2 with s().
     */
    @on.f_2("me/email")
    j_2<Email> email();

    @on.f_2("me")
    f_2<User> getProfile();

    @n_2("me/terms_conditions_agreed")
    f_2<User> acceptTermsAndConditions();

    @on.f_2("idverifications")
    f_2<List<IdVerification>> getIdVerifications();

    @l_2
    @o_2("me/image")
    f_2<User> uploadProfileImage(@q_2 MultipartBody.Part file);

    @p_2("me")
    f_2<User> updateProfile(@on.a_2 Map<String, String> data);

    @l_2
    @o_2("idverifications")
    f_2<Void> uploadIdVerification(@q_2 MultipartBody.Part status, @q_2 MultipartBody.Part image);

    /**
     * Keys follow the annotation strings; createdAt is camel case, unlike the snake-case keys in
     * the request bodies.
     */
    class IdVerification {
        @za.c_2("id") public long id;
        @za.c_2("status") public String status;
        @za.c_2("owner") public String owner;
        @za.c_2("createdAt") public yo.c_2 createdAt;

    }

    @o_2("phonenumbers")
    f_2<Phone> addPhoneNumber(@on.a_2 PhoneNumberRequest requestBody);

    @on.e_2
    @p_2("phonenumbers/{id}")
    f_2<Phone> updatePhoneNumber(@s_2("id") long id, @on.c_2("telco_id") long telcoId);

    @on.e_2
    @n_2("me/email/verify")
    j_2<Void> verifyEmail(@on.c_2("verification_code") String code);

    @n_2("me/email/resend")
    f_2<Email> resendEmailVerification();

    @n_2("phonenumbers/{id}/resend")
    f_2<Phone> resendPhoneVerification(@s_2("id") long id);

    @on.e_2
    @n_2("phonenumbers/{id}/verify")
    f_2<Void> verifyPhone(@s_2("id") long id, @on.c_2("verification_code") String code);

    @n_2("phonenumbers/{id}/primary")
    f_2<Phone> setPrimaryPhoneNumber(@s_2("id") long phoneId);

    @n_2("me/email")
    f_2<Void> updateEmail(@on.a_2 EmailRequest requestBody);

    @n_2("me/password")
    f_2<Void> updatePassword(@on.a_2 PasswordRequest requestBody);

    @on.b_2("phonenumbers/{id}")
    f_2<Void> deletePhoneNumber(@s_2("id") long id);

    /**
     * The filter is fixed in the path, so only verified numbers are asked for;
     * getPrimaryPhoneNumbers does the same with isPrimary.
     */
    @on.f_2("phonenumbers?filters[verified]=true")
    f_2<List<Phone>> getVerifiedPhoneNumbers();

    @on.f_2("phonenumbers?filters[isPrimary]=true")
    f_2<List<Phone>> getPrimaryPhoneNumbers();

    @on.f_2("me/grant_reward")
    f_2<Position> grantReward();

    @on.f_2("me/demographic_surveys/status")
    f_2<DemographicSurveys> getDemographicSurveyStatus();

    /**
     * Fields are final and set once; EmailRequest keeps its field mutable and is not Serializable.
     */
    class PhoneNumberRequest implements Serializable {

        @za.c_2("phone_number")
        public final String phoneNumber;

        @za.c_2("telco_id")
        public final long telcoId;

        public PhoneNumberRequest(String phoneNumber, long telcoId) {
            this.phoneNumber = phoneNumber;
            this.telcoId = telcoId;
        }

    }

    class EmailRequest {

        @za.c_2("email")
        public String email;

        public EmailRequest(String email) {
            this.email = email;
        }

    }

    class PasswordRequest implements Serializable {

        @za.c_2("password")
        public final String password;

        public PasswordRequest(String password) {
            this.password = password;
        }
    }

    class DemographicSurveys implements Serializable {

        @za.c_2("essential")
        public SurveyItem essential;

        @za.c_2("basic")
        public SurveyItem basic;

        @za.c_2("supplementary")
        public SurveyItem supplementary;

    }

    /**
     * If not set, the primitives read as id 0 and completed false.
     */
    class SurveyItem implements Serializable {
        @za.c_2("id")
        public long id;

        @za.c_2("completed")
        public boolean completed;
    }
}
