package resources;

import com.fendanix.android.R;

/**
 * Layouts under the names their bindings, mappers and screens use.
 */
public final class LayoutIds {
  public static final int INTRO_ACTIVITY = R.layout.intro_activity;
  public static final int INTRO_FRAGMENT = R.layout.intro_fragment;
  public static final int SURVEY_ITEM = R.layout.survey_item;
  public static final int countryItemLayout = R.layout.country_item_layout;
  public static final int introItem = R.layout.intro_fragment;
  public static final int layout_cashout_breakdown_amount = R.layout.layout_cashout_breakdown_amount;
  public static final int profile_edit_bank_extended = R.layout.profile_edit_bank_extended;
  public static final int profile_edit_bank_simple = R.layout.profile_edit_bank_simple;
  public static final int recyclerList = R.layout.recycler_list;
  public static final int typeItemLayout = R.layout.type_item_layout;
}
