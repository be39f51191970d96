/*
 * Image table operations taken from the Room database. insert returns the new row id.
 */
package app.receipts;

import androidx.lifecycle.LiveData;

import java.util.List;

public interface ImageDao {
   long insert(ReceiptImage image);

   void deleteByIds(List<Long> ids);

   LiveData<List<ReceiptImage>> observeByReceiptId(long receiptId);

   void updateStatus(long id, ReceiptStatus status);
}
