package app.model;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

/**
 * Answer of the releases call: how urgent an update from the running version is.
 */
public class VersionInfo implements Serializable {

    @SerializedName("priority")
    public final Priority priority;

    public VersionInfo(Priority priority) {
        this.priority = priority;
    }

    @Override
    public String toString() {
        return "VersionInfo(priority=" + priority + ")";
    }
}
