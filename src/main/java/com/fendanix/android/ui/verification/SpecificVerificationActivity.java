/*
 * Lets the user confirm a phone number or the account email by entering a code, and returns
 * RESULT_OK to the caller once the server accepts it. onCreate injects dependencies, binds the
 * layout, reads the Serializable VerificationArg from the launching intent (a PhoneArg selects
 * phone mode, anything else email mode), wires the resend and verify buttons, then loads the
 * current verification record. When that record arrives, a new code is requested at once if its
 * resend time is absent or past; otherwise a countdown to the next allowed resend is shown. The
 * phone and pendingVerification fields hold the latest server record and drive both the countdown
 * and the expiry check, and only phone is kept in saved state. Every Rx chain here has an error
 * handler and is bound to the activity's DESTROY event through bindUntilEvent.
 */
package com.fendanix.android.ui.verification;

import android.app.Activity;
import android.content.Intent;
import android.os.Build;
import android.os.Bundle;
import android.view.View;
import android.widget.Button;
import android.widget.Toast;

import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import app.helpers.ApiErrors;
import app.helpers.DeviceCapabilities;
import app.helpers.ErrorCode;
import app.helpers.ToolbarController;

import app.phone.ErrorDialogs;

import app.databinding.RelativeTimeBinding;

import app.util.UiExtensionsKt;
import app.util.ViewExtensionsKt;

import app.ui.base.BaseActivity;

import app.user.data.UserRepository;

import app.model.Email;
import app.model.Phone;

import errors.DefaultErrorHandler;

import app.viewmodel.CountDownViewModel;

import com.fendanix.android.R;
import com.fendanix.android.app.App;
import com.fendanix.android.ui.widget.relativetimetextview.AbstractRelativeTimeTextView;

import java.io.Serializable;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

import rx.Observable;
import rx.Single;

import rx.functions.Action1;

import dates.DateTime;

public final class SpecificVerificationActivity extends BaseActivity {
    /**
     * Single holder of the launch helpers; the static launch and launchForPhone methods below
     * delegate to it.
     */
    public static final Companion Companion = new Companion(null);
    /**
     * Assigned in onCreate before any other use; every read checks it and throws
     * UninitializedPropertyAccessException if it is still unset.
     */
    private RelativeTimeBinding binding;
    /**
     * Read only through getProfileApi, which throws while this is unset; onCreate calls the
     * injector before anything reads it.
     */
    public UserRepository profileApi;
    public VerificationManager verificationManager;
    /**
     * Phone being verified in phone mode: taken from saved state or the PhoneArg, then replaced by
     * the Phone the server returns after each code request, so it carries the latest
     * resendSmsAvailableAt.
     */
    private Phone phone;
    /**
     * Email record in email mode, set when loadVerification fetches it and again after each code
     * request; it supplies resendEmailAvailableAt and is not saved across recreation, so it is
     * fetched again.
     */
    private Email pendingVerification;
    /**
     * Set once by readArguments from the intent extra "verification_arg".
     */
    private VerificationArg verificationArg;
    /**
     * True only when the argument is a PhoneArg; every method branches on it to choose the phone
     * or email path.
     */
    private boolean usesPhone;

    /**
     * Launch argument passed as a Serializable intent extra; the private constructor keeps the
     * subclasses to the nested Empty (email mode) and PhoneArg (phone mode).
     */
    private static abstract class VerificationArg implements Serializable {
        private VerificationArg() {
        }

        /**
         * Takes Kotlin's DefaultConstructorMarker only to reach the private constructor; the
         * subclasses pass null.
         */
        public VerificationArg(DefaultConstructorMarker $constructor_marker) {
            this();
        }

        public static final class Empty extends VerificationArg {
            /**
             * readArguments tests the argument with instanceof, not identity, so a deserialized
             * copy of this object still selects email mode.
             */
            public static final Empty INSTANCE = new Empty();

            private Empty() {
                super(null);
            }
        }

        public static final class PhoneArg extends VerificationArg {
            private final Phone phone;

            /**
             * A null phone is rejected here with an exception before the object exists.
             */
            public PhoneArg(Phone phone) {
                super(null);
                Intrinsics.checkNotNullParameter(phone, "phone");
                this.phone = phone;
            }

            public final Phone getPhone() {
                return this.phone;
            }
        }
    }

    /**
     * Fetches the record that holds the resend time, then either requests a code immediately or
     * shows the remaining wait.
     */
    private final void loadVerification() {
        Single verification;
        if (this.usesPhone) {
            // Phone mode makes no request: the phone already held, from the intent or saved state,
            // is emitted as it is.
            verification = Single.just(this.phone);
        } else {
            // Delivered on the main thread, the same thread that later reads pendingVerification.
            Single emailVerification = getProfileApi().observeEmail().observeOn(rx.android.schedulers.AndroidSchedulers.mainThread());
            final class StorePendingVerification extends Lambda implements Function1 {
                StorePendingVerification() {
                    super(1);
                }

                public final void store(Email email) {
                    SpecificVerificationActivity.storePendingVerification(SpecificVerificationActivity.this, email);
                }

                @Override
                public Object invoke(Object o) {
                    store((Email) o);
                    return Unit.INSTANCE;
                }
            }
            Function1 onEmailLoaded = new StorePendingVerification();
            // doOnSuccess stores the email before the subscriber's onSuccess runs, so
            // isCountdownExpired below already sees the fresh resend time.
            verification = emailVerification.doOnSuccess(o -> forwardPendingVerification(onEmailLoaded, o));
        }
        // Results go to the main thread, failures pass through DefaultErrorHandler's transformer
        // with the fragment manager, and the chain ends on DESTROY so no callback touches a
        // destroyed activity.
        Single lifecycleBound = verification.observeOn(rx.android.schedulers.AndroidSchedulers.mainThread()).compose(DefaultErrorHandler.transformer(getSupportFragmentManager()).forSingle()).compose(bindUntilEvent(com.trello.rxlifecycle.android.ActivityEvent.DESTROY).forSingle());
        final class OnVerificationLoaded extends Lambda implements Function1 {
            OnVerificationLoaded() {
                super(1);
            }

            public final void onLoaded(Serializable serializable) {
                // A resend time that is absent or past sends a new code right away; a future one,
                // say 30 s ahead, leaves the code already sent and shows a 30 s countdown instead.
                if (SpecificVerificationActivity.checkCountdownExpired(SpecificVerificationActivity.this)) {
                    SpecificVerificationActivity.runSendCode(SpecificVerificationActivity.this);
                } else {
                    SpecificVerificationActivity.runUpdateCountdown(SpecificVerificationActivity.this);
                }
            }

            @Override
            public Object invoke(Object o) {
                onLoaded((Serializable) o);
                return Unit.INSTANCE;
            }
        }
        Function1 onLoaded = new OnVerificationLoaded();
        Action1 onSuccess = o -> forwardLoaded(onLoaded, o);
        Function1 errorHandler = UiExtensionsKt.errorHandler(this);
        // Load failures go to UiExtensionsKt.errorHandler for this activity.
        lifecycleBound.subscribe(onSuccess, (Action1<Throwable>) throwable -> forwardLoadError(errorHandler, throwable));
    }

    /** Shows the countdown until a new code may be requested, or the resend button once it has passed. */
    private final void updateCountdown() {
        // The time comes from phone in phone mode and from pendingVerification in email mode; a
        // missing record or missing time counts as no countdown.
        DateTime date;
        if (this.usesPhone) {
            Phone phone2 = this.phone;
            date = phone2 != null ? phone2.getResendSmsAvailableAt() : null;
        } else {
            Email email = this.pendingVerification;
            date = email != null ? email.getResendEmailAvailableAt() : null;
        }
        // Strictly later than now: with resendSmsAvailableAt at now + 45000 ms this is true, the
        // countdown runs for 45 s and the resend button is hidden; at or before now the resend
        // button is shown.
        boolean countdownRunning = date != null && date.getTime() > System.currentTimeMillis();
        if (countdownRunning) {
            RelativeTimeBinding relativeTimeBinding = this.binding;
            if (relativeTimeBinding == null) {
                Intrinsics.throwUninitializedPropertyAccessException("binding");
                relativeTimeBinding = null;
            }
            AbstractRelativeTimeTextView abstractRelativeTimeTextView = relativeTimeBinding.countDown;
            if (date == null) {
                throw new IllegalArgumentException("Required value was null.".toString());
            }
            // The countdown view counts down to this reference time in epoch milliseconds.
            abstractRelativeTimeTextView.setReferenceTime(date.getTime());
            RelativeTimeBinding relativeTimeBinding2 = this.binding;
            if (relativeTimeBinding2 == null) {
                Intrinsics.throwUninitializedPropertyAccessException("binding");
                relativeTimeBinding2 = null;
            }
            // When the countdown reaches zero, updateCountdown runs again, finds the time passed
            // and swaps the countdown for the resend button.
            relativeTimeBinding2.countDown.setCompleteListener(() -> onCountdownComplete(this));
        }
        RelativeTimeBinding relativeTimeBinding3 = this.binding;
        if (relativeTimeBinding3 == null) {
            Intrinsics.throwUninitializedPropertyAccessException("binding");
            relativeTimeBinding3 = null;
        }
        View view = relativeTimeBinding3.countDownContainer;
        Intrinsics.checkNotNullExpressionValue(view, "countDownContainer");
        // Exactly one of the countdown container and the resend button is visible at any time.
        view.setVisibility(countdownRunning ? View.VISIBLE : View.GONE);
        RelativeTimeBinding relativeTimeBinding4 = this.binding;
        if (relativeTimeBinding4 == null) {
            Intrinsics.throwUninitializedPropertyAccessException("binding");
            relativeTimeBinding4 = null;
        }
        Button button = relativeTimeBinding4.resend;
        Intrinsics.checkNotNullExpressionValue(button, "resend");
        button.setVisibility(countdownRunning ? View.GONE : View.VISIBLE);
    }

    /**
     * Static target of the completion listener; it simply re-evaluates which of the two views to
     * show.
     */
    private static final void onCountdownComplete(SpecificVerificationActivity activity) {
        Intrinsics.checkNotNullParameter(activity, "this$0");
        activity.updateCountdown();
    }

    /**
     * Asks the server to send a new code and stores the record it returns, whose new resend time
     * restarts the countdown.
     */
    private final void sendCode() {
        if (this.usesPhone) {
            Phone phone2 = this.phone;
            if (phone2 != null) {
                // Phone mode sends the request by the phone's id; the response is a Phone that
                // replaces the field.
                Observable lifecycleBound = getProfileApi().requestPhoneVerification(phone2.getId()).compose(DefaultErrorHandler.transformer(getSupportFragmentManager())).compose(bindUntilEvent(com.trello.rxlifecycle.android.ActivityEvent.DESTROY));
                final class OnPhoneCodeSent extends Lambda implements Function1 {
                    OnPhoneCodeSent() {
                        super(1);
                    }

                    public final void onPhoneSent(Phone sentPhone) {
                        // The field is replaced before refreshAfterVerify runs, so updateCountdown
                        // reads the new resendSmsAvailableAt.
                        SpecificVerificationActivity.storePhone(SpecificVerificationActivity.this, sentPhone);
                        SpecificVerificationActivity.runRefreshAfterVerify(SpecificVerificationActivity.this);
                    }

                    @Override
                    public Object invoke(Object o) {
                        onPhoneSent((Phone) o);
                        return Unit.INSTANCE;
                    }
                }
                Function1 onPhoneCodeSent = new OnPhoneCodeSent();
                // Phone errors go through VerificationErrorHandler, so HTTP 423 and 424 reach the
                // app-wide locked and verification handlers and other errors reach
                // DefaultErrorHandler.
                lifecycleBound.subscribe(o -> forwardPhoneCodeSent(onPhoneCodeSent, o), VerificationErrorHandler.errorHandler(this));
                return;
            }
            // Phone mode with no phone held throws instead of sending a request.
            throw new IllegalArgumentException("Required value was null.".toString());
        }
        // Email mode needs no id; the response is the updated Email record.
        Observable lifecycleBound2 = getProfileApi().requestEmailVerification().compose(DefaultErrorHandler.transformer(getSupportFragmentManager())).compose(bindUntilEvent(com.trello.rxlifecycle.android.ActivityEvent.DESTROY));
        final class OnEmailCodeSent extends Lambda implements Function1 {
            OnEmailCodeSent() {
                super(1);
            }

            public final void onEmailSent(Email email) {
                // Stored first so the countdown that refreshAfterVerify restarts uses the new
                // resendEmailAvailableAt.
                SpecificVerificationActivity.storePendingVerification(SpecificVerificationActivity.this, email);
                SpecificVerificationActivity.runRefreshAfterVerify(SpecificVerificationActivity.this);
            }

            @Override
            public Object invoke(Object o) {
                onEmailSent((Email) o);
                return Unit.INSTANCE;
            }
        }
        Function1 onEmailCodeSent = new OnEmailCodeSent();
        // Email errors go through handleError, which adds the suspended-user dialog before the
        // same VerificationErrorHandler routing.
        lifecycleBound2.subscribe(o -> forwardEmailCodeSent(onEmailCodeSent, o), (Action1<Throwable>) throwable -> onEmailCodeError(this, throwable));
    }

    /**
     * checkNotNull throws if Rx ever hands over a null throwable.
     */
    private static final void onEmailCodeError(SpecificVerificationActivity activity, Throwable t) {
        Intrinsics.checkNotNullParameter(activity, "this$0");
        Intrinsics.checkNotNull(t);
        activity.handleError(t);
    }

    /**
     * Sends the entered code and, when the server accepts it, finishes with RESULT_OK.
     */
    private final void verifyCode() {
        RelativeTimeBinding relativeTimeBinding = this.binding;
        if (relativeTimeBinding == null) {
            Intrinsics.throwUninitializedPropertyAccessException("binding");
            relativeTimeBinding = null;
        }
        CountDownViewModel viewModel = relativeTimeBinding.getViewModel();
        if (viewModel != null) {
            // The entered code must be non-null here or checkNotNull throws before any request is
            // made.
            String code = viewModel.code.get();
            Intrinsics.checkNotNull(code);
            if (this.usesPhone) {
                Phone phoneToVerify = this.phone;
                Intrinsics.checkNotNull(phoneToVerify);
                // Phone mode verifies by phone id and code; the response carries no value.
                Observable lifecycleBound = getProfileApi().verifyPhoneCode(phoneToVerify.getId(), code).compose(DefaultErrorHandler.transformer(getSupportFragmentManager())).compose(bindUntilEvent(com.trello.rxlifecycle.android.ActivityEvent.DESTROY));
                final class OnPhoneVerified extends Lambda implements Function1 {
                    OnPhoneVerified() {
                        super(1);
                    }

                    public final void onPhoneVerified(Void unused) {
                        // The "phone" extra is the Phone held when verify was pressed, since the
                        // verify call emits nothing to return.
                        SpecificVerificationActivity.this.setResult(Activity.RESULT_OK, new Intent().putExtra("phone", phoneToVerify));
                        SpecificVerificationActivity.this.finish();
                    }

                    @Override
                    public Object invoke(Object o) {
                        onPhoneVerified((Void) o);
                        return Unit.INSTANCE;
                    }
                }
                Function1 onPhoneVerified = new OnPhoneVerified();
                lifecycleBound.subscribe(o -> forwardPhoneVerified(onPhoneVerified, o), DefaultErrorHandler.handler(this));
                return;
            }
            // Email mode verifies the code, then the flatMap below fetches the email record again.
            Single verifyRequest = getProfileApi().verifyEmailCode(code);
            final class ReloadVerification extends Lambda<Single<? extends Email>> implements Function1<Void, Single<? extends Email>> {
                ReloadVerification() {
                    super(1);
                }

                @Override
                public final Single<? extends Email> invoke(Void unused) {
                    return SpecificVerificationActivity.this.getProfileApi().observeEmail();
                }
            }
            Function1 reload = new ReloadVerification();
            // The Void result is replaced by the re-fetched Email, so the success callback runs
            // only after both calls succeed.
            Single chain = verifyRequest.flatMap(o -> forwardReload(reload, o));
            Intrinsics.checkNotNullExpressionValue(chain, "flatMap(...)");
            // bindSingleFragmentLifecycle comes from BaseActivity; the chain is then also bound to
            // DESTROY.
            Single observable = bindSingleFragmentLifecycle(chain).compose(bindUntilEvent(com.trello.rxlifecycle.android.ActivityEvent.DESTROY).forSingle());
            final class OnEmailVerified extends Lambda implements Function1 {
                OnEmailVerified() {
                    super(1);
                }

                public final void onEmailVerified(Email email) {
                    // Clears the user's checkEmailIsRequired through VerificationManager before
                    // returning RESULT_OK with no extras.
                    SpecificVerificationActivity.this.getVerificationManager().markVerificationDone();
                    SpecificVerificationActivity.this.setResult(Activity.RESULT_OK);
                    SpecificVerificationActivity.this.finish();
                }

                @Override
                public Object invoke(Object o) {
                    onEmailVerified((Email) o);
                    return Unit.INSTANCE;
                }
            }
            Function1 onEmailVerified = new OnEmailVerified();
            observable.subscribe(o -> forwardEmailVerified(onEmailVerified, o), DefaultErrorHandler.handler(this));
            return;
        }
        // Reached when the binding has no view model yet, that is, before setupViews has run.
        throw new IllegalArgumentException("Required value was null.".toString());
    }

    /**
     * Both steps run for a suspended user: the dialog with the server's message is shown and the
     * error still goes to VerificationErrorHandler.
     */
    private final void handleError(Throwable t) {
        if (ApiErrors.toErrorResult(t) == ErrorCode.USER_SUSPENDED) {
            ErrorDialogs.createErrorDialog(this, ApiErrors.getErrorMessage(t)).show();
        }
        VerificationErrorHandler.errorHandler(this).call(t);
    }

    /**
     * Runs after a new code is sent: restarts the countdown with the stored resend time, then
     * confirms with a short toast.
     */
    private final void refreshAfterVerify() {
        updateCountdown();
        showSuccessToast();
    }

    private final void showSuccessToast() {
        Toast.makeText(this, R.string.verification_success_toast, Toast.LENGTH_SHORT).show();
    }

    /**
     * Sets verificationArg, phone and usesPhone from the launching intent and any saved state; it
     * throws IllegalArgumentException if the intent has no "verification_arg" extra.
     */
    private final void readArguments(Bundle savedInstanceState) {
        Intent intent = getIntent();
        Intrinsics.checkNotNullExpressionValue(intent, "getIntent(...)");
        Bundle incomingArgs = intent.getExtras();
        VerificationArg verificationArg2 = null;
        // From API 33 (TIRAMISU) the typed getSerializable overload is used; older releases use
        // the untyped call and a cast.
        Object arg = incomingArgs != null ? DeviceCapabilities.isSdkAtLeast(Build.VERSION_CODES.TIRAMISU) ? incomingArgs.getSerializable("verification_arg", VerificationArg.class) : (VerificationArg) incomingArgs.getSerializable("verification_arg") : null;
        if (arg != null) {
            this.verificationArg = (VerificationArg) arg;
            // A saved "phone_key" wins over the PhoneArg, so a phone refreshed by sendCode
            // survives recreation with its newer resend time.
            boolean hasSavedPhone = savedInstanceState != null && savedInstanceState.containsKey("phone_key");
            Phone initialPhone;
            if (hasSavedPhone) {
                initialPhone = DeviceCapabilities.isSdkAtLeast(Build.VERSION_CODES.TIRAMISU) ? savedInstanceState.getSerializable("phone_key", Phone.class) : (Phone) savedInstanceState.getSerializable("phone_key");
            } else {
                VerificationArg currentArg = this.verificationArg;
                if (currentArg == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("param");
                    currentArg = null;
                }
                // An Empty argument gives no phone, leaving the field null in email mode.
                VerificationArg.PhoneArg phoneArg = currentArg instanceof VerificationArg.PhoneArg ? (VerificationArg.PhoneArg) currentArg : null;
                initialPhone = phoneArg != null ? phoneArg.getPhone() : null;
            }
            this.phone = initialPhone;
            VerificationArg verificationArg3 = this.verificationArg;
            if (verificationArg3 == null) {
                Intrinsics.throwUninitializedPropertyAccessException("param");
            } else {
                verificationArg2 = verificationArg3;
            }
            // The mode comes from the argument's type alone; saved state never switches it.
            this.usesPhone = verificationArg2 instanceof VerificationArg.PhoneArg;
            return;
        }
        throw new IllegalArgumentException("Required value was null.".toString());
    }

    /**
     * Needs binding set and usesPhone already decided, so onCreate calls it after readArguments.
     */
    private final void setupViews() {
        // The view model supplies the texts for the chosen mode, including the toolbar title set
        // below.
        CountDownViewModel viewModel = this.usesPhone ? CountDownViewModel.forPhone() : CountDownViewModel.forEmail();
        RelativeTimeBinding relativeTimeBinding = this.binding;
        if (relativeTimeBinding == null) {
            Intrinsics.throwUninitializedPropertyAccessException("binding");
            relativeTimeBinding = null;
        }
        relativeTimeBinding.setViewModel(viewModel);
        new ToolbarController(this).setupToolbar();
        getSupportActionBar().setTitle(viewModel.title);
        RelativeTimeBinding relativeTimeBinding2 = this.binding;
        if (relativeTimeBinding2 == null) {
            Intrinsics.throwUninitializedPropertyAccessException("binding");
            relativeTimeBinding2 = null;
        }
        Button button = relativeTimeBinding2.resend;
        Intrinsics.checkNotNullExpressionValue(button, "resend");
        final class OnResendClick extends Lambda implements Function1 {
            OnResendClick() {
                super(1);
            }

            public final void onResendClick(View it) {
                Intrinsics.checkNotNullParameter(it, "it");
                SpecificVerificationActivity.runSendCode(SpecificVerificationActivity.this);
            }

            @Override
            public Object invoke(Object o) {
                onResendClick((View) o);
                return Unit.INSTANCE;
            }
        }
        // Resend always triggers a new code request, whatever the countdown state.
        ViewExtensionsKt.onClick(button, new OnResendClick());
        RelativeTimeBinding relativeTimeBinding3 = this.binding;
        if (relativeTimeBinding3 == null) {
            Intrinsics.throwUninitializedPropertyAccessException("binding");
            relativeTimeBinding3 = null;
        }
        Button button2 = relativeTimeBinding3.verify;
        Intrinsics.checkNotNullExpressionValue(button2, "verify");
        final class OnVerifyClick extends Lambda implements Function1 {
            OnVerifyClick() {
                super(1);
            }

            public final void onVerifyClick(View it) {
                Intrinsics.checkNotNullParameter(it, "it");
                SpecificVerificationActivity.runVerifyCode(SpecificVerificationActivity.this);
            }

            @Override
            public Object invoke(Object o) {
                onVerifyClick((View) o);
                return Unit.INSTANCE;
            }
        }
        // Verify sends the code currently held in the view model.
        ViewExtensionsKt.onClick(button2, new OnVerifyClick());
    }

    /**
     * Decides in loadVerification whether a new code must be sent at once.
     */
    private final boolean isCountdownExpired() {
        DateTime time;
        if (this.usesPhone) {
            Phone phone2 = this.phone;
            time = phone2 != null ? phone2.getResendSmsAvailableAt() : null;
        } else {
            Email email = this.pendingVerification;
            time = email != null ? email.getResendEmailAvailableAt() : null;
        }
        // A missing record or time counts as expired, so a first visit with no email loaded yet
        // requests a code; at exactly now this returns false while updateCountdown also stops
        // counting, leaving only the resend button.
        if (time == null || time.getTime() < System.currentTimeMillis()) {
            return true;
        }
        return false;
    }

    /**
     * Throws UninitializedPropertyAccessException while profileApi is unset; the null return after
     * the throw is never reached.
     */
    public final UserRepository getProfileApi() {
        UserRepository userRepository = this.profileApi;
        if (userRepository != null) {
            return userRepository;
        }
        Intrinsics.throwUninitializedPropertyAccessException("profileApi");
        return null;
    }

    public final VerificationManager getVerificationManager() {
        VerificationManager verificationManager2 = this.verificationManager;
        if (verificationManager2 != null) {
            return verificationManager2;
        }
        Intrinsics.throwUninitializedPropertyAccessException("verificationManager");
        return null;
    }

    /**
     * The order matters: injection before any request, binding before setupViews and
     * updateCountdown, and readArguments before setupViews, which needs usesPhone.
     */
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        App.presenterFor(this).inject(this);
        ViewDataBinding contentView = DataBindingUtil.setContentView(this, R.layout.specific_verification_activity);
        Intrinsics.checkNotNullExpressionValue(contentView, "setContentView(...)");
        this.binding = (RelativeTimeBinding) contentView;
        readArguments(savedInstanceState);
        setupViews();
        loadVerification();
    }

    @Override
    protected void onSaveInstanceState(Bundle outState) {
        Intrinsics.checkNotNullParameter(outState, "outState");
        super.onSaveInstanceState(outState);
        // The phone is saved even when null, as in email mode; readArguments then restores null,
        // which email mode does not read.
        outState.putSerializable("phone_key", this.phone);
    }

    /**
     * Builds the launch intent with its VerificationArg extra and starts the screen for a result,
     * so the caller receives RESULT_OK and, in phone mode, the "phone" extra under its
     * requestCode.
     */
    public static final class Companion {
        private Companion() {
        }

        public Companion(DefaultConstructorMarker $constructor_marker) {
            this();
        }

        private final void startWithArgs(Activity activity, VerificationArg verificationArg, int requestCode) {
            Intent intent = new Intent(activity, SpecificVerificationActivity.class).putExtra("verification_arg", verificationArg);
            Intrinsics.checkNotNullExpressionValue(intent, "putExtra(...)");
            activity.startActivityForResult(intent, requestCode);
        }

        /**
         * Empty argument: the screen opens in email mode.
         */
        public final void start(Activity activity, int requestCode) {
            Intrinsics.checkNotNullParameter(activity, "activity");
            startWithArgs(activity, VerificationArg.Empty.INSTANCE, requestCode);
        }

        /**
         * The phone must be non-null; it becomes the PhoneArg that puts the screen in phone mode.
         */
        public final void startForPhone(Activity activity, Phone phone, int requestCode) {
            Intrinsics.checkNotNullParameter(activity, "activity");
            Intrinsics.checkNotNullParameter(phone, "phone");
            startWithArgs(activity, new VerificationArg.PhoneArg(phone), requestCode);
        }
    }

    /**
     * Static shortcut to Companion.start for callers that do not use the Companion.
     */
    public static final void launch(Activity activity, int requestCode) {
        Companion.start(activity, requestCode);
    }

    public static final void launchForPhone(Activity activity, Phone phone, int requestCode) {
        Companion.startForPhone(activity, phone, requestCode);
    }

    /**
     * These forwarders let the Rx Action1 and Func1 lambdas call the Kotlin Function1 objects;
     * each checks that the captured function is not null and passes the value through unchanged.
     */
    private static final void forwardPendingVerification(Function1 function1, Object obj) {
        Intrinsics.checkNotNullParameter(function1, "$tmp0");
        function1.invoke(obj);
    }

    private static final void forwardLoaded(Function1 function1, Object obj) {
        Intrinsics.checkNotNullParameter(function1, "$tmp0");
        function1.invoke(obj);
    }

    private static final void forwardLoadError(Function1 function1, Throwable throwable) {
        Intrinsics.checkNotNullParameter(function1, "$tmp0");
        function1.invoke(throwable);
    }

    private static final void forwardPhoneCodeSent(Function1 function1, Object obj) {
        Intrinsics.checkNotNullParameter(function1, "$tmp0");
        function1.invoke(obj);
    }

    private static final void forwardEmailCodeSent(Function1 function1, Object obj) {
        Intrinsics.checkNotNullParameter(function1, "$tmp0");
        function1.invoke(obj);
    }

    private static final void forwardPhoneVerified(Function1 function1, Object obj) {
        Intrinsics.checkNotNullParameter(function1, "$tmp0");
        function1.invoke(obj);
    }

    /**
     * The only forwarder with a result: it returns the Single that flatMap subscribes to next.
     */
    private static final Single forwardReload(Function1 function1, Object obj) {
        Intrinsics.checkNotNullParameter(function1, "$tmp0");
        return (Single) function1.invoke(obj);
    }

    private static final void forwardEmailVerified(Function1 function1, Object obj) {
        Intrinsics.checkNotNullParameter(function1, "$tmp0");
        function1.invoke(obj);
    }

    /**
     * Static accessors through which the local callback classes reach this activity's private
     * methods and fields.
     */
    public static final void runRefreshAfterVerify(SpecificVerificationActivity activity) {
        activity.refreshAfterVerify();
    }

    public static final boolean checkCountdownExpired(SpecificVerificationActivity activity) {
        return activity.isCountdownExpired();
    }

    public static final void runUpdateCountdown(SpecificVerificationActivity activity) {
        activity.updateCountdown();
    }

    public static final void runSendCode(SpecificVerificationActivity activity) {
        activity.sendCode();
    }

    /**
     * Called from the email success paths of loadVerification and sendCode.
     */
    public static final void storePendingVerification(SpecificVerificationActivity activity, Email email) {
        activity.pendingVerification = email;
    }

    /**
     * Called only from the phone code-sent callback in sendCode.
     */
    public static final void storePhone(SpecificVerificationActivity activity, Phone phone) {
        activity.phone = phone;
    }

    public static final void runVerifyCode(SpecificVerificationActivity activity) {
        activity.verifyCode();
    }
}
