/*
 * Binds the profile screen layout, a LinearLayout root, to typed fields: a header with picture,
 * name and user id, and TextViews for editing bank account, email, password, phone number and
 * profile, plus a logout entry. inflate loads the layout and delegates to bind. bind resolves ten
 * child views by id and throws naming the first one that is absent. The container field is not
 * looked up at all: it is the root view itself.
 */
package app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.fendanix.android.R;
import com.fendanix.android.ui.widget.profilepicture.CircleView;

import androidx.viewbinding.ViewBindings;

public final class ProfileBinding2 {
    /**
     * Same object as rootView, set from the root in bind, so changes made through container change
     * the root layout.
     */
    @NonNull
    public final LinearLayout container;
    @NonNull
    public final TextView editBankAccount;
    @NonNull
    public final TextView editEmail;
    @NonNull
    public final TextView editPassword;
    @NonNull
    public final TextView editPhoneNumber;
    @NonNull
    public final TextView editProfile;
    @NonNull
    public final TextView logoutButton;
    @NonNull
    public final TextView nameView;
    @NonNull
    public final LinearLayout profileHeader;
    @NonNull
    public final CircleView profilePicture;
    @NonNull
    private final LinearLayout rootView;
    @NonNull
    public final TextView userId;

    /**
     * Private so instances come only from bind; after the root, the arguments follow the
     * alphabetical order of the public fields.
     */
    private ProfileBinding2(@NonNull LinearLayout rootView, @NonNull LinearLayout container, @NonNull TextView editBankAccount, @NonNull TextView editEmail, @NonNull TextView editPassword, @NonNull TextView editPhoneNumber, @NonNull TextView editProfile, @NonNull TextView logoutButton, @NonNull TextView nameView, @NonNull LinearLayout profileHeader, @NonNull CircleView profilePicture, @NonNull TextView userId) {
        this.rootView = rootView;
        this.container = container;
        this.editBankAccount = editBankAccount;
        this.editEmail = editEmail;
        this.editPassword = editPassword;
        this.editPhoneNumber = editPhoneNumber;
        this.editProfile = editProfile;
        this.logoutButton = logoutButton;
        this.nameView = nameView;
        this.profileHeader = profileHeader;
        this.profilePicture = profilePicture;
        this.userId = userId;
    }

    @NonNull
    public static ProfileBinding2 bind(@NonNull View rootView) {
        // The root is cast first, before any lookup, so a root that is not a LinearLayout throws
        // ClassCastException even when every child exists; the same reference later fills both
        // rootView and container.
        LinearLayout resourceView = (LinearLayout) rootView;
        // Each id is checked only if all earlier ones were found; e.g. with logout_button absent,
        // six lookups run and the exception names logout_button.
        int resourceId = R.id.edit_bank_account;
        TextView resourceView2 = (TextView) ViewBindings.findChildViewById(rootView, resourceId);
        if (resourceView2 != null) {
            resourceId = R.id.edit_email;
            TextView resourceView3 = (TextView) ViewBindings.findChildViewById(rootView, resourceId);
            if (resourceView3 != null) {
                resourceId = R.id.edit_password;
                TextView resourceView4 = (TextView) ViewBindings.findChildViewById(rootView, resourceId);
                if (resourceView4 != null) {
                    resourceId = R.id.edit_phone_number;
                    TextView resourceView5 = (TextView) ViewBindings.findChildViewById(rootView, resourceId);
                    if (resourceView5 != null) {
                        resourceId = R.id.edit_profile;
                        TextView resourceView6 = (TextView) ViewBindings.findChildViewById(rootView, resourceId);
                        if (resourceView6 != null) {
                            resourceId = R.id.logout_button;
                            TextView resourceView7 = (TextView) ViewBindings.findChildViewById(rootView, resourceId);
                            if (resourceView7 != null) {
                                // The view with id name is stored in nameView, not in a field
                                // called name.
                                resourceId = R.id.name;
                                TextView resourceView8 = (TextView) ViewBindings.findChildViewById(rootView, resourceId);
                                if (resourceView8 != null) {
                                    resourceId = R.id.profile_header;
                                    LinearLayout resourceView9 = (LinearLayout) ViewBindings.findChildViewById(rootView, resourceId);
                                    if (resourceView9 != null) {
                                        resourceId = R.id.profile_picture;
                                        CircleView resourceView10 = (CircleView) ViewBindings.findChildViewById(rootView, resourceId);
                                        if (resourceView10 != null) {
                                            // This id is written in camel case, unlike the
                                            // snake-case ids above, so a layout rename must keep
                                            // userId exactly.
                                            resourceId = R.id.userId;
                                            TextView resourceView11 = (TextView) ViewBindings.findChildViewById(rootView, resourceId);
                                            if (resourceView11 != null) {
                                                return new ProfileBinding2(resourceView, resourceView, resourceView2, resourceView3, resourceView4, resourceView5, resourceView6, resourceView7, resourceView8, resourceView9, resourceView10, resourceView11);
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
        // resourceId still holds the id that failed, which getResourceName converts to a readable
        // resource name for the message.
        throw new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(resourceId)));
    }

    @NonNull
    public static ProfileBinding2 inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        // Inflates profile_activity with attachToRoot false so the returned view is the layout
        // root that bind expects, not the parent.
        View root = inflater.inflate(R.layout.profile_activity, parent, false);
        // A true attachToParent needs a non-null parent, otherwise addView throws.
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ProfileBinding2 inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public LinearLayout getRoot() {
        return this.rootView;
    }
}
