/*
 * Receipt table operations taken from the Room database. The observe methods return LiveData,
 * while getAllReceipts reads synchronously, which the database builder permits on the main thread.
 * Every update addresses its row by local id.
 */
package app.receipts;

import androidx.lifecycle.LiveData;

import java.util.List;

public interface ReceiptDao {
   long insert(Receipt receipt);

   LiveData<List<Receipt>> observeAll();

   List<Receipt> getAllReceipts();

   LiveData<Receipt> observeById(long id);

   LiveData<List<Receipt>> observePending();

   LiveData<List<Receipt>> observeSubmitted();

   void updateServerId(long id, long serverId);

   void updateLocation(long id, double lat, double lng);

   void updatePurchaseInfo(long id, String purchaseBy, String purchaseTag);

   void updateStatus(long id, ReceiptStatus status);

   void updateReceiptStatus(long id, ReceiptStatus status);

   void deleteById(long id);
}
