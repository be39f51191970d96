/*
 * Read-only coupon record that Gson fills from the id and name keys, with getters and no setters.
 */
package survey;

import java.io.Serializable;

import com.google.gson.annotations.SerializedName;

public final class Coupon implements Serializable {
    @SerializedName("id") private long id;
    @SerializedName("name") private String name;

    public final long getId() {
        return id;
    }

    public final String getName() {
        return name;
    }
}
