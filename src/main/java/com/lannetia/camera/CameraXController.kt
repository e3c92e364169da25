/*
 * Drives a CameraX preview and still capture inside a PreviewView. setUpCamera gets the
 * ProcessCameraProvider asynchronously on the main executor, picks a lens and calls
 * bindCameraUseCases, which rebinds Preview and ImageCapture to lifecycleOwner and stores the
 * Camera that the flash, tap-to-focus and pinch-zoom handlers read. updateCameraUi attaches
 * handlers only to the buttons already assigned to the internal fields, because each setup returns
 * early on null. A shutter click writes a timestamped JPEG on cameraExecutor, scans it into media
 * and passes its Uri to imageSavedAction. lifeCycleObserver pairs receiver and display-listener
 * registration with start/stop and shuts the executor down on destroy.
 */
package com.lannetia.camera

import android.content.BroadcastReceiver
import android.content.Context
import android.content.Intent
import android.content.IntentFilter
import android.hardware.display.DisplayManager
import android.media.MediaScannerConnection
import android.net.Uri
import android.util.Log
import android.util.Size
import android.view.KeyEvent
import android.view.ScaleGestureDetector
import android.view.View
import androidx.annotation.DrawableRes
import androidx.appcompat.widget.AppCompatImageButton
import androidx.camera.core.Camera
import androidx.camera.core.CameraInfoUnavailableException
import androidx.camera.core.CameraSelector
import androidx.camera.core.FocusMeteringAction
import androidx.camera.core.ImageCapture
import androidx.camera.core.ImageCaptureException
import androidx.camera.core.Preview
import androidx.camera.lifecycle.ProcessCameraProvider
import androidx.camera.view.PreviewView
import androidx.core.content.ContextCompat
import androidx.core.net.toFile
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleObserver
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.OnLifecycleEvent
import androidx.localbroadcastmanager.content.LocalBroadcastManager
import androidx.window.WindowManager
import com.lannetia.camera.camerax.ViewfinderCropView
import drug.vokrug.crash.CrashCollector
import java.io.File
import java.text.SimpleDateFormat
import java.util.Locale
import java.util.concurrent.ExecutorService
import java.util.concurrent.Executors

@Suppress("TooManyFunctions")
class CameraXController(
    private val lifecycleOwner: LifecycleOwner,
    private val previewView: PreviewView,
    private val withFrontCamera: Boolean,
    private val photoResolution: Size
) {
    /**
     * Optional icon overrides. A null switch icon leaves the button's current image, while a null
     * flash icon falls back to the bundled drawables in getFlashIconRes.
     */
    @DrawableRes internal var mainCameraIcon: Int? = null
    @DrawableRes internal var frontCameraIcon: Int? = null
    @DrawableRes internal var flashTurnOffIcon: Int? = null
    @DrawableRes internal var flashTurnOnIcon: Int? = null

    /**
     * When this is null, setupViewFinder returns at once, so there is no tap-to-focus and no pinch
     * zoom.
     */
    internal var viewfinderCropView: ViewfinderCropView? = null
    internal var flashLightButton: AppCompatImageButton? = null
    internal var cameraSwitchButton: AppCompatImageButton? = null
    internal var shutterButton: AppCompatImageButton? = null
    /**
     * Invoked from onImageSaved, which runs on cameraExecutor, so the callback is not on the main
     * thread.
     */
    internal var imageSavedAction: (Uri) -> Unit = {}
    /**
     * Runs on the click thread right after takePicture is queued, before the file is saved.
     */
    internal var flashByDisplayAction: () -> Unit = {}

    /**
     * The default of -1 matches no display event, so capture rotation is not updated until this is
     * assigned.
     */
    internal var displayId: Int = -1
    /**
     * setUpCamera overwrites this once the provider is ready, and the switch button toggles it.
     * bindCameraUseCases reads it, and so does the mirroring flag on each capture.
     */
    private var lensFacing: Int = CameraSelector.LENS_FACING_BACK
    /**
     * Local mirror of the torch state. It flips only after enableTorch succeeds and is reset to
     * false on a lens switch.
     */
    private var torchEnabled = false

    /**
     * Replaced on every bind. While it is still null, a shutter click simply re-enables the
     * button.
     */
    private var imageCapture: ImageCapture? = null
    private var preview: Preview? = null // Preview use case, fast, responsive view of the camera

    /**
     * Null until the provider future completes, and hasBackCamera and hasFrontCamera report false
     * while it is null.
     */
    private var cameraProvider: ProcessCameraProvider? = null
    /**
     * Null until the first successful bind, so the flash, focus and zoom handlers do nothing
     * before then.
     */
    private var camera: Camera? = null
    private val context: Context = previewView.context
    private val windowManager = WindowManager(context)
    /**
     * Resolved once at construction, and creating the media subfolder is a side effect of it.
     */
    private val outputDirectory = getOutputDirectory(context)

    /** Blocking camera operations are performed using this executor */
    private val cameraExecutor: ExecutorService = Executors.newSingleThreadExecutor()

    /**
     * Null if the system service is not a DisplayManager, and every use of it is null-safe.
     */
    internal val displayManager by lazy {
        context.getSystemService(Context.DISPLAY_SERVICE) as? DisplayManager
    }

    /**
     * We need a display listener for orientation changes that do not trigger
     * a configuration change.
     */
    private val displayListener = object : DisplayManager.DisplayListener {
        override fun onDisplayAdded(displayId: Int) = Unit
        override fun onDisplayRemoved(displayId: Int) = Unit
        override fun onDisplayChanged(displayId: Int) {
            if (displayId == this@CameraXController.displayId) {
                // Only ImageCapture is re-rotated here. Preview keeps the rotation it was given at
                // bind time.
                imageCapture?.targetRotation = previewView.display.rotation
            }
        }
    }

    private var broadcastManager: LocalBroadcastManager? = LocalBroadcastManager.getInstance(context)

    private val volumeDownReceiver = object : BroadcastReceiver() {
        override fun onReceive(context: Context, intent: Intent) {
            // Only intents with the action registered in onStart arrive here. Any key code other
            // than volume down is ignored.
            when (intent.getIntExtra("key_event_extra", KeyEvent.KEYCODE_UNKNOWN)) {
                KeyEvent.KEYCODE_VOLUME_DOWN -> {
                    // Reusing the button's enabled flag means a volume press goes through the same
                    // single-capture guard as a tap.
                    if (shutterButton?.isEnabled == true) {
                        shutterButton?.performClick()
                    }
                }
            }
        }
    }

    /**
     * Each call re-enables the button and installs a fresh click listener, and the listener keeps
     * this local reference even if the field is cleared later.
     */
    private fun setupShutterButton() {
        val shutterButton = shutterButton ?: return
        shutterButton.isEnabled = true
        shutterButton.setOnClickListener {
            // The button stays disabled after a click and is enabled again when setupShutterButton
            // runs, when the capture fails, or when no capture use case is bound. The volume-down
            // receiver checks isEnabled, so a key press
            // cannot start a second capture while the button is disabled.
            shutterButton.isEnabled = false
            imageCapture?.let { imageCapture ->
                val photoFile = createFile()
                // Metadata travels with the output options, so mirroring is applied to the saved
                // file.
                val metadata = ImageCapture.Metadata().apply {
                    // Mirror image when using the front camera
                    isReversedHorizontal = lensFacing == CameraSelector.LENS_FACING_FRONT
                }

                // Create output options object which contains file + metadata
                val outputOptions = ImageCapture.OutputFileOptions
                    .Builder(photoFile)
                    .setMetadata(metadata)
                    .build()

                // Setup image capture listener which is triggered after photo has
                // been taken
                imageCapture.takePicture(
                    outputOptions,
                    cameraExecutor,
                    object : ImageCapture.OnImageSavedCallback {
                        override fun onError(exc: ImageCaptureException) {
                            Log.e(TAG, "Photo capture failed: ${exc.message}", exc)
                            // The error callback runs on cameraExecutor, so the re-enable is
                            // posted to the button's thread.
                            shutterButton.post { shutterButton.isEnabled = true }
                        }

                        override fun onImageSaved(output: ImageCapture.OutputFileResults) {
                            // Falls back to the Uri of the file that was requested when CameraX
                            // reports none.
                            val savedUri = output.savedUri ?: Uri.fromFile(photoFile)
                            Log.d(TAG, "Photo capture succeeded: $savedUri")
                            shutterButton.context.let {
                                // Registers the new file with the media store so that gallery apps
                                // can list it.
                                MediaScannerConnection.scanFile(
                                    it,
                                    arrayOf(savedUri.toFile().absolutePath),
                                    arrayOfNulls<String>(1),
                                    null
                                )
                            }
                            imageSavedAction(savedUri)
                        }
                    })

                flashByDisplayAction.invoke()
            } ?: run { shutterButton.isEnabled = true }
        }
    }

    /**
     * Toggling then rebinding means bindCameraUseCases unbinds the old lens and binds the new one.
     * The flash icon is reset first because torchEnabled is cleared.
     */
    private fun setupSwitchCamera() {
        val cameraSwitchButton = cameraSwitchButton ?: return
        cameraSwitchButton.setOnClickListener {
            // Example: with FRONT active, a click selects BACK and updateCameraSwitchButton then
            // shows frontCameraIcon, which is the lens a further click would switch to.
            lensFacing = if (CameraSelector.LENS_FACING_FRONT == lensFacing) {
                CameraSelector.LENS_FACING_BACK
            } else {
                CameraSelector.LENS_FACING_FRONT
            }
            updateCameraSwitchButton()
            torchEnabled = false
            flashLightButton?.setImageResource(getFlashIconRes())
            bindCameraUseCases()
        }
    }

    private fun setupFlashButton() {
        val flashLightButton = flashLightButton ?: return
        flashLightButton.setOnClickListener {
            // Disabled until the torch future's listener posts back, so a second tap cannot queue
            // another toggle against a stale flag.
            flashLightButton.isEnabled = false
            camera?.let { camera ->
                try {
                    // Example: with torchEnabled false this requests the torch on. On success the
                    // flag becomes true and the icon changes to the turn-off image.
                    val torchFuture = camera.cameraControl.enableTorch(!torchEnabled)
                    torchFuture.addListener(
                        {
                            // The flag flips only once the torch future completes successfully,
                            // and that listener runs on cameraExecutor. The icon and the enabled
                            // state are therefore posted back to the button's own thread.
                            val succeeded = try {
                                torchFuture.get()
                                true
                            } catch (e: Exception) {
                                false
                            }
                            if (succeeded) {
                                torchEnabled = !torchEnabled
                            }
                            flashLightButton.post {
                                flashLightButton.setImageResource(getFlashIconRes())
                                flashLightButton.isEnabled = true
                            }
                        },
                        cameraExecutor
                    )
                } catch (e: Exception) {
                    // Covers a synchronous failure from enableTorch. The button is re-enabled
                    // directly because no listener was registered.
                    CrashCollector.logException(e)
                    flashLightButton.isEnabled = true
                }
            } ?: run { flashLightButton.isEnabled = true }
        }
    }

    @DrawableRes
    private fun getFlashIconRes(): Int = if (torchEnabled) {
        flashTurnOffIcon ?: R.drawable.ic_flash_turn_off
    } else {
        flashTurnOnIcon ?: R.drawable.ic_flash_turn_on
    }

    private fun setupViewFinder() {
        val viewfinderCropView = viewfinderCropView ?: return
        viewfinderCropView.setupFocus { x, y ->
            camera?.let { camera ->
                camera.cameraControl.cancelFocusAndMetering()
                val meteringPoint = previewView.meteringPointFactory.createPoint(x, y)
                val action = FocusMeteringAction.Builder(meteringPoint)
                    .apply {
                        // Without auto-cancel, focus stays locked on the tapped point until the
                        // next tap cancels it.
                        disableAutoCancel()
                    }
                    .build()
                camera.cameraControl.startFocusAndMetering(action)
            }
        }
        // scaleGestureListener is a field that is initialized at construction, so it exists before
        // updateCameraUi can reach this line.
        viewfinderCropView.setupScale(ScaleGestureDetector(viewfinderCropView.context, scaleGestureListener))
    }

    private val scaleGestureListener = object : ScaleGestureDetector.SimpleOnScaleGestureListener() {
        override fun onScale(detector: ScaleGestureDetector): Boolean {
            val camera = camera
            if (camera != null) {
                // The new ratio is the current ratio times the gesture's scale factor. For
                // example, 2.0 with a factor of 1.1 requests 2.2. With no zoom state, the base is
                // 0f.
                val currentZoomRatio = camera.cameraInfo.zoomState.value?.zoomRatio ?: 0f
                val zoomInCoeff = detector.scaleFactor
                camera.cameraControl.setZoomRatio(currentZoomRatio * zoomInCoeff)
            }
            // Returning true marks the event as handled, so each scaleFactor is relative to the
            // previous onScale and the multiplication compounds step by step.
            return true
        }
    }

    /**
     * Calling this again re-enables the shutter button, which is the other path by which it
     * becomes usable after a successful capture.
     */
    internal fun updateCameraUi() {
        setupShutterButton()
        setupSwitchCamera()
        setupFlashButton()
        setupViewFinder()
    }

    internal fun updateCameraSwitchButton() {
        @DrawableRes
        val cameraIcon = getSwitchCameraIconRes()
        cameraIcon?.let {
            cameraSwitchButton?.setImageResource(it)
        }
        try {
            // The button is hidden unless both lenses are reported. That includes the case where
            // the provider is still null, because both checks then return false.
            cameraSwitchButton?.visibility = if (hasBackCamera() && hasFrontCamera()) {
                View.VISIBLE
            } else {
                View.GONE
            }
        } catch (ex: CameraInfoUnavailableException) {
            cameraSwitchButton?.visibility = View.GONE
        }
    }

    @DrawableRes
    private fun getSwitchCameraIconRes() = when (lensFacing) {
        CameraSelector.LENS_FACING_FRONT -> mainCameraIcon
        else -> frontCameraIcon
    }

    internal fun setUpCamera() {
        val cameraProviderFuture = ProcessCameraProvider.getInstance(context)
        cameraProviderFuture.addListener({
            // Used to bind the lifecycle of cameras to the lifecycle owner
            cameraProvider = cameraProviderFuture.get()
            // Select lensFacing depending on the available cameras
            lensFacing = when {
                // The back camera is preferred when withFrontCamera is false. If withFrontCamera
                // is true and there is no front camera, the back camera is used. The throw happens
                // only when neither exists, inside the main-executor listener.
                hasBackCamera() && !withFrontCamera -> CameraSelector.LENS_FACING_BACK
                // Example: withFrontCamera true with both lenses present falls through the first
                // branch and selects FRONT.
                hasFrontCamera() -> CameraSelector.LENS_FACING_FRONT
                hasBackCamera() -> CameraSelector.LENS_FACING_BACK
                else -> throw IllegalStateException("Back and front camera are unavailable")
            }
            // Runs after cameraProvider is set, so the visibility check sees real camera
            // availability.
            updateCameraSwitchButton()

            // Build and bind the camera use cases
            bindCameraUseCases()
        }, ContextCompat.getMainExecutor(context))
    }

    /** Declare and bind preview and capture use cases */
    internal fun bindCameraUseCases() {
        // Log screen metrics
        windowManager.currentWindowMetrics.bounds.also {
            // Logging only; nothing below uses these bounds.
            Log.d(TAG, "Screen metrics: ${it?.width()} x ${it?.height()}")
        }

        // With no attached display there is no rotation to apply, so the method returns without
        // touching the current binding.
        val rotation = previewView.display?.rotation ?: return

        // Preview and ImageCapture are given the same target rotation and resolution. Any failure,
        // such as a lens that cannot be bound, is logged rather than thrown.
        try {
            // CameraProvider
            val cameraProvider = cameraProvider

            // Select camera by lensFacing
            val cameraSelector = CameraSelector.Builder()
                .requireLensFacing(lensFacing)
                .build()

            // Preview
            preview = Preview.Builder()
                .setTargetRotation(rotation)
                .setTargetResolution(photoResolution)
                .build()

            // ImageCapture
            imageCapture = ImageCapture.Builder()
                .setCaptureMode(ImageCapture.CAPTURE_MODE_MINIMIZE_LATENCY)
                .setTargetRotation(rotation)
                .setTargetResolution(photoResolution)
                .build()

            // Must unbind the use-cases before rebinding them
            cameraProvider?.unbindAll()

            // A variable number of use-cases can be passed here -
            // camera provides access to CameraControl & CameraInfo
            camera = cameraProvider
                ?.bindToLifecycle(lifecycleOwner, cameraSelector, preview, imageCapture)

            // Attach the viewfinder's surface provider to preview use case
            preview?.setSurfaceProvider(previewView.surfaceProvider)

            // Update FlashLight Button
            updateFlashLightButton()
        } catch (exc: Exception) {
            CrashCollector.logException(exc)
            Log.e(TAG, "Use case binding failed", exc)
        }
    }

    /** Returns true if the device has an available back camera. False otherwise */
    @Throws(CameraInfoUnavailableException::class)
    private fun hasBackCamera(): Boolean {
        // Can throw CameraInfoUnavailableException from hasCamera. updateCameraSwitchButton
        // catches it.
        return cameraProvider?.hasCamera(CameraSelector.DEFAULT_BACK_CAMERA) ?: false
    }

    /** Returns true if the device has an available front camera. False otherwise */
    @Throws(CameraInfoUnavailableException::class)
    private fun hasFrontCamera(): Boolean {
        return cameraProvider?.hasCamera(CameraSelector.DEFAULT_FRONT_CAMERA) ?: false
    }

    /**
     * Runs after each bind, so the button follows the flash unit of whichever lens is bound. A
     * null camera hides it.
     */
    private fun updateFlashLightButton() {
        try {
            flashLightButton?.let {
                val flashUnitIsVisible = camera?.cameraInfo?.hasFlashUnit() ?: false
                it.visibility = if (!flashUnitIsVisible) View.GONE else View.VISIBLE
            }
        } catch (ex: CameraInfoUnavailableException) {
            flashLightButton?.visibility = View.GONE
        }
    }

    /**
     * Takes effect only once it has been added to a lifecycle. Start and stop register and
     * unregister the same receiver and listener, keeping the two calls paired.
     */
    internal val lifeCycleObserver = object : LifecycleObserver {
        @OnLifecycleEvent(Lifecycle.Event.ON_START)
        fun onStart() {
            broadcastManager?.registerReceiver(volumeDownReceiver, IntentFilter().apply {
                addAction("key_event_action")
            })
            // A null handler delivers display callbacks on the looper of the registering thread.
            displayManager?.registerDisplayListener(displayListener, null)
        }

        @OnLifecycleEvent(Lifecycle.Event.ON_STOP)
        fun onStop() {
            broadcastManager?.unregisterReceiver(volumeDownReceiver)
            displayManager?.unregisterDisplayListener(displayListener)
        }

        @OnLifecycleEvent(Lifecycle.Event.ON_DESTROY)
        fun onDestroy() {
            // Shut down our background executor
            cameraExecutor.shutdown()
            // Clearing these fields makes later setup calls return early and stops the volume
            // receiver from clicking. Listeners that were already installed keep their own local
            // references.
            shutterButton = null
            flashLightButton = null
            cameraSwitchButton = null
            viewfinderCropView = null
        }
    }

    /**
     * Creates a [File] named with the current date and time
     * @return [File] created at that time
     */
    private fun createFile(): File {
        // The pattern goes down to milliseconds, so captures within the same second get distinct
        // names. Locale.US keeps the digits ASCII.
        val timeStamp = SimpleDateFormat(FILENAME, Locale.US).format(System.currentTimeMillis())
        return File(outputDirectory, timeStamp + PHOTO_EXTENSION)
    }

    /**
     * Use external media if it is available, our app's file directory otherwise
     */
    private fun getOutputDirectory(context: Context): File {
        val appContext = context.applicationContext
        // Uses the first external media directory, if there is one, plus a subfolder named after
        // the app, and creates it if needed.
        val mediaDir = context.externalMediaDirs.firstOrNull()?.let {
            File(it, appContext.resources.getString(R.string.app_name)).apply { mkdirs() }
        }
        // Falls back to internal filesDir when there is no external directory or it could not be
        // created.
        return if (mediaDir != null && mediaDir.exists())
            mediaDir else appContext.filesDir
    }

    companion object {
        private const val TAG = "CameraXController"
        /**
         * SimpleDateFormat pattern used by createFile for photo names.
         */
        private const val FILENAME = "yyyy-MM-dd-HH-mm-ss-SSS"
        private const val PHOTO_EXTENSION = ".jpg"
    }
}
