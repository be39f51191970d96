/*
 * Gson-filled record holding only the id of a survey suggested by a poll.
 */
package survey;

import java.io.Serializable;

import com.google.gson.annotations.SerializedName;

public final class SuggestedSurvey implements Serializable {
    @SerializedName("id") private long id;

    public final long getId() {
        return id;
    }
}
