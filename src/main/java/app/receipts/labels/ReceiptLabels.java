/*
 * Maps receipt enums to string resource ids for receipt history labels. Each of the three methods
 * handles unlisted values differently: type fails, status falls back to pending, and validation
 * falls back to sent.
 */
package app.receipts.labels;

import app.receipt.ReceiptApi;
import app.receipts.ReceiptStatus;
import app.receipts.ReceiptType;

import com.fendanix.android.R;

public class ReceiptLabels {
    /**
     * Only SNAP, ECOMMERCE and URL have labels. Any other constant throws
     * IllegalArgumentException, and a null argument throws NullPointerException when the switch
     * runs.
     */
    public static int typeLabel(final ReceiptType receiptType) {
        switch (receiptType) {
            case SNAP: {
                return R.string.receipt_history_snap_type;
            }
            case ECOMMERCE: {
                return R.string.receipt_history_ecommerce_type;
            }
            case URL: {
                return R.string.receipt_history_url_type;
            }
            default: {
                throw new IllegalArgumentException("Unknown type");
            }
        }
    }
    
    /**
     * Any constant not listed falls back to the pending label instead of throwing.
     */
    public static int statusLabel(final ReceiptStatus receiptStatus) {
        switch (receiptStatus) {
            case SUCCESS: {
                return R.string.receipt_history_sent;
            }
            case PROCESSING: {
                return R.string.receipt_history_processing;
            }
            case EXCEED_DAILY_LIMIT: {
                return R.string.receipt_history_exceed_limits;
            }
            // REJECTED is shown with the failed-to-upload text, not a rejected text.
            case REJECTED: {
                return R.string.receipt_history_failed_to_upload;
            }
            default: {
                return R.string.receipt_history_pending;
            }
        }
    }
    
    /**
     * Takes the status nested in ReceiptApi. Unlisted values return the same sent label that
     * statusLabel uses for SUCCESS.
     */
    public static int validationLabel(final ReceiptApi.ReceiptStatus receiptStatus) {
        switch (receiptStatus) {
            case VALID: {
                return R.string.receipt_history_valid;
            }
            case REJECTED: {
                return R.string.receipt_history_rejected;
            }
            case COMPLETED: {
                return R.string.receipt_history_completed;
            }
            default: {
                return R.string.receipt_history_sent;
            }
        }
    }
}
