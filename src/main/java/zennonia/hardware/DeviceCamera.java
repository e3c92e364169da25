package zennonia.hardware;

import android.graphics.ImageFormat;
import android.graphics.SurfaceTexture;
import android.hardware.Camera;

import java.util.List;
import java.util.Set;

import zennonia.utils.Logger;
import zennonia.utils.StreamingHacks;

/**
 * The device camera (android.hardware.Camera): opens the front or back camera at the preview size
 * nearest to the one asked for, shows it on a SurfaceTexture and hands each NV21 preview frame to
 * the frames delegate. Width and height are asked for as the picture is shown (portrait 480x640
 * means a 640x480 sensor preview turned by 90 degrees).
 */
@SuppressWarnings("deprecation")
public class DeviceCamera {

    private static final Logger log = Logger.getLogger(DeviceCamera.class);

    public static class VideoSize {
        public final int width;
        public final int height;

        public VideoSize(int width, int height) {
            this.width = width;
            this.height = height;
        }
    }

    public interface FramesDelegate {
        /** NV21 data of width x height as the sensor gives it; the array is reused after the call. */
        void onCameraFrame(byte[] nv21, int width, int height, long timestampUs);
    }

    private final int width;
    private final int height;
    private final int fps;
    private final Set<StreamingHacks> hacks;
    private Camera camera;
    private Camera.Size previewSize;
    private SurfaceTexture previewTexture;
    private boolean backCamera;
    private int rotationDegrees;
    private volatile FramesDelegate framesDelegate;

    public DeviceCamera(int width, int height, int fps, Set<StreamingHacks> hacks) {
        this.width = width;
        this.height = height;
        this.fps = fps;
        this.hacks = hacks;
    }

    public void setFramesDelegate(FramesDelegate delegate) {
        this.framesDelegate = delegate;
    }

    /**
     * Chooses the camera for the next start(): true means from the back to the front camera,
     * false to the back one.
     */
    public synchronized void switchToBackCamera(boolean fromBack) {
        backCamera = !fromBack;
    }

    public synchronized boolean backCameraActive() {
        return backCamera;
    }

    public synchronized boolean isCameraActivated() {
        return camera != null;
    }

    public synchronized void setRotationDegrees(int degrees) {
        rotationDegrees = degrees;
    }

    /** Opens (or reopens) the chosen camera and starts its preview; without a camera it does nothing. */
    public synchronized void start() {
        stop();
        int id = findCamera(backCamera ? Camera.CameraInfo.CAMERA_FACING_BACK : Camera.CameraInfo.CAMERA_FACING_FRONT);
        if (id < 0) {
            log.warn("No {} camera", backCamera ? "back" : "front");
            return;
        }
        try {
            camera = Camera.open(id);
            Camera.Parameters parameters = camera.getParameters();
            previewSize = nearestSize(parameters.getSupportedPreviewSizes());
            if (previewSize != null) parameters.setPreviewSize(previewSize.width, previewSize.height);
            parameters.setPreviewFormat(ImageFormat.NV21);
            parameters.setPreviewFrameRate(fps);
            if (!hacks.contains(StreamingHacks.DISABLE_RECORDING_HINT)) parameters.setRecordingHint(true);
            camera.setParameters(parameters);
            previewSize = camera.getParameters().getPreviewSize();
            if (previewTexture != null) camera.setPreviewTexture(previewTexture);
            int frameSize = previewSize.width * previewSize.height * 3 / 2;
            for (int i = 0; i < 3; i++) camera.addCallbackBuffer(new byte[frameSize]);
            camera.setPreviewCallbackWithBuffer(this::onPreviewFrame);
            camera.startPreview();
        } catch (Exception e) {
            log.error("Camera start failed", e);
            stop();
        }
    }

    public synchronized void stop() {
        if (camera != null) {
            try {
                camera.setPreviewCallbackWithBuffer(null);
                camera.stopPreview();
                camera.release();
            } catch (Exception e) {
                log.warn("Camera stop failed", e);
            }
            camera = null;
        }
    }

    public synchronized void setPreviewTexture(SurfaceTexture texture) {
        previewTexture = texture;
        if (camera != null && texture != null) {
            try {
                camera.setPreviewTexture(texture);
            } catch (Exception e) {
                log.warn("Preview texture failed", e);
            }
        }
    }

    /** The picture size as shown (turned by the rotation), or null before the camera has started. */
    public synchronized VideoSize calcSize() {
        if (previewSize == null) return null;
        boolean portrait = rotationDegrees % 180 == 0;
        return portrait ? new VideoSize(previewSize.height, previewSize.width) : new VideoSize(previewSize.width, previewSize.height);
    }

    private void onPreviewFrame(byte[] data, Camera source) {
        FramesDelegate delegate = framesDelegate;
        Camera.Size size;
        synchronized (this) {
            size = previewSize;
        }
        if (delegate != null && size != null) {
            delegate.onCameraFrame(data, size.width, size.height, System.nanoTime() / 1000);
        }
        source.addCallbackBuffer(data);
    }

    private static int findCamera(int facing) {
        Camera.CameraInfo info = new Camera.CameraInfo();
        for (int i = 0; i < Camera.getNumberOfCameras(); i++) {
            Camera.getCameraInfo(i, info);
            if (info.facing == facing) return i;
        }
        return -1;
    }

    /** The sensor size is landscape: the wanted size is compared with its sides swapped. */
    private Camera.Size nearestSize(List<Camera.Size> sizes) {
        if (sizes == null) return null;
        int wantedWidth = Math.max(width, height), wantedHeight = Math.min(width, height);
        Camera.Size best = null;
        for (Camera.Size it : sizes) {
            if (best == null || distance(it, wantedWidth, wantedHeight) < distance(best, wantedWidth, wantedHeight)) best = it;
        }
        return best;
    }

    private static int distance(Camera.Size size, int width, int height) {
        return Math.abs(size.width - width) + Math.abs(size.height - height);
    }
}
