/*
 * Drives one stored receipt through its server upload as an RxJava 1 chain, writing each status
 * change to the repository and showing a notification at each stage. upload2 marks the receipt
 * PROCESSING, makes sure it has a server record through createReceipt, then branches by type. SNAP
 * receipts upload their pending images one at a time; any other type sends its first stored URL.
 * Both branches end in submit, which records the decision and commits the receipt when canCommit
 * holds. Any error that reaches the outer chain is sorted by handleUploadError into a SUCCESS,
 * EXCEED_DAILY_LIMIT, REJECTED or ERROR status, and image and URL rows keep their own status so a
 * later run skips parts already marked SUCCESS.
 */
package com.fendanix.android.service

import android.content.Context
import app.receipt.ReceiptApi
import app.receipts.Receipt
import app.receipts.ReceiptImage
import app.receipts.ReceiptRepository
import app.receipts.ReceiptStatus
import app.receipts.ReceiptType
import app.receipts.ReceiptUrl
import app.helpers.ApiErrors
import app.log.Log2
import app.receipts2.ReceiptNotifier
import okhttp3.MediaType.Companion.toMediaTypeOrNull
import okhttp3.MultipartBody
import okhttp3.RequestBody.Companion.asRequestBody
import okhttp3.RequestBody.Companion.toRequestBody
import okhttp3.ResponseBody
import retrofit2.HttpException
import rx.Observable
import app.user.UserStore
import java.io.File
import java.io.FileNotFoundException
import java.net.SocketTimeoutException
import java.net.UnknownHostException

internal class ReceiptUploader(
    private val context: Context,
    private val receiptApi: ReceiptApi,
    private val db: ReceiptRepository,
    private val userManager: UserStore,
    private val notificationHelper: ReceiptNotifier
) {

    /**
     * A receipt already marked SUCCESS yields an empty Observable, so nothing is written or
     * notified. Otherwise the PROCESSING status, the log entry and the in-progress notification
     * all come before any network call. doOnError passes the original r to handleUploadError and
     * still lets the error reach the subscriber.
     */
    fun upload2(r: Receipt): Observable<Receipt> {
        return Observable
            .just(r)
            .filter { it.status != ReceiptStatus.SUCCESS }
            .doOnNext { db.updateStatus(it.id, ReceiptStatus.PROCESSING) }
            .doOnNext { Log2.log(it) }
            .doOnNext { notificationHelper.showInProgressNotification(it) }
            .flatMap { createReceipt(it) }
            .flatMap { uploadByType(it) }
            .doOnError { handleUploadError(it, r) }
    }

    /**
     * The create call runs only while serverId is null. After detail.id is stored, the receipt is
     * read back from db, first emission only, so later steps see the new id. For example, a
     * receipt with a null serverId goes through updateServerId(r, 42), and observeReceipt then
     * emits the row with serverId 42 for the later serverId!! calls.
     */
    private fun createReceipt(r: Receipt): Observable<Receipt> {
        return if (r.serverId == null) {
            receiptApi
                .createReceipt(
                    ReceiptApi.ReceiptRequest(
                        r.lat,
                        r.lng,
                        r.type
                    )
                )
                .doOnNext { detail -> db.updateServerId(r, detail.id) }
                .flatMap {
                    db.observeReceipt(r.id)
                        .take(1)
                }
        } else {
            // With an existing serverId the create step is skipped, so a rerun after a failed
            // image upload reuses the same server record.
            Observable.just(r)
        }
    }

    // Submits the receipt on the server once all of its parts are uploaded
    private fun submit(r: Receipt): Observable<Receipt> {
        // Relies on serverId having been set by createReceipt. Status becomes SUCCESS and
        // remainingDailyReceipts drops by one only after both submit and confirm succeed.
        return if (r.canCommit) {
            // The decision update and the commit run one after the other. The commit response is
            // dropped and replaced by r, so the success steps get the receipt.
            receiptApi
                .updateReceiptDecision(r.serverId!!, r.purchaseBy, r.purchaseTag)
                .flatMap { receiptApi.commitReceipt(r.serverId!!) }
                .map { r }
                .doOnNext { db.updateStatus(r.id, ReceiptStatus.SUCCESS) }
                .doOnNext { userManager.updateUser { user -> user.remainingDailyReceipts-- } }
                .doOnNext { notificationHelper.showSuccessNotification(it) }
                .doOnNext { logReceiptUploaded(it) }
        } else {
            // Without canCommit the receipt passes through unchanged, and its stored status stays
            // PROCESSING as set in upload2.
            Observable.just(r)
        }
    }

    private fun uploadByType(r: Receipt): Observable<Receipt> {
        return if (r.type == ReceiptType.SNAP) {
            uploadSnapReceipt(r)
        } else {
            uploadRetailerReceipt(r)
        }
    }

    private fun uploadRetailerReceipt(r: Receipt): Observable<Receipt> {
        // The chain takes one snapshot of the URL list and then only its first URL. With no URLs
        // the stream completes empty, so submit never runs and upload2 emits nothing.
        return db.observeUrls(r.id)
            .take(1)
            .flatMapIterable { it }
            .take(1)
            .flatMap { url ->
                uploadReceiptUrl(r, url)
            }
    }

    private fun uploadSnapReceipt(r: Receipt): Observable<Receipt> {
        // toList turns an empty image snapshot into an empty list rather than no emission, so an
        // image-less receipt still reaches submit.
        return db.observeImages(r.id)
            .take(1)
            .flatMapIterable { it }
            .toList()
            .flatMap { images ->
                uploadPendingImages(r, images)
            }
    }

    private fun uploadPendingImages(
        r: Receipt,
        images: List<ReceiptImage>
    ): Observable<Receipt> {
        return if (images.isEmpty() || images.all { it.status == ReceiptStatus.SUCCESS }) {
            submit(r)
        } else {
            // uploaded holds the ids finished in this run. The images list keeps the statuses read
            // before the run, so without it doOnError would overwrite a fresh SUCCESS with ERROR.
            val uploaded = HashSet<Long>()
            // concatMap uploads one image at a time in list order, and the first failure stops the
            // rest. For example, with three pending images where the second fails, the first stays
            // SUCCESS while the second and third are set to ERROR. toList waits for every upload,
            // so submit runs once.
            return Observable.from(images)
                .filter { it.status != ReceiptStatus.SUCCESS }
                .doOnNext { db.updateImageStatus(it, ReceiptStatus.PROCESSING) }
                .concatMap { image ->
                    uploadImage(r.serverId!!, image.file!!)
                        .doOnNext { markImageSuccess(image); uploaded.add(image.id) }
                        .doOnNext { logImageUploaded(image) }
                }
                .toList()
                .doOnError {
                    // The images whose upload did not finish in this run are marked as failed.
                    images.filter { it.status != ReceiptStatus.SUCCESS && it.id !in uploaded }
                        .forEach { db.updateImageStatus(it, ReceiptStatus.ERROR) }
                }
                .flatMap { submit(r) }
        }
    }


    /**
     * A URL already marked SUCCESS goes straight to submit. Otherwise the URL is marked
     * PROCESSING, sent, then marked SUCCESS. On failure it is set to ERROR before the error moves
     * on.
     */
    private fun uploadReceiptUrl(r: Receipt, url: ReceiptUrl): Observable<Receipt> {
        return if (url.status == ReceiptStatus.SUCCESS) {
            submit(r)
        } else {
            Observable.just(url)
                .filter { it.status != ReceiptStatus.SUCCESS }
                .doOnNext { db.updateUrlStatus(it, ReceiptStatus.PROCESSING) }
                .flatMap { receiptUrl ->
                    receiptApi
                        .updateReceiptUrl(r.serverId!!, receiptUrl.value)
                        .doOnNext { markUrlSuccess(receiptUrl) }
                        .doOnNext { logUrlUploaded(receiptUrl) }
                }
                .toList()
                .doOnError { db.updateUrlStatus(url, ReceiptStatus.ERROR) }
                .flatMap {
                    submit(r)
                }
        }
    }

    private fun uploadImage(receiptServerId: Long, image: File): Observable<ResponseBody> {
        // prepareImage returns either scaled bytes or the untouched file, and both are sent with
        // the image/jpeg type.
        val scaledImage = ImageCompressor.INSTANCE.prepareImage(context, image)
        val scaledImagePart = when (scaledImage) {
            is ImageCompressor.ScaleResult.Scaled -> {
                scaledImage.bytes.toRequestBody("image/jpeg".toMediaTypeOrNull())
            }
            is ImageCompressor.ScaleResult.Unscaled -> {
                scaledImage.file.asRequestBody("image/jpeg".toMediaTypeOrNull())
            }
        }

        // The form field is "image" and the part keeps the original file name even when the bytes
        // were scaled.
        val filePart = MultipartBody.Part.createFormData("image", image.name, scaledImagePart)
        return receiptApi.uploadReceiptImage(receiptServerId, filePart)
    }

    private fun markImageSuccess(image: ReceiptImage) =
        db.updateImageStatus(image, ReceiptStatus.SUCCESS)

    private fun markUrlSuccess(url: ReceiptUrl) =
        db.updateUrlStatus(url, ReceiptStatus.SUCCESS)

    private fun logImageUploaded(image: ReceiptImage) {
        Log2.debugFormat("Image uploaded: %s, Receipt id: %d)", image.file!!.name, image.receiptId)
    }

    private fun logUrlUploaded(url: ReceiptUrl) {
        Log2.debugFormat("Url uploaded: %s, Receipt id: %d)", url.value, url.receiptId)
    }

    private fun logReceiptUploaded(r: Receipt) {
        Log2.infoFormat("Receipt uploaded: %d", r.serverId)
    }

    /**
     * Runs as a side effect of doOnError and does not swallow the error. The branches are checked
     * in order, so a 404 counts as already submitted before the daily-limit message is looked at.
     */
    private fun handleUploadError(e: Throwable, receipt: Receipt) {
        // The error body can be read only once, so its message is read here for both checks.
        val errorMessage = ApiErrors.getErrorMessage(e)

        // Either an HTTP 404 or the sent-already message, matched ignoring case, counts as a
        // receipt the server already has, so it is marked SUCCESS locally.
        fun isAlreadySubmitted(e: HttpException): Boolean {
            return e.code() == 404 ||
                "fendanix.receipt.status_sent_already".equals(errorMessage!!, true)
        }

        fun isDailyLimitReached(e: HttpException): Boolean {
            return "fendanix.receipt.daily_limit_reached".equals(errorMessage!!, true)
        }

        when {
            e is HttpException && isAlreadySubmitted(e) -> {
                db.updateStatus(receipt.id, ReceiptStatus.SUCCESS)
                notificationHelper.showSuccessNotification(receipt)
                ImmediateUploadService.LAUNCHER.isRunning(context)
                val ex = IllegalStateException("Receipt has been already submitted", e)
                Log2.warnThrowable(ex)
            }
            e is HttpException && isDailyLimitReached(e) -> {
                db.updateReceiptStatus(receipt, ReceiptStatus.EXCEED_DAILY_LIMIT)
                notificationHelper.showExceedLimitsNotification(receipt)
                val ex = IllegalStateException("Receipt exceeds daily limit", e)
                Log2.warnThrowable(ex)
            }
            // A missing image file is grouped with the other HTTP errors, so the receipt is
            // REJECTED rather than left in a retryable ERROR state.
            e is HttpException || e is FileNotFoundException -> {
                db.updateReceiptStatus(receipt, ReceiptStatus.REJECTED)
                notificationHelper.showRejectedNotification(receipt)
                val ex = IllegalStateException(
                    "${(if (e is HttpException) "Rejected by server" else "Image(s) is removed from device storage")}",
                    e)
                Log2.warnThrowable(ex)
            }
            else -> {
                // For network and other errors the status comes from the receipt object given to
                // upload2, not from the db row. REJECTED and EXCEED_DAILY_LIMIT are kept, and any
                // other status becomes ERROR.
                db.updateReceiptStatus(
                    receipt, when (receipt.status) {
                        ReceiptStatus.REJECTED -> ReceiptStatus.REJECTED
                        ReceiptStatus.EXCEED_DAILY_LIMIT -> ReceiptStatus.EXCEED_DAILY_LIMIT
                        else -> ReceiptStatus.ERROR
                    }
                )
                notificationHelper.showFailedNotification(receipt)
                // Both branches here only change how the error is logged; the status and the
                // notification are already set.
                if (e is UnknownHostException || e is SocketTimeoutException) {
                    Log2.warnThrowableFormat(e, "Looks like there is no internet connection")
                } else {
                    val ex = IllegalStateException("Unknown error", e)
                    Log2.warnThrowable(ex)
                }

            }
        }
    }
}
