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
import com.fendanix.android.cashback_data.api.profile.EmailModels;
import com.fendanix.android.databinding.VerificationBinding;
import com.fendanix.android.ui.profile.BaseEmailActivity;
import com.fendanix.android.ui.profile.BasePhoneNumberActivity;
import com.fendanix.android.util.ToolbarController;
import com.fendanix.android.util.extensions.ErrorHandlers;
import com.fendanix.android.util.extensions.ViewUtils;
import com.trello.rxlifecycle.android.ActivityEvent;

import common.data.model.profile.EmailAddress;
import common.data.model.profile.PhoneNumber;
import common.ui.BaseActivity;
import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.jvm.internal.Intrinsics;
import rx.Observable;
import rx.functions.Action1;
import rx.functions.Func1;
import rx.functions.Func3;

public final class VerificationActivity extends BaseActivity {

    public static final Companion Companion = new Companion(null);
    public EmailModels profileApi;
    private VerificationBinding binding;
    private PhoneNumber phoneNumber;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        App.component((AppCompatActivity) this).inject(this);

        ViewDataBinding contentBinding = DataBindingUtil.setContentView((Activity) this, R.layout.verification_activity);
        // Fails fast if the layout did not produce a binding.
        Intrinsics.checkExpressionValueIsNotNull((Object) contentBinding, "DataBindingUtil.setConte…ut.verification_activity)");
        binding = (VerificationBinding) contentBinding;

        new ToolbarController((AppCompatActivity) this).setup();

        // false so that opening the screen never closes it, even when everything is already
        // verified.
        loadVerificationStatus(false);

        findViewById(R.id.verify_email).setOnClickListener((View.OnClickListener)new View.OnClickListener() {
            @Override
            public final void onClick(View it) {
                SpecificVerificationActivity.start((Activity) VerificationActivity.this,
                        SpecificVerificationActivity.VerificationType.EMAIL, 1, null);
            }
        });
        findViewById(R.id.verify_phone_number).setOnClickListener((View.OnClickListener)new View.OnClickListener() {
            @Override
            public final void onClick(View it) {
                Activity activity = (Activity) VerificationActivity.this;
                SpecificVerificationActivity.VerificationType type = SpecificVerificationActivity.VerificationType.EMAIL;
                PhoneNumber phoneNumber = VerificationActivity.this.phoneNumber;
                // Throws if no phone number has been loaded yet, e.g. before the status request
                // returns or when the account has none.
                if (phoneNumber == null) {
                    Intrinsics.throwNpe();
                }
                SpecificVerificationActivity.start(activity, type, 2, phoneNumber);
            }
        });


        ViewUtils.setOnClickAction(findViewById(R.id.verify_id), new Function1<View, Unit>() {
            @Override
            public Unit invoke(View it) {
                Intrinsics.checkParameterIsNotNull(it, "it");
                // Request code 3 reloads the status in onActivityResult.
                VerificationActivity.this.startActivityForResult(new Intent((Context) VerificationActivity.this, VerifyIdentityActivity.class), 3);
                return Unit.INSTANCE;
            }
        });

        Function1<View, Unit> emailAction = new Function1<View, Unit>() {
            @Override
            public Unit invoke(View it) {
                Intrinsics.checkParameterIsNotNull(it, "it");
                // Request code 1 reloads the status on a RESULT_OK return.
                BaseEmailActivity.start((Activity) VerificationActivity.this, 1);
                return Unit.INSTANCE;
            }
        };
        findViewById(R.id.change_email).setOnClickListener(view -> emailAction.invoke(view));
        findViewById(R.id.add_and_verify_email).setOnClickListener(view -> emailAction.invoke(view));

        Function1<View, Unit> phoneAction = new Function1<View, Unit>() {
            @Override
            public Unit invoke(View it) {
                Intrinsics.checkParameterIsNotNull(it, "it");
                PhoneNumber phoneNumber = VerificationActivity.this.phoneNumber;
                // phoneNumber may be null here and is passed on as-is.
                BasePhoneNumberActivity.start((Activity) VerificationActivity.this, phoneNumber, 2);
                return Unit.INSTANCE;
            }
        };
        findViewById(R.id.change_phone_number).setOnClickListener(view -> phoneAction.invoke(view));
        findViewById(R.id.add_and_verify_mobile).setOnClickListener(view -> phoneAction.invoke(view));

    }

    private final void loadVerificationStatus(boolean finishIfComplete) {
        // First phone number of the list, or null when there is none
        Observable phoneRequest = profileApi.getPhoneNumbers()
                .flatMapIterable((Func1) PhoneListIdentity.INSTANCE)
                .firstOrDefault((Object) null);

        // An error from the email request goes to ErrorRecovery instead of reaching the zip
        // directly.
        Observable emailRequest = profileApi.getEmail()
                .onErrorResumeNext((Func1) ErrorRecovery.INSTANCE);

        // Emits once all three sources have emitted; an error from the phone or cashback request
        // ends the stream in the error handler. Argument order must match InfoCombiner.call.
        Observable info = Observable.zip((Observable) phoneRequest,
                (Observable) emailRequest,
                (Observable) profileApi.getCashbackInfoList().flatMapIterable((Func1) ProfileListIdentity.INSTANCE).firstOrDefault((Object) null),
                (Func3) InfoCombiner.INSTANCE);

        Intrinsics.checkExpressionValueIsNotNull((Object) info, "Observable.zip(phoneRequ…nfo(i1, i2, i3)\n        }");
        // Unsubscribes on DESTROY so bindInfo is not called on a destroyed activity.
        Observable bound = applySchedulers((Observable) bindUntilEvent((Observable) info, ActivityEvent.DESTROY));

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
        Function1 errorAction = ErrorHandlers.forActivity(this);

        bound.subscribe(onSuccess, errorAction != null ? (Action1<Throwable>) errorAction::invoke : null);
    }

    /**
     * Stores the phone for the click handlers, then pushes email, phone and cashback states into
     * the binding.
     */
    private final void bindInfo(VerificationActivity.VerificationInfo info, boolean finishIfComplete) {
        phoneNumber = info.getPhone();

        VerificationBinding emailBinding = binding;
        if (emailBinding == null) {
            Intrinsics.throwUninitializedPropertyAccessException("binding");
        }
        EmailAddress email = info.getVerification();
        String address = email != null ? email.getAddress() : null;
        EmailAddress emailStatus = info.getVerification();
        boolean emailVerified;
        // getVerified may be null; only an explicit true counts as verified.
        if (Intrinsics.areEqual(emailStatus != null ? emailStatus.getVerified() : null, true)) {
            emailVerified = true;
        } else {
            emailVerified = false;
        }

        // The email row is visible whenever an email object exists, verified or not.
        boolean has_email = info.getVerification() != null;

        emailBinding.setEmail(new ViewState(address, emailVerified, has_email));
        VerificationBinding phoneBinding = binding;
        if (phoneBinding == null) {
            Intrinsics.throwUninitializedPropertyAccessException("binding");
        }
        String number = info.getPhone() != null ? info.getPhone().getNumber() : null;
        boolean phoneVerified;
        if (info.getPhone() != null && info.getPhone().isVerified()) {
            phoneVerified = true;
        } else {
            phoneVerified = false;
        }

        boolean has_phone = info.getPhone() != null;
        phoneBinding.setPhone(new ViewState(number, phoneVerified, has_phone));
        VerificationBinding cashbackBinding = binding;
        if (cashbackBinding == null) {
            Intrinsics.throwUninitializedPropertyAccessException("binding");
        }

        // Cashback has no verified flag of its own; presence alone sets both enabled and visible.
        boolean has_cashback = info.getCashback() != null;
        boolean verified_cashback = info.getCashback() != null;
        // Mask 1 forces the label to null; the other two arguments are used as given.
        ViewState cashbackViewState = new ViewState(null, verified_cashback, has_cashback, 1, null);
        cashbackBinding.setCashback(cashbackViewState);
        // Closes with RESULT_OK (-1) only when email and phone are verified, cashback info exists
        // and the caller asked to finish.
        if (Intrinsics.areEqual(info.getVerification() != null ? info.getVerification().getVerified() : null, true)
                && info.getPhone() != null && info.getPhone().isVerified() && info.getCashback() != null
                && finishIfComplete) {
            setResult(-1);
            finish();
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Any result other than RESULT_OK (-1), including a cancel, leaves the screen unchanged.
        if (resultCode != -1) {
            return;
        }
        switch (requestCode) {
            case 1:
            case 2:
            case 3:
            // Code 18 is not started from this class but also triggers a reload.
            case 18:
                loadVerificationStatus(true);
                return;
        }
    }

    /**
     * Any of the three fields may be null when the matching request returned nothing.
     */
    public static final class VerificationInfo {

        private final EmailModels.CashbackInfo cashback;
        private final PhoneNumber phone;
        private final EmailAddress verification;
        public final PhoneNumber getPhone() {
            return phone;
        }

        public final EmailAddress getVerification() {
            return verification;
        }

        public final EmailModels.CashbackInfo getCashback() {
            return cashback;
        }

        public VerificationInfo(PhoneNumber phone, EmailAddress verification, EmailModels.CashbackInfo cashback) {
            this.phone = phone;
            this.verification = verification;
            this.cashback = cashback;
        }

    }

    public static final class Companion {

        private Companion() {
        }

        public Companion(DefaultConstructorMarker marker) {
            this();
        }
    }
    public static final class ViewState {

        private final String label;
        private final boolean enabled;
        private final boolean visible;

        public final String getLabel() {
            return label;
        }

        public final boolean getEnabled() {
            return enabled;
        }

        public final boolean getVisible() {
            return visible;
        }

        public ViewState(String label, boolean enabled, boolean visible) {
            this.label = label;
            this.enabled = enabled;
            this.visible = visible;
        }

        // Bits of mask select the default value for the matching argument
        public ViewState(String label, boolean enabled, boolean visible, int mask, DefaultConstructorMarker marker) {
            this((mask & 1) != 0?(String)null:label, (mask & 2) != 0?false:enabled, (mask & 4) != 0?false:visible);
        }

        public ViewState() {
            this((String)null, false, false, 7, (DefaultConstructorMarker)null);
        }

    }

}
