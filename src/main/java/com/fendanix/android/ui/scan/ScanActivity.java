/*
 * Drives one snap session for a receipt: it creates or restores a receipt id, hosts the capture
 * and preview views from its layout, and acts as the listener for both and for the submit dialog.
 * A photo arrives in onPhotoCaptured and is decoded off the main thread into currentBitmap. It is
 * then scaled for the preview and, once accepted or added, written to a file, attached to the
 * receipt in receiptStore and queued for upload. The dialog's accept either cancels the receipt
 * for the not-in-household answer or stores the purchase info and moves to the submit screen.
 * imageCount and receiptId survive recreation through the saved-state bundle.
 */
package com.fendanix.android.ui.scan;

import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.location.Location;
import android.os.Bundle;
import android.view.View;
import android.view.ViewGroup;

import androidx.databinding.DataBindingUtil;

import app.helpers.DeviceCapabilities;
import app.helpers.PermissionHelper;
import helpers.ScreenUtils;

import com.fendanix.android.R;
import com.fendanix.android.analytics.AnalyticsTracker;
import com.fendanix.android.app.App;
import com.fendanix.android.service.ImmediateUploadService;
import com.fendanix.android.service.ReceiptHelpService;
import com.fendanix.android.service.workmanager.ReceiptUploadWorker;
import com.sothree.slidinguppanel.SlidingUpPanelLayout;
import com.squareup.picasso.Picasso;

import app.scan.CounterState;
import app.scan.KeyValueListener;
import app.scan.LocationFetcher;
import app.scan.ScanSubmitDialog;

import app.databinding.ScanFragmentBinding;

import app.receipts.ReceiptImage;
import app.receipts.ReceiptRepository;
import app.receipts.ReceiptType;

import app.camera.picture.BitmapDecoder;
import camera.PhotoSaver;

import app.log.Log2;

import app.ui.base.BaseActivity;

import errors.DefaultErrorHandler;

import navigation.Navigator;

import rx.Observable;

import java.io.File;
import java.util.List;

import javax.inject.Inject;

public class ScanActivity extends BaseActivity implements ScanPreviewFragment.ScanPreviewListener,
    ScanCaptureFragment.ScanCaptureListener, KeyValueListener {

  /**
   * Request code sent with the camera permission request and checked in
   * onRequestPermissionsResult, so only results of this request resume the camera.
   */
  private static final int REQUEST_PERMISSION_CAMERA = 1221;

  /**
   * Set by showCapturedBitmap and cleared by onRetake; createImageFile writes whatever it holds at
   * that moment, and loadPreviewBitmap scales it for display.
   */
  public Bitmap currentBitmap;

  @Inject
  ReceiptRepository receiptStore;

  /**
   * Holds the count shown by the bindings; the capture and preview views read this field from the
   * activity in their constructors.
   */
  CounterState imageCountModel;

  @Inject
  LocationFetcher locationProvider;

  @Inject
  Navigator draftCleaner;

  private ScanFragmentBinding binding;

  /**
   * Keeps onResume from asking for the camera permission more than once while this instance lives;
   * it is not written to the saved state.
   */
  private boolean cameraPermissionAsked;
  private int imageCount;
  /**
   * Zero until a receipt exists; a value below 1 after any restore makes onCreate create a new
   * SNAP receipt.
   */
  private long receiptId;

  @Override
  protected void onCreate(Bundle savedInstanceState) {
    super.onCreate(savedInstanceState);
    App.presenterFor(this).inject(this);
    // Restored values are read before the receipt check below, so a recreated activity keeps using
    // the same receipt instead of creating another.
    if (savedInstanceState != null) {
      imageCount = savedInstanceState.getInt("image_count_key");
      receiptId = savedInstanceState.getLong("receipt_id_key");
    }
    // Created before setContentView because inflating the layout constructs ScanCaptureFragment
    // and ScanPreviewFragment, which bind to imageCountModel at once.
    imageCountModel = new CounterState();
    binding = DataBindingUtil.setContentView(this, R.layout.scan_activity);
    binding.setViewModel(imageCountModel);
    binding.cameraPermissionBinding.setViewModel(imageCountModel);

    if (receiptId < 1) {
      receiptId = this.receiptStore.addReceipt(ReceiptType.SNAP);
    }

    imageCountModel.count.set(imageCount);
    showCameraView();
    setupCameraButton();

    AnalyticsTracker.trackSnapStart();

    // Each emission of the receipt's image list replaces imageCount with its size until the
    // lifecycle ends the stream.
    receiptStore.observeImages(receiptId)
        .compose(bindToLifecycle())
        .compose(DefaultErrorHandler.defaultTransformer())
        .subscribe(this::updateImageCount, Log2::warnThrowable);

    binding.slidingPanel.setFadeOnClickListener(this::onPreviewClick);

    // Only a recreated activity shows the last saved image again; a new receipt has none.
    if (savedInstanceState != null) {
      restoreReceiptImages();
    }
  }

  /**
   * Picasso loads the file asynchronously into the rootLayout image view, the same view
   * onImageAccepted fills with the accepted bitmap.
   */
  private void loadImageFile(File file) {
    Picasso.get().load(file).into(binding.cameraPermissionBinding.rootLayout);
  }

  private static void onLocation(Location location) {
    // The emitted location is not used here.
  }

  @Override
  protected void onPause() {
    super.onPause();
    binding.captureFragment.pauseCamera();
  }

  @Override
  public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
    super.onRequestPermissionsResult(requestCode, permissions, grantResults);
    // A grant for this request resumes the camera; a denial leaves the no-permission view, which
    // onResume refreshes.
    if (requestCode == REQUEST_PERMISSION_CAMERA) {
      if (PermissionHelper.hasCameraPermission(this)) {
        binding.captureFragment.resumeCamera();
      }
    }
  }

  @Override
  protected void onResume() {
    super.onResume();
    updateNoPermissionView();
    // With permission already granted the camera resumes; otherwise the request is made only once
    // per instance, and later attempts go through the camera button.
    if (PermissionHelper.hasCameraPermission(this)) {
      binding.captureFragment.resumeCamera();
    } else if (!cameraPermissionAsked) {
      cameraPermissionAsked = true;
      startCameraOrRequestPermission();
    }
  }

  @Override
  protected void onSaveInstanceState(Bundle outState) {
    super.onSaveInstanceState(outState);
    outState.putInt("image_count_key", imageCount);
    outState.putLong("receipt_id_key", receiptId);
  }

  @Override
  protected void onStart() {
    super.onStart();
    // A missing camera or unmounted external storage sends the user to its own explanation screen
    // and closes this one; the camera check wins when both fail.
    if (!DeviceCapabilities.hasCameraFeature(this)) {
      startActivity(new Intent(this, NoCameraActivity.class));
      finish();
    } else if (!DeviceCapabilities.isExternalStorageMounted()) {
      startActivity(new Intent(this, NoSDCardActivity.class));
      finish();
    }
    // Subscribed with the receipt id and bound to the lifecycle; emitted locations are ignored by
    // onLocation and errors are only logged.
    locationProvider.fetchLocation(receiptId)
        .compose(bindToLifecycle())
        .subscribe(ScanActivity::onLocation, Log2::warnThrowable);
  }

  @Override
  public void onImageAccepted() {
    // The local count is raised at once for the display; the repository observer later overwrites
    // imageCount with the stored list size.
    imageCount++;
    imageCountModel.count.set(imageCount);
    Bitmap bitmap = binding.previewFragment.getImage();
    // A null image is only logged; the steps below still run with it.
    if (bitmap == null) {
      Log2.warnThrowable(new IllegalStateException("Image can't be null"));
    }
    // Shows the accepted image in rootLayout, then empties the preview and returns to the camera
    // before the save runs.
    binding.cameraPermissionBinding.rootLayout.setImageBitmap(bitmap);
    binding.previewFragment.clearImage();
    showCameraView();
    // saveAndUploadImage writes currentBitmap, the decoded photo, rather than the width-scaled
    // copy held by the preview.
    saveAndUploadImage();
  }

  @Override
  public void accept(String decisionMaker, String purchaseTag) {
    // The answer is compared with the localized sibling_not_in_household text, so the dialog must
    // pass that exact string for the cancel path; any other answer completes the snap.
    if (decisionMaker.equals(getString(R.string.sibling_not_in_household))) {
      ReceiptHelpService.cancelReceipt(this, receiptId);
      AnalyticsTracker.trackSnapCancel();
      startActivity(new Intent(this, NotInHouseholdActivity.class));
      finish();
    } else {
      // On completion the purchase info is saved, the receipt is queued for immediate upload,
      // ReceiptUploadWorker is enqueued as well, and the submit screen replaces this activity.
      AnalyticsTracker.trackSnapComplete(imageCount, decisionMaker);
      receiptStore.updatePurchaseInfo(receiptId, decisionMaker, purchaseTag);
      ImmediateUploadService.enqueueReceipt(this, receiptId);
      enqueueTrackingWorker();
      openSubmitScreen();
    }
  }

  private void openSubmitScreen() {
    startActivity(ScanSubmitActivity.createIntent(this, receiptId));
    finish();
  }

  private void loadPreviewBitmap() {
    int screenWidth = ScreenUtils.getScreenWidth(this);
    // The scaled copy, sized to the screen width, goes only to the preview, while currentBitmap
    // stays unchanged; sizes before and after scaling are logged.
    Observable.just(currentBitmap)
        .doOnNext(this::logPreviewBeforeAdjustment)
        .map(bitmap -> BitmapDecoder.scaleToWidth(bitmap, screenWidth))
        .doOnNext(this::logPreviewAfterAdjustment)
        .compose(DefaultErrorHandler.defaultTransformer())
        .subscribe(this::setPreviewImage, Log2::warnThrowable);
  }

  private void logPreviewBeforeAdjustment(Bitmap bitmap) {
    logBitmapSize("Preview bitmap size before adjustment", bitmap);
  }

  private void logPreviewAfterAdjustment(Bitmap bitmap) {
    logBitmapSize("Preview bitmap size after adjustment", bitmap);
  }

  private void setPreviewImage(Bitmap bitmap) {
    binding.previewFragment.setImage(bitmap);
  }

  public static Intent createIntent(Context context) {
    return new Intent(context, ScanActivity.class);
  }

  private void showCapturedBitmap(Bitmap bitmap) {
    this.currentBitmap = bitmap;
    showPreview();
  }

  private void onPreviewClick(View view) {
    binding.slidingPanel.setPanelState(SlidingUpPanelLayout.PanelState.COLLAPSED);
  }

  private void showCameraView() {
    // Animates the bounds change over 200 ms while swapping visibility; INVISIBLE keeps the hidden
    // view in the layout.
    androidx.transition.TransitionManager.beginDelayedTransition((ViewGroup) binding.getRoot(), new androidx.transition.ChangeBounds().setDuration(200L));
    binding.previewFragment.setVisibility(View.INVISIBLE);
    binding.captureFragment.setVisibility(View.VISIBLE);
  }

  private void showPreview() {
    // The preview becomes visible at once while loadPreviewBitmap fills it; the capture view is
    // hidden but stays in the layout.
    loadPreviewBitmap();
    binding.previewFragment.setVisibility(View.VISIBLE);
    binding.captureFragment.setVisibility(View.INVISIBLE);
  }

  /**
   * Wraps the decoder for the fromCallable in onPhotoCaptured, where any exception thrown here
   * reaches Log2.warnThrowable.
   */
  private static Bitmap decodeCapturedBytes(byte[] bytes, int rotation, float cropCoefficient) throws Exception {
    return BitmapDecoder.decodeScaled(bytes, rotation, cropCoefficient);
  }

  @Override
  public void onRetake() {
    // Drops the rejected photo from currentBitmap and the preview, then shows the camera again and
    // reports the retake.
    currentBitmap = null;
    binding.previewFragment.clearImage();
    showCameraView();
    AnalyticsTracker.trackSnapAttributes(AnalyticsTracker.ScreenDestination.RETAKE);
  }

  private void showSubmitDialog() {
    new ScanSubmitDialog().show(getSupportFragmentManager(), null);
  }

  @Override
  public void cancel() {
    // Cancelling removes the whole receipt through ReceiptHelpService and clears drafts through
    // draftCleaner before closing.
    AnalyticsTracker.trackSnapCancel();
    ReceiptHelpService.cancelReceipt(this, receiptId);
    draftCleaner.clearDrafts(this);
    finish();
  }

  @Override
  public void onPhotoCaptured(final byte[] bytes, int rotation, float cropCoefficient) {
    // Decoding runs on the io scheduler and the result arrives on the main thread, where
    // showCapturedBitmap stores it and switches to the preview; the rotation is logged when the
    // subscription starts.
    Observable.fromCallable(() -> decodeCapturedBytes(bytes, rotation, cropCoefficient))
        .doOnSubscribe(() -> logRotation(rotation))
        .doOnNext(this::logCapturedBitmapSize)
        .subscribeOn(rx.schedulers.Schedulers.io())
        .observeOn(rx.android.schedulers.AndroidSchedulers.mainThread())
        .subscribe(this::showCapturedBitmap, Log2::warnThrowable);
  }

  private static void logRotation(int rotation) {
    Log2.debugFormat("Rotation: %d", rotation);
  }

  private void setupCameraButton() {
    updateNoPermissionView();
    binding.previousPictureBinding.cameraButton.setOnClickListener(this::onCameraButtonClick);
  }

  private void updateNoPermissionView() {
    boolean granted = PermissionHelper.hasCameraPermission(this);
    // The no-permission view, previousPictureBinding's root, is hidden when the camera permission
    // is granted and shown otherwise.
    binding.previousPictureBinding.getRoot().setVisibility(granted ? View.GONE : View.VISIBLE);
  }

  private void onCameraButtonClick(View view) {
    // A permanently denied permission can no longer show the system dialog, so the button opens
    // the app settings instead.
    if (PermissionHelper.isCameraPermissionPermanentlyDenied(this)) {
      PermissionHelper.openAppSettings(this);
    } else {
      startCameraOrRequestPermission();
    }
  }

  private void startCameraOrRequestPermission() {
    if (PermissionHelper.hasCameraPermission(this)) {
      binding.captureFragment.resumeCamera();
    } else {
      PermissionHelper.requestCameraPermission(this, REQUEST_PERMISSION_CAMERA);
    }
  }

  /**
   * The photo file is written and attached to the receipt before the upload is queued; errors go
   * to the default error consumer for this activity.
   */
  private void saveAndUploadImage() {
    Observable.fromCallable(this::createImageFile)
        .doOnNext(this::saveReceiptImage)
        .compose(DefaultErrorHandler.defaultTransformer())
        .subscribe(this::startUpload,
            DefaultErrorHandler.defaultErrorConsumer(this));
  }

  private File createImageFile() throws Exception {
    return PhotoSaver.saveReceiptPhoto(this, currentBitmap);
  }

  private void saveReceiptImage(File file) {
    receiptStore.addImage(receiptId, file);
  }

  /**
   * The file argument is unused; the whole receipt is queued by its id.
   */
  private void startUpload(File file) {
    enqueueUpload();
  }

  private void enqueueUpload() {
    ImmediateUploadService.enqueueReceipt(this, receiptId);
  }

  /**
   * Sets only the field, which onSaveInstanceState stores and onImageAccepted increments;
   * imageCountModel is not changed here.
   */
  private void updateImageCount(List<ReceiptImage> images) {
    imageCount = images.size();
  }

  private void enqueueTrackingWorker() {
    ReceiptUploadWorker.enqueue(this);
  }

  private void restoreReceiptImages() {
    // Takes only the first image list, skips it if empty, and keeps its last entry; with three
    // stored images only the third file is loaded into rootLayout.
    this.receiptStore.observeImages(this.receiptId)
        .take(1)
        .filter(images -> !images.isEmpty())
        .flatMapIterable(images -> images)
        .takeLast(1)
        .map(ReceiptImage::getFile)
        .compose(bindToLifecycle())
        .compose(DefaultErrorHandler.defaultTransformer())
        .subscribe(this::loadImageFile, Log2::warnThrowable);
  }

  private void logCapturedBitmapSize(Bitmap bitmap) {
    logBitmapSize("Bitmap size", bitmap);
  }

  /**
   * Integer division floors the size: a byte count of 2,048,500 logs as 2000 kb.
   */
  private void logBitmapSize(String name, Bitmap bitmap) {
    Log2.debugFormat(
        name + ": %d x %d, size=%d kb",
        bitmap.getWidth(),
        bitmap.getHeight(),
        bitmap.getByteCount() / 1024);
  }

  @Override
  public void onReceiptNeeded() {
    showSubmitDialog();
  }

  @Override
  public void onAddAnother() {
    // Adding another saves the current photo before the submit dialog opens, unlike
    // onReceiptNeeded, which only shows the dialog.
    saveAndUploadImage();
    showSubmitDialog();
  }

  @Override
  public void onBackPressed() {
    // super runs first; then this receipt's images are deleted and the snap is counted as
    // cancelled, without calling ReceiptHelpService as cancel does.
    super.onBackPressed();
    receiptStore.deleteReceiptImages(receiptId);
    AnalyticsTracker.trackSnapCancel();
  }
}
