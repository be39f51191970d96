/*
 * Shows an explanation page for a bonus challenge before the user starts it, then routes them to
 * the missing profile step on agreement. Launcher.start puts a Challenge enum under the
 * "challenge" extra; onCreate reads it back through the ExtraProperty delegate and fills the
 * title, body and image from that constant's resource ids. Agree runs handleAgreement, which picks
 * demographics or the survey depending on the challenge and what DemographicsHelper reports as
 * done, and always closes the page. Disagree only closes the page.
 */
package com.fendanix.android.ui.dashboard.bonus;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.widget.Button;

import app.databinding.DashboardBonusPreagreementBinding;
import app.ui.base.ExtraProperty;
import app.ui.base.BaseActivity;
import app.util.ViewExtensionsKt;

import com.fendanix.android.R;
import com.fendanix.android.analytics.AnalyticsTracker;
import com.fendanix.android.app.App;
import com.fendanix.android.ui.survey.demographics.DemographicsHelper;

import kotlin.NoWhenBranchMatchedException;
import kotlin.Unit;
import kotlin.enums.EnumEntries;
import kotlin.enums.EnumEntriesKt;
import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.MutablePropertyReference1Impl;
import kotlin.jvm.internal.Reflection;
import kotlin.reflect.KProperty;

public final class PreAgreementActivity extends BaseActivity {
   // Property reference used by the challenge intent extra delegate.
   static final KProperty<Object>[] properties = new KProperty[]{Reflection.mutableProperty1(new MutablePropertyReference1Impl(PreAgreementActivity.class, "challenge", "getChallenge()Lcom/fendanix/android/ui/dashboard/bonus/PreAgreementActivity$Challenge;", 0))};
   public static final PreAgreementActivity.Launcher launcher = new PreAgreementActivity.Launcher((DefaultConstructorMarker)null);
   private DashboardBonusPreagreementBinding binding;
   /**
    * Backed by PreAgreementExtraGetter and PreAgreementExtraSetter, reading the "challenge" extra
    * of the intent.
    */
   private final ExtraProperty challengeProperty;
   /**
    * Must be set before the agree button is tapped, since getHelper throws if it is still null.
    */
   public DemographicsHelper helper;

   /**
    * SHOOT and SURVEY need the essential profile, SNAP_RECEIPT and COUPON the extended one, and
    * VIDEO and PLAYTIME need neither. For example, COUPON with the extended step not done launches
    * the survey and records a COUPON start event; SHOOT with the essential step done matches no
    * branch. In every case the page finishes afterwards.
    */
   private final void handleAgreement() {
      boolean essentialRequired = this.getChallenge() == PreAgreementActivity.Challenge.SHOOT || this.getChallenge() == PreAgreementActivity.Challenge.SURVEY;
      boolean extendedRequired = this.getChallenge() == PreAgreementActivity.Challenge.SNAP_RECEIPT || this.getChallenge() == PreAgreementActivity.Challenge.COUPON;
      if (essentialRequired && !this.getHelper().isEssentialCompleted()) {
         this.getHelper().launchDemographics(this);
      } else if (extendedRequired && !this.getHelper().isExtendedCompleted()) {
         this.getHelper().launchSurvey(this);
         // Only the survey branch records the start event; the demographics branch does not.
         this.trackChallenge();
      }

      this.finish();
   }

   /**
    * Maps each challenge to the AuthChannel of the same name. All six constants are covered, so
    * the default branch is reached only if a new constant is added without a case.
    */
   private final void trackChallenge() {
      AnalyticsTracker.AuthChannel challengeType;
      switch (this.getChallenge()) {
         case SURVEY:
            challengeType = AnalyticsTracker.AuthChannel.SURVEY;
            break;
         case VIDEO:
            challengeType = AnalyticsTracker.AuthChannel.VIDEO;
            break;
         case SHOOT:
            challengeType = AnalyticsTracker.AuthChannel.SHOOT;
            break;
         case COUPON:
            challengeType = AnalyticsTracker.AuthChannel.COUPON;
            break;
         case PLAYTIME:
            challengeType = AnalyticsTracker.AuthChannel.PLAYTIME;
            break;
         case SNAP_RECEIPT:
            challengeType = AnalyticsTracker.AuthChannel.SNAP_RECEIPT;
            break;
         default:
            throw new NoWhenBranchMatchedException();
      }

      AnalyticsTracker.trackDemogsStage3Start(challengeType);
   }

   @Override
   protected void onCreate(Bundle savedInstanceState) {
      super.onCreate(savedInstanceState);
      App.from(this).getUserPanelProvider().inject(this);
      DashboardBonusPreagreementBinding inflated = DashboardBonusPreagreementBinding.inflate(this.getLayoutInflater());
      Intrinsics.checkNotNullExpressionValue(inflated, "inflate(...)");
      this.binding = inflated;
      if (inflated == null) {
         Intrinsics.throwUninitializedPropertyAccessException("b");
         inflated = null;
      }

      this.setContentView(inflated.getRoot());
      DashboardBonusPreagreementBinding binding = this.binding;
      if (binding == null) {
         Intrinsics.throwUninitializedPropertyAccessException("b");
         binding = null;
      }

      // The body text comes from the challenge's text id, which is the same resource for all six
      // constants.
      binding.bodyText.setText(this.getChallenge().getText());
      binding = this.binding;
      if (binding == null) {
         Intrinsics.throwUninitializedPropertyAccessException("b");
         binding = null;
      }

      binding.titleText.setText(this.getChallenge().getTitle());
      binding = this.binding;
      if (binding == null) {
         Intrinsics.throwUninitializedPropertyAccessException("b");
         binding = null;
      }

      binding.imageView.setImageResource(this.getChallenge().getImage());
      binding = this.binding;
      if (binding == null) {
         Intrinsics.throwUninitializedPropertyAccessException("b");
         binding = null;
      }

      Button agreeBtn = binding.agreeBtn;
      Intrinsics.checkNotNullExpressionValue(agreeBtn, "agreeBtn");
      // The lambda returns Unit.INSTANCE because the listener is a Kotlin function type that must
      // return a value.
      ViewExtensionsKt.setOnSingleClickListener(agreeBtn, view -> {
         agree(this);
         return Unit.INSTANCE;
      });
      binding = this.binding;
      if (binding == null) {
         Intrinsics.throwUninitializedPropertyAccessException("b");
         binding = null;
      }

      Button disagreeBtn = binding.disagreeBtn;
      Intrinsics.checkNotNullExpressionValue(disagreeBtn, "disagreeBtn");
      ViewExtensionsKt.setOnSingleClickListener(disagreeBtn, view -> {
         this.finish();
         return Unit.INSTANCE;
      });
   }

   /**
    * Forwards to handleAgreement for the agree button's click handler.
    */
   public static final void agree(PreAgreementActivity activity) {
      activity.handleAgreement();
   }

   /**
    * Cast to Challenge from the stored extra; the result is used without a null check, so the
    * activity expects to be started through Launcher.
    */
   private final PreAgreementActivity.Challenge getChallenge() {
      return (PreAgreementActivity.Challenge)this.challengeProperty.getValue(this, properties[0]);
   }

   public final DemographicsHelper getHelper() {
      DemographicsHelper helper = this.helper;
      if (helper != null) {
         return helper;
      } else {
         Intrinsics.throwUninitializedPropertyAccessException("helper");
         return null;
      }
   }

   public PreAgreementActivity() {
      this.challengeProperty = new ExtraProperty<>(PreAgreementExtraGetter.INSTANCE, PreAgreementExtraSetter.INSTANCE);
   }

   /**
    * Each constant holds three resource ids for the pre-agreement page. The constructor takes them
    * as image, title, text, so in each entry the second id is the title and the third the body
    * text.
    */
   public static enum Challenge {
      SURVEY(R.drawable.survey, R.string.nortetro_preagreement_survey_title, R.string.demographics_unlock_bonus_text),
      SHOOT(R.drawable.shoot, R.string.nortetro_preagreement_shoot_title, R.string.demographics_unlock_bonus_text),
      VIDEO(R.drawable.video, R.string.nortetro_preagreement_video_title, R.string.demographics_unlock_bonus_text),
      COUPON(R.drawable.coupon, R.string.coupons_bonus_title, R.string.demographics_unlock_bonus_text),
      PLAYTIME(R.drawable.playtime, R.string.playtime_preagreement_title, R.string.demographics_unlock_bonus_text),
      SNAP_RECEIPT(R.drawable.snap_receipt, R.string.snap_receipt_preagreement_title, R.string.demographics_unlock_bonus_text);

      private final int image;
      private final int text;
      private final int title;
      /**
       * Built once from values() and returned by getEntries.
       */
      private static final EnumEntries<PreAgreementActivity.Challenge> $ENTRIES = EnumEntriesKt.enumEntries(values());

      private Challenge(int image, int title, int text) {
         this.image = image;
         this.title = title;
         this.text = text;
      }

      public final int getImage() {
         return this.image;
      }

      public final int getText() {
         return this.text;
      }

      public final int getTitle() {
         return this.title;
      }

      public static EnumEntries<PreAgreementActivity.Challenge> getEntries() {
         return $ENTRIES;
      }
   }

   public static final class Launcher {
      private Launcher() {
      }

      /**
       * Enum constants are Serializable, so the challenge travels as an intent extra under the
       * same "challenge" name that the activity's property reference records.
       */
      public final void start(Context context, PreAgreementActivity.Challenge challenge) {
         Intrinsics.checkNotNullParameter(context, "context");
         Intrinsics.checkNotNullParameter(challenge, "challenge");
         Intent intent = new Intent(context, PreAgreementActivity.class);
         intent.putExtra("challenge", challenge);
         context.startActivity(intent);
      }

      public Launcher(DefaultConstructorMarker $constructor_marker) {
         this();
      }
   }
}
