/*
 * Shows a single full-screen view that draws a masked shape. Two ovals are painted first. Then,
 * inside a separate layer, two red rectangles are drawn with a 10-pixel gap between x 245 and 255,
 * and a DST_OUT pass using the inverse of a circle spanning 100 to 400 erases all red outside that
 * circle. Restoring the layer lays the remaining red disc, split by the gap, over the ovals. Each
 * tap counts a click and redraws the view.
 */
package drug.vokrug.activity;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Path;
import android.graphics.PorterDuff;
import android.graphics.PorterDuffXfermode;
import android.graphics.RectF;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import drug.vokrug.imageloader.BitmapFadeDrawable;

import fr.im.R;

public class TestActivity extends UpdateableActivity {
  @Override
  protected void onCreate(Bundle savedInstanceState) {
    super.onCreate(savedInstanceState);

    FrameLayout frameLayout = new FrameLayout(this);
    XferTextView view = new XferTextView(this, this);
    frameLayout.addView(view, new FrameLayout.LayoutParams(
            ViewGroup.LayoutParams.MATCH_PARENT,
            ViewGroup.LayoutParams.MATCH_PARENT
    ));
    setContentView(frameLayout);
  }

  static class XferTextView extends View implements View.OnClickListener {
    final TestActivity activity;
    int size = 0;
    int clickCount = 0;
    private final PorterDuff.Mode[] modes;
    private BitmapFadeDrawable fadeDrawable;

    public XferTextView(TestActivity activity, Context context) {
      super(context);
      this.activity = activity;
      this.setOnClickListener(this);
      modes = PorterDuff.Mode.values();
      // A 300 by 300 bitmap filled with one colour is wrapped in a BitmapFadeDrawable placed from
      // 200 to 500 on both axes.
      Bitmap bitmap = Bitmap.createBitmap(300, 300, Bitmap.Config.ARGB_8888);
      Canvas c = new Canvas(bitmap);
      c.drawColor(getResources().getColor(R.color.dgvg_main));
      fadeDrawable = new BitmapFadeDrawable(getContext(), bitmap, null, true, null);
      fadeDrawable.setBounds(200, 200, 500, 500);
      fadeDrawable.getPaint().setAntiAlias(true);
      // This view is the drawable's callback and verifyDrawable accepts it, so the drawable's
      // invalidations make this view redraw.
      fadeDrawable.setCallback(this);
      setLayerType(View.LAYER_TYPE_SOFTWARE, null);
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
      super.onMeasure(widthMeasureSpec, heightMeasureSpec);
      // The side of the largest square that fits the measured size.
      size = Math.min(getMeasuredHeight(), getMeasuredWidth());
    }

    @Override
    protected boolean verifyDrawable(Drawable who) {
      return who == fadeDrawable || super.verifyDrawable(who);
    }

    @Override
    protected void onDraw(Canvas canvas) {
      Paint paint = new Paint();
      paint.setColor(0xffeeff00);
      canvas.drawOval(new RectF(50.0f,50.0f,450.0f,450.0f),paint);

      paint.setColor(0xff00eeff);
      canvas.drawOval(new RectF(150f, 150f, 350f,350f),paint);

      Path p = new Path();

      p.addOval(new RectF(100f, 100f, 400f, 400f), Path.Direction.CW);


      // The erase happens in this layer, so DST_OUT clears only the red drawn into it and leaves
      // the ovals already on the canvas untouched.
      int sc = canvas.saveLayer(0, 0, canvas.getWidth(), canvas.getHeight(), null, Canvas.ALL_SAVE_FLAG);
      Paint drawPaint = new Paint();
      drawPaint.setColor(Color.RED);
      canvas.drawRect(0, 0, 245, 600, drawPaint);
      canvas.drawRect(255, 0, 600, 600, drawPaint);

      Paint maskPaint = new Paint();
      maskPaint.setColor(Color.BLUE);
      maskPaint.setXfermode(new PorterDuffXfermode(PorterDuff.Mode.DST_OUT));

      maskPaint.setAntiAlias(true);
      // The inverse fill makes the path cover everything outside the circle, which is the part to
      // erase.
      p.setFillType(Path.FillType.INVERSE_EVEN_ODD);
      canvas.drawPath(p, maskPaint);
      canvas.restoreToCount(sc);
    }

    @Override
    public void onClick(View v) {
      clickCount++;
      invalidate();
    }
  }
}
