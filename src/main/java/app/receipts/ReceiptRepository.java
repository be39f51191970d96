/*
 * Single entry point for receipt, image and URL data, wrapping three DAOs and the database. Writes
 * go straight to the DAOs by local id, and new receipts and images start in QUEUE. Reads are
 * exposed as RxJava Observables converted from the DAOs' LiveData. deleteReceiptImages runs one
 * stream that reads images, deletes their files and then deletes the receipt.
 */
package app.receipts;

import android.location.Location;

import app.livedata.LiveDataObservableKt;

import app.log.Log2;

import com.fendanix.android.cashback.data.local.ReceiptDatabase;

import java.io.File;
import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

import kotlin.collections.CollectionsKt;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;

public final class ReceiptRepository {
   private final ImageDao imageDao;
   private final ReceiptDatabase database;
   private final ReceiptDao receiptDao;
   private final UrlDao urlDao;

   public ReceiptRepository(ReceiptDatabase database, ReceiptDao receiptDao, ImageDao imageDao, UrlDao urlDao) {
      Intrinsics.checkNotNullParameter(database, "database");
      Intrinsics.checkNotNullParameter(receiptDao, "receiptDao");
      Intrinsics.checkNotNullParameter(imageDao, "imageDao");
      Intrinsics.checkNotNullParameter(urlDao, "urlDao");
      this.database = database;
      this.receiptDao = receiptDao;
      this.imageDao = imageDao;
      this.urlDao = urlDao;
   }

   public final long addImage(long receiptId, File file) {
      Intrinsics.checkNotNullParameter(file, "file");
      ImageDao imageDao = this.imageDao;
      ReceiptStatus status = ReceiptStatus.QUEUE;
      // Returns the row id from insert. The id argument is overridden to 0 by mask 1.
      return imageDao.insert(new ReceiptImage(0L, receiptId, file, status, 1, null));
   }

   public final long addReceipt(ReceiptType type) {
      Intrinsics.checkNotNullParameter(type, "type");
      ReceiptStatus status = ReceiptStatus.QUEUE;
      // Mask 379 applies every defaulted field of Receipt. The row starts with id 0, no server id,
      // canCommit false and no location or purchase data. Only type comes from the caller.
      return this.receiptDao.insert(new Receipt(0L, null, status, false, null, null, null, type, null, 379, null));
   }

   public final void deleteAll() {
      // Room's clearAllTables empties every table of this database, images and URLs included. It
      // does not remove any image files from storage.
      this.database.clearAllTables();
   }

   public final void deleteImages(List<ReceiptImage> images) {
      Intrinsics.checkNotNullParameter(images, "images");
      ImageDao imageDao = this.imageDao;
      // Presized to the list's size. An empty list still calls deleteByIds, with an empty id list.
      ArrayList<Long> ids = new ArrayList<>(CollectionsKt.collectionSizeOrDefault(images, 10));
      Iterator<ReceiptImage> iterator = images.iterator();

      while (iterator.hasNext()) {
         ids.add(iterator.next().getId());
      }

      imageDao.deleteByIds(ids);
   }

   public final void deleteReceipt(long id) {
      this.receiptDao.deleteById(id);
   }

   // Deletes the files of the receipt's current images, then the receipt itself once the stream ends.
   public final void deleteReceiptImages(long receiptId) {
      // take(1) uses only the first list the LiveData emits and then completes, so images added
      // after that first list are not part of this deletion.
      rx.Observable currentImages = LiveDataObservableKt.toObservable(this.imageDao.observeByReceiptId(receiptId)).take(1);
      Function1 toIterable = ListToIterable.INSTANCE;
      rx.Observable images = currentImages.flatMapIterable(list -> listToIterable(toIterable, list));
      Function1 toFile = ImageToFile.INSTANCE;
      ReceiptRepository repository = this;
      // doOnTerminate runs on both completion and error, so the receipt is deleted even when a
      // step fails. It runs before the subscriber's terminal callback.
      rx.Observable files = images.map(image -> imageToFile(toFile, image)).doOnTerminate(() -> deleteReceiptOnComplete(repository, receiptId));
      Function1 deleteFile = FileDeleter.INSTANCE;
      // Each emitted file is deleted, and null files are skipped. Supplying an error callback
      // means a failure is logged through logError instead of being thrown by RxJava.
      files.subscribe(file -> deleteFileOnNext(deleteFile, file), (rx.functions.Action1<Throwable>) error -> logError(error));
   }

   public final void updateImageStatus(ReceiptImage image, ReceiptStatus status) {
      Intrinsics.checkNotNullParameter(image, "image");
      Intrinsics.checkNotNullParameter(status, "status");
      // Only the image's id is used. The passed object keeps its old status, because ReceiptImage
      // is immutable.
      this.imageDao.updateStatus(image.getId(), status);
   }

   public final void updateLocation(long id, Location location) {
      Intrinsics.checkNotNullParameter(location, "location");
      // Stores the Location's latitude and longitude as plain doubles.
      this.receiptDao.updateLocation(id, location.getLatitude(), location.getLongitude());
   }

   public final void updatePurchaseInfo(long id, String purchaseBy, String purchaseTag) {
      // Both strings must be non-null here, even though Receipt itself allows these fields to be
      // null.
      Intrinsics.checkNotNullParameter(purchaseBy, "purchaseBy");
      Intrinsics.checkNotNullParameter(purchaseTag, "purchaseTag");
      this.receiptDao.updatePurchaseInfo(id, purchaseBy, purchaseTag);
   }

   public final void updateReceiptStatus(Receipt receipt, ReceiptStatus status) {
      Intrinsics.checkNotNullParameter(receipt, "receipt");
      Intrinsics.checkNotNullParameter(status, "status");
      // This method calls the DAO's updateReceiptStatus, while updateStatus calls a different DAO
      // method. Only the receipt's id is used.
      this.receiptDao.updateReceiptStatus(receipt.getId(), status);
   }

   public final void updateServerId(Receipt receipt, long serverId) {
      Intrinsics.checkNotNullParameter(receipt, "receipt");
      this.receiptDao.updateServerId(receipt.getId(), serverId);
   }

   public final void updateStatus(long id, ReceiptStatus status) {
      Intrinsics.checkNotNullParameter(status, "status");
      this.receiptDao.updateStatus(id, status);
   }

   public final void updateUrlStatus(ReceiptUrl url, ReceiptStatus status) {
      Intrinsics.checkNotNullParameter(url, "url");
      Intrinsics.checkNotNullParameter(status, "status");
      this.urlDao.updateStatus(url.getId(), status);
   }

   /**
    * These static helpers adapt the Function1 singletons to RxJava callbacks. The value-mapping
    * helpers cast the result to the type the stream expects.
    */
   private static final Iterable listToIterable(Function1 function, Object value) {
      Intrinsics.checkNotNullParameter(function, "$tmp0");
      return (Iterable) function.invoke(value);
   }

   private static final File imageToFile(Function1 function, Object value) {
      Intrinsics.checkNotNullParameter(function, "$tmp0");
      return (File) function.invoke(value);
   }

   /**
    * Called from doOnTerminate with the captured repository and receipt id.
    */
   private static final void deleteReceiptOnComplete(ReceiptRepository repository, long receiptId) {
      Intrinsics.checkNotNullParameter(repository, "this$0");
      repository.deleteReceipt(receiptId);
   }

   private static final void deleteFileOnNext(Function1 function, Object value) {
      Intrinsics.checkNotNullParameter(function, "$tmp0");
      function.invoke(value);
   }

   /**
    * Logs through Log2.warnThrowable; this is the error callback given to subscribe in
    * deleteReceiptImages.
    */
   private static final void logError(Throwable error) {
      Log2.warnThrowable(error);
   }

   public final rx.Observable<List<Receipt>> observeAllReceipts() {
      // Each observe method wraps a DAO's LiveData with LiveDataObservableKt.toObservable.
      return LiveDataObservableKt.toObservable(this.receiptDao.observeAll());
   }

   public final List<Receipt> getAllReceipts() {
      // Synchronous read that blocks the caller until the query finishes.
      return this.receiptDao.getAllReceipts();
   }

   public final rx.Observable<List<ReceiptImage>> observeImages(long receiptId) {
      return LiveDataObservableKt.toObservable(this.imageDao.observeByReceiptId(receiptId));
   }

   public final rx.Observable<List<Receipt>> observePendingReceipts() {
      return LiveDataObservableKt.toObservable(this.receiptDao.observePending());
   }

   public final rx.Observable<Receipt> observeReceipt(long id) {
      return LiveDataObservableKt.toObservable(this.receiptDao.observeById(id));
   }

   public final rx.Observable<List<Receipt>> observeSubmittedReceipts() {
      return LiveDataObservableKt.toObservable(this.receiptDao.observeSubmitted());
   }

   public final rx.Observable<List<ReceiptUrl>> observeUrls(long id) {
      return LiveDataObservableKt.toObservable(this.urlDao.observeUrls(id));
   }
}
