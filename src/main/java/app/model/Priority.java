/*
 * Four priority levels, read from and written to JSON as lowercase strings such as "high".
 */
package app.model;

import com.google.gson.annotations.SerializedName;

public enum Priority {

    @SerializedName("high")
    HIGH,

    @SerializedName("medium")
    MEDIUM,

    @SerializedName("low")
    LOW,

    @SerializedName("current")
    CURRENT
}
