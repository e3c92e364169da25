/*
 * Contract for video views: a delegate learns of each new drawing surface (null when gone), and
 * callers supply the content size used for aspect fitting.
 */
package zennonia.ui;

import android.view.Surface;

public interface VideoFrame {
    interface Delegate {
        void onSurfaceChanged(VideoFrame videoFrame, Surface newSurface);
    }

    void setDelegate(Delegate delegate);
    void setContentResolution(int width, int height);
    void fixAspect();
}
