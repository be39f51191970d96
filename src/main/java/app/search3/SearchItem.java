/*
 * Immutable search result holding an id plus styled title and description text. Equality and
 * hashing use only the id, so a changed title or description under the same id still counts as the
 * same item.
 */
package app.search3;

import android.text.SpannableString;

import kotlin.jvm.internal.Intrinsics;

public final class SearchItem {
    private final SpannableString description;
    private final long itemId;
    private final SpannableString title;

    public SearchItem(long id, SpannableString title, SpannableString description) {
        Intrinsics.checkNotNullParameter(title, "title");
        Intrinsics.checkNotNullParameter(description, "description");
        itemId = id;
        this.title = title;
        this.description = description;
    }

    public final SpannableString getDescription() {
        return description;
    }

    @Override
    public int hashCode() {
        // Matches equals by hashing only the id.
        return Long.hashCode(itemId);
    }

    @Override
    public String toString() {
        long id = itemId;
        SpannableString titleText = title;
        SpannableString descriptionText = description;
        return "SearchItem(id=" + id + ", title=" + titleText + ", description=" + descriptionText + ")";
    }

    public final long getItemId() {
        return itemId;
    }

    public final SpannableString getTitle() {
        return title;
    }

    /**
     * Title and description are ignored. For example, items with id 7 and titles "a" and "b" are
     * equal.
     */
    @Override
    public boolean equals(Object obj) {
        SearchItem searchItem;
        if (obj instanceof SearchItem) {
            searchItem = (SearchItem) obj;
        } else {
            searchItem = null;
        }
        // A null argument or another type fails the instanceof check and returns false.
        if (searchItem == null || itemId != searchItem.itemId) {
            return false;
        }
        return true;
    }
}
