/*
 * Shows one receipt's details. onCreate reads the receipt or its id from the launching Intent and
 * loads the full receipt and its coupons together; once both arrive, it draws the receipt image
 * and swaps in a status-specific fragment. Separately it fetches help center categories and
 * reveals the help button once the matching category is found. Injected fields are set during
 * onCreate, and the getters throw if a field is read before that. Companion builds the launching
 * Intent, and WhenMappings turns a status into the switch index that chooses the fragment.
 */
package com.fendanix.android.ui.history.detail;

import android.content.Context;
import android.content.Intent;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;

import androidx.fragment.app.Fragment;

import app.helpers.ToolbarController;

import com.fendanix.android.R;
import com.fendanix.android.app.App;
import com.fendanix.android.ui.MultiImagePreviewActivity;

import app.databinding.ImageBindingAdapter;

import app.util.ContextExtensionsKt;
import app.util.UiExtensionsKt;
import app.util.ViewExtensionsKt;

import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;

import app.support.zendesk.ZendeskHelpService;
import app.support.zendesk.ZendeskHelper;

import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.MutablePropertyReference1Impl;
import kotlin.jvm.internal.Reflection;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.Collection;
import java.util.Iterator;
import java.util.List;

import androidx.transition.TransitionManager;

import app.receipts.ReceiptType;

import app.log.Log2;

import kotlin.reflect.KProperty;

import app.coupon.CouponRepository;
import app.coupon.CouponsPage;

import kotlin.Lazy;
import kotlin.Unit;

import rx.Observable;
import rx.Single;

import app.ui.base.BaseActivity;

import kotlin.collections.CollectionsKt;

import app.model.Image;

import app.ui.base.ExtraProperty;

import app.receipt.ReceiptApi;

import rx.functions.Action1;

import zendesk.support.Category;

public final class ReceiptHistoryDetailActivity extends BaseActivity {

    /**
     * Property handles passed to the extra delegates: index 0 is receipt and index 1 is receiptId,
     * as filled in the static block.
     */
    static final KProperty[] delegatedProperties;
    public static final Companion Companion;
    /**
     * These five fields are filled by App.presenterFor(this).inject in onCreate; until then their
     * public getters throw for a null field.
     */
    public ReceiptApi receiptApi;
    public CouponRepository couponApi;
    public ToolbarController toolbarHelper;
    public ZendeskHelper zendesk;
    public ZendeskHelpService helpCenterRepository;
    /**
     * The Companion stores extras under "receipt" and "receiptId", the same names the property
     * handles carry; receipt is null when the launcher passed none.
     */
    private final ExtraProperty receipt$delegate;
    /**
     * Defaults to 0 when absent; onCreate uses it only when no receipt object was passed.
     */
    private final ExtraProperty receiptId$delegate;
    /**
     * Views are resolved on first access, which in this class happens only after setContentView in
     * onCreate.
     */
    private final Lazy imageView$delegate;
    private final Lazy helpButton$delegate;

    public ReceiptHistoryDetailActivity() {
        this.receipt$delegate = new ExtraProperty(SerializableExtraGetter.INSTANCE, SerializableExtraSetter.INSTANCE);
        this.receiptId$delegate = new ExtraProperty(new LongExtraGetter(0L), LongExtraSetter.INSTANCE);
        this.imageView$delegate = ViewExtensionsKt.findViewLazy(this, R.id.image);
        this.helpButton$delegate = ViewExtensionsKt.findViewLazy(this, R.id.help_button);
    }

    private final Button getHelpButton() {
        return (Button) this.helpButton$delegate.getValue();
    }

    private final ImageView getImageView() {
        return (ImageView) this.imageView$delegate.getValue();
    }

    /**
     * Static shortcut to Companion.start for callers that hold a receipt object.
     */
    public static final void start(Context context, ReceiptApi.ReceiptDetail receipt) {
        ReceiptHistoryDetailActivity.Companion.start(context, receipt);
    }

    public final CouponRepository getCouponApi() {
        CouponRepository api = this.couponApi;
        if (api == null) {
            Intrinsics.throwUninitializedPropertyAccessException("couponApi");
        }

        return api;
    }

    public final ZendeskHelpService getHelpCenterRepository() {
        ZendeskHelpService repository = this.helpCenterRepository;
        if (repository == null) {
            Intrinsics.throwUninitializedPropertyAccessException("helpCenterRepository");
        }

        return repository;
    }

    /**
     * Cast to ReceiptDetail; null when no receipt extra was set.
     */
    public final ReceiptApi.ReceiptDetail getReceipt() {
        return (ReceiptApi.ReceiptDetail) this.receipt$delegate.getValue(this, delegatedProperties[0]);
    }

    /**
     * Unboxes the stored value, which is 0 when the extra was absent.
     */
    public final long getReceiptId() {
        return ((Number) this.receiptId$delegate.getValue(this, delegatedProperties[1])).longValue();
    }

    public final ToolbarController getToolbarHelper() {
        ToolbarController helper = this.toolbarHelper;
        if (helper == null) {
            Intrinsics.throwUninitializedPropertyAccessException("toolbarHelper");
        }

        return helper;
    }

    public final ZendeskHelper getZendesk() {
        ZendeskHelper helper = this.zendesk;
        if (helper == null) {
            Intrinsics.throwUninitializedPropertyAccessException("zendesk");
        }

        return helper;
    }

    public final ReceiptApi getReceiptApi() {
        ReceiptApi api = this.receiptApi;
        if (api == null) {
            Intrinsics.throwUninitializedPropertyAccessException("receiptApi");
        }

        return api;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        this.setContentView(R.layout.receipt_history_list_activity_detail);
        // Injection has to run before the getters below, which throw on uninitialized fields.
        App.presenterFor(this).inject(this);
        this.getToolbarHelper().setupToolbar();
        // A passed receipt wins over the id extra. For example, start(context, receipt) stores
        // receiptId 0, so receipt.id is used; a launch with only an id leaves receipt null, and
        // getReceiptId supplies it.
        ReceiptApi.ReceiptDetail receipt = this.getReceipt();
        long receiptId;
        if (receipt != null) {
            receiptId = receipt.id;
        } else {
            receiptId = this.getReceiptId();
        }

        String title = this.getString(R.string.receipt_history_details_title_rejected, Long.valueOf(receiptId));
        this.getSupportActionBarOrThrow().setTitle(title);
        Observable receiptObservable = this.getReceiptApi().getReceipt(receiptId);
        Observable couponsObservable = this.getCouponApi().fetchReceiptCoupons(receiptId);
        Function2 combiner = ReceiptModelCombiner.INSTANCE;
        // zip emits only once both sources have emitted, pairing them in order, so a model arrives
        // only after the receipt and its coupons have both loaded; if either fails, the error
        // handler only logs it.
        Observable modelObservable = Observable.zip(receiptObservable, couponsObservable,
                (receiptItem, coupons) -> (ReceiptDetailModel) combiner.invoke(receiptItem, coupons));
        // The toolbar binding is applied first and the lifecycle binding outermost, then the
        // result is subscribed.
        modelObservable = this.bindActivityLifecycle(this.bindToolbar(modelObservable, this.getToolbarHelper()));
        modelObservable.subscribe(model -> this.bindReceipt((ReceiptDetailModel) model),
                (Action1<Throwable>) error -> Log2.warnThrowable(error));

        // The help button is shown only once the matching help center category is loaded.
        Function1 categoryFinder = CategoryIdFinder.INSTANCE;
        // If no category matches, CategoryIdFinder throws inside map, the Single fails and the
        // error is only logged, so the help button stays as the layout left it.
        Single categorySingle = this.getHelpCenterRepository().fetchCategories()
                .map(categories -> (Category) categoryFinder.invoke(categories));
        categorySingle = this.bindActivityLifecycleSingle(categorySingle);
        categorySingle.subscribe(category -> {
            Button helpButton = this.getHelpButton();
            UiExtensionsKt.setVisible(helpButton, true);
            helpButton = this.getHelpButton();
            // receiptId is the local chosen above, so the listener carries the same id the title
            // shows.
            ViewExtensionsKt.setOnSingleClickListener(helpButton, new HelpButtonClickListener(this, (Category) category, receiptId));
        }, (Action1<Throwable>) error -> Log2.warnThrowable(error));
    }

    /**
     * Starts a delayed transition on the content view so the image and fragment changes that
     * follow animate. SNAP receipts load their photos, URL and ECOMMERCE get fixed placeholders,
     * and any other type keeps the current image.
     */
    private final void bindReceipt(ReceiptDetailModel model) {
        TransitionManager.beginDelayedTransition((ViewGroup) this.findViewById(R.id.content));
        ReceiptType type = model.getReceipt().type;
        if (type == ReceiptType.SNAP) {
            this.loadReceiptImages(model.getReceipt());
        } else if (type == ReceiptType.URL) {
            this.getImageView().setImageResource(R.drawable.scan_history_receipt_qr_placeholder);
        } else if (type == ReceiptType.ECOMMERCE) {
            this.getImageView().setImageResource(R.drawable.scan_history_receipt_ecommerce_placeholder);
        }

        this.showStatusFragment(model);
    }

    private final void showStatusFragment(ReceiptDetailModel model) {
        ReceiptApi.ReceiptDetail receipt = model.getReceipt();
        ReceiptApi.ReceiptStatus status = receipt.status;
        // A null status maps to -1 and, like any status without a mapping entry (value 0), reaches
        // the default branch and throws.
        int statusIndex = status == null ? -1 : WhenMappings.$EnumSwitchMapping$0[status.ordinal()];
        Fragment fragment;
        switch (statusIndex) {
            case 1:
                fragment = ReceiptTypeFragment.Factory.newInstance(receipt.type);
                break;
            case 2:
                fragment = ReceiptRejectedFragment.Factory.newInstance(receipt);
                break;
            case 3:
                fragment = ReceiptValidFragment.Factory.newInstance(model);
                break;
            case 4:
                fragment = CompleteReceiptFragment.factory.newInstance(model);
                break;
            default:
                throw new IllegalArgumentException("Unknown receipt status");
        }

        // replace removes whatever fragment sat in the container, so repeated model emissions
        // leave a single status fragment.
        this.getSupportFragmentManager().beginTransaction().replace(R.id.fragment_container, fragment).commit();
    }

    private final void loadReceiptImages(final ReceiptApi.ReceiptDetail receipt) {
        List images = receipt.images;
        // Null images are treated as an empty list, which gets the simple placeholder.
        if (images == null) {
            images = CollectionsKt.emptyList();
        }
        if (images.isEmpty()) {
            this.getImageView().setImageResource(R.drawable.scan_history_receipt_simple_placeholder);
        } else {
            // The first image's medium version is shown with a spinner and a warning drawable on
            // error; the preview instead gets every image's medium url, in list order.
            Drawable errorDrawable = ContextExtensionsKt.getDrawableCompat(this, R.drawable.ic_warning_dark);
            ImageBindingAdapter.loadRequestWithSpinner(this.getImageView(), ((Image) images.get(0)).medium, Boolean.valueOf(true), errorDrawable);
            Collection imageUrlList = new ArrayList(CollectionsKt.collectionSizeOrDefault(images, 10));
            Iterator iterator = images.iterator();

            while (iterator.hasNext()) {
                Image image = (Image) iterator.next();
                imageUrlList.add(image.medium.url);
            }

            // The array is built once here and captured by the listener, so the preview opens with
            // the urls present at bind time.
            final String[] imageUrls = (String[]) imageUrlList.toArray(new String[0]);
            ImageView imageView = this.getImageView();
            // A single-click listener on the image opens the multi-image preview, anchored on the
            // image view.
            ViewExtensionsKt.setOnSingleClickListener(imageView, new Function1() {
                public Object invoke(Object view) {
                    this.invoke((View) view);
                    return Unit.INSTANCE;
                }

                public final void invoke(View it) {
                    ReceiptHistoryDetailActivity activity = ReceiptHistoryDetailActivity.this;
                    MultiImagePreviewActivity.start(activity, activity.getImageView(), imageUrls, null);
                }
            });
        }
    }

    /**
     * Serializable so it can travel in a fragment argument Bundle; equality and hash both cover
     * receipt and coupons.
     */
    public static final class ReceiptDetailModel implements Serializable {
        private final ReceiptApi.ReceiptDetail receipt;
        private final CouponsPage coupons;

        public final ReceiptApi.ReceiptDetail component1() {
            return this.receipt;
        }

        public final CouponsPage component2() {
            return this.coupons;
        }

        public final ReceiptApi.ReceiptDetail getReceipt() {
            return this.receipt;
        }

        @Override
        public boolean equals(Object other) {
            // The same instance is equal at once; otherwise both fields are compared null-safely.
            if (this != other) {
                if (!(other instanceof ReceiptDetailModel)) {
                    return false;
                }

                ReceiptDetailModel otherModel = (ReceiptDetailModel) other;
                if (!Intrinsics.areEqual(this.receipt, otherModel.receipt)) {
                    return false;
                }

                if (!Intrinsics.areEqual(this.coupons, otherModel.coupons)) {
                    return false;
                }
            }

            return true;
        }

        @Override
        public int hashCode() {
            // Needs both fields non-null. For example, receipt hash h and coupons hash c give h*31
            // + c, with int overflow wrapping.
            int receiptHash = this.receipt.hashCode();
            return receiptHash * 31 + this.coupons.hashCode();
        }

        @Override
        public String toString() {
            return "ReceiptDetailModel(receipt=" + this.receipt + ", coupons=" + this.coupons + ")";
        }

        public ReceiptDetailModel(ReceiptApi.ReceiptDetail receipt, CouponsPage coupons) {
            this.receipt = receipt;
            this.coupons = coupons;
        }
    }

    public static final class Companion {
        /**
         * Both extras are always written, receipt possibly null and receiptId possibly 0; onCreate
         * prefers the receipt when present.
         */
        public final void startWithId(Context context, ReceiptApi.ReceiptDetail receipt, long receiptId) {
            Intent intent = new Intent(context, ReceiptHistoryDetailActivity.class);
            intent = intent.putExtra("receipt", (Serializable) receipt);
            intent = intent.putExtra("receiptId", receiptId);
            context.startActivity(intent);
        }

        /**
         * Mask bits pick defaults: bit 2 replaces receipt with null and bit 4 replaces receiptId
         * with 0. For example, start passes 4, keeping the receipt and zeroing the id.
         */
        public static void startWithId$default(Companion companion, Context context, ReceiptApi.ReceiptDetail receipt, long receiptId, int mask, Object unused) {
            if ((mask & 2) != 0) {
                receipt = null;
            }

            if ((mask & 4) != 0) {
                receiptId = 0L;
            }

            companion.startWithId(context, receipt, receiptId);
        }

        public final void start(Context context, ReceiptApi.ReceiptDetail receipt) {
            startWithId$default(this, context, receipt, 0L, 4, null);
        }

        private Companion() {
        }

        public Companion(DefaultConstructorMarker marker) {
            this();
        }
    }

    /**
     * Maps each status ordinal to a case number from 1 to 4, and entries for other statuses stay
     * 0. A status constant absent at run time is skipped through the caught NoSuchFieldError.
     */
    public static final class WhenMappings {
        public static final int[] $EnumSwitchMapping$0;

        static {
            int[] mapping = new int[ReceiptApi.ReceiptStatus.values().length];
            try {
                mapping[ReceiptApi.ReceiptStatus.SENT.ordinal()] = 1;
            } catch (NoSuchFieldError e) {
            }
            try {
                mapping[ReceiptApi.ReceiptStatus.REJECTED.ordinal()] = 2;
            } catch (NoSuchFieldError e) {
            }
            try {
                mapping[ReceiptApi.ReceiptStatus.VALID.ordinal()] = 3;
            } catch (NoSuchFieldError e) {
            }
            try {
                mapping[ReceiptApi.ReceiptStatus.COMPLETED.ordinal()] = 4;
            } catch (NoSuchFieldError e) {
            }
            $EnumSwitchMapping$0 = mapping;
        }
    }

    static {
        delegatedProperties = new KProperty[]{
                Reflection.mutableProperty1(new MutablePropertyReference1Impl(ReceiptHistoryDetailActivity.class, "receipt", "getReceipt()Lcom/fendanix/android/cashback/data/network/receipt/ReceiptApi$Receipt;", 0)),
                Reflection.mutableProperty1(new MutablePropertyReference1Impl(ReceiptHistoryDetailActivity.class, "receiptId", "getReceiptId()J", 0))};
        // Companion is created in the static initializer, so the static start method can use it
        // before any instance exists.
        Companion = new Companion(null);
    }
}
