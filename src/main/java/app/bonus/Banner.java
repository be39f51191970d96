package app.bonus;

import app.model.Image;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

/**
 * One dashboard banner: its picture and the address opened when it is tapped.
 */
public class Banner implements Serializable {

    @SerializedName("id")
    private long id;

    @SerializedName("url")
    private String url;

    @SerializedName("image")
    private Image images;

    public long getId() {
        return id;
    }

    public String getUrl() {
        return url;
    }

    public Image getImages() {
        return images;
    }
}
