/*
 * Retrofit endpoints for announcements, each returning an RxJava Observable: a page of entries, a
 * single entry by id, and a mark-all-read call. Gson maps the JSON keys onto Announcement through
 * @SerializedName. AnnouncementsPage adds the announcements list on top of whatever PageResponse
 * holds. Announcement is Serializable and defines value equality over all of its fields.
 */
package cashback;

import java.io.Serializable;
import java.util.List;

import retrofit2.http.GET;
import retrofit2.http.Path;
import retrofit2.http.Query;

import com.google.gson.annotations.SerializedName;
import dates.DateTime;
import app.model.Image;
import paging.PageResponse;
import rx.Observable;

public interface AnnouncementsApi {

    /**
     * The Void Observable carries no usable body; subscribers learn only of completion or error.
     */
    @GET("me/announcements/read")
    Observable<Void> markAllRead();

    @GET("announcements")
    Observable<AnnouncementsPage> getAnnouncements(@Query("page") int page);

    @GET("announcements/{id}")
    Observable<Announcement> getAnnouncement(@Path("id") long announcementId);

    class AnnouncementsPage extends PageResponse {
        @SerializedName("announcements")
        public List<Announcement> announcements;
    }

    /**
     * Only "active" is mapped, so Gson leaves status null when the JSON holds any other string.
     */
    enum AnnouncementStatus {
        @SerializedName("active")
        ACTIVE
    }

    class Announcement implements Serializable {

        @SerializedName("id")
        public long announcementId;

        @SerializedName("name")
        public String name;

        @SerializedName("start_date")
        public DateTime startDate;

        @SerializedName("expire_date")
        public DateTime expireDate;

        @SerializedName("image")
        public Image image;

        @SerializedName("status")
        public AnnouncementStatus status;

        @SerializedName("read")
        public boolean read;

        /**
         * Compares all seven fields, treating two nulls as equal; status is compared with ==
         * because enum constants are single instances.
         */
        @Override
        public boolean equals(Object o) {
            if (this == o) return true;
            if (!(o instanceof Announcement)) return false;

            Announcement announcement = (Announcement) o;

            if (announcementId != announcement.announcementId) return false;
            if (read != announcement.read) return false;
            if (name != null ? !name.equals(announcement.name) : announcement.name != null)
                return false;
            if (startDate != null ? !startDate.equals(announcement.startDate) : announcement.startDate != null)
                return false;
            if (expireDate != null ? !expireDate.equals(announcement.expireDate) : announcement.expireDate != null)
                return false;
            if (image != null ? !image.equals(announcement.image) : announcement.image != null)
                return false;
            return status == announcement.status;

        }

        @Override
        public int hashCode() {
            // Folds the 64-bit id into 32 bits by xoring its high and low halves: id 4294967297
            // has both halves equal to 1 and folds to 0. Each further field is then mixed in with
            // multiplier 31, using 0 for null so equal objects hash alike.
            int result = (int) (announcementId ^ (announcementId >>> 32));
            result = 31 * result + (name != null ? name.hashCode() : 0);
            result = 31 * result + (startDate != null ? startDate.hashCode() : 0);
            result = 31 * result + (expireDate != null ? expireDate.hashCode() : 0);
            result = 31 * result + (image != null ? image.hashCode() : 0);
            result = 31 * result + (status != null ? status.hashCode() : 0);
            result = 31 * result + (read ? 1 : 0);
            return result;
        }

        @Override
        public String toString() {
            // status and read are left out of the text, so two entries that differ only in those
            // fields print identically.
            return "Announcement{" +
                    "id=" + announcementId +
                    ", name='" + name + '\'' +
                    ", start_date='" + startDate + '\'' +
                    ", expire_date='" + expireDate + '\'' +
                    ", image=" + image +
                    '}';
        }

    }

}
