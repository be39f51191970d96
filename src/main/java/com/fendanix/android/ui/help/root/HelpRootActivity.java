/*
 * Hosts the help center screen. onCreate inflates the layout, sets up a toolbar whose navigation
 * button goes through onBackPressed, and on first creation puts a HelpCenterFragment in the
 * container as a back-stack entry. Since that first fragment is itself on the back stack,
 * onBackPressed finishes the activity once one entry or fewer remain, rather than leaving an empty
 * container. The toolbar controller is built lazily on first access, after the activity exists.
 */
package com.fendanix.android.ui.help.root;

import android.os.Bundle;
import android.view.View;

import com.fendanix.android.R;

import app.ui.base.BaseActivity;

import app.helpcenter.HelpCenterFragment;

import app.helpers.ToolbarController;

import kotlin.Lazy;
import kotlin.LazyKt;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

public final class HelpRootActivity extends BaseActivity {

    /**
     * Created on the first getToolbarController call, so the controller is never built before
     * onCreate runs.
     */
    private final Lazy toolbarController = LazyKt.lazy(new ToolbarInitializer());

    // Closes the screen instead of popping the root fragment off the back stack.
    @Override
    public void onBackPressed() {
        // With only the root entry left, super would pop it and show a blank container.
        if (getSupportFragmentManager().getBackStackEntryCount() > 1) {
            super.onBackPressed();
        } else {
            finish();
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.help_center_root_activity);

        getToolbarController().setupToolbar();
        HelpRootActivity activity = this;
        getToolbarController().getToolbar().setNavigationOnClickListener(view -> onNavigationClick(activity, view));

        // On recreation the fragment manager restores the fragment and its back stack, so adding
        // it again would stack a duplicate entry.
        if (savedInstanceState == null) {
            getSupportFragmentManager()
                    .beginTransaction()
                    .replace(R.id.container, new HelpCenterFragment())
                    .addToBackStack(null)
                    .commit();
        }
    }

    private final ToolbarController getToolbarController() {
        return (ToolbarController)this.toolbarController.getValue();
    }

    private static final void onNavigationClick(HelpRootActivity helpRootActivity, View view) {
        Intrinsics.checkNotNullParameter(helpRootActivity, "this$0");
        helpRootActivity.onBackPressed();
    }

    private final class ToolbarInitializer extends Lambda<ToolbarController> implements Function0<ToolbarController> {
        ToolbarInitializer() {
            super(0);
        }

        @Override
        public final ToolbarController invoke() {
            return new ToolbarController(HelpRootActivity.this);
        }
    }
}
