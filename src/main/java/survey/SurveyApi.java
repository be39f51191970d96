/*
 * Declares the Retrofit endpoints for listing surveys, creating a poll and walking it element by
 * element, plus the Gson models those endpoints read and write. Every call returns an RxJava
 * Observable, so no request is made until it is subscribed. A client creates a poll for a survey,
 * then commits each element in turn, optionally with form extras or after uploading images. Each
 * commit returns the Poll again, carrying its status, current element and steps. Wire names come
 * from the SerializedName annotations, not from the Java names.
 */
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
import retrofit2.http.Field;
import retrofit2.http.FieldMap;
import retrofit2.http.FormUrlEncoded;
import retrofit2.http.GET;
import retrofit2.http.Multipart;
import retrofit2.http.POST;
import retrofit2.http.Part;
import retrofit2.http.Path;
import retrofit2.http.Query;
import paging.PageResponse;
import rx.Observable;
import com.google.gson.annotations.SerializedName;

public interface SurveyApi {

    /**
     * The status and shoot filters are fixed in the path, and only the page number is appended as
     * a query parameter.
     */
    @GET("cms/surveys?filters[status]=active&filters[shoot]=true")
    Observable<SurveyPage> getShootSurveys(@Query("page") int page);

    @GET("cms/surveys?filters[status]=active&filters[shoot]=false")
    Observable<SurveyPage> getNonShootSurveys(@Query("page") int page);

    /**
     * Fetches one step of a poll, with both ids placed into the path.
     */
    @GET("polls/{pollId}/steps/{stepId}")
    Observable<PollStep> getPollStep(@Path("pollId") long pollId, @Path("stepId") long stepId);

    /**
     * Same listing as the two above but filtered on video surveys; each page arrives as a
     * SurveyPage.
     */
    @GET("cms/surveys?filters[status]=active&filters[video]=true")
    Observable<SurveyPage> getVideoSurveys(@Query("page") int page);

    @GET("cms/surveys/{id}")
    Observable<Survey> getSurvey(@Path("id") long surveyId);

    /**
     * Form-encoded; latitude and longitude are boxed Doubles and may be null, which Retrofit
     * leaves out of the form.
     */
    @FormUrlEncoded
    @POST("polls")
    Observable<Poll> createPoll(@Field("survey") long surveyId,
                                @Field("latitude") Double latitude,
                                @Field("longitude") Double longitude);

    /**
     * Multipart upload of one prepared image part to one element of a poll; the raw body is
     * returned unparsed.
     */
    @Multipart
    @POST("polls/{pollId}/elements/{elementId}/images")
    Observable<ResponseBody> uploadElementImage(@Path("pollId") long pollId,
                            @Path("elementId") long elementId, @Part MultipartBody.Part image);

    /**
     * Commits the element with no extra form fields and returns the updated Poll.
     */
    @FormUrlEncoded
    @POST("polls/{id}/commits")
    Observable<Poll> commitElement(@Path("id") long pollId, @Field("element") long elementId);

    /**
     * Posts to the same commits path as commitElement but adds each map entry as a form field, so
     * answers travel under keys such as extra[options][0].
     */
    @FormUrlEncoded
    @POST("polls/{id}/commits")
    Observable<Poll> commitElementWithExtras(@Path("id") long pollId, @Field("element") long element, @FieldMap Map<String, String> extras);

    /**
     * One page of the survey listing; the surveys key holds that page's entries, and the paging
     * data is inherited.
     */
    class SurveyPage extends PageResponse {
        @SerializedName("surveys") public List<Survey> surveys;
    }

    /**
     * Lifecycle state of a poll as sent by the server, mapped from lowercase strings.
     */
    enum PollStatus {
        @SerializedName("draft") DRAFT,
        @SerializedName("valid") VALID,
        @SerializedName("invalid") INVALID,
        @SerializedName("sent") SENT
    }

    /**
     * Kind of step a poll element is; Gson maps a string not listed here to null.
     */
    enum ElementType {
        @SerializedName("image") IMAGE,
        @SerializedName("video") VIDEO,
        @SerializedName("question") QUESTION,
        @SerializedName("website") WEBSITE,
        @SerializedName("external_link") EXTERNAL_LINK,
        @SerializedName("location") LOCATION,
        @SerializedName("shoot") SHOOT,
        @SerializedName("instructions") INSTRUCTIONS,
        @SerializedName("zipcode") ZIPCODE
    }

    /**
     * Answer format a question expects, read from the question's type key.
     */
    enum QuestionType {
        @SerializedName("choice") CHOICE,
        @SerializedName("rate") RATE,
        @SerializedName("order") ORDER,
        @SerializedName("text") TEXT,
        @SerializedName("scale") SCALE,
        @SerializedName("date") DATE,
        @SerializedName("number") NUMBER
    }

    /**
     * Survey as listed or fetched by id; start_date stays a raw string, and the pass and fail
     * rewards each pair a currency with an amount.
     */
    class Survey implements Serializable {
        @SerializedName("id") public long id;
        @SerializedName("name") public String name;
        @SerializedName("description") public String description;
        @SerializedName("status") public String status;
        @SerializedName("start_date") public String startDate;
        @SerializedName("image") public Image image;
        @SerializedName("feedback") public String feedback;
        @SerializedName("editable") public boolean editable;
        @SerializedName("pass_currency") public Currency passCurrency;
        @SerializedName("pass_reward_value") public double passRewardValue;
        @SerializedName("fail_currency") public Currency failCurrency;
        @SerializedName("fail_reward_value") public double failRewardValue;
        @SerializedName("confidential") public boolean confidential;
    }

    /**
     * Base for every poll element. Subclasses add type-specific keys, and code is the question
     * code the repository uses to key answers in the AnswerSink.
     */
    class Element implements Serializable {
        @SerializedName("id") public long id;
        @SerializedName("name") public String name;
        @SerializedName("type") public ElementType type;
        @SerializedName("image") public Image image;
        @SerializedName("code") public String code;

        @Override public String toString() {
            return "Question{" +
                    "id=" + id +
                    ", name='" + name + '\'' +
                    ", type=" + type +
                    '}';
        }
    }

    /**
     * Adds no keys beyond the base, only a toString that includes the image.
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

    /**
     * Element carrying a video record under the video key.
     */
    class VideoElement extends Element {
        @SerializedName("video") public Video video;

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

    /**
     * Element wrapping a question; its toString prints only the question.
     */
    class QuestionElement extends Element {
        @SerializedName("question") public Question question;

        @Override public String toString() {
            return "QuestionElement{" +
                    "question=" + question +
                    '}';
        }
    }

    /**
     * Website step with its url and an int time limit, which reads 0 when the key is absent.
     */
    class WebsiteElement extends Element {
        @SerializedName("url") public String url;
        @SerializedName("max_time_limit") public int maxTimeLimit;
    }

    /**
     * Element carrying only a url.
     */
    class UrlElement extends Element {
        @SerializedName("url") public String url;
    }

    /**
     * Bounds on an entered zipcode's length, read as plain ints with no check between them.
     */
    class ZipcodeInputElement extends Element {
        @SerializedName("min_zipcode_length") public int minZipcodeLength;
        @SerializedName("max_zipcode_length") public int maxZipcodeLength;
    }

    /**
     * Sets how many images the step accepts and how they may be supplied.
     */
    class PhotoElement extends Element {
        @SerializedName("min_images") public int minImages;
        @SerializedName("max_images") public int maxImages;
        /**
         * Starts as an empty array, so a response without submission_types leaves an empty array
         * here instead of null.
         */
        @SerializedName("submission_types") public SubmissionType[] submissionTypes = new SubmissionType[0];
    }

    class ZipcodeElement extends Element {
        @SerializedName("min_zipcode_length") public int minZipcodeLength;
        @SerializedName("max_zipcode_length") public int maxZipcodeLength;
    }

    /**
     * Ways a photo may be supplied: picked from the gallery, snapped, or taken as a screenshot.
     */
    enum SubmissionType {
        @SerializedName("gallery") GALLERY,
        @SerializedName("snap") SNAP,
        @SerializedName("screenshot") SCREENSHOT
    }

    /**
     * Base question; subclasses add the caption, options and limits for each format.
     */
    class Question implements Serializable {
        @SerializedName("id") public long id;
        @SerializedName("type") public QuestionType type;

        @Override public String toString() {
            return "Question{" +
                    "id=" + id +
                    ", type=" + type +
                    '}';
        }
    }

    /**
     * Choice question whose options are Choice entries carrying a placement.
     */
    class ChoiceQuestion extends Question {
        @SerializedName("caption") public String caption;
        @SerializedName("options") public List<Choice> options;
    }

    /**
     * total_options is an int read separately from the options list, so nothing here checks the
     * two against each other.
     */
    class RankQuestion extends Question {
        @SerializedName("total_options") public int totalOptions;
        @SerializedName("caption") public String caption;
        @SerializedName("options") public List<Option> options;
    }

    class OrderQuestion extends Question {
        @SerializedName("total_options") public int totalOptions;
        @SerializedName("caption") public String caption;
        @SerializedName("options") public List<Option> options;
    }

    /**
     * Adds minimum_choices and maximum_choices as plain ints; this class does not check them
     * against the options list.
     */
    class MultipleChoiceQuestion extends Question {
        @SerializedName("total_options") public int totalOptions;
        @SerializedName("caption") public String caption;
        @SerializedName("minimum_choices") public int minimumChoices;
        @SerializedName("maximum_choices") public int maximumChoices;
        @SerializedName("options") public List<Option> options;
    }

    class TextQuestion extends Question {
        @SerializedName("caption") public String caption;
    }

    class CaptionQuestion extends Question {
        @SerializedName("caption") public String caption;
    }

    /**
     * Numeric range question with int bounds.
     */
    class RangeQuestion extends Question {
        @SerializedName("caption") public String caption;
        @SerializedName("min_value") public int minValue;
        @SerializedName("max_value") public int maxValue;
    }

    /**
     * Answer option. The repository sends its id to the server and stores its code in the
     * AnswerSink.
     */
    class Option implements Serializable {
        @SerializedName("id") public long id;
        @SerializedName("title") public String title;
        @SerializedName("block") public boolean block;
        @SerializedName("code") public String code;

        /**
         * Two options are equal only when they share a class and an id. Title, block and code are
         * ignored, so a Choice never equals a plain Option with the same id.
         */
        @Override public boolean equals(Object o) {
            if (this == o) return true;
            if (o == null || getClass() != o.getClass()) return false;

            Option option = (Option) o;

            return id == option.id;
        }

        @Override public int hashCode() {
            // Folds the 64-bit id into 32 bits by XOR of its halves: id 4294967301 (2^32 + 5)
            // gives 4294967301 ^ 1 = 4294967300, which casts to 4.
            return (int) (id ^ (id >>> 32));
        }
    }

    /**
     * State the server returns after creating or committing a poll; reward, suggested survey and
     * suggested coupon read as null when absent.
     */
    class Poll implements Serializable {
        @SerializedName("id") public long id;
        @SerializedName("status") public PollStatus status;
        @SerializedName("created_at") public String createdAt;
        @SerializedName("current_element") public Element currentElement;
        @SerializedName("steps") public List<PollStep> steps;
        @SerializedName("reward") public Position reward;
        @SerializedName("suggested_survey") public SuggestedSurvey suggestedSurvey;
        @SerializedName("suggested_coupon") public Coupon suggestedCoupon;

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

    /**
     * One saved step of a poll; placement is a boxed Integer, so a missing value reads as null,
     * unlike Choice's int placement.
     */
    class PollStep implements Serializable {
        @SerializedName("id") public long id;
        @SerializedName("poll_id") public long pollId;
        @SerializedName("element") public Element element;
        @SerializedName("element_type") public ElementType elementType;
        @SerializedName("city_slug") public String citySlug;
        @SerializedName("province_slug") public String provinceSlug;
        @SerializedName("zipcode") public String zipcode;
        @SerializedName("placement") public Integer placement;
    }

    /**
     * Step plus the answer forms it may carry; any key that is absent reads as null.
     */
    class PollStepDetail extends PollStep {
        @SerializedName("content") public String content;
        @SerializedName("options") public List<Option> options;
        @SerializedName("date") public DateTime date;
        @SerializedName("number") public Integer number;
    }

    /**
     * Option with an int placement; it inherits equality by id, and the class check keeps Choices
     * apart from plain Options.
     */
    class Choice extends Option {
        @SerializedName("placement") public int placement;
    }
}
