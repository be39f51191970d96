/*
 * Screen that shows the account's email, phone number and ID verification status and opens the
 * screens that add, change or verify each of them. onCreate sets the data-binding layout and
 * starts loadVerificationStatus, which zips three UserApi requests into one VerificationInfo and
 * hands it to bindInfo. bindInfo stores the phone for the phone buttons and sets the three row
 * states on the binding. A child screen returning RESULT_OK for request code 1, 2, 3 or 18 reloads
 * the status, and when all three are then complete the screen finishes with RESULT_OK.
 */
package com.fendanix.android.ui.verification;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;

import androidx.appcompat.app.AppCompatActivity;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.fendanix.android.R;
import com.fendanix.android.app.App;
import app.user.data.UserApi;
import app.databinding.VerificationBinding;
import com.fendanix.android.ui.profile.EditEmailActivity;
import com.fendanix.android.ui.profile.EditPhoneNumberActivity;
import app.helpers.ToolbarController;
import app.util.UiExtensionsKt;
import app.util.ViewExtensionsKt;
import errors.DefaultErrorHandler;
import com.trello.rxlifecycle.android.ActivityEvent;

import app.model.Email;
import app.model.Phone;
import app.ui.base.BaseActivity;
import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.jvm.internal.Intrinsics;
import rx.Observable;
import rx.functions.Action1;
import rx.functions.Func1;
import rx.functions.Func3;

import java.util.Set;

public final class VerificationActivity extends BaseActivity {

    public static final Companion Companion = new Companion(null);
    /**
     * Read by loadVerificationStatus, which runs only after the inject call in onCreate.
     */
    public UserApi profileApi;
    private VerificationBinding binding;
    /**
     * Null until the first load completes, and null afterwards when the account has no phone; the
     * phone buttons read it.
     */
    private Phone phoneNumber;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Must come before loadVerificationStatus, which dereferences profileApi right away.
        App.presenterFor(this).inject(this);

        ViewDataBinding contentBinding = DataBindingUtil.setContentView(this, R.layout.verification_activity);
        Intrinsics.checkExpressionValueIsNotNull(contentBinding, "DataBindingUtil.setConte…ut.verification_activity)");
        binding = (VerificationBinding) contentBinding;

        new ToolbarController(this).setupToolbar();

        // The first load passes false, so it only shows the status and never closes the screen,
        // even when everything is already verified.
        loadVerificationStatus(false);

        findViewById(R.id.verify_email).setOnClickListener(new View.OnClickListener() {
            @Override
            public final void onClick(View it) {
                // Request code 1 is shared with EditEmailActivity; onActivityResult reloads the
                // same way for both.
                SpecificVerificationActivity.launch(VerificationActivity.this, 1);
            }
        });
        findViewById(R.id.verify_phone_number).setOnClickListener(new View.OnClickListener() {
            @Override
            public final void onClick(View it) {
                Activity activity = VerificationActivity.this;
                Phone phoneNumber = VerificationActivity.this.phoneNumber;
                // Tapping this before the status has loaded, or when the account has no phone,
                // throws NullPointerException here.
                if (phoneNumber == null) {
                    Intrinsics.throwNpe();
                }
                SpecificVerificationActivity.launchForPhone(activity, phoneNumber, 2);
            }
        });


        ViewExtensionsKt.onClick(findViewById(R.id.verify_id), new Function1<View, Unit>() {
            @Override
            public Unit invoke(View it) {
                Intrinsics.checkParameterIsNotNull(it, "it");
                VerificationActivity.this.startActivityForResult(new Intent(VerificationActivity.this, VerifyIdentityActivity.class), 3);
                return Unit.INSTANCE;
            }
        });

        Function1<View, Unit> emailAction = new Function1<View, Unit>() {
            @Override
            public Unit invoke(View it) {
                Intrinsics.checkParameterIsNotNull(it, "it");
                EditEmailActivity.start(VerificationActivity.this, 1);
                return Unit.INSTANCE;
            }
        };
        // Both email buttons run the same action and request code.
        findViewById(R.id.change_email).setOnClickListener(view -> emailAction.invoke(view));
        findViewById(R.id.add_and_verify_email).setOnClickListener(view -> emailAction.invoke(view));

        Function1<View, Unit> phoneAction = new Function1<View, Unit>() {
            @Override
            public Unit invoke(View it) {
                Intrinsics.checkParameterIsNotNull(it, "it");
                Phone phoneNumber = VerificationActivity.this.phoneNumber;
                // Unlike the verify-phone button, a null phone is passed on here as it is.
                EditPhoneNumberActivity.start(VerificationActivity.this, phoneNumber, 2);
                return Unit.INSTANCE;
            }
        };
        findViewById(R.id.change_phone_number).setOnClickListener(view -> phoneAction.invoke(view));
        findViewById(R.id.add_and_verify_mobile).setOnClickListener(view -> phoneAction.invoke(view));

    }

    private final void loadVerificationStatus(boolean finishIfComplete) {
        // First phone number of the list, or null when there is none
        Observable phoneRequest = profileApi.getPrimaryPhoneNumbers()
                .flatMapIterable((Func1) PhoneListIdentity.INSTANCE)
                .firstOrDefault((Object) null);

        // Only the email request goes through ErrorRecovery; an error from the phone or ID request
        // fails the whole zip and reaches errorAction.
        Observable emailRequest = profileApi.email().toObservable()
                .onErrorResumeNext((Func1) ErrorRecovery.INSTANCE);

        Observable info = Observable.zip(phoneRequest,
                emailRequest,
                (Observable) profileApi.getIdVerifications().flatMapIterable((Func1) ProfileListIdentity.INSTANCE).firstOrDefault((Object) null),
                (Func3) InfoCombiner.INSTANCE);

        Intrinsics.checkExpressionValueIsNotNull(info, "Observable.zip(phoneRequ…nfo(i1, i2, i3)\n        }");
        // The subscription is bound to ActivityEvent.DESTROY through bindUntilEvent2, then
        // composed with DefaultErrorHandler.applySchedulers.
        Observable bound = bindUntilEvent2(info, ActivityEvent.DESTROY).compose(DefaultErrorHandler.applySchedulers());

        // onSuccess captures finishIfComplete from this call, so each load decides for itself
        // whether bindInfo may finish the screen.
        Action1<VerificationActivity.VerificationInfo> onSuccess = new Action1() {
            @Override
            public void call(Object obj) {
                handle((VerificationActivity.VerificationInfo) obj);
            }

            public final void handle(VerificationActivity.VerificationInfo it) {
                VerificationActivity activity = VerificationActivity.this;
                Intrinsics.checkExpressionValueIsNotNull(it, "it");
                activity.bindInfo(it, finishIfComplete);
            }
        };
        Function1 errorAction = UiExtensionsKt.errorHandler(this);

        // The Kotlin Function1 from errorHandler is adapted to an Action1 through a method
        // reference.
        bound.subscribe(onSuccess, errorAction != null ? (Action1<Throwable>) errorAction::invoke : null);
    }

    private final void bindInfo(VerificationActivity.VerificationInfo info, boolean finishIfComplete) {
        // Stored before the binding is touched, so the phone buttons see the latest phone, or
        // null.
        phoneNumber = info.getPhone();

        VerificationBinding emailBinding = binding;
        if (emailBinding == null) {
            Intrinsics.throwUninitializedPropertyAccessException("binding");
        }
        Email email = info.getVerification();
        String address = email != null ? email.getEmail() : null;
        Email emailStatus = info.getVerification();
        boolean emailVerified;
        // Only a Boolean true counts: a null email or a null flag both give false.
        if (Intrinsics.areEqual(emailStatus != null ? emailStatus.getEmailVerified() : null, true)) {
            emailVerified = true;
        } else {
            emailVerified = false;
        }

        // The email row is filled whenever an email object exists, verified or not; without one
        // the binding gets no state and hides the row's bound views.
        boolean has_email = info.getVerification() != null;

        // The email row uses the first view model slot; pending is always false here.
        emailBinding.setFirstViewModel(has_email ? new VerificationState(address, emailVerified, false) : null);
        VerificationBinding phoneBinding = binding;
        if (phoneBinding == null) {
            Intrinsics.throwUninitializedPropertyAccessException("binding");
        }
        String number = info.getPhone() != null ? info.getPhone().getPhoneNumber() : null;
        boolean phoneVerified;
        // A missing phone counts as unverified, and its row state is null instead of unverified.
        if (info.getPhone() != null && info.getPhone().isVerified()) {
            phoneVerified = true;
        } else {
            phoneVerified = false;
        }

        boolean has_phone = info.getPhone() != null;
        // The phone row uses the third slot and the ID verification row the second.
        phoneBinding.setThirdViewModel(has_phone ? new VerificationState(number, phoneVerified, false) : null);
        VerificationBinding cashbackBinding = binding;
        if (cashbackBinding == null) {
            Intrinsics.throwUninitializedPropertyAccessException("binding");
        }

        // Cashback has no verified flag of its own; presence alone counts as verified. The state is
        // always set, so the verify button shows while there is none.
        boolean verified_cashback = info.getCashback() != null;
        // Mask 1 forces the value to null; the other two arguments are used as given.
        VerificationState cashbackViewState = new VerificationState(null, verified_cashback, false, 1, null);
        cashbackBinding.setSecondViewModel(cashbackViewState);
        // Finishes only on a reload: for example, email flag true, phone verified and an ID
        // verification present, with finishIfComplete true, sets RESULT_OK and closes; the same
        // data from the first load in onCreate only fills the rows.
        if (Intrinsics.areEqual(info.getVerification() != null ? info.getVerification().getEmailVerified() : null, true)
                && info.getPhone() != null && info.getPhone().isVerified() && info.getCashback() != null
                && finishIfComplete) {
            setResult(RESULT_OK);
            finish();
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Cancelled or failed child screens leave the shown status as it is.
        if (resultCode != RESULT_OK) {
            return;
        }
        // Codes 1, 2 and 3 match the launches in onCreate; every listed code reloads with true, so
        // a now-complete status closes the screen. Any other code does nothing.
        switch (requestCode) {
            case 1:
            case 2:
            case 3:
            case 18:
                loadVerificationStatus(true);
                return;
        }
    }

    /**
     * Immutable holder for one zip result; any of its three fields may be null.
     */
    public static final class VerificationInfo {

        private final UserApi.IdVerification cashback;
        private final Phone phone;
        private final Email verification;
        public final Phone getPhone() {
            return phone;
        }

        public final Email getVerification() {
            return verification;
        }

        public final UserApi.IdVerification getCashback() {
            return cashback;
        }

        public VerificationInfo(Phone phone, Email verification, UserApi.IdVerification cashback) {
            this.phone = phone;
            this.verification = verification;
            this.cashback = cashback;
        }

    }

    /**
     * The screen loads the account's verification status itself, so the requested types are not
     * passed on.
     */
    public static void startForResult(Activity activity, int requestCode, Set<?> types) {
        activity.startActivityForResult(new Intent(activity, VerificationActivity.class), requestCode);
    }

    /**
     * Holds no members; only the static Companion field creates it.
     */
    public static final class Companion {

        private Companion() {
        }

        public Companion(DefaultConstructorMarker marker) {
            this();
        }
    }
    /**
     * One row of the screen as the binding reads it: the shown value, whether it is verified, and
     * whether a verification is still pending.
     */
    public static final class VerificationState {

        private final String value;
        private final boolean verified;
        private final boolean pending;

        public final String getValue() {
            return value;
        }

        public final boolean isVerified() {
            return verified;
        }

        public final boolean isPending() {
            return pending;
        }

        public VerificationState(String value, boolean verified, boolean pending) {
            this.value = value;
            this.verified = verified;
            this.pending = pending;
        }

        // Bits of mask select the default value for the matching argument
        public VerificationState(String value, boolean verified, boolean pending, int mask, DefaultConstructorMarker marker) {
            // Example: mask 1 with ("x", true, true) gives (null, true, true); mask 7 gives (null,
            // false, false) whatever is passed.
            this((mask & 1) != 0?(String)null:value, (mask & 2) != 0?false:verified, (mask & 4) != 0?false:pending);
        }

        public VerificationState() {
            // Mask 7 selects the defaults for all three arguments, so every row state built this
            // way is empty, unverified and not pending.
            this((String)null, false, false, 7, (DefaultConstructorMarker)null);
        }

    }

}
