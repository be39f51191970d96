/*
 * Immutable value holding a tag's key, display title and image for one list item.
 */
package app.scan;

import android.graphics.drawable.Drawable;

import kotlin.jvm.internal.Intrinsics;

public final class TagItem {

    private final Drawable image;
    private final String key;
    private final String title;

    public TagItem(String key, String title, Drawable image) {
        // Each argument is checked before any field is set, so a null throws at construction and a
        // TagItem never holds null.
        Intrinsics.checkNotNullParameter(key, "key");
        Intrinsics.checkNotNullParameter(title, "title");
        Intrinsics.checkNotNullParameter(image, "image");
        this.key = key;
        this.title = title;
        this.image = image;
    }

    public final Drawable getImage() {
        return image;
    }

    public final String getKey() {
        return key;
    }

    public final String getTitle() {
        return title;
    }
}
