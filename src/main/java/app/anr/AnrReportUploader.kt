/*
 * On its first call, initialize uploads stored ANR reports if uploading is allowed, then starts
 * AnrMonitor. uploadReports loads the report files, keeps the reportable ones and sorts them with
 * compareWith. It then sends at most the first five as a JSON array under "anr_reports". The
 * upload callback goes to onUploadResponse, which deletes the reports it is given only when the
 * server answers with success true.
 */
package app.anr

import com.facebook.internal.l0_2
import instrument.CacheClient
import instrument.PlaywireManager
import org.json.JSONArray
import org.json.JSONException
import sdk.ResponseBodyUtil
import sdk.UploadResponse
import shield.CrashGuard
import java.util.concurrent.atomic.AtomicBoolean
import kotlin.math.min

internal object AnrReportUploader {

  private val started = AtomicBoolean(false)

  @Synchronized
  fun initialize() {
    if (CrashGuard.isObjectCrashing(AnrReportUploader::class.java)) {
      return
    }
    try {
      // getAndSet returns the previous value, so every call after the first returns here.
      if (started.getAndSet(true)) {
        return
      }
      if (ResponseBodyUtil.isUploadAllowed()) {
        uploadReports()
      }
      // The monitor starts whether or not an upload was allowed.
      AnrMonitor.start()
    } catch (t: Throwable) {
      CrashGuard.handleThrowable(t, AnrReportUploader::class.java)
    }
  }

  fun uploadReports() {
    if (CrashGuard.isObjectCrashing(AnrReportUploader::class.java)) {
      return
    }
    try {
      // When l0_2.Z() is true, nothing is loaded or sent.
      if (l0_2.Z()) {
        return
      }
      val files = CacheClient.getReportFiles()
      val reports = files.map(PlaywireManager.Factory::fromFile)
      val sorted = reports
          .filter { it.isReportable() }
          .sortedWith(
              Comparator { first, second ->
                if (CrashGuard.isObjectCrashing(AnrReportUploader::class.java)) {
                  return@Comparator 0
                }
                try {
                  return@Comparator first.compareWith(second)
                } catch (t: Throwable) {
                  CrashGuard.handleThrowable(t, AnrReportUploader::class.java)
                }
                // A guarded or failing comparison returns 0, so that pair counts as equal instead
                // of stopping the sort.
                return@Comparator 0
              })

      // For example, 8 reportable reports give 5 entries and 3 give 3; with none, an empty array
      // is still sent.
      val length = min(sorted.size, 5)
      val dataToUpload = JSONArray()

      for (i in 0 until length) {
        dataToUpload.put(sorted[i])
      }
      CacheClient.sendReports("anr_reports", dataToUpload) { response ->
        onUploadResponse(sorted, response)
      }
    } catch (t: Throwable) {
      CrashGuard.handleThrowable(t, AnrReportUploader::class.java)
    }
  }

  private fun onUploadResponse(sentReports: List<PlaywireManager>, response: UploadResponse) {
    if (CrashGuard.isObjectCrashing(AnrReportUploader::class.java)) {
      return
    }
    try {
      // On any transport error, every report stays on disk for a later upload.
      if (response.error != null) {
        return
      }
      try {
        // A null body or success false keeps the files; a missing "success" key throws
        // JSONException, which is caught below.
        if (response.jsonObject?.getBoolean("success") == true) {
          for (report in sentReports) {
            report.delete()
          }
        }
      } catch (je: JSONException) {
        // Malformed response: the reports are kept
      }
    } catch (t: Throwable) {
      CrashGuard.handleThrowable(t, AnrReportUploader::class.java)
    }
  }
}
