package res;

import com.fendanix.android.R;

/**
 * Strings under the names the screens, bindings and models use.
 */
public final class StringIds {
  public static final int cancelLabelId = R.string.cancelLabelId;
  public static final int cashoutIdFormat = R.string.cashoutIdFormat;
  public static final int cashoutTitle = R.string.cashoutTitle;
  public static final int cashout_amount_breakdown_dismiss = R.string.cashout_amount_breakdown_dismiss;
  public static final int cashout_amount_breakdown_fee_title_format = R.string.cashout_amount_breakdown_fee_title_format;
  public static final int cashout_amount_breakdown_title = R.string.cashout_amount_breakdown_title;
  public static final int cashout_amount_title_format = R.string.cashout_amount_title_format;
  public static final int cashout_completed_message = R.string.cashout_completed_message;
  public static final int cashout_completed_title = R.string.cashout_completed_title;
  public static final int cashout_failed_message = R.string.cashout_failed_message;
  public static final int cashout_failed_title = R.string.cashout_failed_title;
  public static final int cashout_hint = R.string.cashout_hint;
  public static final int cashout_processing_message = R.string.cashout_processing_message;
  public static final int cashout_processing_title = R.string.cashout_processing_title;
  public static final int completeLabelId = R.string.completeLabelId;
  public static final int completed = R.string.completed;
  public static final int copiedToClipboard = R.string.copiedToClipboard;
  public static final int emptyText = R.string.emptyText;
  public static final int processing = R.string.processing;
  public static final int processingInfo = R.string.processingInfo;
  public static final int rejected = R.string.rejected;
  public static final int textId = R.string.textId;
  public static final int title = R.string.title;
  public static final int titleId = R.string.titleId;
}
