/*
 * Holds typed references to the views of a card layout whose root is a MaterialCardView, and is
 * built by bind from an already inflated view. bind looks up each required child by ID and throws
 * if one is missing. The constructor is private and called only from bind, so every field of a
 * returned binding is non-null.
 */
package app.ui.binding;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.cardview.widget.CardView;

import com.google.android.material.card.MaterialCardView;

import app.resources2.R;

public final class CardBinding {
    @NonNull
    public final CardView cardView;
    @NonNull
    public final MaterialCardView outerCard;
    /**
     * This is the root view itself, and outerCard receives the same object, so both fields refer
     * to one MaterialCardView.
     */
    @NonNull
    private final MaterialCardView rootCard;
    @NonNull
    public final TextView valueText;

    private CardBinding(@NonNull MaterialCardView materialCardView, @NonNull CardView cardView,
                        @NonNull MaterialCardView materialCardView2, @NonNull TextView textView) {
        this.rootCard = materialCardView;
        this.cardView = cardView;
        this.outerCard = materialCardView2;
        this.valueText = textView;
    }

    @NonNull
    public static CardBinding bind(@NonNull View view) {
        // i holds the ID currently being looked up, so the single throw after the nested checks
        // names whichever view was missing first.
        int i = R.id.cardView;
        CardView cardView = (CardView) androidx.viewbinding.ViewBindings.findChildViewById(view, i);
        if (cardView != null) {
            // The root is cast only after cardView is found, so a root that is not a
            // MaterialCardView throws ClassCastException rather than the NullPointerException
            // below.
            MaterialCardView materialCardView = (MaterialCardView) view;
            i = R.id.valueText;
            TextView textView = (TextView) androidx.viewbinding.ViewBindings.findChildViewById(view, i);
            if (textView != null) {
                return new CardBinding(materialCardView, cardView, materialCardView, textView);
            }
        }
        throw new NullPointerException("Missing required view with ID: ".concat(view.getResources().getResourceName(i)));
    }

}
