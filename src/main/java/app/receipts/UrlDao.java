/*
 * URL table operations taken from the Room database. insert returns the new row id.
 */
package app.receipts;

import androidx.lifecycle.LiveData;

import java.util.List;

public interface UrlDao {
   long insert(ReceiptUrl url);

   LiveData<List<ReceiptUrl>> observeUrls(long receiptId);

   void updateStatus(long id, ReceiptStatus status);
}
