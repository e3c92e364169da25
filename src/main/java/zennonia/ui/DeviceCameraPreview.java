/*
 * Shows a DeviceCamera preview on a TextureView and keeps the image filling the view without
 * distortion. The view registers itself as its own SurfaceTextureListener, so the surface
 * callbacks drive the camera. When the texture appears, the camera is started and attached; on a
 * resize it is re-attached; on destruction it is stopped. The last surface size, together with the
 * camera's video size, feeds fixAspect, which applies a centered crop transform. The VideoFrame
 * delegate and content-resolution calls are routed to Utils.notImplemented.
 */
package zennonia.ui;

import android.content.Context;
import android.graphics.Matrix;
import android.graphics.SurfaceTexture;
import android.util.AttributeSet;
import android.view.TextureView;

import zennonia.hardware.DeviceCamera;
import zennonia.utils.Logger;
import zennonia.utils.Utils;

public class DeviceCameraPreview extends TextureView implements VideoFrame, TextureView.SurfaceTextureListener {

    private static final Logger log = Logger.getLogger(DeviceCameraPreview.class);

    private DeviceCamera camera;
    /**
     * Last size reported by the surface callbacks. Both stay zero until the texture first becomes
     * available, and while either is zero fixAspect does nothing.
     */
    private int currentSurfaceWidth;
    private int currentSurfaceHeight;

    public DeviceCameraPreview(Context context) {
        this(context, null);
    }

    public DeviceCameraPreview(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public DeviceCameraPreview(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        setSurfaceTextureListener(this);
    }

    @Override
    public void setDelegate(Delegate delegate) {
        Utils.notImplemented();
    }

    @Override
    public void setContentResolution(int width, int height) {
        Utils.notImplemented();
    }

    // Time to attach camera

    @Override
    public void onSurfaceTextureAvailable(SurfaceTexture surface, int width, int height) {
        log.debug("onSurfaceTextureAvailable");
        this.currentSurfaceWidth = width;
        this.currentSurfaceHeight = height;
        if(camera != null) {
            // Starts the camera through switchCamera before the new texture is attached, passing
            // the negation of backCameraActive().
            switchCamera(!camera.backCameraActive());
            camera.setPreviewTexture(getSurfaceTexture());
            fixAspect();
        }
    }

    @Override
    public void onSurfaceTextureSizeChanged(SurfaceTexture surface, int width, int height) {
        log.debug("onSurfaceTextureSizeChanged");
        this.currentSurfaceWidth = width;
        this.currentSurfaceHeight = height;
        if(camera != null) {
            camera.setPreviewTexture(getSurfaceTexture());
            fixAspect();
        }
    }

    @Override
    public boolean onSurfaceTextureDestroyed(SurfaceTexture surface) {
        log.debug("onSurfaceTextureDestroyed");
        if(camera != null) {
            camera.stop();
        }
        // Returning true lets the TextureView release the SurfaceTexture itself.
        return true;
    }

    @Override
    public void onSurfaceTextureUpdated(SurfaceTexture surface) {}

    @Override
    public void fixAspect() {
        if(camera != null && currentSurfaceWidth != 0 && currentSurfaceHeight != 0) {
            DeviceCamera.VideoSize sz = camera.calcSize();
            if (sz != null) {
                adjustAspectRatio(currentSurfaceWidth, currentSurfaceHeight, sz.width, sz.height);
            }
        }
    }

    public void setCamera(DeviceCamera camera) {
        this.camera = camera;
        // Before the surface exists, getSurfaceTexture() returns null and the camera receives that
        // null; onSurfaceTextureAvailable attaches the real texture later.
        camera.setPreviewTexture(getSurfaceTexture());
        fixAspect();
    }

    public DeviceCamera getCamera() {
        return camera;
    }

    public void switchCamera(boolean fromBack) {
        if(camera == null) {
            log.info("Camera is null");
            return;
        }
        camera.switchToBackCamera(fromBack);
        log.info("Starting camera");
        camera.start();
    }

    public final void setOrientation(int newRotation) {
        if(camera != null) camera.setRotationDegrees(newRotation);
        fixAspect();
    }

    public void stopCamera() {
        if(camera != null) camera.stop();
    }

    public void updateCamera(boolean cameraSwitchOn) {
        if(camera != null) {
            // Stops the camera only when it is running and the switch is off; this method never
            // starts it.
            if(camera.isCameraActivated() && !cameraSwitchOn) {
                camera.stop();
            }
        }
    }

    /**
     * Scales the texture so the video fills the view while keeping its aspect ratio, centered.
     */
    private void adjustAspectRatio(int vW, int vH, int vidW, int vidH) {
        double aspectRatio = (double)vidW / vidH;
        int newWidth, newHeight;
        // Example: a 1080x1920 view showing 640x480 video gives an aspect of 1.333. Since 0.5625
        // is not above it, the height stays 1920 and the width becomes 2560, wider than the view,
        // so the sides are cropped.
        if(vW / (double)vH > aspectRatio) {
            newWidth = vW;
            newHeight = (int) Math.floor(vW / aspectRatio);
        } else {
            newHeight = vH;
            newWidth = (int) Math.floor(vH * aspectRatio);
        }

        Matrix txform = new Matrix();
        getTransform(txform);
        // setScale replaces the matrix and scales about the origin. The translate then centers the
        // result, here by (1080-2560)/2 = -740 px in x.
        txform.setScale((float)newWidth / vW, (float)newHeight / vH);
        txform.postTranslate((vW - newWidth) / 2f, (vH - newHeight) / 2f);

        setTransform(txform);
    }
}
