package survey;

import java.io.Serializable;
import java.util.List;
import java.util.Map;

import app.model.Currency;
import app.model.Image;
import app.model.Position;
import dates.DateTime;
import okhttp3.MultipartBody;
import okhttp3.ResponseBody;
import on.Field;
import on.FieldMap;
import on.FormUrlEncoded;
import on.GET;
import on.Multipart;
import on.POST;
import on.Part;
import on.Path;
import on.Query;
import paging.PageResponse;
import tn.Observable;
import za.c_2;

public interface SurveyApi {

    /**
     * The status and shoot filters are fixed in the path; only the page number varies between
     * calls.
     */
    @GET("cms/surveys?filters[status]=active&filters[shoot]=true")
    Observable<SurveyPage> getShootSurveys(@Query("page") int page);

    /**
     * Same query as getShootSurveys with shoot=false, so together the two split active surveys by
     * that flag.
     */
    @GET("cms/surveys?filters[status]=active&filters[shoot]=false")
    Observable<SurveyPage> getNonShootSurveys(@Query("page") int page);

    @GET("polls/{pollId}/steps/{stepId}")
    Observable<PollStep> getPollStep(@Path("pollId") long pollId, @Path("stepId") long stepId);

    /**
     * Filters on video=true; a survey can match this and one of the shoot queries at once.
     */
    @GET("cms/surveys?filters[status]=active&filters[video]=true")
    Observable<SurveyPage> getVideoSurveys(@Query("page") int page);

    @GET("cms/surveys/{id}")
    Observable<Survey> getSurvey(@Path("id") long surveyId);

    /**
     * Latitude and longitude are boxed, so either may be passed as null.
     */
    @FormUrlEncoded
    @POST("polls")
    Observable<Poll> createPoll(@Field("survey") long surveyId,
                                @Field("latitude") Double latitude,
                                @Field("longitude") Double longitude);

    @Multipart
    @POST("polls/{pollId}/elements/{elementId}/images")
    Observable<ResponseBody> uploadElementImage(@Path("pollId") long pollId,
                            @Path("elementId") long elementId, @Part MultipartBody.Part image);

    /**
     * Posts to the same commits path as commitElementWithExtras, but sends only the element field.
     */
    @FormUrlEncoded
    @POST("polls/{id}/commits")
    Observable<Poll> commitElement(@Path("id") long pollId, @Field("element") long elementId);

    /**
     * Each extras entry becomes its own form field next to element, for example
     * "extra[options][0]" = "12".
     */
    @FormUrlEncoded
    @POST("polls/{id}/commits")
    Observable<Poll> commitElementWithExtras(@Path("id") long pollId, @Field("element") long element, @FieldMap Map<String, String> extras);

    /**
     * Paging fields come from PageResponse; this adds only the survey list.
     */
    class SurveyPage extends PageResponse {
        @c_2("surveys") public List<Survey> surveys;
    }

    /**
     * Survey.status is a plain String, while Poll.status uses this enum.
     */
    enum PollStatus {
        @c_2("draft") DRAFT,
        @c_2("valid") VALID,
        @c_2("invalid") INVALID,
        @c_2("sent") SENT
    }

    enum ElementType {
        @c_2("image") IMAGE,
        @c_2("video") VIDEO,
        @c_2("question") QUESTION,
        @c_2("website") WEBSITE,
        @c_2("external_link") EXTERNAL_LINK,
        @c_2("location") LOCATION,
        @c_2("shoot") SHOOT,
        @c_2("instructions") INSTRUCTIONS,
        @c_2("zipcode") ZIPCODE
    }

    enum QuestionType {
        @c_2("choice") CHOICE,
        @c_2("rate") RATE,
        @c_2("order") ORDER,
        @c_2("text") TEXT,
        @c_2("scale") SCALE,
        @c_2("date") DATE,
        @c_2("number") NUMBER
    }

    class Survey implements Serializable {
        @c_2("id") public long id;
        @c_2("name") public String name;
        @c_2("description") public String description;
        @c_2("status") public String status;
        @c_2("start_date") public String startDate;
        @c_2("image") public Image image;
        @c_2("feedback") public String feedback;
        @c_2("editable") public boolean editable;
        @c_2("pass_currency") public Currency passCurrency;
        @c_2("pass_reward_value") public double passRewardValue;
        @c_2("fail_currency") public Currency failCurrency;
        @c_2("fail_reward_value") public double failRewardValue;
        @c_2("confidential") public boolean confidential;
    }

    class Element implements Serializable {
        @c_2("id") public long id;
        @c_2("name") public String name;
        @c_2("type") public ElementType type;
        @c_2("image") public Image image;
        @c_2("code") public String code;

        @Override public String toString() {
            return "Question{" +
                    "id=" + id +
                    ", name='" + name + '\'' +
                    ", type=" + type +
                    '}';
        }
    }

    /**
     * Adds no fields; it differs from Element only in toString.
     */
    class ImageElement extends Element {
        @Override public String toString() {
            return "ImageElement{" +
                    "id=" + id +
                    ", name='" + name + '\'' +
                    ", type=" + type +
                    ", image=" + image +
                    '}';
        }
    }

    class InstructionsElement extends Element {
        @Override
        public String toString() {
            return "InstructionsElement{" +
                    "id=" + id +
                    ", name='" + name + '\'' +
                    ", type=" + type +
                    ", image=" + image +
                    ", code='" + code + '\'' +
                    '}';
        }
    }

    class VideoElement extends Element {
        @c_2("video") public Video video;

        @Override
        public String toString() {
            return "VideoElement{" +
                    "id=" + id +
                    ", name='" + name + '\'' +
                    ", type=" + type +
                    ", image=" + image +
                    ", video=" + video +
                    '}';
        }
    }

    class QuestionElement extends Element {
        @c_2("question") public Question question;

        @Override public String toString() {
            return "QuestionElement{" +
                    "question=" + question +
                    '}';
        }
    }

    class WebsiteElement extends Element {
        @c_2("url") public String url;
        @c_2("max_time_limit") public int maxTimeLimit;
    }

    class UrlElement extends Element {
        @c_2("url") public String url;
    }

    /**
     * Same fields as ZipcodeElement.
     */
    class ZipcodeInputElement extends Element {
        @c_2("min_zipcode_length") public int minZipcodeLength;
        @c_2("max_zipcode_length") public int maxZipcodeLength;
    }

    class PhotoElement extends Element {
        @c_2("min_images") public int minImages;
        @c_2("max_images") public int maxImages;
        /**
         * Starts as an empty array rather than null.
         */
        @c_2("submission_types") public SubmissionType[] submissionTypes = new SubmissionType[0];
    }

    class ZipcodeElement extends Element {
        @c_2("min_zipcode_length") public int minZipcodeLength;
        @c_2("max_zipcode_length") public int maxZipcodeLength;
    }

    enum SubmissionType {
        @c_2("gallery") GALLERY,
        @c_2("snap") SNAP,
        @c_2("screenshot") SCREENSHOT
    }

    class Question implements Serializable {
        @c_2("id") public long id;
        @c_2("type") public QuestionType type;

        @Override public String toString() {
            return "Question{" +
                    "id=" + id +
                    ", type=" + type +
                    '}';
        }
    }

    class ChoiceQuestion extends Question {
        @c_2("caption") public String caption;
        @c_2("options") public List<Choice> options;
    }

    /**
     * Same fields as OrderQuestion.
     */
    class RankQuestion extends Question {
        @c_2("total_options") public int totalOptions;
        @c_2("caption") public String caption;
        @c_2("options") public List<Option> options;
    }

    class OrderQuestion extends Question {
        @c_2("total_options") public int totalOptions;
        @c_2("caption") public String caption;
        @c_2("options") public List<Option> options;
    }

    class MultipleChoiceQuestion extends Question {
        @c_2("total_options") public int totalOptions;
        @c_2("caption") public String caption;
        /**
         * minimumChoices and maximumChoices are not checked against each other or against
         * totalOptions in this class.
         */
        @c_2("minimum_choices") public int minimumChoices;
        @c_2("maximum_choices") public int maximumChoices;
        @c_2("options") public List<Option> options;
    }

    class TextQuestion extends Question {
        @c_2("caption") public String caption;
    }

    class CaptionQuestion extends Question {
        @c_2("caption") public String caption;
    }

    class RangeQuestion extends Question {
        @c_2("caption") public String caption;
        @c_2("min_value") public int minValue;
        @c_2("max_value") public int maxValue;
    }

    /**
     * Equality and hash use only id, so title, block and code play no part in set or map lookups.
     */
    class Option implements Serializable {
        @c_2("id") public long id;
        @c_2("title") public String title;
        @c_2("block") public boolean block;
        @c_2("code") public String code;

        @Override public boolean equals(Object o) {
            if (this == o) return true;
            // The getClass check means a Choice is never equal to a plain Option with the same id.
            if (o == null || getClass() != o.getClass()) return false;

            Option option = (Option) o;

            return id == option.id;
        }

        @Override public int hashCode() {
            // Folds the high 32 bits into the low 32. For example, id 5 gives 5, and id 2^32 + 1
            // gives (2^32 + 1) ^ 1 = 2^32, which casts to 0.
            return (int) (id ^ (id >>> 32));
        }
    }

    class Poll implements Serializable {
        @c_2("id") public long id;
        @c_2("status") public PollStatus status;
        @c_2("created_at") public String createdAt;
        @c_2("current_element") public Element currentElement;
        @c_2("steps") public List<PollStep> steps;
        @c_2("reward") public Position reward;
        @c_2("suggested_survey") public SuggestedSurvey suggestedSurvey;
        @c_2("suggested_coupon") public Coupon suggestedCoupon;

        @Override public String toString() {
            return "Poll{" +
                    "id=" + id +
                    ", status=" + status +
                    ", created_at='" + createdAt + '\'' +
                    ", element=" + currentElement +
                    ", steps=" + steps +
                    ", reward=" + reward +
                    '}';
        }
    }

    class PollStep implements Serializable {
        @c_2("id") public long id;
        @c_2("poll_id") public long pollId;
        @c_2("element") public Element element;
        @c_2("element_type") public ElementType elementType;
        @c_2("city_slug") public String citySlug;
        @c_2("province_slug") public String provinceSlug;
        @c_2("zipcode") public String zipcode;
        /**
         * Boxed, so it may be null, unlike the int placement in Choice.
         */
        @c_2("placement") public Integer placement;
    }

    class PollStepDetail extends PollStep {
        @c_2("content") public String content;
        @c_2("options") public List<Option> options;
        @c_2("date") public DateTime date;
        /**
         * Boxed, so it may be null when the step holds no number.
         */
        @c_2("number") public Integer number;
    }

    /**
     * placement is left out of equals and hashCode, so two Choices with the same id compare equal
     * whatever their order.
     */
    class Choice extends Option {
        @c_2("placement") public int placement;
    }
}
