/*
 * Each constant repeats a string id of the app's R class, so the survey and poll code reaches its
 * texts through one class. The values are resource ids, turned into text only through a Context or
 * Resources, and some texts appear under two names.
 */
package app.ui.ids;

import com.fendanix.android.R;

/**
 * Strings of the survey and poll screens, under the names their fragments use.
 */
public final class StringRes {
  /**
   * OPTIONS_EXACT and OPTIONS_RANGE name the options_exact and options_range strings; the zipcode
   * hints below follow the same exact/range split.
   */
  public static final int OPTIONS_EXACT = R.string.options_exact;
  public static final int OPTIONS_RANGE = R.string.options_range;
  /**
   * SUBTITLE holds form_subtitle, a resource whose name differs from the constant's.
   */
  public static final int SUBTITLE = R.string.form_subtitle;
  public static final int TEXT_QUESTION_TITLE = R.string.text_question_title;
  public static final int ZIPCODE_ERROR = R.string.zipcode_error;
  /**
   * ZIPCODE_HINT_EXACT and poll_zipcode_hint_exact hold the same id, as do ZIPCODE_HINT_RANGE and
   * poll_zipcode_hint_range.
   */
  public static final int ZIPCODE_HINT_EXACT = R.string.poll_zipcode_hint_exact;
  public static final int ZIPCODE_HINT_RANGE = R.string.poll_zipcode_hint_range;
  public static final int date_hint = R.string.date_hint;
  public static final int date_label = R.string.date_label;
  /**
   * file_provider holds the id of the file_provider_authority string, not the authority text
   * itself; the text comes from getString.
   */
  public static final int file_provider = R.string.file_provider_authority;
  public static final int poll_info_footer = R.string.poll_info_footer;
  public static final int poll_photo_error_no_types = R.string.poll_photo_error_no_types;
  public static final int poll_photo_intro_1_subtitle = R.string.poll_photo_intro_1_subtitle;
  public static final int poll_photo_intro_1_value = R.string.poll_photo_intro_1_value;
  public static final int poll_photo_intro_2_subtitle = R.string.poll_photo_intro_2_subtitle;
  public static final int poll_photo_intro_2_value = R.string.poll_photo_intro_2_value;
  public static final int poll_photo_intro_3_subtitle = R.string.poll_photo_intro_3_subtitle;
  public static final int poll_photo_intro_3_value = R.string.poll_photo_intro_3_value;
  public static final int poll_photo_intro_4_subtitle = R.string.poll_photo_intro_4_subtitle;
  public static final int poll_photo_intro_4_value = R.string.poll_photo_intro_4_value;
  public static final int poll_resubmit_message = R.string.poll_resubmit_message;
  public static final int poll_resubmit_title = R.string.poll_resubmit_title;
  public static final int poll_slider_footer = R.string.poll_slider_footer;
  public static final int poll_zipcode_footer = R.string.poll_zipcode_footer;
  public static final int poll_zipcode_hint_exact = R.string.poll_zipcode_hint_exact;
  public static final int poll_zipcode_hint_range = R.string.poll_zipcode_hint_range;
  public static final int processingMessage = R.string.processingMessage;
  public static final int processingTitle = R.string.processingTitle;
  public static final int reorder_hint = R.string.reorder_hint;
  /**
   * shootProcessingTitle and shootSuccessTitle are separate strings from processingTitle and
   * successTitle.
   */
  public static final int shootProcessingTitle = R.string.shootProcessingTitle;
  public static final int shootSuccessTitle = R.string.shootSuccessTitle;
  public static final int single_choice_hint = R.string.single_choice_hint;
  public static final int slider_hint = R.string.slider_hint;
  public static final int successMessage = R.string.successMessage;
  public static final int successTitle = R.string.successTitle;
  public static final int surveyNotFound = R.string.surveyNotFound;
  public static final int surveyUnavailable = R.string.surveyUnavailable;
  public static final int unknownStatus = R.string.unknownStatus;
  public static final int validationMessage = R.string.validationMessage;
  public static final int validationTitle = R.string.validationTitle;
  public static final int video_error = R.string.video_error;
  public static final int video_seconds_left = R.string.video_seconds_left;
  /**
   * z holds the number_question_footer id.
   */
  public static final int z = R.string.number_question_footer;
}
