/*
 * Draws a horizontal bar filled from the left in the app's main color, with its length set by a
 * percent value; setPercent stores the value and calls invalidate so the bar redraws.
 */
package drug.vokrug.activity.mian.friends;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.view.View;

import fr.im.R;

public class LoadingView extends View
{
  /**
   * Read as 0 to 100 of the width, and used unclamped when drawing.
   */
  private float percent = 0.0F;
  private Paint paint = new Paint();

  public LoadingView(Context context, AttributeSet attrs) {
    super(context, attrs);
    this.paint.setColor(getResources().getColor(R.color.dgvg_main));
  }

  public void setPercent(float percent) {
    this.percent = percent;
    invalidate();
  }

  public float getPercent() {
    return this.percent;
  }

  @Override
  public void draw(Canvas canvas) {
    // The bar is width * percent / 100. A width of 400 with a percent of 25 gives 100.
    canvas.drawRect(0.0F, 0.0F, (int)(getWidth() * this.percent / 100.0F), getHeight(), this.paint);
  }
}
