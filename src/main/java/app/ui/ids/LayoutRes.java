/*
 * Each constant repeats a layout id of the app's R class, so the survey code reaches its layouts
 * through this single class. Several layouts are reachable under two names, and because the values
 * are plain ints, both names compare equal and any change to that layout shows under both.
 */
package app.ui.ids;

import com.fendanix.android.R;

/**
 * Layouts of the survey screens, under the names their fragments and bindings use.
 */
public final class LayoutRes {
  public static final int CHECKBOX_ANSWER = R.layout.fragment_checkbox_answer;
  /**
   * DIVIDER and item_radio_divider hold the same id, as do FORM_FRAGMENT and auto_complete_survey.
   */
  public static final int DIVIDER = R.layout.item_radio_divider;
  public static final int FORM_FRAGMENT = R.layout.auto_complete_survey;
  public static final int OPTION_CHECKBOX = R.layout.item_option_checkbox;
  public static final int TEXT_ANSWER = R.layout.fragment_text_answer;
  public static final int auto_complete_survey = R.layout.auto_complete_survey;
  public static final int dialog_feedback = R.layout.dialog_feedback;
  public static final int fragment_date = R.layout.fragment_date;
  public static final int fragment_poll_info = R.layout.fragment_poll_info;
  /**
   * fragment_poll_photo holds the survey_view layout, the same id as survey_view, not a layout of
   * its own name.
   */
  public static final int fragment_poll_photo = R.layout.survey_view;
  public static final int fragment_poll_slider = R.layout.fragment_poll_slider;
  public static final int fragment_poll_zipcode = R.layout.fragment_poll_zipcode;
  public static final int fragment_reorder = R.layout.fragment_reorder;
  public static final int fragment_single_choice = R.layout.fragment_single_choice;
  public static final int fragment_slider = R.layout.fragment_slider;
  public static final int fragment_url = R.layout.fragment_url;
  public static final int fragment_video = R.layout.fragment_video;
  public static final int fragment_web = R.layout.fragment_web;
  public static final int intro_layout_1 = R.layout.intro_layout_1;
  public static final int intro_layout_2 = R.layout.intro_layout_2;
  public static final int intro_layout_3 = R.layout.intro_layout_3;
  public static final int intro_layout_4 = R.layout.intro_layout_4;
  public static final int item_edit_image = R.layout.item_edit_image;
  public static final int item_edit_image_add = R.layout.item_edit_image_add;
  public static final int item_radio_button = R.layout.item_radio_button;
  public static final int item_radio_divider = R.layout.item_radio_divider;
  public static final int item_reorder_option = R.layout.item_reorder_option;
  /**
   * numberItem, pageItem and q go by names unlike their resources: survey_number_item,
   * survey_page_item and fragment_number_question.
   */
  public static final int numberItem = R.layout.survey_number_item;
  public static final int pageItem = R.layout.survey_page_item;
  public static final int q = R.layout.fragment_number_question;
  public static final int survey_dialog = R.layout.survey_dialog;
  public static final int survey_footer = R.layout.survey_footer;
  public static final int survey_footer_next_layout = R.layout.survey_footer_next_layout;
  public static final int survey_item = R.layout.survey_item;
  public static final int survey_screen = R.layout.survey_screen;
  public static final int survey_toolbar = R.layout.survey_toolbar;
  public static final int survey_view = R.layout.survey_view;
  public static final int survey_widget_scrollable_image = R.layout.survey_widget_scrollable_image;
}
