/*
 * Shows three reactions (happy, confused, sad), each paired with a message, an action button and
 * an analytics reaction, and lets the user pick one. All reaction texts start activated. Picking
 * one shows the divider, keeps only that text activated, reveals only its message and button, and
 * logs its reaction. The action buttons go through one handler that picks by view id between the
 * Zendesk contact form, the Zendesk FAQ and the rating page.
 */
package com.fendanix.android.ui.feedback;

import android.os.Bundle;
import android.view.View;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.databinding.DataBindingUtil;

import app.helpers.ServiceRunningCheck;
import app.helpers.ToolbarController;

import com.fendanix.android.R;
import com.fendanix.android.analytics.AnalyticsTracker;
import com.fendanix.android.app.App;

import app.support.zendesk.ZendeskHelper;

import app.databinding.DialogBindingBase;

import app.util.UiExtensionsKt;
import app.util.ViewExtensionsKt;

import java.util.Iterator;
import java.util.LinkedHashSet;
import java.util.Set;

import kotlin.Unit;

import app.ui.base.BaseActivity;

public final class FeedbackActivity extends BaseActivity {

    /**
     * Set by the app component's inject call in onCreate; handleClick needs it set before the
     * contact or FAQ button is tapped.
     */
    public ZendeskHelper zendesk;
    private DialogBindingBase binding;
    /**
     * Filled once in onCreate; selectOption walks it to update every option together.
     */
    private Set<FeedbackOption> models;

    /**
     * Groups the views and the analytics reaction that belong to one choice; it does not override
     * equals, so each instance counts as distinct in the set.
     */
    private static final class FeedbackOption {
        private final TextView text;
        private final Button button;
        private final TextView message;
        private final AnalyticsTracker.FeedbackReaction feedback;

        public FeedbackOption(TextView text, Button button, TextView message, 
            AnalyticsTracker.FeedbackReaction feedback) {
            this.text = text;
            this.button = button;
            this.message = message;
            this.feedback = feedback;
        }

        public Button getButton() {
            return button;
        }

        public AnalyticsTracker.FeedbackReaction getFeedback() {
            return feedback;
        }

        public TextView getMessage() {
            return message;
        }

        public TextView getText() {
            return text;
        }
    }

    /**
     * Ids other than the three action buttons are ignored.
     */
    private void handleClick(View view) {
        int id = view.getId();
        if (id == R.id.contactBtn) {
            getZendesk().openContactUs(this);
        } else if (id == R.id.faqBtn) {
            getZendesk().openFaq(this);
        } else if (id == R.id.rateBtn) {
            ServiceRunningCheck.openRatePage(this);
        }
    }

    // Highlights the chosen reaction and shows only its message and action button.
    private void selectOption(View view) {
        FrameLayout frameLayout = binding.divider;
        UiExtensionsKt.setVisible(frameLayout, true);
        for (FeedbackOption option : models) {
            // Matches by view id; tapping confusedText activates the CONFUSED option, shows faqBtn
            // and messageConfused, hides the other two options' buttons and messages, and tracks
            // CONFUSED once.
            boolean selected = view.getId() == option.getText().getId();
            option.getText().setActivated(selected);
            UiExtensionsKt.setVisible(option.getButton(), selected);
            UiExtensionsKt.setVisible(option.getMessage(), selected);
            if (selected) {
                AnalyticsTracker.trackFeedback(option.getFeedback());
            }
        }
    }

    @Override
    protected void onCreate(Bundle bundle) {
        super.onCreate(bundle);
        binding = DataBindingUtil.setContentView(this, R.layout.feedback_activity);
        App.from(this).getAppComponent().inject(this);
        new ToolbarController(this).setupToolbar();
        // Insertion order fixes the order in which selectOption visits the options.
        LinkedHashSet<FeedbackOption> options = new LinkedHashSet<>();
        options.add(new FeedbackOption(binding.happyText, binding.rateBtn, binding.messageHappy, AnalyticsTracker.FeedbackReaction.LIKE));
        options.add(new FeedbackOption(binding.confusedText, binding.faqBtn, binding.messageConfused, AnalyticsTracker.FeedbackReaction.CONFUSED));
        options.add(new FeedbackOption(binding.sadText, binding.contactBtn, binding.messageSad, AnalyticsTracker.FeedbackReaction.DISAPPOINTED));
        models = options;
        // Before any choice every reaction is highlighted; the first tap narrows this to one.
        Iterator<FeedbackOption> it = options.iterator();
        while (it.hasNext()) {
            it.next().getText().setActivated(true);
        }
        binding.happyText.setOnClickListener(v -> selectOption(v));
        binding.confusedText.setOnClickListener(v -> selectOption(v));
        binding.sadText.setOnClickListener(v -> selectOption(v));
        ViewExtensionsKt.onClick(binding.rateBtn, v -> {
            handleClick(v);
            return Unit.INSTANCE;
        });
        ViewExtensionsKt.onClick(binding.faqBtn, v -> {
            handleClick(v);
            return Unit.INSTANCE;
        });
        ViewExtensionsKt.onClick(binding.contactBtn, v -> {
            handleClick(v);
            return Unit.INSTANCE;
        });
    }

    public final ZendeskHelper getZendesk() {
        return zendesk;
    }
}
