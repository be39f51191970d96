/*
 * Screen that follows the upload of one submitted receipt and shows one of three panels: an
 * auto-scrolling image pager while sending, a success card, or an error panel. onCreate binds the
 * panels, creates the pager adapter and subscribes to the repository's stream for the receipt id
 * read from the intent extra. Every emitted receipt passes through UploadStateObserver, which
 * turns network state and ReceiptStatus into an UploadState. showState then sets panel visibility,
 * texts and click handlers. The buttons close the screen, open the dashboard's bonus screen, or
 * ask ImmediateUploadService to upload the same receipt again.
 */
package com.fendanix.android.ui.scan;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.text.Spanned;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewpager.widget.PagerAdapter;
import androidx.viewpager.widget.ViewPager;

import app.dashboard.DashboardLauncher;
import app.dashboard.DashboardScreen;

import app.databinding.ErrorLayoutBinding;
import app.databinding.ImageLoadingListBinding;
import app.databinding.ItemCardBinding;
import app.databinding.ScanSubmitActivityBinding;

import app.helpers.DeviceCapabilities;

import app.intro.transform.CubeTransformer;

import app.log.Log2;

import app.receipts.Receipt;
import app.receipts.ReceiptRepository;
import app.receipts.ReceiptStatus;

import app.ui.base.BaseActivity;

import app.ui.base.ExtraProperty;

import app.util.ContextExtensionsKt;
import app.util.UiExtensionsKt;
import app.util.ViewExtensionsKt;

import com.fendanix.android.R;
import com.fendanix.android.app.App;
import com.fendanix.android.service.ImmediateUploadService;

import kotlin.jvm.functions.Function1;

import kotlin.jvm.internal.Lambda;
import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.MutablePropertyReference1Impl;
import kotlin.jvm.internal.Reflection;

import kotlin.reflect.KProperty;

import kotlin.Unit;

import rx.Notification;
import rx.Observable;

public final class ScanSubmitActivity extends BaseActivity {
    /**
     * Reflective handle for the receiptId property; getReceiptId passes element 0 to the
     * delegate's getValue, so the array must keep that property at index 0.
     */
    static final KProperty[] receiptIdProperties = {Reflection.mutableProperty1(new MutablePropertyReference1Impl(ScanSubmitActivity.class, "receiptId", "getReceiptId()J", 0))};
    public static final Companion companion = new Companion(null);
    /**
     * Created in onCreate before the first showState call, because the LOADING branch installs it
     * on the pager and throws if it is still null.
     */
    private ImagePagerAdapter imageLoadingAdapter;
    /**
     * The three panel bindings stay null until onCreate assigns them, and every branch of
     * showState throws an uninitialized-property exception if it runs earlier.
     */
    private ErrorLayoutBinding failed;
    private ImageLoadingListBinding transmit;
    private ItemCardBinding success;
    /**
     * Receipt source, set from outside this class; reads go through getDb, which throws while the
     * field is still null.
     */
    public ReceiptRepository db;
    // Backed by the "receiptId" intent extra, 0 when absent.
    private final ExtraProperty receiptIdDelegate = new ExtraProperty(new ReceiptIdGetter(0L), ReceiptIdPutter.INSTANCE);

    /**
     * These static bridges let the inner listener classes reach private members of the activity;
     * this one only finishes the screen.
     */
    public static final void onCloseRequested(ScanSubmitActivity activity) {
        activity.closeScreen();
    }

    public static final long getReceiptIdOf(ScanSubmitActivity activity) {
        return activity.getReceiptId();
    }

    public static final void onBonusRequested(ScanSubmitActivity activity) {
        activity.openBonusAndFinish();
    }

    /**
     * Opens the dashboard on its BONUS screen, with null for the last two arguments, then finishes
     * so this result screen is no longer on the back stack.
     */
    private final void openBonusAndFinish() {
        DashboardLauncher.start(this, DashboardScreen.BONUS, null, null);
        finish();
    }

    /**
     * Routes the observer's decision into the private showState and runs once for each emitted
     * receipt.
     */
    public static final void setUploadState(ScanSubmitActivity activity, UploadState state) {
        activity.showState(state);
    }

    private final void closeScreen() {
        finish();
    }

    /**
     * Callers build the launch intent here so the id is stored as a long extra; if the screen
     * starts without it, getReceiptId falls back to 0.
     */
    public static final Intent createIntent(Context context, long receiptId) {
        return companion.buildIntent(context, receiptId);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Injection runs first: getDb, used a few steps later, throws if db is still null when it
        // is reached.
        App.from(this).getUserPanelProvider().inject(this);
        ScanSubmitActivityBinding binding = ScanSubmitActivityBinding.inflate(getLayoutInflater());
        Intrinsics.checkNotNullExpressionValue(binding, "inflate(...)");
        setContentView(binding.getRoot());
        // All three included layouts are bound before showState is first called, since each of its
        // branches touches all three.
        ErrorLayoutBinding errorLayoutBinding = binding.viewFailed;
        Intrinsics.checkNotNullExpressionValue(errorLayoutBinding, "viewFailed");
        this.failed = errorLayoutBinding;
        ImageLoadingListBinding imageLoadingListBinding = binding.viewTransmit;
        Intrinsics.checkNotNullExpressionValue(imageLoadingListBinding, "viewTransmit");
        this.transmit = imageLoadingListBinding;
        ItemCardBinding itemCardBinding = binding.viewSuccess;
        Intrinsics.checkNotNullExpressionValue(itemCardBinding, "viewSuccess");
        this.success = itemCardBinding;
        // The success card's button only finishes the activity.
        Button button = itemCardBinding.button;
        Intrinsics.checkNotNullExpressionValue(button, "button");
        ViewExtensionsKt.setOnSingleClickListener(button, new SuccessButtonClickListener());
        // Must exist before showState(LOADING) on the next line, which hands it to the pager.
        this.imageLoadingAdapter = new ImagePagerAdapter();
        // Starts in LOADING so the pager shows before the first receipt arrives; the first
        // emission may switch away from it at once.
        showState(UploadState.LOADING);
        // doOnEach sends every Rx notification to logEmission, including values, errors and
        // completion, before the subscriber sees it.
        Observable receiptUpdates = getDb().observeReceipt(getReceiptId()).doOnEach(notification -> logEmission(notification));
        Intrinsics.checkNotNullExpressionValue(receiptUpdates, "doOnEach(...)");
        // subscribeWithLifecycle from BaseActivity feeds each Receipt to UploadStateObserver,
        // which chooses the panel to show.
        subscribeWithLifecycle(receiptUpdates, new UploadStateObserver());
        binding.viewSuccess.cardTitle.setText(R.string.scan_submit_sending_receipt_done_title);
        String fullMessage = getString(R.string.scan_submit_sending_receipt_done_message);
        Intrinsics.checkNotNullExpressionValue(fullMessage, "getString(...)");
        // The done message is HTML markup turned into styled text here; a tap anywhere on the
        // message view, not on a single span, opens the bonus screen.
        Spanned spanned = UiExtensionsKt.fromHtml(fullMessage);
        binding.viewSuccess.message.setText(spanned);
        TextView message = binding.viewSuccess.message;
        Intrinsics.checkNotNullExpressionValue(message, "message");
        ViewExtensionsKt.setOnSingleClickListener(message, new BonusClickListener());
    }

    /**
     * Exactly one of the transmit, success and failed panels is made visible for each state, and
     * the pager auto-scrolls only in LOADING. Each branch sets every text and handler it depends
     * on, so states can arrive in any order and repeat without leftovers from the previous one.
     */
    private final void showState(UploadState state) {
        switch (state) {
            case DONE:
                ImageLoadingListBinding imageLoadingListBinding = this.transmit;
                // throwUninitializedPropertyAccessException always throws, so the null assignment
                // after it never runs; every such check in this method stops a call made before
                // onCreate.
                if (imageLoadingListBinding == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("transmit");
                    imageLoadingListBinding = null;
                }
                ConstraintLayout root = imageLoadingListBinding.getRoot();
                Intrinsics.checkNotNullExpressionValue(root, "getRoot(...)");
                UiExtensionsKt.setVisible(root, false);
                ItemCardBinding itemCardBinding = this.success;
                if (itemCardBinding == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("success");
                    itemCardBinding = null;
                }
                ConstraintLayout root2 = itemCardBinding.getRoot();
                Intrinsics.checkNotNullExpressionValue(root2, "getRoot(...)");
                UiExtensionsKt.setVisible(root2, true);
                ErrorLayoutBinding errorLayoutBinding = this.failed;
                if (errorLayoutBinding == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("failed");
                    errorLayoutBinding = null;
                }
                RelativeLayout root3 = errorLayoutBinding.getRoot();
                Intrinsics.checkNotNullExpressionValue(root3, "getRoot(...)");
                UiExtensionsKt.setVisible(root3, false);
                // The bounce animation on the success image plays each time DONE is shown, so a
                // repeated SUCCESS emission replays it.
                Animation animation = AnimationUtils.loadAnimation(this, R.anim.scale_bounce);
                ItemCardBinding itemCardBinding2 = this.success;
                if (itemCardBinding2 == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("success");
                    itemCardBinding2 = null;
                }
                itemCardBinding2.cardImage.startAnimation(animation);
                ImageLoadingListBinding imageLoadingListBinding2 = this.transmit;
                if (imageLoadingListBinding2 == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("transmit");
                    imageLoadingListBinding2 = null;
                }
                // The transmit panel is hidden now, so its pager stops cycling.
                imageLoadingListBinding2.imagePager.stopAutoScroll();
                break;
            case LOADING:
                ImageLoadingListBinding imageLoadingListBinding3 = this.transmit;
                if (imageLoadingListBinding3 == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("transmit");
                    imageLoadingListBinding3 = null;
                }
                ConstraintLayout root4 = imageLoadingListBinding3.getRoot();
                Intrinsics.checkNotNullExpressionValue(root4, "getRoot(...)");
                UiExtensionsKt.setVisible(root4, true);
                ItemCardBinding itemCardBinding3 = this.success;
                if (itemCardBinding3 == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("success");
                    itemCardBinding3 = null;
                }
                ConstraintLayout root5 = itemCardBinding3.getRoot();
                Intrinsics.checkNotNullExpressionValue(root5, "getRoot(...)");
                UiExtensionsKt.setVisible(root5, false);
                ErrorLayoutBinding errorLayoutBinding2 = this.failed;
                if (errorLayoutBinding2 == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("failed");
                    errorLayoutBinding2 = null;
                }
                RelativeLayout root6 = errorLayoutBinding2.getRoot();
                Intrinsics.checkNotNullExpressionValue(root6, "getRoot(...)");
                UiExtensionsKt.setVisible(root6, false);
                ImageLoadingListBinding imageLoadingListBinding4 = this.transmit;
                if (imageLoadingListBinding4 == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("transmit");
                    imageLoadingListBinding4 = null;
                }
                ViewPager viewPager = imageLoadingListBinding4.imagePager;
                ImagePagerAdapter imagePagerAdapter = this.imageLoadingAdapter;
                if (imagePagerAdapter == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("imageLoadingAdapter");
                    imagePagerAdapter = null;
                }
                // The adapter and page transformer are set again on every LOADING emission, not
                // only on the first one.
                viewPager.setAdapter(imagePagerAdapter);
                ImageLoadingListBinding imageLoadingListBinding5 = this.transmit;
                if (imageLoadingListBinding5 == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("transmit");
                    imageLoadingListBinding5 = null;
                }
                // true requests reverse drawing order for the pages while CubeTransformer animates
                // page changes.
                imageLoadingListBinding5.imagePager.setPageTransformer(true, new CubeTransformer());
                ImageLoadingListBinding imageLoadingListBinding6 = this.transmit;
                if (imageLoadingListBinding6 == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("transmit");
                    imageLoadingListBinding6 = null;
                }
                // Auto-scroll, with an argument of 1500, starts again on each entry into LOADING
                // and stops in every other state.
                imageLoadingListBinding6.imagePager.startAutoScroll(1500);
                break;
            case NO_CONNECTION:
                ImageLoadingListBinding imageLoadingListBinding7 = this.transmit;
                if (imageLoadingListBinding7 == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("transmit");
                    imageLoadingListBinding7 = null;
                }
                ConstraintLayout root7 = imageLoadingListBinding7.getRoot();
                Intrinsics.checkNotNullExpressionValue(root7, "getRoot(...)");
                UiExtensionsKt.setVisible(root7, false);
                ItemCardBinding itemCardBinding4 = this.success;
                if (itemCardBinding4 == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("success");
                    itemCardBinding4 = null;
                }
                ConstraintLayout root8 = itemCardBinding4.getRoot();
                Intrinsics.checkNotNullExpressionValue(root8, "getRoot(...)");
                UiExtensionsKt.setVisible(root8, false);
                ErrorLayoutBinding errorLayoutBinding3 = this.failed;
                if (errorLayoutBinding3 == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("failed");
                    errorLayoutBinding3 = null;
                }
                RelativeLayout root9 = errorLayoutBinding3.getRoot();
                Intrinsics.checkNotNullExpressionValue(root9, "getRoot(...)");
                UiExtensionsKt.setVisible(root9, true);
                ErrorLayoutBinding errorLayoutBinding4 = this.failed;
                if (errorLayoutBinding4 == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("failed");
                    errorLayoutBinding4 = null;
                }
                // The connection failure reuses the error panel with its own texts; all four text
                // fields are rewritten so nothing shown by an earlier ERROR remains.
                errorLayoutBinding4.errorDescription.setText(R.string.scan_submit_sending_receipt_failed_connection_description);
                ImageLoadingListBinding imageLoadingListBinding8 = this.transmit;
                if (imageLoadingListBinding8 == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("transmit");
                    imageLoadingListBinding8 = null;
                }
                imageLoadingListBinding8.imagePager.stopAutoScroll();
                ErrorLayoutBinding errorLayoutBinding5 = this.failed;
                if (errorLayoutBinding5 == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("failed");
                    errorLayoutBinding5 = null;
                }
                errorLayoutBinding5.errorTitle.setText(R.string.scan_submit_sending_receipt_failed_connection_title);
                ErrorLayoutBinding errorLayoutBinding6 = this.failed;
                if (errorLayoutBinding6 == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("failed");
                    errorLayoutBinding6 = null;
                }
                errorLayoutBinding6.errorMessage.setText(R.string.scan_submit_sending_receipt_failed_connection_message);
                ErrorLayoutBinding errorLayoutBinding7 = this.failed;
                if (errorLayoutBinding7 == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("failed");
                    errorLayoutBinding7 = null;
                }
                errorLayoutBinding7.errorButton.setText(R.string.scan_submit_try_later);
                ErrorLayoutBinding errorLayoutBinding8 = this.failed;
                if (errorLayoutBinding8 == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("failed");
                    errorLayoutBinding8 = null;
                }
                // The button starts invisible and fades in over 300 ms after a 1500 ms delay, and
                // the fade restarts on every entry into this state.
                errorLayoutBinding8.errorButton.setAlpha(0.0f);
                ErrorLayoutBinding errorLayoutBinding9 = this.failed;
                if (errorLayoutBinding9 == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("failed");
                    errorLayoutBinding9 = null;
                }
                errorLayoutBinding9.errorButton.animate().setStartDelay(1500L).setDuration(300L).alpha(1.0f).start();
                ErrorLayoutBinding errorLayoutBinding10 = this.failed;
                if (errorLayoutBinding10 == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("failed");
                    errorLayoutBinding10 = null;
                }
                Button button = errorLayoutBinding10.errorButton;
                Intrinsics.checkNotNullExpressionValue(button, "errorButton");
                // In this state the button finishes the activity instead of retrying.
                ViewExtensionsKt.setOnSingleClickListener(button, new CloseButtonClickListener());
                break;
            case ERROR:
                ImageLoadingListBinding imageLoadingListBinding9 = this.transmit;
                if (imageLoadingListBinding9 == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("transmit");
                    imageLoadingListBinding9 = null;
                }
                ConstraintLayout root10 = imageLoadingListBinding9.getRoot();
                Intrinsics.checkNotNullExpressionValue(root10, "getRoot(...)");
                UiExtensionsKt.setVisible(root10, false);
                ItemCardBinding itemCardBinding5 = this.success;
                if (itemCardBinding5 == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("success");
                    itemCardBinding5 = null;
                }
                ConstraintLayout root11 = itemCardBinding5.getRoot();
                Intrinsics.checkNotNullExpressionValue(root11, "getRoot(...)");
                UiExtensionsKt.setVisible(root11, false);
                ErrorLayoutBinding errorLayoutBinding11 = this.failed;
                if (errorLayoutBinding11 == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("failed");
                    errorLayoutBinding11 = null;
                }
                RelativeLayout root12 = errorLayoutBinding11.getRoot();
                Intrinsics.checkNotNullExpressionValue(root12, "getRoot(...)");
                UiExtensionsKt.setVisible(root12, true);
                ErrorLayoutBinding errorLayoutBinding12 = this.failed;
                if (errorLayoutBinding12 == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("failed");
                    errorLayoutBinding12 = null;
                }
                // ERROR covers ERROR, REJECTED and EXCEED_DAILY_LIMIT receipts. Its button restarts the upload
                // instead of closing.
                errorLayoutBinding12.errorDescription.setText(R.string.scan_submit_sending_receipt_failed_description);
                ImageLoadingListBinding imageLoadingListBinding10 = this.transmit;
                if (imageLoadingListBinding10 == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("transmit");
                    imageLoadingListBinding10 = null;
                }
                imageLoadingListBinding10.imagePager.stopAutoScroll();
                ErrorLayoutBinding errorLayoutBinding13 = this.failed;
                if (errorLayoutBinding13 == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("failed");
                    errorLayoutBinding13 = null;
                }
                errorLayoutBinding13.errorTitle.setText(R.string.scan_submit_sending_receipt_failed_title);
                ErrorLayoutBinding errorLayoutBinding14 = this.failed;
                if (errorLayoutBinding14 == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("failed");
                    errorLayoutBinding14 = null;
                }
                errorLayoutBinding14.errorMessage.setText(R.string.scan_submit_sending_receipt_failed_message);
                ErrorLayoutBinding errorLayoutBinding15 = this.failed;
                if (errorLayoutBinding15 == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("failed");
                    errorLayoutBinding15 = null;
                }
                errorLayoutBinding15.errorButton.setText(R.string.scan_submit_try_again);
                ErrorLayoutBinding errorLayoutBinding16 = this.failed;
                if (errorLayoutBinding16 == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("failed");
                    errorLayoutBinding16 = null;
                }
                errorLayoutBinding16.errorButton.setAlpha(0.0f);
                ErrorLayoutBinding errorLayoutBinding17 = this.failed;
                if (errorLayoutBinding17 == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("failed");
                    errorLayoutBinding17 = null;
                }
                // Same delayed fade-in as the connection-failure panel.
                errorLayoutBinding17.errorButton.animate().setStartDelay(1500L).setDuration(300L).alpha(1.0f).start();
                ErrorLayoutBinding errorLayoutBinding18 = this.failed;
                if (errorLayoutBinding18 == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("failed");
                    errorLayoutBinding18 = null;
                }
                Button button2 = errorLayoutBinding18.errorButton;
                Intrinsics.checkNotNullExpressionValue(button2, "errorButton");
                // Retry gives the id back to the upload service; the panel stays as it is until
                // the stream emits a receipt with a new status.
                ViewExtensionsKt.setOnSingleClickListener(button2, new RetryButtonClickListener());
                break;
            // Never reached while the enum has only its four constants, all handled above.
            default:
                break;
        }
    }

    /**
     * Reads through the intent-extra delegate and unboxes the result; a screen started without the
     * extra gets the getter's default 0, and that 0 is then the id passed to observeReceipt.
     */
    private final long getReceiptId() {
        return ((Number) this.receiptIdDelegate.getValue(this, receiptIdProperties[0])).longValue();
    }

    /**
     * Logs each Rx notification at warn level, whether it is a value, an error or completion.
     */
    private static final void logEmission(Notification notification) {
        Log2.warn(notification);
    }

    /**
     * Returns the repository once it has been set; otherwise it throws
     * UninitializedPropertyAccessException, so the trailing return null is never reached.
     */
    public final ReceiptRepository getDb() {
        ReceiptRepository receiptRepository = this.db;
        if (receiptRepository != null) {
            return receiptRepository;
        }
        Intrinsics.throwUninitializedPropertyAccessException("db");
        return null;
    }

    public static final class Companion {
        /**
         * Stores the id as a long extra, the type ReceiptIdGetter reads back with getLongExtra; a
         * null context throws.
         */
        public final Intent buildIntent(Context context, long receiptId) {
            Intrinsics.checkNotNullParameter(context, "context");
            Intent intent = new Intent(context, ScanSubmitActivity.class);
            intent.putExtra("receiptId", receiptId);
            return intent;
        }

        private Companion() {}

        /**
         * The marker argument only selects this constructor for the static companion field and is
         * ignored.
         */
        public Companion(DefaultConstructorMarker marker) {
            this();
        }
    }

    /**
     * Adapter with exactly three pages of upload images; each page is a bare ImageView that also
     * serves as its own page key.
     */
    private static final class ImagePagerAdapter extends PagerAdapter {
        /**
         * Positions 0 to 2 index this array, and getCount uses its length, so adding a drawable
         * here adds a page.
         */
        private final int[] drawableIds = new int[]{R.drawable.ic_transfer_1, R.drawable.ic_upload_vector, R.drawable.ic_upload_vector2};

        public ImagePagerAdapter() {}

        @Override
        public int getCount() {
            return this.drawableIds.length;
        }

        @Override
        public boolean isViewFromObject(View view, Object object) {
            Intrinsics.checkNotNullParameter(view, "view");
            Intrinsics.checkNotNullParameter(object, "object");
            // An identity check is enough because instantiateItem returns the view itself as the
            // key.
            return (view == object);
        }

        @Override
        public Object instantiateItem(ViewGroup container, int position) {
            Intrinsics.checkNotNullParameter(container, "container");
            // The view is inflated without being attached (false) and added below, because under
            // the PagerAdapter contract the adapter itself puts each page into the container.
            ImageView imageView = (ImageView) ViewExtensionsKt.inflate(container, R.layout.scan_submit_pager_item, false);
            Context context = container.getContext();
            Intrinsics.checkNotNullExpressionValue(context, "getContext(...)");
            imageView.setImageDrawable(ContextExtensionsKt.getDrawableCompat(context, this.drawableIds[position]));
            container.addView(imageView);
            return imageView;
        }

        @Override
        public void destroyItem(ViewGroup container, int position, Object object) {
            Intrinsics.checkNotNullParameter(container, "container");
            Intrinsics.checkNotNullParameter(object, "object");
            // Removes the view that instantiateItem added, so a page is built again when it comes
            // back into range.
            container.removeView((View) object);
        }
    }

    /**
     * Success-card button handler: invoke adapts the Kotlin Function1 call to onClick and returns
     * Unit, and onClick only closes the screen.
     */
    private final class SuccessButtonClickListener extends Lambda implements Function1 {
        SuccessButtonClickListener() {
            super(1);
        }

        public final void onClick(View it) {
            Intrinsics.checkNotNullParameter(it, "it");
            ScanSubmitActivity.onCloseRequested(ScanSubmitActivity.this);
        }

        @Override
        public Object invoke(Object view) {
            onClick((View) view);
            return Unit.INSTANCE;
        }
    }

    /**
     * Turns each emitted Receipt into an UploadState, checking in this order: the network, then
     * SUCCESS, then the three failure statuses. Any other status, including a null one, keeps the
     * loading panel; e.g. online with REJECTED gives ERROR, while online with a status outside
     * those four gives LOADING.
     */
    private final class UploadStateObserver extends Lambda implements Function1 {
        UploadStateObserver() {
            super(1);
        }

        public final void onReceipt(Receipt receipt) {
            ReceiptStatus status = receipt.getStatus();
            // Missing connectivity wins over whatever status the receipt has.
            if (!DeviceCapabilities.isNetworkConnected(ScanSubmitActivity.this)) {
                ScanSubmitActivity.setUploadState(ScanSubmitActivity.this, UploadState.NO_CONNECTION);
            } else if (status == ReceiptStatus.SUCCESS) {
                ScanSubmitActivity.setUploadState(ScanSubmitActivity.this, UploadState.DONE);
            } else if (status != ReceiptStatus.ERROR && status != ReceiptStatus.REJECTED
                    && status != ReceiptStatus.EXCEED_DAILY_LIMIT) {
                ScanSubmitActivity.setUploadState(ScanSubmitActivity.this, UploadState.LOADING);
            } else {
                ScanSubmitActivity.setUploadState(ScanSubmitActivity.this, UploadState.ERROR);
            }
        }

        @Override
        public Object invoke(Object receipt) {
            onReceipt((Receipt) receipt);
            return Unit.INSTANCE;
        }
    }

    /**
     * A tap on the success message opens the dashboard's bonus screen and finishes this one.
     */
    private final class BonusClickListener extends Lambda implements Function1 {
        BonusClickListener() {
            super(1);
        }

        public final void onClick(View it) {
            Intrinsics.checkNotNullParameter(it, "it");
            ScanSubmitActivity.onBonusRequested(ScanSubmitActivity.this);
        }

        @Override
        public Object invoke(Object view) {
            onClick((View) view);
            return Unit.INSTANCE;
        }
    }

    /**
     * The NO_CONNECTION panel's button handler, which only finishes the activity.
     */
    private final class CloseButtonClickListener extends Lambda implements Function1 {
        CloseButtonClickListener() {
            super(1);
        }

        public final void onClick(View it) {
            Intrinsics.checkNotNullParameter(it, "it");
            ScanSubmitActivity.onCloseRequested(ScanSubmitActivity.this);
        }

        @Override
        public Object invoke(Object view) {
            onClick((View) view);
            return Unit.INSTANCE;
        }
    }

    /**
     * The ERROR panel's button handler; it reads the id from the intent again on each tap instead
     * of caching it.
     */
    private final class RetryButtonClickListener extends Lambda implements Function1 {
        RetryButtonClickListener() {
            super(1);
        }

        public final void onClick(View it) {
            Intrinsics.checkNotNullParameter(it, "it");
            ImmediateUploadService.Launcher launcher = ImmediateUploadService.LAUNCHER;
            ScanSubmitActivity scanSubmitActivity = ScanSubmitActivity.this;
            launcher.startReceipt(scanSubmitActivity, ScanSubmitActivity.getReceiptIdOf(scanSubmitActivity));
        }

        @Override
        public Object invoke(Object view) {
            onClick((View) view);
            return Unit.INSTANCE;
        }
    }

    /**
     * The panels the screen can show; NO_CONNECTION and ERROR share the failed layout but set
     * different texts and button actions.
     */
    private enum UploadState {
        DONE,
        LOADING,
        ERROR,
        NO_CONNECTION
    }
}
