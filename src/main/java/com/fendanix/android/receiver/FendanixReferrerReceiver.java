/*
 * On an install referrer broadcast, the intent goes first to Adjust's own receiver, then the
 * referrer extra is read as a URL query. The text inside square brackets in its utm_content
 * parameter is saved to the app preferences as the activation code. A missing or empty
 * utm_content, or one without brackets, changes nothing.
 */
package com.fendanix.android.receiver;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;

import com.adjust.sdk.AdjustReferrerReceiver;
import com.fendanix.android.app.App;
import app.log.Log2;

import kotlin.jvm.internal.Intrinsics;

import java.util.regex.Matcher;
import java.util.regex.Pattern;

/**
 * Handles the install referrer broadcast.
 */

public final class FendanixReferrerReceiver extends BroadcastReceiver {

    @Override
    public void onReceive(Context context, Intent intent) {

        Intrinsics.checkNotNullParameter(context, "context");
        Intrinsics.checkNotNullParameter(intent, "intent");
        AdjustReferrerReceiver referrerReceiver = new AdjustReferrerReceiver();
        referrerReceiver.onReceive(context, intent);

        handleReferrer(context, intent);
    }

    private final void handleReferrer(Context context, Intent intent) {

        String extra = intent.getStringExtra("referrer");
        Log2.debugFormat("Referrer: ".concat(String.valueOf(extra)));

        // The "?" prefix lets Uri parse the raw referrer as a query string. A missing extra
        // becomes the text "null", which has no utm_content.
        Uri uri = Uri.parse("?" + extra);
        String utmContent = null;
        try {
            utmContent = uri.getQueryParameter("utm_content");
        } catch (RuntimeException e) {
            Log2.warnThrowable(e);

        }
        // Returns when utm_content is null or empty.
        if (!(!(utmContent == null || utmContent.length() == 0))) {
            return;
        }
        // The activation code is the text between square brackets in utm_content
        Matcher matcher = Pattern.compile("\\[(.*)\\]").matcher(utmContent);
        // The pattern is greedy, so "x[AB]y[CD]" yields "AB]y[CD", everything from the first "["
        // to the last "]".
        if (matcher.find()) {
            String activationCode = matcher.group(1);
            App.from(context).getAppComponent().getPrefs().activationCode(activationCode);
            Log2.debugFormat(activationCode);

        }

    }
}
