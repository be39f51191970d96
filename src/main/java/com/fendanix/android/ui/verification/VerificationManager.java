/*
 * Decides whether email verification applies to the current user and records when it is finished.
 * It is enabled only when the stored user has checkEmailIsRequired set and the
 * EMAIL_VERIFICATION_ENABLED feature flag is on. markVerificationDone clears that user field
 * through UserStore, so later checks return false.
 */
package com.fendanix.android.ui.verification;

import android.app.Activity;

import featureflag.FeatureFlag;
import featureflag.FeatureFlagManager;

import app.user.UserStore;

import entity.User;

import kotlin.jvm.internal.Intrinsics;

public final class VerificationManager {
    private final FeatureFlagManager featureFlagManager;
    private final UserStore userManager;

    public VerificationManager(UserStore userManager, FeatureFlagManager featureFlagManager) {
        Intrinsics.checkNotNullParameter(userManager, "userManager");
        Intrinsics.checkNotNullParameter(featureFlagManager, "featureFlagManager");
        this.userManager = userManager;
        this.featureFlagManager = featureFlagManager;
    }

    public final boolean isEmailVerificationEnabled() {
        // The user field is read first; when it is false, && skips the feature flag lookup.
        return this.userManager.requireUser().checkEmailIsRequired && this.featureFlagManager.isEnabled(FeatureFlag.EMAIL_VERIFICATION_ENABLED);
    }

    public final void startVerification(Activity activity, int requestCode) {
        Intrinsics.checkNotNullParameter(activity, "activity");
        // Always opens the email-mode screen; the result comes back to activity under requestCode.
        SpecificVerificationActivity.Companion.start(activity, requestCode);
    }

    public final void markVerificationDone() {
        // The change is made through updateUser, which passes the stored User to
        // clearEmailRequirement.
        this.userManager.updateUser(it -> clearEmailRequirement(it));
    }

    private static final void clearEmailRequirement(User it) {
        it.checkEmailIsRequired = false;
    }
}
