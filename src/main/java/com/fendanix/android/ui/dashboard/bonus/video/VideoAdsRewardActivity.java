/*
 * Shows the reward a user earned from a video ad and lets them either close the screen or ask for
 * another ad. The caller starts it through LAUNCHER.start, which puts a RewardData into the intent
 * under the key reward_value. onCreate inflates the layout, and initViews reads that data back,
 * formats the message and wires both buttons. The button pressed is reported back through the
 * activity result.
 */
package com.fendanix.android.ui.dashboard.bonus.video;

import android.app.Activity;
import android.content.Intent;
import android.os.Build;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.widget.Button;

import com.fendanix.android.R;

import app.ui.base.BaseActivity;
import app.databinding.ActivityVideoAdsResultBinding;
import app.util.ViewExtensionsKt;
import app.helpers.DeviceCapabilities;
import app.model.Currency;
import ui.pricetext.PriceTextFormatter;

import java.io.Serializable;

import kotlin.Unit;

public final class VideoAdsRewardActivity extends BaseActivity {

    private ActivityVideoAdsResultBinding binding;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        ActivityVideoAdsResultBinding activityVideoAdsResultBinding = ActivityVideoAdsResultBinding.inflate(LayoutInflater.from(this));
        this.binding = activityVideoAdsResultBinding;
        setContentView(activityVideoAdsResultBinding.getRoot());

        initViews();
    }

    private void initViews() {
        Intent intent = getIntent();
        Bundle extras = intent.getExtras();
        Serializable serializable;
        if (extras != null) {
            // From API 33 the typed getSerializable overload is used; older releases only have the
            // untyped one, so the value is cast.
            if (DeviceCapabilities.isSdkAtLeast(Build.VERSION_CODES.TIRAMISU)) {
                serializable = extras.getSerializable("reward_value", RewardData.class);
            } else {
                serializable = (RewardData) extras.getSerializable("reward_value");
            }
        } else {
            serializable = null;
        }
        // A missing extras bundle and a missing reward_value both end here and throw during
        // onCreate, so this screen cannot open without RewardData.
        if (serializable == null) {
            throw new IllegalArgumentException("Required value was null."
                    .toString());
        }
        RewardData rewardData = (RewardData) serializable;

        Currency rewardCurrency = rewardData.getRewardCurrency();
        PriceTextFormatter.setPrice(binding.messageText, R.string.video_ads_reward_text, rewardData.getRewardValue(), rewardCurrency, true, 16);

        Button closeButton = binding.closeButton;
        // Closing finishes without setResult, so the caller receives the default RESULT_CANCELED.
        ViewExtensionsKt.setOnSingleClickListener(closeButton, view -> {
            finish();
            return Unit.INSTANCE;
        });

        Button showAnotherAdButton = binding.showAnotherAdButton;
        ViewExtensionsKt.setOnSingleClickListener(showAnotherAdButton, view -> {
            // RESULT_OK is the only result this screen sets and marks the show-another-ad choice;
            // it must come before finish to reach the caller.
            setResult(Activity.RESULT_OK);
            finish();
            return Unit.INSTANCE;
        });
    }

    /**
     * Serializable so it can travel as an intent extra; it pairs an int reward amount with its
     * Currency.
     */
    public static final class RewardData implements Serializable {
        private final int rewardValue;

        private final Currency rewardCurrency;

        public RewardData(int rewardValue, Currency rewardCurrency) {
            this.rewardValue = rewardValue;
            this.rewardCurrency = rewardCurrency;
        }

        public final int getRewardValue() {
            return this.rewardValue;
        }

        public final Currency getRewardCurrency() {
            return this.rewardCurrency;
        }
    }

    public static final Companion LAUNCHER = new Companion();

    public static final class Companion {
        private Companion() {
        }

        /**
         * The caller receives the outcome in onActivityResult under this requestCode.
         */
        public final void start(Activity context, RewardData rewardData, int requestCode) {
            Intent intent = new Intent(context, VideoAdsRewardActivity.class).putExtra("reward_value", rewardData);
            context.startActivityForResult(intent, requestCode);
        }
    }
}
