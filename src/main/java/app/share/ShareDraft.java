/*
 * Holds a name, price and tag for sharing. The name is sanitized at construction. toShareItem
 * builds a ShareItem whose label joins name and price, with a null price or tag replaced by an
 * empty string.
 */
package app.share;

import app.ads.bridge.ShareItem;

public class ShareDraft
{
    public final String name;
    public final String price;
    public final String tag;
    
    public ShareDraft(final String name, final String price, final String tag) {
        // Only the name is sanitized; price and tag are stored as given.
        this.name = this.sanitize(name);
        this.price = price;
        this.tag = tag;
    }
    
    public final String getLabel() {
        final String price = this.price;
        // Example: name Big_Mug with price 4.99 gives Big_Mug 4.99. A null or empty price gives
        // the name alone.
        if (price != null && !price.isEmpty()) {
            final StringBuilder sb = new StringBuilder();
            sb.append(this.name);
            sb.append(" ");
            sb.append(this.price);
            return sb.toString();
        }
        return this.name;
    }
    
    // Replaces spaces with underscores and caps the result at 50 characters.
    public final String sanitize(final String s) {
        if (s == null) {
            return null;
        }
        final String replace = s.replace(" ", "_");
        String substring;
        // Length is counted in UTF-16 chars. Example: 60 chars after replacement keeps the first
        // 50.
        if (replace.length() > 50) {
            substring = replace.substring(0, 50);
        }
        else {
            substring = replace;
        }
        return substring;
    }
    
    public ShareItem toShareItem() {
        // A null name, from a null constructor argument, gives a null item, so callers must check
        // the result.
        if (this.name == null) {
            return null;
        }
        String price;
        if ((price = this.price) == null) {
            price = "";
        }
        String tag;
        if ((tag = this.tag) == null) {
            tag = "";
        }
        return new ShareItem(this.getLabel(), price, tag);
    }
}
