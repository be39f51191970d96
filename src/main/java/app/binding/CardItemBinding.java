/*
 * Binds a ConstraintLayout-rooted card item by looking up its card, icon, title and value views by
 * ID and keeping them as final fields. bind throws a NullPointerException naming the first ID that
 * is not found, so every field of a returned instance is non-null.
 */
package app.binding;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;

import resources.ViewIds;
import androidx.viewbinding.ViewBindings;

public final class CardItemBinding {
    @NonNull
    private final ConstraintLayout rootView;

    @NonNull
    public final CardView card;

    @NonNull
    public final ImageView iconView;

    @NonNull
    public final TextView titleText;

    @NonNull
    public final TextView valueText;

    private CardItemBinding(@NonNull ConstraintLayout rootView, @NonNull CardView card,
            @NonNull ImageView iconView, @NonNull TextView titleText, @NonNull TextView valueText) {
        this.rootView = rootView;
        this.card = card;
        this.iconView = iconView;
        this.titleText = titleText;
        this.valueText = valueText;
    }

    @NonNull
    public static CardItemBinding bind(@NonNull View rootView) {
        // Tracks the ID being looked up so that the message after a failed lookup names that view.
        // Lookups run title, card, icon, value, and the first missing one decides the message.
        int id;
        missingId: {
            TextView titleText;
            id = ViewIds.firstText;
            if ((titleText = (TextView) ViewBindings.findChildViewById(rootView, ViewIds.firstText)) == null) {
                break missingId;
            }

            CardView card;
            id = ViewIds.card;
            if ((card = (CardView) ViewBindings.findChildViewById(rootView, ViewIds.card)) == null) {
                break missingId;
            }

            ImageView iconView;
            id = ViewIds.cardIcon;
            if ((iconView = (ImageView) ViewBindings.findChildViewById(rootView, ViewIds.cardIcon)) == null) {
                break missingId;
            }

            TextView valueText;
            id = ViewIds.cardValue;
            if ((valueText = (TextView) ViewBindings.findChildViewById(rootView, ViewIds.cardValue)) == null) {
                break missingId;
            }

            // The root itself must be a ConstraintLayout, or this cast throws ClassCastException.
            return new CardItemBinding((ConstraintLayout) rootView, card, iconView, titleText, valueText);
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
