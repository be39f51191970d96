/*
 * Finishes itself without animation as soon as it is created, so it never shows content.
 */
package com.fendanix.android.util;

import android.os.Bundle;

import app.ui.base.BaseActivity;

import app.util.ContextExtensionsKt;

public final class AppTerminateActivity extends BaseActivity {
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        ContextExtensionsKt.finishWithoutAnimation(this);
    }
}
