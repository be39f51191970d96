/*
 * Runs a photo question in a survey. The user adds images by gallery pick or screen recording and
 * sees the newest as a preview plus a thumbnail strip. The list is uploaded when the answer is
 * submitted. Picks arrive through onActivityResult and recorder outcomes through handle; both
 * append to selectedUris and call refreshPreview, which rebuilds the adapter and updates UiState.
 * selectedUris is saved and restored across recreation, and store is set in onActivityCreated
 * before recording or submitting uses it.
 */
package app.feedback;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.content.ClipData;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.view.View;
import android.widget.Toast;

import androidx.databinding.ObservableBoolean;
import androidx.recyclerview.widget.LinearLayoutManager;

import com.fendanix.android.common.intro.IntroActivity;
import com.fendanix.android.common.surveys.ui.SurveyActivity;
import com.fendanix.android.common.surveys.ui.SurveyIntents;
import com.fendanix.android.screenrecorder.adjust.preview.AdjustActivity;
import com.fendanix.android.screenrecorder.overlay.CancelResult;
import com.fendanix.android.screenrecorder.overlay.ExceptionResult;
import com.fendanix.android.screenrecorder.overlay.ImageResult;
import com.fendanix.android.screenrecorder.overlay.RecordingResult;
import com.fendanix.android.screenrecorder.overlay.StitchPointsResult;
import com.fendanix.android.screenrecorder.overlay.recorder.ScreenRecorderLauncher;
import com.squareup.picasso.Callback;
import com.squareup.picasso.Picasso;

import lists.Lists;
import app.feedback.ItemAdapter.ImageItem;
import app.feedback.ItemAdapter.Item;
import app.log.Log2;
import app.recording.RecordingResultSender;

import errors.DefaultErrorHandler;

import app.ui.ids.LayoutRes;
import app.ui.ids.StringRes;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import kotlin.Unit;

import rx.Observable;

import survey.SurveyApi;
import survey.SurveyRepository;
import survey.binding.SurveyViewBinding;

import app.survey3.ActivityResultListener;
import app.survey3.IntentHandler;

import app.poll.ui.BaseSurveyFragment;

/**
 * Fragment to show the Photo Survey on the Survey Screen.
 * It includes logic to request images to screen record or select from gallery.
 */
public class SurveyFragment extends BaseSurveyFragment
    implements ActivityResultListener, IntentHandler {

  /**
   * Code 50 replaces the last picked image, 60 appends picks, and 70 returns an image from the
   * adjust screen.
   */
  private static final int REQUEST_PICK_COMPAT = 50;
  private static final int REQUEST_PICK_GALLERY = 60;
  private static final int REQUEST_ADJUST = 70;

  private ArrayList<Uri> selectedUris = new ArrayList<>();

  private ScreenRecorderLauncher recorder;
  private SurveyViewBinding binding;
  private SurveyRepository store;
  private SurveyApi.PhotoElement config;
  private ItemAdapter adapter;
  private final UiState uiState = new UiState();

  public SurveyFragment() {
    super(LayoutRes.fragment_poll_photo);
  }

  /**
   * Appends picked images, clamped to maxImages when that is non-zero. For example, maxImages 5
   * with 3 selected and 4 picked adds only 2. A zero or negative remaining capacity makes the loop
   * run no times. Without ClipData, the single result URI is added.
   */
  private void addPickedUris(int requestCode, Intent data) {
    // Replace the last picked image with the new one.
    if (requestCode == REQUEST_PICK_COMPAT) {
      if (!selectedUris.isEmpty()) {
        selectedUris.remove(selectedUris.size() - 1);
      }
    }

    ClipData clipData = data.getClipData();
    if (clipData != null) {
      int count = clipData.getItemCount();
      int availableSize = config.maxImages - selectedUris.size();
      boolean unlimitedUploads = config.maxImages == 0;
      if (!unlimitedUploads) {
        count = Math.min(count, availableSize);
      }
      for (int i = 0; i < count; i++) {
        ClipData.Item item = clipData.getItemAt(i);
        selectedUris.add(item.getUri());
      }
    } else {
      selectedUris.add(data.getData());
    }
  }

  @SuppressLint("NewApi")
  private void launchPicker(int request) {
    // Cancelling the sheet closes the survey if nothing is picked yet. Its screenshot choice
    // starts the recorder, and its dismiss choice opens the intro.
    FeedbackDialogs.createDialog(requireActivity(),
          request,
          getString(StringRes.file_provider),
          true,
          true,
        this::finishIfEmpty,
          true,
          this.config.submissionTypes,
          this::onRecordRequested,
        this::onIntroRequested
      );

    // The answer area stays hidden until a preview image loads in refreshPreview.
    binding.answerInput.setVisibility(View.GONE);
  }

  /**
   * Appends placeholders and an add slot after the images. With min 3, max 5 and one image, diff
   * is 2, giving [image, off, off, on]. When min equals max no enabled slot is added, and
   * maxImages 0 always adds one.
   */
  private List<Item> buildItems(List<ImageItem> items) {
    List<Item> all = new ArrayList<>(items);

    int min = config.minImages;
    int max = config.maxImages;
    boolean unlimited = max == 0;
    boolean show = unlimited || !(items.size() >= max || min == max);

    int diff = min - items.size();
    if (diff > 0) {
      for (int i = 0; i < diff; i++) {
        all.add(new ItemAdapter.AddItem(false));
      }
    }
    if (show) {
      all.add(new ItemAdapter.AddItem(true));
    }
    return all;
  }

  private void setButtonsEnabled(Boolean enabled) {
    binding.secondaryButton.setEnabled(enabled);
    binding.primaryButton.setEnabled(enabled);
    binding.submitButton.setEnabled(enabled);
  }

  /**
   * The intro is shown on top of recording only while the repository says it is still due, and
   * each showing increments that count.
   */
  private Unit onRecordRequested() {
    if (recorder != null) {
      recorder.startRecording();
    }

    if (store.shouldShowShootIntro()) {
      store.incrementShootIntroCount();
      IntroActivity.start(requireActivity(), new OnboardingPagerConfig());
    }

    return Unit.INSTANCE;
  }

  private Unit onIntroRequested() {
    IntroActivity.start(requireActivity(), new OnboardingPagerConfig());

    return Unit.INSTANCE;
  }

  private Unit finishIfEmpty() {
    if (selectedUris.isEmpty()) {
      requireActivity().finish();
    }
    return Unit.INSTANCE;
  }

  public static SurveyFragment newInstance(BaseSurveyFragment.PollArgs args) {
    SurveyFragment fragment = new SurveyFragment();
    Bundle bundle = new Bundle();
    bundle.putSerializable("poll_arg", args);
    fragment.setArguments(bundle);
    return fragment;
  }

  private void showError(Throwable error) {
    Log2.warnThrowable(error);
    setButtonsEnabled(true);
  }

  /**
   * The intent carries FLAG_ACTIVITY_REORDER_TO_FRONT, so a running instance of its target is
   * brought forward rather than stacked again.
   */
  private void onImageReady(Uri imageUri) {
    setButtonsEnabled(true);
    selectedUris.add(imageUri);
    refreshPreview();
    startActivity(SurveyIntents.createBlankIntent(requireActivity()).setFlags(Intent.FLAG_ACTIVITY_REORDER_TO_FRONT));
  }

  /**
   * Moves this task behind others while recording and disables the buttons until an image, cancel
   * or error re-enables them.
   */
  private void onRecorderBack() {
    requireActivity().moveTaskToBack(true);
    setButtonsEnabled(false);
  }

  /**
   * Requires selectedUris to be non-empty, because it previews the last entry. Callers reach it
   * only after adding a URI or after checking the restored list.
   */
  private void refreshPreview() {
    // Get latest element.
    Uri uri = selectedUris.get(selectedUris.size() - 1);
    Picasso.get()
        .load(uri)
        .fit()
        .centerInside()
        .into(binding.pictureImage, new Callback() {
          @Override public void onSuccess() {
            binding.answerInput.setVisibility(View.VISIBLE);
          }

          @Override public void onError(Exception e) {
          }
        });

    List<ImageItem> items = Lists.map(selectedUris, ImageItem::new);

    adapter.setItems(buildItems(items));

    // isFull turns true once the minimum count is met, e.g. 2 images with minImages 2.
    uiState.isFull.set(selectedUris.size() >= config.minImages);

    // Scrolls to the final item so the newest thumbnail or add slot is visible.
    binding.choicesList.scrollToPosition(adapter.getItemCount() - 1);
  }

  /**
   * Closes the activity with a message when the configuration lists no submission types.
   */
  private void checkSubmissionTypes() {
    if (Arrays.asList(config.submissionTypes).isEmpty()) {
      String message = getString(StringRes.poll_photo_error_no_types);
      Log2.warnThrowable(new IllegalStateException(message));
      Toast.makeText(requireActivity(), message, Toast.LENGTH_SHORT).show();
      requireActivity().finish();
    }
  }

  @Override
  protected Observable<SurveyApi.Poll> requestPoll(SurveyRepository store) {
    // Uploads every selected URI. Failures go to the default handler bound to this fragment's
    // child fragment manager.
    return store.uploadImages(requireActivity(), args, selectedUris)
        .compose(DefaultErrorHandler.forFragment(getChildFragmentManager()));
  }

  @SuppressLint("NewApi") @Override
  public void onActivityResult(int requestCode, int resultCode, Intent data) {
    // Gallery picks are handled first and need RESULT_OK. Other results go to the recorder, then
    // to the adjust screen's code.
    if (resultCode == Activity.RESULT_OK && (requestCode == REQUEST_PICK_GALLERY
        || requestCode == REQUEST_PICK_COMPAT)) {
      addPickedUris(requestCode, data);
      refreshPreview();
      return;
    }

    boolean handled = false;
    if (recorder != null) {
      handled = recorder.onActivityResult(requestCode, resultCode, data);
    }

    if (!handled && requestCode == REQUEST_ADJUST) {
      handled = true;
      if (resultCode == Activity.RESULT_OK) {
        onImageReady(data.getData());
      } else {
        onCancelled();
      }
    }

    // Any result nobody handled, including a cancelled first pick, closes the survey when no image
    // has been chosen.
    if (!handled && selectedUris.isEmpty()) {
      requireActivity().finish();
    }
  }

  /**
   * Dispatches recorder outcomes. An image is added directly, stitch points go to the adjust
   * screen, a cancel re-enables the buttons, and an exception is logged.
   */
  @Override public void handle(Intent intent) {
    RecordingResult recordingResult = RecordingResultSender.parseResult(intent);

    if (recordingResult instanceof ImageResult) {
      onImageReady(((ImageResult) recordingResult).getImage());
    } else if (recordingResult instanceof StitchPointsResult) {
      StitchPointsResult stitchResult = (StitchPointsResult) recordingResult;
      // The adjusted image comes back through onActivityResult under REQUEST_ADJUST.
      AdjustActivity.start(requireActivity(), stitchResult.getStitchPoints(), REQUEST_ADJUST);
    } else if (recordingResult instanceof CancelResult) {
      onCancelled();
    } else if (recordingResult instanceof ExceptionResult) {
      showError(((ExceptionResult) recordingResult).getE());
    }
  }

  @Override public void onActivityCreated(Bundle savedInstanceState) {
    super.onActivityCreated(savedInstanceState);
    // Assumes the host is SurveyActivity; the cast fails otherwise.
    store = ((SurveyActivity) requireActivity()).sessionTracker;
  }

  @Override
  public void onCreate(Bundle savedInstanceState) {
    super.onCreate(savedInstanceState);
    // The recorder is built from the saved state so it can restore what onSaveInstanceState stored
    // for it.
    createRecorder(savedInstanceState);
  }

  @SuppressLint("NewApi") @Override public void onSaveInstanceState(Bundle outState) {
    super.onSaveInstanceState(outState);
    outState.putParcelableArrayList("files_key", selectedUris);
    if (recorder != null) {
      recorder.onSaveInstanceState(outState);
    }
  }

  @Override
  public void onViewCreated(View view, Bundle savedInstanceState) {
    super.onViewCreated(view, savedInstanceState);

    // Restored URIs must be in place before refreshPreview runs below.
    if (savedInstanceState != null) {
      if (savedInstanceState.containsKey("files_key")) {
        selectedUris = savedInstanceState.getParcelableArrayList("files_key");
      }
    }

    binding = SurveyViewBinding.inflate(view);
    binding.setViewModel(uiState);
    LinearLayoutManager layoutManager =
        new LinearLayoutManager(requireActivity(), LinearLayoutManager.HORIZONTAL, false);
    binding.choicesList.setLayoutManager(layoutManager);

    adapter = new ItemAdapter(this::onPickerRequested);
    binding.choicesList.setAdapter(adapter);

    // The secondary button appends picks, the primary button submits, and the one named
    // submitButton opens the picker in replace-last mode.
    binding.secondaryButton.setOnClickListener(this::onImageClicked);
    binding.primaryButton.setOnClickListener(this::onSubmitClicked);
    binding.submitButton.setOnClickListener(this::onGalleryClicked);

    config = (SurveyApi.PhotoElement) args.element;

    // Multiple images are allowed when either bound exceeds one or maxImages is 0; min 1 with max
    // 1 gives false.
    boolean isMultiple =
        config.minImages > 1 || config.maxImages > 1 || config.maxImages == 0;
    uiState.canAddMore.set(isMultiple);

    // A fresh start opens the picker at once; after recreation only the preview is rebuilt.
    if (savedInstanceState == null) {
      launchPicker(REQUEST_PICK_GALLERY);
    } else {
      if (!selectedUris.isEmpty()) {
        refreshPreview();
      }
    }

    checkSubmissionTypes();
  }

  private void onImageClicked(View unused) {
    launchPicker(REQUEST_PICK_GALLERY);
  }

  private void onPickerRequested() {
    launchPicker(REQUEST_PICK_GALLERY);
  }

  private void onSubmitClicked(View unused) {
    onNextClicked();
  }

  private void onGalleryClicked(View unused) {
    launchPicker(REQUEST_PICK_COMPAT);
  }

  private void onCancelled() {
    setButtonsEnabled(true);
  }

  private void createRecorder(Bundle savedInstanceState) {
    recorder = new ScreenRecorderLauncher(this, savedInstanceState, this::onRecorderBack);
  }

  /**
   * Bound to the layout through setViewModel; both flags are set only by this fragment.
   */
  public static class UiState {
    public final ObservableBoolean canAddMore = new ObservableBoolean();
    public final ObservableBoolean isFull = new ObservableBoolean();
  }
}
