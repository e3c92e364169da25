/*
 * Hosts a full-size SurfaceView inside a FrameLayout and reports its Surface to a VideoFrame
 * delegate, sending null when the surface is destroyed. The surface callbacks and setDelegate all
 * go through delegate.onSurfaceChanged, so a delegate set after the surface exists still receives
 * it at once. fixAspect makes the content fill the view at its own ratio and crops the overflow.
 * It runs on each size change and each new content resolution, and does nothing until both the
 * view size and the content size are known.
 */
package zennonia.ui;

import android.content.Context;
import android.os.Build;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.SurfaceHolder;
import android.view.SurfaceView;
import android.widget.FrameLayout;

import zennonia.utils.Logger;

public class DisplayVideoView extends FrameLayout implements VideoFrame, SurfaceHolder.Callback {

    private static final Logger log = Logger.getLogger(DisplayVideoView.class);

    private final SurfaceView surfaceView;
    /**
     * Null until setDelegate is called; each callback checks for it, so surface events that arrive
     * earlier are dropped.
     */
    private Delegate delegate;

    private int contentWidth;
    private int contentHeight;

    public DisplayVideoView(Context context) {
        this(context, null);
    }

    public DisplayVideoView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public DisplayVideoView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        surfaceView = new SurfaceView(context);
        FrameLayout.LayoutParams layoutParams = new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT);
        surfaceView.setLayoutParams(layoutParams);
        surfaceView.getHolder().addCallback(this);
        addView(surfaceView);
    }

    @Override
    public void surfaceCreated(SurfaceHolder holder) {
        log.info("created");
        if(delegate != null) delegate.onSurfaceChanged(this, holder.getSurface());
    }

    @Override
    public void surfaceChanged(SurfaceHolder holder, int format, int width, int height) {
        log.info("changed");
        if(delegate != null) delegate.onSurfaceChanged(this, holder.getSurface());
    }

    @Override
    public void surfaceDestroyed(SurfaceHolder holder) {
        log.info("destroyed");
        if(delegate != null) delegate.onSurfaceChanged(this, null);
    }

    @Override
    public void setContentResolution(int width, int height) {
        this.contentWidth = width;
        this.contentHeight = height;
        fixAspect();
    }

    @Override
    public void setDelegate(Delegate delegate) {
        this.delegate = delegate;
        if(delegate != null) {
            if(surfaceView.getHolder().getSurface() != null) {
                delegate.onSurfaceChanged(this, surfaceView.getHolder().getSurface());
            }
        }
    }

    @Override
    protected void onSizeChanged(int w, int h, int oldw, int oldh) {
        super.onSizeChanged(w, h, oldw, oldh);
        fixAspect();
    }

    @Override
    public void fixAspect() {
        LayoutParams lp = (LayoutParams) surfaceView.getLayoutParams();

        int pw = getWidth();
        int ph = getHeight();

        // Before layout, or before setContentResolution, there is no aspect to fix yet:
        // onSizeChanged fixes it once the view has its size.
        if (pw == 0 || ph == 0 || contentWidth == 0 || contentHeight == 0) return;
        double pa = (float) pw / (float) ph;
        double ia = (float)contentWidth / (float)contentHeight;

        // Android N and greater: scale the surface instead of resizing it
        if(Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {

            // Ratio of the content aspect to the view aspect. Example: a 1080x1920 view (0.5625)
            // showing 1920x1080 content (1.778) gives fx of about 3.16, so X is stretched 3.16
            // times. The default pivot is the view centre, so the overflow is cropped evenly on
            // both sides.
            float fx = (float) ia / (float) pa;
            if(fx >= 1) {
                surfaceView.setScaleX(fx);
                surfaceView.setScaleY(1.0f);
            } else {
                surfaceView.setScaleX(1.0f);
                // When fx is below 1 the content is relatively taller, so 1/fx stretches Y
                // instead.
                surfaceView.setScaleY(1.0f / fx);
            }
            log.info("fixAspect SCALE X: " + fx);
        } else {
            // Before N the SurfaceView is resized instead. For the same 1080x1920 view and 16:9
            // content, the width becomes floor(1920*1.778)=3413 and the height 1920, and CENTER
            // gravity keeps the view centred.
            if(pa > ia) {
                lp.width = pw;
                lp.height = (int) Math.floor(pw / ia);
            } else {
                lp.width = (int) Math.floor(ph * ia);
                lp.height = ph;
            }

            lp.gravity = Gravity.CENTER;
            surfaceView.setLayoutParams(lp);
        }

        log.info("fixAspect pa: " + pa);
        log.info("fixAspect ia: " + ia);
        log.info("fixAspect pw: " + pw);
        log.info("fixAspect ph: " + ph);
    }
}
