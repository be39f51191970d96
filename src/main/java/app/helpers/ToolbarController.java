/*
 * Wires an activity's toolbar as its support action bar, with an up arrow that finishes the
 * activity, and toggles an optional progress bar. Both views are looked up once, in the
 * constructor.
 */
package app.helpers;

import android.view.View;
import android.widget.ProgressBar;

import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.Toolbar;

import app.log.Log2;
import res.BindingTagKeys;

public class ToolbarController {
    private final AppCompatActivity activity;
    public final Toolbar toolbar;
    private final ProgressBar progressBar;

    public ToolbarController(AppCompatActivity activity) {
        this.activity = activity;
        // findViewById returns null when the layout lacks an id. A missing progress bar is
        // tolerated by the show and hide methods; setupToolbar requires the toolbar to be present.
        this.toolbar = activity.findViewById(BindingTagKeys.toolbar);
        this.progressBar = activity.findViewById(BindingTagKeys.progressBar);
    }

    public static Toolbar attachToolbar(AppCompatActivity activity) {
        ToolbarController toolbarController = new ToolbarController(activity);
        toolbarController.setupToolbar();
        return toolbarController.toolbar;
    }

    public void hideProgress() {
        ProgressBar progressBar = this.progressBar;
        if (progressBar != null) {
            // GONE, so the bar also gives up its layout space.
            progressBar.setVisibility(View.GONE);
        } else {
            Log2.info("Null progressbar!");
        }
    }

    public ToolbarController setupToolbar() {
        this.activity.setSupportActionBar(this.toolbar);
        this.toolbar.setNavigationOnClickListener(this::onNavigateUp);
        // getSupportActionBar is only non-null after setSupportActionBar, so this call must come
        // after it.
        this.activity.getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        return this;
    }

    public void showProgress() {
        ProgressBar progressBar = this.progressBar;
        if (progressBar != null) {
            progressBar.setVisibility(View.VISIBLE);
        } else {
            Log2.info("Null progressbar!");
        }
    }

    private void onNavigateUp(View view) {
        // Finishes the activity, running a shared-element return transition when one is set up.
        this.activity.supportFinishAfterTransition();
    }

    public Toolbar getToolbar() {
        return this.toolbar;
    }
}
