/*
 * Gson-filled video record holding the id and url keys of a video.
 */
package survey;

import java.io.Serializable;

import com.google.gson.annotations.SerializedName;

public class Video implements Serializable {
    @SerializedName("id") public long id;
    @SerializedName("url") public String url;
}
