/*
 * Barcode scanning screen that accepts receipt URLs whose host is in the remote config list, then
 * shows a dialog whose answer is stored as the receipt's sibling. An accepted scan is held in
 * pendingUrl until the dialog answer arrives. An empty scan is reported to the error handler, and
 * an unmatched one shows an error. The submit chain creates a URL receipt record and requests a
 * location. It saves the URL and the answer against the record, starts the upload, schedules the
 * upload worker and opens the success survey, first routing through the household survey when that
 * is incomplete. The bottom text and manual-entry button appear after a delay or on error.
 */
package com.fendanix.android.ui.scan.barcode;

import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.location.Location;
import android.os.Bundle;
import android.os.Handler;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.TextView;

import androidx.core.content.ContextCompat;
import androidx.m.o;

import errors.DefaultErrorHandler;
import com.google.c.s;
import com.journeyapps.barcodescanner.BarcodeCallback;
import com.journeyapps.barcodescanner.BarcodeResult;
import com.journeyapps.barcodescanner.DecoratedBarcodeView;
import app.log.Log2;
import com.fendanix.android.R;
import com.fendanix.android.analytics.Analytics;
import com.fendanix.android.app.App;
import com.fendanix.android.text.HtmlFormatter;
import com.fendanix.android.cashback_data.local.ReceiptType;
import com.fendanix.android.cashback_data.local.ScanUrlStore;
import com.fendanix.android.cashback_data.remote.model.ConfigResponse;
import com.fendanix.android.common_surveys.ui.SurveyValidActivity_;
import com.fendanix.android.service.BaseUploadService;
import com.fendanix.android.service.workmanager.ReceiptUploadWorker;
import com.fendanix.android.ui.scan.NotInHouseholdActivity;
import com.fendanix.android.ui.scan.ReceiptRepository;
import com.fendanix.android.ui.scan.ScanDialogFragment;
import com.fendanix.android.ui.survey.demographics.HouseholdState;
import com.fendanix.android.util.IntentDispatcher;
import navigation.Navigator;
import com.fendanix.android.util.PermissionUtils;

import rx.Observable;

import java.net.MalformedURLException;
import java.net.URL;
import java.util.List;
import java.util.Locale;
import java.util.concurrent.Callable;
import java.util.concurrent.TimeUnit;

public class ScanBarcodeActivity extends BaseBarcodeActivity
        implements DialogInterface.OnDismissListener, BarcodeCallback, ScanDialogFragment.ScanDialogListener {

    private TextView bottomText;
    private Button manualButton;
    private DecoratedBarcodeView scannerView;
    /**
     * Drives the delayed reveal of the bottom text and manual button; onPause and showError both
     * clear it.
     */
    private final Handler handler = new Handler();
    /**
     * URL of the last accepted scan, kept in saved state so it survives recreation while the
     * dialog is open; storeUrl reads this field rather than the dialog answer.
     */
    private String pendingUrl;

    Navigator navigator;
    javax.inject.Provider<ConfigResponse.Configs> hostConfigProvider;
    ScanUrlStore receiptStore;
    ReceiptRepository receiptRepository;
    HouseholdState householdState;

    @Override
    protected DecoratedBarcodeView initBarcodeView() {
        setContentView(R.layout.scan_barcode_activity);

        // Dependency injection must happen here, before navigator, the stores and householdState
        // are used by the click handlers and scan callbacks.
        App.get((Context) this).component().inject(this);
        Analytics.scanBarcodeOpened();

        manualButton = findViewById(R.id.scan_manually);
        bottomText = findViewById(R.id.bottom_text);
        scannerView = findViewById(R.id.zxing_barcode_scanner);
        HtmlFormatter.colorize(manualButton, ContextCompat.c(this, R.color.white));
        manualButton.setOnClickListener(this::onManualClick);
        scannerView.a(this);

        setupPermissionButton();
        return scannerView;
    }

    private void onManualClick(View v) {
        navigator.openManualScan(this);
        finish();
    }

    private void setupPermissionButton() {
        findViewById(R.id.permission_button).setOnClickListener(this::onPermissionClick);
        updateCameraPermission();
    }

    private void onPermissionClick(View v) {
        // A blocked permission sends the user to app settings; otherwise the camera permission is
        // requested with code 123.
        if (PermissionUtils.isPermissionBlocked(this)) {
            PermissionUtils.openAppSettings(this);
        } else {
            PermissionUtils.requestCameraPermission(this, 123);
        }
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Controls appear 5000 ms after each resume unless onPause or showError removes the
        // pending call first.
        handler.postDelayed(this::showControls, 5000);
        // Rechecked on every resume, so coming back from settings with the permission granted
        // hides the prompt.
        updateCameraPermission();
    }

    private void updateCameraPermission() {
        boolean hasPermission = PermissionUtils.hasCameraPermission(this);
        findViewById(R.id.camera_permission).setVisibility(hasPermission ? View.GONE : View.VISIBLE);
    }

    @Override
    protected void onPause() {
        super.onPause();
        // Passing null clears every pending callback, including the delayed showControls.
        handler.removeCallbacksAndMessages(null);
    }

    @Override
    protected void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
        outState.putString("pendingUrl", pendingUrl);
    }

    @Override
    protected void onRestoreInstanceState(Bundle savedInstanceState) {
        super.onRestoreInstanceState(savedInstanceState);
        // Null when nothing was pending at save time.
        pendingUrl = savedInstanceState.getString("pendingUrl");
    }

    private void showControls() {
        o.a((ViewGroup) findViewById(R.id.root));
        bottomText.setVisibility(View.VISIBLE);
        manualButton.setVisibility(View.VISIBLE);
    }

    @Override
    public void barcodeResult(BarcodeResult result) {
        String url = result.getText();
        if (TextUtils.isEmpty(url)) {
            DefaultErrorHandler.forContext(this).call(new IllegalStateException("Barcode can't be empty"));
            scannerView.a(this);
        } else if (matchesKnownHost(url)) {
            pendingUrl = url;
            new ScanDialogFragment().a(getSupportFragmentManager(), null);
        } else {
            showError();
            scannerView.a(this);
        }
    }

    @Override
    public void possibleResultPoints(List<s> result) {

    }

    private boolean matchesKnownHost(String url) {
        ConfigResponse.Configs configs = hostConfigProvider.get();
        // One matching configured host is enough; an empty list rejects every URL.
        for (String host : configs.receiptHosts) {
            if (hostMatches(host, url)) return true;
        }
        return false;
    }

    private boolean hostMatches(String configHost, String url) {
        Log2.debug(configHost + " vs " + url);
        try {
            URL src = new URL(url);
            String srcHost = src.getHost().toLowerCase(Locale.ROOT);
            String expectedHost = configHost.toLowerCase(Locale.ROOT);
            // a URL without a host must not match every configured host
            return !srcHost.isEmpty() && !expectedHost.isEmpty()
                    && (srcHost.equals(expectedHost) || srcHost.endsWith("." + expectedHost));
        } catch (MalformedURLException e) {
            Log2.warnThrowable(e);
            // Text that is not a URL, such as plain text in a QR code, never matches.
            return false;
        }
    }

    @Override
    public void onDialogResult(String result) {
        // The answer is compared with the localized sibling_not_in_household text; that answer
        // skips submission and opens NotInHouseholdActivity.
        if (!result.equals(getString(R.string.sibling_not_in_household))) {
            submitBarcode(result);
        } else {
            startActivity(new Intent(this, NotInHouseholdActivity.class));
            finish();
        }
    }

    private void submitBarcode(final String result) {
        // The record id flows through every step: it is created by loadUrlRecord, passed through
        // the location lookup, used to store the URL and sibling, then handed to onReceiptCreated;
        // failures go to the default error handler.
        Observable.a((Callable<Long>) this::loadUrlRecord)
                .f(this::lookupReceipt)
                .c(id -> storeUrl(result, id))
                .a(a(com.trello.rxlifecycle.android.ActivityEvent.DESTROY))
                .a(DefaultErrorHandler.fragmentManagerTransformer(getSupportFragmentManager()))
                .a(id -> onReceiptCreated(result, id), DefaultErrorHandler.forContext(this));

    }

    private Long loadUrlRecord() {
        // Creates a new URL-type receipt and returns its id, the value carried down the chain.
        return receiptStore.createReceipt(ReceiptType.URL);
    }

    private void storeUrl(String result, Long id) {
        // Saves pendingUrl, not result; result is the dialog answer and is stored as the sibling.
        receiptStore.saveUrl(id, pendingUrl);
        receiptStore.saveSibling(id, result);
    }

    private void onReceiptCreated(String scannedValue, Long recordId) {
        // Reports a count of one receipt together with the dialog answer.
        Analytics.receiptScanned(1, scannedValue);
        BaseUploadService.startUpload(this, recordId);
        ReceiptUploadWorker.schedule();
        openSurvey();
    }

    private Observable<Long> lookupReceipt(long id) {
        // Whether a location arrives or the request fails, withLocation and withError both return
        // id, so the chain goes on with the same record either way.
        return receiptRepository.requestLocation(id)
                .c(1)
                .d(5, TimeUnit.SECONDS)
                // ignore received value, just consume it
                .j(location -> withLocation(id, location))
                .b((rx.functions.Action1<Throwable>) Log2::warnThrowable)

                // ignore error, just consume it
                .l(e -> withError(id, e));
    }

    /**
     * The location is ignored; only the id is passed on.
     */
    private static Long withLocation(long id, Location location) {
        return id;
    }

    private static Long withError(long id, Throwable e) {
        return id;
    }

    private void openSurvey() {
        Intent intent = SurveyValidActivity_.intentBuilder(this)
                .withTitle(getString(R.string.scan_url_receipt_success_title))
                .withMessage(getString(R.string.scan_qr_code_receipt_success_message))
                .c();
        // An incomplete household profile puts its survey first, with the success screen started
        // next; in both cases the scanner then finishes.
        if (!householdState.isComplete()) {
            IntentDispatcher.startWithNext(this, householdState.surveyIntent(this), intent);
            Analytics.demographicsShown();
        } else {
            startActivity(intent);
        }
        finish();
    }

    private void showError() {
        // Cancels the pending delayed reveal, so the controls show at once with the error text and
        // are not shown again later by the timer.
        handler.removeCallbacksAndMessages(null);
        bottomText.setText(R.string.scan_barcode_error);
        showControls();
    }

    @Override
    public void onDismiss(DialogInterface dialog) {
        scannerView.a(this);
    }

    @Override
    public void onBackPressed() {
        super.onBackPressed();
        // The closing event is sent after the base back handling.
        Analytics.scanBarcodeClosed();
    }
}
