/*
 * Retrofit endpoints for the user's notifications: a page of notifications, alert counts for
 * notifications and announcements, and a mark-all-read call. Gson fills the nested model classes
 * through @SerializedName. Notification2 keeps type-specific ids in a loose extra map, and its
 * getters read that map by key.
 */
package cashback;

import java.io.Serializable;
import java.util.List;
import java.util.Map;

import retrofit2.http.GET;
import retrofit2.http.Query;

import com.google.gson.annotations.SerializedName;
import dates.DateTime;
import paging.Pagination;
import rx.Observable;

public interface NotificationsApi {
  @GET("me/notifications/read")
  Observable<Void> markAllRead();

  @GET("me/notifications")
  Observable<Response> getNotifications(
      @Query("page") int page
  );

  @GET("me/alerts/count")
  Observable<AlertCounts> getAlertCounts();

  /**
   * Both counts are primitives, so a key missing from the JSON leaves its count at 0.
   */
  class AlertCounts {

    @SerializedName("notifications")
    public int notificationCount;

    @SerializedName("announcements")
    public int announcementCount;

  }

  class Response implements Serializable {

    @SerializedName("pagination")
    public Pagination pagination;

    @SerializedName("notifications")
    public List<Notification2> notifications;

    @Override
    public String toString() {
      return "Response{" +
          "pagination=" + pagination +
          ", notifications=" + notifications +
          '}';
    }
  }

  enum NotificationType {
    @SerializedName("receipt")
    RECEIPT,
    @SerializedName("cashout")
    CASHOUT,
    @SerializedName("shoot")
    SHOOT,
    @SerializedName("generic")
    GENERIC,
    @SerializedName("zendesk")
    ZENDESK,
    @SerializedName("survey")
    SURVEY,
    /**
     * RECEIPT_LOCAL has no serialized name, so Gson maps it only from the exact text
     * "RECEIPT_LOCAL"; none of the JSON values above produce it.
     */
    RECEIPT_LOCAL
  }

  enum NotificationStatus {
    @SerializedName("read")
    READ,
    @SerializedName("new")
    NEW
  }

  class Notification2 implements Serializable {

    @SerializedName("id")
    public long notificationId;

    @SerializedName("type")
    public NotificationType type;

    @SerializedName("message")
    public String message;

    @SerializedName("status")
    public NotificationStatus status;

    @SerializedName("created_at")
    public DateTime createdAt;

    /**
     * Gson stores JSON numbers in a Map<String,Object> as Double, which is why the getters below
     * unbox through double.
     */
    @SerializedName("extra")
    private Map<String,Object> extra;

    public Long getCashoutId() {
      // The double is truncated to long and boxed, so a stored 42.0 returns 42; a null extra map
      // returns null.
      return extra != null ? (long) (double) extra.get("cashoutId") : null;
    }

    public Long getReceiptId() {
      return extra != null ? (long) (double) extra.get("receiptId") : null;
    }

    public Long getSurveyId() {
      return extra != null ? (long) (double) extra.get("surveyId") : null;
    }

    @Override
    public String toString() {
      return "Notification{" +
          "id=" + notificationId +
          ", type=" + type +
          ", message='" + message + '\'' +
          ", status='" + status + '\'' +
          ", created_at='" + createdAt + '\'' +
          ", extra=" + extra +
          '}';
    }
  }
}
