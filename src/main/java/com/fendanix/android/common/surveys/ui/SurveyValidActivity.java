/*
 * Shows the closing screen of a survey: a title, an optional message, an icon and title color
 * picked by whether the survey was invalid, a button that closes the screen, and an optional
 * rewards line. Every input arrives as an Intent extra that Companion.buildIntent writes, and each
 * is read back through an ExtraProperty made from one getter and one setter of this package.
 * onCreate fills the views and sets the result. It then calls showRewardsSummary, which writes a
 * text-only rewards line and starts loadRewardImages; when every image has loaded,
 * setRewardsWithImages swaps in a line that shows the images inline.
 */
package com.fendanix.android.common.surveys.ui;

import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.os.Bundle;
import android.text.SpannableString;
import android.text.Spanned;
import android.text.style.ImageSpan;
import android.util.Pair;
import android.view.View;
import android.widget.Button;

import androidx.core.text.HtmlCompat;

import app.ui.base.ExtraProperty;
import app.ui.base.BaseActivity;
import survey.binding.SurveyFooterBinding;
import com.fendanix.android.common.R;
import app.helpers.NumberFormatter;
import kotlin.Unit;
import kotlin.collections.CollectionsKt;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.jvm.internal.Intrinsics;
import kotlin.reflect.KProperty;
import kotlin.text.StringsKt;
import com.trello.rxlifecycle.android.ActivityEvent;
import app.log.Log2;
import app.model.Position;
import app.util.ContextExtensionsKt;
import app.util.RxExtensionsKt;
import app.util.ViewExtensionsKt;

import java.util.ArrayList;
import java.util.List;

public final class SurveyValidActivity extends BaseActivity {
   public static final Companion Companion = new Companion((DefaultConstructorMarker) null);
   /**
    * Passed as the second argument to each ExtraProperty.getValue call. The index a getter uses
    * must match the order built in the static block; for example, index 6 is rewards.
    */
   static final KProperty<Object>[] $$delegatedProperties;
   private final ExtraProperty buttonTextDelegate;
   private final ExtraProperty colorResDelegate;
   /**
    * Assigned once in onCreate before any view is touched; every later view access goes through
    * it.
    */
   private SurveyFooterBinding binding;
   private final ExtraProperty imageResDelegate;
   private final ExtraProperty isInvalidDelegate;
   private final ExtraProperty messageDelegate;
   /**
    * Holds the rewards as an ArrayList of Position. A null or empty list means no rewards line is
    * shown.
    */
   private final ExtraProperty rewardsDelegate;
   private final ExtraProperty titleDelegate;

   @Override
   protected void onCreate(Bundle savedInstanceState) {
      super.onCreate(savedInstanceState);
      // The layout is inflated and set as the content view before any of its views are filled.
      SurveyFooterBinding inflated = SurveyFooterBinding.inflate(this.getLayoutInflater());
      Intrinsics.checkNotNullExpressionValue(inflated, "inflate(...)");
      this.binding = inflated;
      if (inflated == null) {
         Intrinsics.throwUninitializedPropertyAccessException("b");
         inflated = null;
      }

      this.setContentView(inflated.getRoot());
      SurveyFooterBinding current = this.binding;
      if (current == null) {
         Intrinsics.throwUninitializedPropertyAccessException("b");
         current = null;
      }

      // The title extra is required, so a missing one makes StringExtraGetter throw here during
      // onCreate.
      current.secondaryText.setText(this.getTitleExtra());
      // A message of 0 means none was supplied, so primaryText keeps its inflated text unless
      // showRewardsSummary replaces it later.
      if (this.getMessage() != 0) {
         current = this.binding;
         if (current == null) {
            Intrinsics.throwUninitializedPropertyAccessException("b");
            current = null;
         }

         // The message string is parsed as HTML in legacy mode, so tags inside the resource become
         // styled text.
         current.primaryText.setText(HtmlCompat.fromHtml(this.getString(this.getMessage()), HtmlCompat.FROM_HTML_MODE_LEGACY));
      }

      int imageRes;
      // The icon defaults from isInvalid, and any nonzero imageRes overrides it. For example,
      // isInvalid true with imageRes 0 gives R.drawable.invalid.
      if (this.isInvalid()) {
         imageRes = R.drawable.invalid;
      } else {
         imageRes = R.drawable.valid;
      }

      if (this.getImageRes() != 0) {
         imageRes = this.getImageRes();
      }

      current = this.binding;
      if (current == null) {
         Intrinsics.throwUninitializedPropertyAccessException("b");
         current = null;
      }

      current.icon.setImageResource(imageRes);
      int colorRes;
      // Same rule for the title color: the default comes from isInvalid, and any nonzero colorRes
      // replaces it.
      if (this.isInvalid()) {
         colorRes = R.color.invalid;
      } else {
         colorRes = R.color.valid;
      }

      if (this.getColorRes() != 0) {
         colorRes = this.getColorRes();
      }

      current = this.binding;
      if (current == null) {
         Intrinsics.throwUninitializedPropertyAccessException("b");
         current = null;
      }

      current.secondaryText.setTextColor(ContextExtensionsKt.getColorCompat(this, colorRes));
      // RESULT_OK for a valid survey and RESULT_CANCELED for an invalid one, so the caller sees a
      // result however the screen is closed.
      int resultCode;
      if (this.isInvalid()) {
         resultCode = RESULT_CANCELED;
      } else {
         resultCode = RESULT_OK;
      }

      this.setResult(resultCode);
      current = this.binding;
      if (current == null) {
         Intrinsics.throwUninitializedPropertyAccessException("b");
         current = null;
      }

      Button button = current.actionButton;
      Intrinsics.checkNotNullExpressionValue(button, "button");
      // The click callback only calls finish(); the caller receives the result already set above.
      ViewExtensionsKt.setOnSingleClickListener(button, new Function1<View, Unit>() {
         @Override
         public Unit invoke(View it) {
            Intrinsics.checkNotNullParameter(it, "it");
            SurveyValidActivity.this.finish();
            return Unit.INSTANCE;
         }
      });
      String buttonText = this.getButtonText();
      // A null buttonText, which is buildIntent's default, leaves the button's inflated label in
      // place.
      if (buttonText != null) {
         SurveyFooterBinding buttonBinding = this.binding;
         if (buttonBinding == null) {
            Intrinsics.throwUninitializedPropertyAccessException("b");
            buttonBinding = null;
         }

         buttonBinding.actionButton.setText(buttonText);
      }

      // Runs last, so a rewards line overwrites any message text set above.
      this.showRewardsSummary();
   }

   /**
    * Writes a text-only rewards line at once, so the screen shows text while the images load. Each
    * reward becomes its formatted value, a space and the currency name. The separator string goes
    * only between items, so two rewards give "V1 N1 S V2 N2", where S is the separator.
    */
   private final void showRewardsSummary() {
      ArrayList<Position> rewards = this.getRewards();
      // With no rewards the method returns before loading images, so loadRewardImages only ever
      // sees a non-empty list.
      if (rewards == null || rewards.isEmpty()) {
         return;
      }

      StringBuilder builder = new StringBuilder();
      int count = rewards.size();

      for (int i = 0; i < count; ++i) {
         Object item = rewards.get(i);
         Intrinsics.checkNotNullExpressionValue(item, "get(...)");
         Position position = (Position) item;
         builder.append(NumberFormatter.format(position.currency, position.value)).append(" ").append(position.currency.name);
         if (i < rewards.size() - 1) {
            builder.append(" ").append(this.getString(R.string.separator)).append(" ");
         }
      }

      String prices = builder.toString();
      Intrinsics.checkNotNullExpressionValue(prices, "toString(...)");
      // The chosen message resource must take one format argument, the joined rewards; with no
      // message extra R.string.default_message is used. The same id goes to loadRewardImages, so
      // the image version is formatted the same way.
      int message = this.getMessage() != 0 ? this.getMessage() : R.string.default_message;
      SurveyFooterBinding current = this.binding;
      if (current == null) {
         Intrinsics.throwUninitializedPropertyAccessException("b");
         current = null;
      }

      current.primaryText.setText(this.getString(message, new Object[]{prices}));
      this.loadRewardImages(message);
   }

   /**
    * Rebuilds the rewards line with a placeholder where each currency name was, formats it into
    * the same message, then covers each placeholder with an ImageSpan of that reward's bitmap. The
    * list keeps reward order, so placeholder i matches bitmap i.
    */
   private final void setRewardsWithImages(List<? extends Pair<Position, Bitmap>> rewards, int message) {
      StringBuilder builder = new StringBuilder();
      int count = rewards.size();

      int i;
      Position position;
      for (i = 0; i < count; ++i) {
         position = rewards.get(i).first;
         // For example, two rewards give "<<IMAGE0>> V1 S <<IMAGE1>> V2", where V is the formatted
         // value and S the separator.
         builder.append(this.imageTag(i)).append(" ").append(NumberFormatter.format(position.currency, position.value));
         if (i < rewards.size() - 1) {
            builder.append(" ").append(this.getString(R.string.separator)).append(" ");
         }
      }

      String prices = this.getString(message, new Object[]{builder.toString()});
      Intrinsics.checkNotNullExpressionValue(prices, "getString(...)");
      SpannableString spannable = new SpannableString(prices);
      int imageCount = rewards.size();

      for (i = 0; i < imageCount; ++i) {
         ImageSpan span = new ImageSpan(this, rewards.get(i).second, ImageSpan.ALIGN_BOTTOM);
         String imageTag = this.imageTag(i);
         // indexOf searches the formatted text from its start. The closing >> keeps tags distinct,
         // so <<IMAGE1>> is not found inside <<IMAGE10>>. The span covers exactly the tag, 10
         // characters for <<IMAGE0>>, and EXCLUSIVE_EXCLUSIVE stops it from growing when text is
         // inserted at its edges.
         spannable.setSpan(span, StringsKt.indexOf(prices, imageTag, 0, false), StringsKt.indexOf(prices, imageTag, 0, false) + imageTag.length(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
      }

      SurveyFooterBinding current = this.binding;
      if (current == null) {
         Intrinsics.throwUninitializedPropertyAccessException("b");
         current = null;
      }

      current.primaryText.setText(spannable);
   }

   /**
    * Loads every reward image at the pixel size of R.dimen.reward_image_size, then hands the whole
    * list to setRewardsWithImages along with the message id chosen in showRewardsSummary.
    */
   private final void loadRewardImages(int message) {
      int size = this.getResources().getDimensionPixelSize(R.dimen.reward_image_size);
      Function1 imageLoader = new RewardImageLoader(size);
      rx.Observable rewardStream = rx.Observable.from(this.getRewards());
      // concatMap runs one image load at a time and keeps the results in reward order. toList
      // emits one list only after all have loaded, so a single failed image fails the whole list.
      rx.Observable rewardImages = rewardStream.concatMap(reward -> loadRewardImage(imageLoader, reward)).toList();
      Intrinsics.checkNotNullExpressionValue(rewardImages, "toList(...)");
      rx.Observable boundImages = this.bindUntilEvent2(RxExtensionsKt.applyIoScheduling(rewardImages), ActivityEvent.DESTROY);

      Function1 onLoaded = new Function1() {

         public final void onRewardImages(List<Pair<Position, Bitmap>> images) {
            Intrinsics.checkNotNull(images);
            SurveyValidActivity.applyRewardImages(SurveyValidActivity.this, images, message);
         }

         @Override
         public Object invoke(Object images) {
            onRewardImages((List) images);
            return Unit.INSTANCE;
         }

      };
      // On error the failure is only logged, so the text-only rewards line from showRewardsSummary
      // stays on screen.
      boundImages.subscribe(images -> onRewardImagesLoaded(onLoaded, images), (rx.functions.Action1<Throwable>) error -> onRewardImagesFailed(error));
   }

   // Placeholder in the message text that is later covered by the reward's image
   private final String imageTag(int i) {
      return "<<IMAGE" + i + ">>";
   }

   private final String getButtonText() {
      return (String) this.buttonTextDelegate.getValue(this, $$delegatedProperties[5]);
   }

   private final boolean isInvalid() {
      return ((Boolean) this.isInvalidDelegate.getValue(this, $$delegatedProperties[4])).booleanValue();
   }

   private final String getTitleExtra() {
      return (String) this.titleDelegate.getValue(this, $$delegatedProperties[0]);
   }

   private final int getMessage() {
      return ((Number) this.messageDelegate.getValue(this, $$delegatedProperties[1])).intValue();
   }

   private final int getImageRes() {
      return ((Number) this.imageResDelegate.getValue(this, $$delegatedProperties[2])).intValue();
   }

   private final int getColorRes() {
      return ((Number) this.colorResDelegate.getValue(this, $$delegatedProperties[3])).intValue();
   }

   private final ArrayList<Position> getRewards() {
      return (ArrayList) this.rewardsDelegate.getValue(this, $$delegatedProperties[6]);
   }

   /**
    * Static entry point that lets the callback object in loadRewardImages reach the private
    * setRewardsWithImages.
    */
   public static final void applyRewardImages(SurveyValidActivity activity, List rewards, int message) {
      activity.setRewardsWithImages(rewards, message);
   }

   /**
    * Same as Companion.createIntent: only title and message are set, and every other extra keeps
    * its default.
    */
   public static final Intent createIntent(Context context, String title, int message) {
      return Companion.createIntent(context, title, message);
   }

   /**
    * Adapts the loader function for concatMap; the cast expects the Observable that
    * RewardImageLoader returns.
    */
   private static final rx.Observable loadRewardImage(Function1 loader, Object reward) {
      Intrinsics.checkNotNullParameter(loader, "$tmp0");
      return (rx.Observable) loader.invoke(reward);
   }

   private static final void onRewardImagesLoaded(Function1 callback, Object images) {
      Intrinsics.checkNotNullParameter(callback, "$tmp0");
      callback.invoke(images);
   }

   private static final void onRewardImagesFailed(Throwable error) {
      Log2.warnThrowable(error);
   }

   static {
      // The names listed here, title through rewards, are the same strings buildIntent uses as
      // extra keys. Their order fixes the indices the getters pass.
      KProperty[] properties = new KProperty[]{kotlin.jvm.internal.Reflection.property1(new kotlin.jvm.internal.PropertyReference1Impl(SurveyValidActivity.class, "title", "getTitle()Ljava/lang/String;", 0)), kotlin.jvm.internal.Reflection.property1(new kotlin.jvm.internal.PropertyReference1Impl(SurveyValidActivity.class, "message", "getMessage()I", 0)), kotlin.jvm.internal.Reflection.property1(new kotlin.jvm.internal.PropertyReference1Impl(SurveyValidActivity.class, "imageRes", "getImageRes()I", 0)), kotlin.jvm.internal.Reflection.property1(new kotlin.jvm.internal.PropertyReference1Impl(SurveyValidActivity.class, "colorRes", "getColorRes()I", 0)), kotlin.jvm.internal.Reflection.property1(new kotlin.jvm.internal.PropertyReference1Impl(SurveyValidActivity.class, "isInvalid", "isInvalid()Z", 0)), kotlin.jvm.internal.Reflection.property1(new kotlin.jvm.internal.PropertyReference1Impl(SurveyValidActivity.class, "buttonText", "getButtonText()Ljava/lang/String;", 0)), kotlin.jvm.internal.Reflection.property1(new kotlin.jvm.internal.PropertyReference1Impl(SurveyValidActivity.class, "rewards", "getRewards()Ljava/util/ArrayList;", 0))};
      $$delegatedProperties = properties;
   }

   public SurveyValidActivity() {
      // Each delegate pairs one getter with one setter. The int getters default to 0 and the
      // boolean one to false, the values onCreate treats as not supplied.
      this.titleDelegate = new ExtraProperty<>(StringExtraGetter.INSTANCE, StringExtraSetter.INSTANCE);
      this.messageDelegate = new ExtraProperty<>(new IntExtraGetter(0), IntExtraSetter.INSTANCE);
      this.imageResDelegate = new ExtraProperty<>(new IntExtraGetterAlt(0), IntExtraSetterAlt.INSTANCE);
      this.colorResDelegate = new ExtraProperty<>(new IntExtraGetterB(0), IntExtraSetterB.INSTANCE);
      this.isInvalidDelegate = new ExtraProperty<>(new BooleanExtraGetter(false), BooleanExtraSetter.INSTANCE);
      this.buttonTextDelegate = new ExtraProperty<>(NullableStringExtraGetter.INSTANCE, NullableStringExtraSetter.INSTANCE);
      this.rewardsDelegate = new ExtraProperty<>(SerializableExtraGetter.INSTANCE, SerializableExtraSetter.INSTANCE);
   }

   public static final class Companion {
      /**
       * Builds the launch Intent with every extra the activity reads. title must be non-null;
       * message, imageRes and colorRes use 0 for none, and buttonText may be null.
       */
      public final Intent buildIntent(Context context, String title, int message, int imageRes, int colorRes, boolean isInvalid,
            List<? extends Position> rewards, String buttonText) {
         Intrinsics.checkNotNullParameter(context, "context");
         Intrinsics.checkNotNullParameter(title, "title");
         // A null rewards list is stored as an empty ArrayList, and any other list is copied into
         // a new ArrayList, the type the rewards getter casts to.
         Intent intent = new Intent(context, SurveyValidActivity.class).putExtra("title", title)
               .putExtra("message", message).putExtra("imageRes", imageRes).putExtra("colorRes", colorRes).putExtra("isInvalid", isInvalid)
               .putExtra("rewards", new ArrayList(rewards == null ? CollectionsKt.emptyList() : rewards)).putExtra("buttonText", buttonText);
         Intrinsics.checkNotNullExpressionValue(intent, "putExtra(...)");
         return intent;
      }

      private Companion() {
      }

      /**
       * Used by the static Companion field, since the no-argument constructor is private.
       */
      public Companion(DefaultConstructorMarker marker) {
         this();
      }

      // Each set bit of mask leaves the matching argument at its default value
      public static Intent buildIntent$default(Companion companion, Context context, String title, int message, int imageRes, int colorRes,
            boolean isInvalid, List rewards, String buttonText, int mask, Object unused) {
         // Bit 4 covers message and 0x80 covers buttonText. Bits 1 and 2 would fall on context and
         // title, which have no default and are never tested.
         return companion.buildIntent(context, title, (mask & 4) != 0 ? 0 : message, (mask & 8) != 0 ? 0 : imageRes,
               (mask & 0x10) != 0 ? 0 : colorRes, (mask & 0x20) != 0 ? false : isInvalid, (mask & 0x40) != 0 ? null : rewards,
               (mask & 0x80) != 0 ? null : buttonText);
      }

      public final Intent createIntent(Context context, String title, int message) {
         Intrinsics.checkNotNullParameter(context, "context");
         Intrinsics.checkNotNullParameter(title, "title");
         // Mask 248 is 0xF8, bits 8 through 0x80, so everything after message takes its default;
         // only title and message come from the caller.
         return buildIntent$default(this, context, title, message, 0, 0, false, null, null, 248, null);
      }

      public final void start(Context context, String title) {
         Intrinsics.checkNotNullParameter(context, "context");
         Intrinsics.checkNotNullParameter(title, "title");
         // Mask 252 is 0xFC, which also sets bit 4, so message becomes 0 and primaryText keeps its
         // inflated text. The Intent is started directly rather than returned.
         context.startActivity(buildIntent$default(this, context, title, 0, 0, 0, false, null, null, 252, null));
      }
   }
}
