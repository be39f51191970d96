/*
 * Starts a sync for the email account whose id it was launched with. The continue button hands
 * that id to emailSyncRouter.startSync and closes the screen, while close only finishes.
 */
package com.fendanix.android.ui.dashboard.emailsync;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;

import com.fendanix.android.R;
import com.fendanix.android.app.App;
import com.fendanix.android.util.source.SourceResolver;

import app.ui.base.BaseActivity;

public class SyncEmailChangeActivity extends BaseActivity {

    private static String EXTRA_EMAIL_ID = "email_id_extra";

    EmailSyncRouter emailSyncRouter;

    public static void start(Context context, long emailId) {
        Intent intent = new Intent(context, SyncEmailChangeActivity.class);
        // The id is stored under EXTRA_EMAIL_ID, which onCreate reads back with getLongExtra.
        intent.putExtra(EXTRA_EMAIL_ID, emailId);
        context.startActivity(intent);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.sync_email_change_activity);
        App.component(this).injectSyncEmailChange(this);
        findViewById(R.id.close).setOnClickListener(SyncEmailChangeActivity.this::onCloseClicked);
        // Defaults to -1 when the extra is missing, and that value is still passed to startSync.
        final long emailId = getIntent().getLongExtra(EXTRA_EMAIL_ID, -1);
        findViewById(R.id.continueBtn).setOnClickListener(v -> onContinueClicked(emailId, v));
    }

    private void onCloseClicked(View view) {
        finish();
    }

    private void onContinueClicked(long emailId, View view) {
        emailSyncRouter.startSync(SyncEmailChangeActivity.this, SourceResolver.resolve(SyncEmailChangeActivity.this), emailId);
        // The screen closes right after the sync starts, so it does not stay on the back stack.
        finish();
    }
}
