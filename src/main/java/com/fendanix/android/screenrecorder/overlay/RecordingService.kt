/*
 * Runs a foreground service that shows a floating overlay, captures screen images with a
 * ScreenRecorder on a dedicated handler thread, and passes each image to an ImageStitcher.
 * onCreate fixes the order: dependencies, foreground notification, recorder and stitcher, then the
 * overlay, whose start button calls the recorder. The overlay buttons or start intents with
 * "complete" or "cancel" end the session. The stitcher's callbacks send a single image, stitch
 * points or an error through RecordingResultSender and then stop the service, and onDestroy tears
 * everything down.
 */
package com.fendanix.android.screenrecorder.overlay

import android.app.Service
import android.content.Context
import android.content.Intent
import android.graphics.Bitmap
import android.graphics.Point
import android.net.Uri
import android.os.Binder
import android.os.Handler
import android.os.HandlerThread
import android.os.IBinder
import android.os.Looper
import android.view.WindowManager
import di.OverlayIcon
import app.di5.ServiceLocator
import app.geometry.Size
import images.OverlayView
import app.log.Log2
import app.recording.RecordingNotification
import app.recording.RecordingResultSender
import app.stitching.CaptureResult
import app.stitching.ImageStitcher
import app.stitching.RecordingParams
import stitching.ScreenRecorder
import com.fendanix.android.screenrecorder.stitching.StitchPoint
import stitch.ImageSaver
import app.util.setVisible
import stitch.ImageUtil
import stitch.Stitcher

class RecordingService : Service() {
    private val notificationHelper = RecordingNotification(this, 777)
    private val binder = LocalBinder()
    private val mainHandler = Handler(Looper.getMainLooper())

    private lateinit var wm: WindowManager
    private lateinit var params: RecordingParams
    private lateinit var stitchUseCase: Stitcher
    private lateinit var imageUtil: ImageUtil
    private lateinit var imageSaver: ImageSaver

    private lateinit var recorder: ScreenRecorder
    private lateinit var computeWorker: ImageStitcher
    private val stitchListener = RecordingResultSender(this)
    private lateinit var recordingHandler: Handler
    private lateinit var recording: HandlerThread
    private lateinit var overlayView: OverlayView
    /**
     * Set only by completeRecording; while it is null, logComputeTime logs nothing.
     */
    private var startTime: Long? = null

    private fun cancelRecording() {
        stitchListener.sendCancel()
        shutdown()
    }

    /**
     * Marks the start time, shows the notification, hides the overlay and tells the stitcher to
     * finish; the icon then reflects whether the stitcher still reports itself busy after
     * finish().
     */
    private fun completeRecording() {
        startTime = System.currentTimeMillis()
        notificationHelper.showNotification()
        overlayView.setVisible(false)
        computeWorker.finish()
        val icon = when {
            computeWorker.isBusy() -> OverlayIcon.BUSY
            else -> OverlayIcon.IDLE
        }
        overlayView.setIcon(icon)
    }


    /**
     * Must run before initRecorder, which passes these three objects to the stitcher and recorder.
     */
    private fun initUseCases() {
        val di = ServiceLocator.instance.container
        stitchUseCase = di.analytics
        imageUtil = di.store
        imageSaver = di.repository
    }

    private fun initRecorder() {
        wm = getSystemService(Context.WINDOW_SERVICE) as WindowManager
        params = createScreenParams()
        // The thread's handler is given to ScreenRecorder, so its listener callbacks may arrive
        // off the main thread; the listener below checks the current looper for that reason.
        recording = HandlerThread("Recording Thread")
        recording.start()
        recordingHandler = Handler(recording.looper)
        // imageSaver.start is queued on the recording thread ahead of any later work posted there.
        recordingHandler.post {
            imageSaver.start()
        }

        // Shared by the stitcher and the recorder: it logs the throwable, reports it through the
        // result sender, then stops the service.
        val errorHandler: (error: Throwable) -> Unit = {
            Log2.warnThrowable(it)
            stitchListener.sendException(it)
            shutdown()
        }

        computeWorker =
            ImageStitcher(
                imageSaver,
                stitchUseCase,
                object : ImageStitcher.StitchCallback {
                    // Each success path sends its result, logs the time since completeRecording,
                    // then stops the service.
                    override fun onSingleImage(image: Uri) {
                        stitchListener.sendImage(image)
                        logComputeTime()
                        shutdown()
                    }

                    override fun onStitched(points: List<StitchPoint>) {
                        stitchListener.sendStitchPoints(points)
                        logComputeTime()
                        shutdown()
                    }

                    override fun onError(e: Throwable) {
                        errorHandler.invoke(e)
                    }
                }
            )
        recorder = ScreenRecorder(
            this,
            params,
            imageUtil,
            recordingHandler,
            object : ScreenRecorder.Listener {
                // Overlay updates have to run on the main thread
                override fun onHiddenChanged(hidden: Boolean) {
                    // Runs directly when already on the main thread, otherwise posts to it; hidden
                    // true makes the overlay invisible.
                    when {
                        Looper.myLooper() == Looper.getMainLooper() -> {
                            overlayView.setVisible(hidden.not())
                        }
                        else -> mainHandler.post {
                            overlayView.setVisible(hidden.not())
                        }
                    }
                }

                override fun onImage(image: Bitmap) {
                    // The image is enqueued on the calling thread before the preview update, which
                    // may be posted, so the stitcher and the preview hold the same bitmap.
                    computeWorker.enqueueImage(image)
                    when {
                        Looper.myLooper() == Looper.getMainLooper() -> {
                            overlayView.reset()
                            overlayView.setPreview(image)
                        }
                        else -> mainHandler.post {
                            overlayView.reset()
                            overlayView.setPreview(image)
                        }
                    }
                }

                override fun onError(e: Throwable) {
                    errorHandler.invoke(e)
                }
            }
        )
    }

    /**
     * Uses the display's real size and densityDpi; wm must be assigned first, which initRecorder
     * does before calling this.
     */
    private fun createScreenParams(): RecordingParams {
        val density = resources.displayMetrics.densityDpi
        val screenSize = Point()
        wm.defaultDisplay.getRealSize(screenSize)
        val params = RecordingParams(screenSize.x, screenSize.y, density)
        Log2.debugFormat("$params" )
        return params
    }

    /**
     * Lets bound clients get the service instance to call startRecording.
     */
    inner class LocalBinder : Binder() {
        fun getService(): RecordingService = this@RecordingService
    }

    private fun startOverlay() {
        overlayView = OverlayView(
            this, Size(params.screenWidth, params.screenHeight),
            object : OverlayView.Listener {
                override fun onStart() {
                    recorder.start()
                }

                override fun onCancel() {
                    cancelRecording()
                }

                override fun onComplete() {
                    completeRecording()
                }
            })
        overlayView.show()
    }

    private fun logComputeTime() {
        startTime?.let {
            val endTime = System.currentTimeMillis()
            Log2.debugFormat("Time to compute after complete button click: " + (endTime - it))
        }
    }

    private fun startForegroundNotification() {
        val notification = notificationHelper.buildNotification(true)
        startForeground(notificationHelper.getNotificationId(), notification)
    }

    override fun onCreate() {
        super.onCreate()
        initUseCases()
        startForegroundNotification()
        initRecorder()
        startOverlay()
    }

    /**
     * Overlay and recorder are stopped first, then pending posts on both handlers are dropped so
     * no queued overlay update runs after release; the thread quits before the stitcher is
     * released last.
     */
    override fun onDestroy() {
        super.onDestroy()
        overlayView.release()
        recorder.stop()
        stopForeground(true)
        mainHandler.removeCallbacksAndMessages(null)
        recordingHandler.removeCallbacksAndMessages(null)
        recording.quitSafely()
        computeWorker.release()
    }

    /**
     * The "complete" and "cancel" actions mirror the overlay buttons, and other actions do
     * nothing; START_NOT_STICKY keeps the system from recreating the service on its own after it
     * is killed.
     */
    override fun onStartCommand(intent: Intent?, flags: Int, startId: Int): Int {
        when (intent?.action) {
            "complete" -> completeRecording()
            "cancel" -> cancelRecording()
        }
        return START_NOT_STICKY
    }

    private fun shutdown(){
        stopSelf()
    }

    override fun onBind(intent: Intent): IBinder {
        return binder
    }

    /**
     * Relies on onCreate having initialized the recorder, and forwards the capture result to it.
     */
    fun startRecording(params: CaptureResult) {
        recorder.startCapture(params)
    }

    companion object
}
