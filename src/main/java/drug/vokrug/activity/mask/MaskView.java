/*
 * Draws one mask bitmap through its layer's matrix and lets the user drag, rotate and scale it by
 * touch. The bitmap loads asynchronously. Once both it and the measured view size exist,
 * setBaseParams derives the mask rectangle, the dashed control circle and the two handle hit
 * areas, and passes base sizes to the layer. Touch handling is a small state machine of flags:
 * down events set them, move events consume them and up or cancel clears them. Touch input is
 * mapped into mask coordinates through layer.invertMaskMatrix, and every change goes to
 * layer.translate, rotate or scale before invalidate. A short tap on the mask opens a horizontal
 * menu whose items mirror the layer or call back into MaskActivity to duplicate or delete it.
 */
package drug.vokrug.activity.mask;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.DashPathEffect;
import android.graphics.Matrix;
import android.graphics.Paint;
import android.graphics.PathEffect;
import android.graphics.RectF;
import android.util.DisplayMetrics;
import android.view.Gravity;
import android.view.MenuItem;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewConfiguration;
import android.view.WindowManager;

import androidx.core.view.MotionEventCompat;

import drug.vokrug.R;
import drug.vokrug.UIScheduler;
import drug.vokrug.imageloader.IImageLoader;
import drug.vokrug.imageloader.domain.ImageReference;
import drug.vokrug.imageloader.domain.ImageType;
import drug.vokrug.menu.HorizontalMenu;
import drug.vokrug.stats.Statistics;
import drug.vokrug.uikit.widget.shape.ShapeProvider;
import drug.vokrug.L10n;
import drug.vokrug.utils.Utils;

public class MaskView extends View implements HorizontalMenu.MenuItemClickListener {

    /**
     * This view reads the layer's matrix, inverse, scale, mirror flag and position, and changes it
     * only through translate, rotate, scale and mirror.
     */
    private final MaskLayer layer;
    /**
     * Null until the image loader delivers; onDraw and setBaseParams skip work while it is null.
     */
    private Bitmap mask;
    /**
     * In the bitmap's own pixel space with its origin at 0,0; it starts empty, so hit tests miss
     * until the mask is loaded and measured.
     */
    private RectF maskRect = new RectF();
    private Paint maskPaint = new Paint(Paint.ANTI_ALIAS_FLAG | Paint.DITHER_FLAG);
    private Paint circlePaint = new Paint(Paint.ANTI_ALIAS_FLAG | Paint.DITHER_FLAG);
    private Paint dotPaint = new Paint(Paint.ANTI_ALIAS_FLAG | Paint.DITHER_FLAG);
    private Paint dotStrokePaint = new Paint(Paint.ANTI_ALIAS_FLAG | Paint.DITHER_FLAG);

    /**
     * ACTION_MOVE checks these in the order transform, move, multi, and ACTION_UP or CANCEL clears
     * all of them.
     */
    private boolean moveAction;
    private boolean transformAction;
    private boolean multiAction;
    /**
     * Chooses the sign of the rotation angle; it is the left handle when not mirrored and the
     * right one when mirrored.
     */
    private boolean rotateActionFromLeft;
    private boolean scaleActionFromLeft;
    /**
     * Last pointer position, so each move applies only the delta since the previous event.
     */
    private float actionMoveX, actionMoveY;
    /**
     * Previous screen positions of the primary pointer (slots 0,1) and the secondary pointer
     * (slots 2,3); the helper holds them mapped into mask space.
     */
    private float[] multiActionXY = new float[4];
    private float[] multiActionXYHelper = new float[4];
    /**
     * Half the mask diagonal: radius of the dashed circle, distance of each handle from the
     * centre, and the lever arm used for rotation and scale.
     */
    private float controlRadius;

    /**
     * Where the gesture started, compared with touchFilter to tell a tap from a drag.
     */
    private float actionStartX, actionStartY;
    private int primaryPointerId, secondaryPointerId;
    /**
     * Half the side, in pixels, of the square hit area around each handle.
     */
    private int controlTouchRadius;
    private RectF controlPointRectLeft, controlPointRectRight;
    private float dotRadius;
    private int touchFilter;
    /**
     * Armed by a touch on the mask body while controls are shown; it is cleared once the finger
     * moves past touchFilter, and showMenu only runs if it is still set at ACTION_UP.
     */
    private boolean listenTap;
    private boolean showControls = true;
    private int controlStrokeWidth;
    private int controlDotStrokeWidth;
    /**
     * Reused buffers so touch handling allocates nothing per event.
     */
    private float[] mapHelper = new float[2];
    private RectF helperRect = new RectF();
    private Matrix helperMatrix = new Matrix();
    /**
     * The next down event reads and clears it, so the first touch on the mask after the menu
     * opened does not arm another tap.
     */
    private boolean menuShown;

    private final MaskComponent maskComponent;

    public MaskView(Context context, MaskLayer layer, MaskComponent maskComponent) {
        super(context);
        this.maskComponent = maskComponent;
        // Software rendering is needed for the shadow set on dotPaint, because hardware
        // acceleration does not draw shadows on shapes on older platform versions.
        setLayerType(View.LAYER_TYPE_SOFTWARE, null);
        // Must be assigned before onCreate, which reads layer.maskId.
        this.layer = layer;
        onCreate();
    }

    private void onCreate() {
        touchFilter = ViewConfiguration.get(getContext()).getScaledTouchSlop();
        int dotRadiusPx = Utils.dp(8, getContext());
        dotRadius = dotRadiusPx;
        // Dash on length is half the dot radius (integer division), off length is the full radius;
        // if Utils.dp gives 16, the circle draws 8 on and 16 off.
        PathEffect dashedPathEffect = new DashPathEffect(new float[]{dotRadiusPx / 2, dotRadius}, 0);
        circlePaint.setColor(Color.WHITE);
        circlePaint.setPathEffect(dashedPathEffect);
        circlePaint.setStyle(Paint.Style.STROKE);
        controlStrokeWidth = Utils.dp(1, getContext());
        circlePaint.setStrokeWidth(controlStrokeWidth);

        // Half-transparent black shadow offset 2dp downward with a 0dp blur radius.
        dotPaint.setShadowLayer(Utils.dp(0, getContext()), 0, Utils.dp(2, getContext()), 0x80000000);
        dotPaint.setStyle(Paint.Style.FILL);
        dotPaint.setColor(getContext().getResources().getColor(R.color.dgvg_main));
        dotStrokePaint.setStyle(Paint.Style.STROKE);
        controlDotStrokeWidth = Utils.dp(4, getContext());
        dotStrokePaint.setStrokeWidth(controlDotStrokeWidth);
        dotStrokePaint.setColor(Color.WHITE);

        // A 24dp half size gives each handle a 48dp square touch target.
        controlTouchRadius = Utils.dp(24, getContext());
        ImageReference reference = ImageType.MASK.getBigRef(layer.maskId);
        // The result is delivered on the UI thread to setMask, and errors are swallowed, so a
        // failed load leaves mask null and nothing is drawn.
        IImageLoader.Companion.getInstance()
                .getImage(reference.getType(), reference.getId(), ShapeProvider.ORIGINAL)
                .observeOn(UIScheduler.uiThread())
                .subscribe(pair -> setMask(pair.getFirst()), e -> {});
    }

    /**
     * Geometry is recomputed here as well as in onMeasure, because the image may arrive before or
     * after the view is measured.
     */
    private void setMask(Bitmap mask) {
        this.mask = mask;
        setBaseParams();
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        super.onMeasure(widthMeasureSpec, heightMeasureSpec);
        setBaseParams();
    }

    /**
     * Does nothing until both the bitmap and a non-zero measured size exist.
     */
    private void setBaseParams() {
        if (mask == null) {
            return;
        }
        float maxWidth = getMeasuredWidth();
        float maxHeight = getMeasuredHeight();
        if (maxWidth != 0 && maxHeight != 0) {
            float favoriteHeight = mask.getHeight();
            float favoriteWidth = mask.getWidth();

            maskRect = new RectF(0, 0, favoriteWidth, favoriteHeight);

            // half of the mask diagonal
            controlRadius = (float) Math.sqrt(maskRect.height() * maskRect.height() + maskRect.width() * maskRect.width()) / 2f;
            // Handles sit on the horizontal line through the mask centre. For a 300x400 mask the
            // diagonal is 500, controlRadius is 250 and the centre is (150,200), so the handles
            // are at x = -100 and x = 400, and the left hit rect with a 24px half size spans
            // -124..-76.
            float y = maskRect.height() / 2;
            float leftX = maskRect.centerX() - controlRadius;
            float rightX = maskRect.centerX() + controlRadius;
            controlPointRectLeft = new RectF(leftX - controlTouchRadius, y - controlTouchRadius, leftX + controlTouchRadius, y + controlTouchRadius);
            controlPointRectRight = new RectF(rightX - controlTouchRadius, y - controlTouchRadius, rightX + controlTouchRadius, y + controlTouchRadius);

            layer.setBase(favoriteWidth, favoriteHeight, maxWidth, maxHeight);
        }
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        // For pointer down and up events the action index points at the pointer that changed; for
        // DOWN and MOVE it is 0.
        int action = MotionEventCompat.getActionMasked(event);
        int index = MotionEventCompat.getActionIndex(event);
        int pointerId = MotionEventCompat.getPointerId(event, index);
        int pointerCount = MotionEventCompat.getPointerCount(event);
        float x = MotionEventCompat.getX(event, index);
        float y = MotionEventCompat.getY(event, index);
        switch (action) {
            case MotionEvent.ACTION_DOWN:
                // Before the layer has an inverse matrix, touches fall through to default View
                // handling.
                if (layer.invertMaskMatrix == null) {
                    break;
                }
                primaryPointerId = pointerId;
                actionStartX = actionMoveX = x;
                actionStartY = actionMoveY = y;

                mapHelper[0] = x;
                mapHelper[1] = y;
                // Maps the screen touch into mask coordinates so it can be compared with maskRect
                // and the handle rects.
                layer.invertMaskMatrix.mapPoints(mapHelper);
                // control point touch areas keep their on-screen size regardless of the layer scale
                helperMatrix.reset();
                // Scaling by 1/scale around the rect's centre keeps the touch target constant on
                // screen: at layer scale 2, a 48px rect becomes 24 mask units, which the matrix
                // draws as 48px again.
                helperMatrix.setScale(1 / layer.scale, 1 / layer.scale, controlPointRectLeft.centerX(), controlPointRectLeft.centerY());
                helperMatrix.mapRect(helperRect, controlPointRectLeft);
                boolean inLeftRect = helperRect.contains(mapHelper[0], mapHelper[1]);
                helperMatrix.reset();
                helperMatrix.setScale(1 / layer.scale, 1 / layer.scale, controlPointRectRight.centerX(), controlPointRectRight.centerY());
                helperMatrix.mapRect(helperRect, controlPointRectRight);
                boolean inRightRect = helperRect.contains(mapHelper[0], mapHelper[1]);
                if (showControls && (inLeftRect || inRightRect)) {
                    transformAction = true;
                    rotateActionFromLeft = inLeftRect == !layer.mirror;
                    // Scaling uses the raw side, so dragging the left handle leftward grows the
                    // mask just like dragging the right handle rightward.
                    scaleActionFromLeft = inLeftRect;
                    menuShown = false;
                } else {
                    mapHelper[0] = x;
                    mapHelper[1] = y;
                    layer.invertMaskMatrix.mapPoints(mapHelper);
                    if (maskRect.contains(mapHelper[0], mapHelper[1])) {
                        moveAction = true;
                        if (!showControls) {
                            ((MaskActivity) getContext()).bringToFront(layer, this);
                        } else {
                            listenTap = !menuShown;
                        }
                        menuShown = false;
                    } else {
                        menuShown = false;
                        // A touch outside the mask and both handles is not consumed here.
                        return super.onTouchEvent(event);
                    }
                }
                return true;
            case MotionEvent.ACTION_MOVE:
                if (layer.invertMaskMatrix == null) {
                    break;
                }
                // Deltas are in screen pixels, measured from the last event and not from the
                // gesture start.
                float dx = x - actionMoveX;
                float dy = y - actionMoveY;
                actionMoveX = x;
                actionMoveY = y;
                if (transformAction) {
                    mapHelper[0] = dx;
                    mapHelper[1] = dy;
                    // mapVectors ignores translation, giving the drag delta in mask units.
                    layer.invertMaskMatrix.mapVectors(mapHelper);
                    // The vertical drag over the lever arm gives the rotation: with controlRadius
                    // 250 and a mapped dy of 25, atan(0.1) is about 5.71 degrees.
                    double angle = Math.atan(mapHelper[1] / controlRadius);
                    angle = Math.toDegrees(angle);
                    layer.rotate((float) (rotateActionFromLeft ? -angle : angle));
                    // The horizontal drag lengthens or shortens the arm: the right handle dragged
                    // 25 units right gives (250+25)/250 = 1.1, and the left handle dragged 25
                    // units left gives the same.
                    float scale = (controlRadius + (scaleActionFromLeft ? -mapHelper[0] : mapHelper[0])) / controlRadius;
                    layer.scale(scale);
                    invalidate();
                    return true;
                } else if (moveAction) {
                    // Translation uses unmapped screen deltas, unlike the handle transform.
                    layer.translate(dx, dy);
                    invalidate();
                    // Once the finger leaves the slop square, the tap is cancelled for the rest of
                    // the gesture.
                    if (listenTap && (Math.abs(actionStartX - x) > touchFilter || Math.abs(actionStartY - y) > touchFilter)) {
                        listenTap = false;
                    }
                    return true;
                } else if (multiAction) {
                    // The previous pointer pair is remapped through the current inverse matrix, so
                    // old and new distance and angle are measured in the same mask space even
                    // though the matrix changed after the last move.
                    layer.invertMaskMatrix.mapPoints(multiActionXYHelper, multiActionXY);
                    float distance = (float) Math.sqrt(Math.pow(multiActionXYHelper[0] - multiActionXYHelper[2], 2) + Math.pow(multiActionXYHelper[1] - multiActionXYHelper[3], 2));
                    double angle = Math.toDegrees(Math.atan((multiActionXYHelper[1] - multiActionXYHelper[3]) / (multiActionXYHelper[0] - multiActionXYHelper[2])));
                    int index0 = MotionEventCompat.findPointerIndex(event, primaryPointerId);
                    int index1 = MotionEventCompat.findPointerIndex(event, secondaryPointerId);
                    multiActionXY[0] = MotionEventCompat.getX(event, index0);
                    multiActionXY[1] = MotionEventCompat.getY(event, index0);
                    multiActionXY[2] = MotionEventCompat.getX(event, index1);
                    multiActionXY[3] = MotionEventCompat.getY(event, index1);
                    layer.invertMaskMatrix.mapPoints(multiActionXYHelper, multiActionXY);
                    // atan of the slope only spans -90..90, so a line crossing vertical jumps by
                    // 180; wrapping fixes that, for example 85 minus -85 gives 170, which becomes
                    // -10.
                    angle -= Math.toDegrees(Math.atan((multiActionXYHelper[1] - multiActionXYHelper[3]) / (multiActionXYHelper[0] - multiActionXYHelper[2])));
                    if (angle > 90) {
                        angle -= 180;
                    } else if (angle < -90) {
                        angle += 180;
                    }
                    float newDistance = (float) Math.sqrt(Math.pow(multiActionXYHelper[0] - multiActionXYHelper[2], 2) + Math.pow(multiActionXYHelper[1] - multiActionXYHelper[3], 2));
                    // The rotation is the negated angle change and the scale is the distance
                    // ratio; fingers going from 100 to 120 units apart scale by 1.2.
                    layer.rotate(-((float) angle));
                    layer.scale(newDistance / distance);
                    invalidate();
                    return true;
                }
                break;
            case MotionEvent.ACTION_UP:
                // A tap is an up within touchFilter of the start on both axes; execution then
                // falls through to CANCEL to reset the flags.
                if (listenTap && Math.abs(actionStartX - x) < touchFilter && Math.abs(actionStartY - y) < touchFilter) {
                    showMenu();
                }
            case MotionEvent.ACTION_CANCEL:
                moveAction = false;
                transformAction = false;
                listenTap = false;
                multiAction = false;
                return true;
            // A second finger switches to pinch; pointers are recorded only when exactly two are
            // down, so further fingers leave the tracked pair unchanged.
            case MotionEvent.ACTION_POINTER_DOWN:
                moveAction = false;
                transformAction = false;
                listenTap = false;
                multiAction = true;
                if (pointerCount == 2) {
                    int index0 = MotionEventCompat.findPointerIndex(event, primaryPointerId);
                    multiActionXY[0] = MotionEventCompat.getX(event, index0);
                    multiActionXY[1] = MotionEventCompat.getY(event, index0);
                    // x and y belong to the newly added pointer, because index is the action
                    // index.
                    multiActionXY[2] = x;
                    multiActionXY[3] = y;
                    secondaryPointerId = pointerId;
                    return true;
                }
                break;
            case MotionEvent.ACTION_POINTER_UP:
                if (layer.invertMaskMatrix == null) {
                    break;
                }

                // The count still includes the lifting pointer, so 2 means one finger remains.
                if (pointerCount == 2) {
                    // one finger remains: go back to a single-pointer move
                    if (pointerId == primaryPointerId) {
                        int i = MotionEventCompat.findPointerIndex(event, secondaryPointerId);
                        // Restarts a single drag from the remaining finger so the next move delta
                        // does not jump.
                        mapHelper[0] = actionStartX = actionMoveX = MotionEventCompat.getX(event, i);
                        mapHelper[1] = actionStartY = actionMoveY = MotionEventCompat.getY(event, i);
                        primaryPointerId = secondaryPointerId;
                    } else {
                        int i = MotionEventCompat.findPointerIndex(event, primaryPointerId);
                        mapHelper[0] = actionStartX = actionMoveX = MotionEventCompat.getX(event, i);
                        mapHelper[1] = actionStartY = actionMoveY = MotionEventCompat.getY(event, i);
                    }
                    layer.invertMaskMatrix.mapPoints(mapHelper);
                    // The drag continues only if the remaining finger is over the mask.
                    moveAction = maskRect.contains(mapHelper[0], mapHelper[1]);
                    multiAction = false;
                    transformAction = false;
                    listenTap = false;
                    return true;
                } else if (pointerCount > 2) {
                    if (pointerId == primaryPointerId) {
                        primaryPointerId = findOtherPointerId(event);
                        int i = MotionEventCompat.findPointerIndex(event, primaryPointerId);
                        multiActionXY[0] = MotionEventCompat.getX(event, i);
                        multiActionXY[1] = MotionEventCompat.getY(event, i);
                        return true;
                    } else if (pointerId == secondaryPointerId) {
                        secondaryPointerId = findOtherPointerId(event);
                        int i = MotionEventCompat.findPointerIndex(event, secondaryPointerId);
                        multiActionXY[2] = MotionEventCompat.getX(event, i);
                        multiActionXY[3] = MotionEventCompat.getY(event, i);
                        return true;
                    }
                }
                break;
        }
        return super.onTouchEvent(event);
    }

    /**
     * Returns the first pointer id that is neither primary nor secondary, or -1 if none; the
     * lifting pointer is still in the event but is skipped because it matches a tracked id.
     */
    public int findOtherPointerId(MotionEvent event) {
        int pointerCount = MotionEventCompat.getPointerCount(event);
        for (int i = 0; i < pointerCount; i++) {
            int pointerId = MotionEventCompat.getPointerId(event, i);
            if (pointerId != primaryPointerId && pointerId != secondaryPointerId) {
                return pointerId;
            }
        }
        return -1;
    }

    public void showMenu() {
        HorizontalMenu popupMenu = HorizontalMenu.create(R.menu.mask, this, this, new HorizontalMenu.LocationStrategy() {
            @Override
            public int getLocationToShow(int[] xy) {
                // Fills xy with offsets from the screen centre and asks for centre gravity.
                getMenuLocation(xy);

                return Gravity.CENTER;
            }
        });
        L10n.localize(popupMenu.getMenu());
        popupMenu.show();
        menuShown = true;
    }

    /**
     * Starts from the offset of the view centre from the screen centre, shifts by layer.x,y
     * relative to a mask centred in the view, moves up by the scaled control radius, then clamps
     * so the result is not above the view's top edge.
     */
    public void getMenuLocation(int[] xy) {
        int[] pos = new int[2];
        getLocationOnScreen(pos);
        int width = getWidth();
        int height = getHeight();
        int centerX = pos[0] + width / 2;
        int centerY = pos[1] + height / 2;
        WindowManager wm = (WindowManager) getContext().getSystemService(Context.WINDOW_SERVICE);
        DisplayMetrics metrics = new DisplayMetrics();
        wm.getDefaultDisplay().getMetrics(metrics);
        int screenCenterX = metrics.widthPixels / 2;
        int screenCenterY = metrics.heightPixels / 2;
        int xOffset = centerX - screenCenterX;
        int yOffset = centerY - screenCenterY;
        // the menu is not placed above the top edge of the view
        int minYOffset = yOffset - height / 2;
        // Example: a 1080x1920 view filling a 1080x1920 screen gives offsets 0,0; a 300x400 mask
        // with layer.x 390 and layer.y 760 adds 0 to both; controlRadius 250 at scale 1 gives
        // yOffset -250, which is above the minimum of -960, so the result is (0,-250).
        xOffset += (int) layer.x - (width - (int) maskRect.width()) / 2;
        yOffset += (int) layer.y - (height - (int) maskRect.height()) / 2;
        // Compound assignment truncates the float result back to int.
        yOffset -= controlRadius * layer.scale;
        yOffset = Math.max(yOffset, minYOffset);
        xy[0] = xOffset;
        xy[1] = yOffset;
    }

    @Override
    public boolean onMenuItemClick(MenuItem item) {
        // The context must be a MaskActivity, otherwise this cast throws.
        MaskActivity maskActivity = (MaskActivity) getContext();
        switch (item.getItemId()) {
            case R.id.mirror: {
                Statistics.userAction("mask.menu.mirror");
                layer.mirror();
                invalidate();
                break;
            }
            case R.id.duplicate: {
                Statistics.userAction("mask.menu.duplicate");
                maskActivity.duplicateLayer(layer);
                break;
            }
            case fr.im.R.id.delete: {
                Statistics.userAction("mask.menu.delete");
                // Both the layer and this view are handed over so the activity can remove them.
                maskActivity.deleteLayer(layer, this);
                break;
            }
        }
        // Returns true for every item, including unmatched ids.
        return true;
    }

    /**
     * Hiding controls also changes touch handling: handles are no longer hit, and touching the
     * mask brings it to the front instead of arming the menu tap.
     */
    public void setShowControls(boolean showControls) {
        this.showControls = showControls;
        invalidate();
    }

    @Override
    protected void onDraw(Canvas canvas) {
        // Save and restore keep the layer matrix from affecting anything drawn after this view.
        canvas.save();
        if (layer.matrix != null) {
            canvas.concat(layer.matrix);
        }
        if (mask != null) {
            canvas.drawBitmap(mask, 0, 0, maskPaint);
        }
        if (showControls) {
            float centerX = maskRect.centerX();
            float centerY = maskRect.centerY();
            // Stroke widths and dot radius are divided by the scale so they keep their dp size on
            // screen; at scale 2 a 1dp stroke becomes 0.5 mask units.
            circlePaint.setStrokeWidth(controlStrokeWidth / layer.scale);
            dotStrokePaint.setStrokeWidth(controlDotStrokeWidth / layer.scale);
            canvas.drawCircle(centerX, centerY, controlRadius, circlePaint);
            // Handles are drawn on the same line through the mask centre that setBaseParams uses
            // for their hit areas.
            centerY = maskRect.height() / 2f;
            // Each handle is drawn as a filled dot with a white ring on top.
            canvas.drawCircle(centerX - controlRadius, centerY, dotRadius / layer.scale, dotPaint);
            canvas.drawCircle(centerX - controlRadius, centerY, dotRadius / layer.scale, dotStrokePaint);
            canvas.drawCircle(centerX + controlRadius, centerY, dotRadius / layer.scale, dotPaint);
            canvas.drawCircle(centerX + controlRadius, centerY, dotRadius / layer.scale, dotStrokePaint);
        }
        canvas.restore();
    }
}
