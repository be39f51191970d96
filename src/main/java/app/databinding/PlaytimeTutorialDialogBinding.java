/*
 * Binds the playtime tutorial dialog layout, whose root is a NestedScrollView, to typed fields: a
 * title, an arrow, a footer banner card with its own title, and three steps that each have an
 * image, a title and a text. inflate loads the layout and optionally attaches it before delegating
 * to bind. bind resolves all thirteen child views by id and either builds the instance or throws.
 * Callers reach the scroll container through getRoot, since rootView itself is private.
 */
package app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.core.widget.NestedScrollView;

import com.fendanix.android.R;

import androidx.viewbinding.ViewBindings;

public final class PlaytimeTutorialDialogBinding {
    @NonNull
    public final ImageView arrow;
    @NonNull
    public final TextView bannerTitle;
    @NonNull
    public final CardView footerBanner;
    @NonNull
    public final ImageView imageStep1;
    @NonNull
    public final ImageView imageStep2;
    @NonNull
    public final ImageView imageStep3;
    /**
     * Kept private and exposed only through getRoot, typed as the scroll container so callers need
     * no cast.
     */
    @NonNull
    private final NestedScrollView rootView;
    @NonNull
    public final TextView textStep1;
    @NonNull
    public final TextView textStep2;
    @NonNull
    public final TextView textStep3;
    @NonNull
    public final TextView title;
    @NonNull
    public final TextView titleStep1;
    @NonNull
    public final TextView titleStep2;
    @NonNull
    public final TextView titleStep3;

    /**
     * Private, so instances only come from bind; after the root, the arguments follow the
     * alphabetical order of the field names rather than the layout order, and bind passes them in
     * exactly that order.
     */
    private PlaytimeTutorialDialogBinding(@NonNull NestedScrollView rootView, @NonNull ImageView arrow, @NonNull TextView bannerTitle, @NonNull CardView footerBanner, @NonNull ImageView imageStep1, @NonNull ImageView imageStep2, @NonNull ImageView imageStep3, @NonNull TextView textStep1, @NonNull TextView textStep2, @NonNull TextView textStep3, @NonNull TextView title, @NonNull TextView titleStep1, @NonNull TextView titleStep2, @NonNull TextView titleStep3) {
        this.rootView = rootView;
        this.arrow = arrow;
        this.bannerTitle = bannerTitle;
        this.footerBanner = footerBanner;
        this.imageStep1 = imageStep1;
        this.imageStep2 = imageStep2;
        this.imageStep3 = imageStep3;
        this.textStep1 = textStep1;
        this.textStep2 = textStep2;
        this.textStep3 = textStep3;
        this.title = title;
        this.titleStep1 = titleStep1;
        this.titleStep2 = titleStep2;
        this.titleStep3 = titleStep3;
    }

    @NonNull
    public static PlaytimeTutorialDialogBinding bind(@NonNull View rootView) {
        // Lookups run in the same alphabetical sequence, each nested inside the previous success,
        // so the first absent id stops the chain; for example, if image_step_2 is missing, five
        // lookups run, resourceId is left at image_step_2 and the exception names that resource.
        int resourceId = R.id.arrow;
        ImageView resourceView = (ImageView) ViewBindings.findChildViewById(rootView, resourceId);
        if (resourceView != null) {
            resourceId = R.id.banner_title;
            TextView resourceView2 = (TextView) ViewBindings.findChildViewById(rootView, resourceId);
            if (resourceView2 != null) {
                resourceId = R.id.footer_banner;
                CardView resourceView3 = (CardView) ViewBindings.findChildViewById(rootView, resourceId);
                if (resourceView3 != null) {
                    resourceId = R.id.image_step_1;
                    ImageView resourceView4 = (ImageView) ViewBindings.findChildViewById(rootView, resourceId);
                    if (resourceView4 != null) {
                        resourceId = R.id.image_step_2;
                        ImageView resourceView5 = (ImageView) ViewBindings.findChildViewById(rootView, resourceId);
                        if (resourceView5 != null) {
                            resourceId = R.id.image_step_3;
                            ImageView resourceView6 = (ImageView) ViewBindings.findChildViewById(rootView, resourceId);
                            if (resourceView6 != null) {
                                resourceId = R.id.text_step_1;
                                TextView resourceView7 = (TextView) ViewBindings.findChildViewById(rootView, resourceId);
                                if (resourceView7 != null) {
                                    resourceId = R.id.text_step_2;
                                    TextView resourceView8 = (TextView) ViewBindings.findChildViewById(rootView, resourceId);
                                    if (resourceView8 != null) {
                                        resourceId = R.id.text_step_3;
                                        TextView resourceView9 = (TextView) ViewBindings.findChildViewById(rootView, resourceId);
                                        if (resourceView9 != null) {
                                            resourceId = com.fendanix.android.R.id.title;
                                            TextView resourceView10 = (TextView) ViewBindings.findChildViewById(rootView, resourceId);
                                            if (resourceView10 != null) {
                                                resourceId = R.id.title_step_1;
                                                TextView resourceView11 = (TextView) ViewBindings.findChildViewById(rootView, resourceId);
                                                if (resourceView11 != null) {
                                                    resourceId = R.id.title_step_2;
                                                    TextView resourceView12 = (TextView) ViewBindings.findChildViewById(rootView, resourceId);
                                                    if (resourceView12 != null) {
                                                        resourceId = R.id.title_step_3;
                                                        TextView resourceView13 = (TextView) ViewBindings.findChildViewById(rootView, resourceId);
                                                        if (resourceView13 != null) {
                                                            // Only reached when all thirteen lookups succeed;
                                                            // the root is cast to NestedScrollView, so a layout
                                                            // with a different root type throws
                                                            // ClassCastException here.
                                                            return new PlaytimeTutorialDialogBinding((NestedScrollView) rootView, resourceView, resourceView2, resourceView3, resourceView4, resourceView5, resourceView6, resourceView7, resourceView8, resourceView9, resourceView10, resourceView11, resourceView12, resourceView13);
                                                        }
                                                    }
                                                }
                                            }
                                        }
                                    }
                                }
                            }
                        }
                    }
                }
            }
        }
        // Reached whenever any lookup returned null; getResourceName turns the numeric id into its
        // resource name for the message. It is thrown as NullPointerException, so callers catching
        // that type will also see missing-view failures.
        throw new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(resourceId)));
    }

    @NonNull
    public static PlaytimeTutorialDialogBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        // The parent is passed only so the inflater can produce matching layout params; attaching
        // is done separately below so bind always receives the layout's own root rather than the
        // parent.
        View root = inflater.inflate(R.layout.playtime_tutorial_dialog, parent, false);
        // Requires a non-null parent; with a null parent and attachToParent true, addView throws a
        // NullPointerException.
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static PlaytimeTutorialDialogBinding inflate(@NonNull LayoutInflater inflater) {
        // No parent and no attaching, so the root gets no parent-derived layout params until the
        // caller adds it somewhere.
        return inflate(inflater, null, false);
    }

    @NonNull
    public NestedScrollView getRoot() {
        return this.rootView;
    }
}
