/*
 * Hosts the help search screen by placing a SearchFragment in the container on each creation.
 * Leaving the screen never animates: the toolbar navigation button finishes through
 * finishWithoutAnimation, and the back key clears the pending transition after the default back
 * handling.
 */
package com.fendanix.android.ui.help.search;

import android.os.Bundle;
import android.view.View;

import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentTransaction;

import com.fendanix.android.R;

import app.ui.base.BaseActivity;

import app.helpers.ToolbarController;

import kotlin.jvm.internal.Intrinsics;

import app.search3.SearchFragment;

import app.util.ContextExtensionsKt;

public final class HelpSearchActivity extends BaseActivity {
    @Override
    public void onBackPressed() {
        super.onBackPressed();
        // Called after super so the exit transition just queued by finishing is replaced with
        // none.
        this.overridePendingTransition(0, 0);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        this.setContentView(R.layout.help_search_acitivty);
        HelpSearchActivity helpSearchActivity = this;
        // Navigation finishes the activity directly instead of going through onBackPressed.
        ToolbarController.attachToolbar(this).setNavigationOnClickListener((view) -> onNavigationClick(helpSearchActivity, view));
        FragmentManager fragmentManager = this.getSupportFragmentManager();
        Intrinsics.checkNotNullExpressionValue(fragmentManager, "getSupportFragmentManager(...)");
        FragmentTransaction transaction = fragmentManager.beginTransaction();
        Intrinsics.checkNotNullExpressionValue(transaction, "beginTransaction(...)");
        // Not added to the back stack, so back has no fragment to pop and finishes the activity.
        FragmentTransaction replaced = transaction.replace(R.id.container, new SearchFragment());
        Intrinsics.checkNotNullExpressionValue(replaced, "replace(...)");
        replaced.commit();
    }

    private static final void onNavigationClick(HelpSearchActivity activity, View view) {
        Intrinsics.checkNotNullParameter(activity, "this$0");
        ContextExtensionsKt.finishWithoutAnimation(activity);
    }
}
