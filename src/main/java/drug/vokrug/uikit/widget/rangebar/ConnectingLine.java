/*
 * Draws the horizontal bar of a range slider with a multi-stop gradient, either between two pins
 * or from a fixed x to the right pin.
 */
package drug.vokrug.uikit.widget.rangebar;

import android.graphics.Canvas;
import android.graphics.LinearGradient;
import android.graphics.Paint;
import android.graphics.Shader;

import java.util.ArrayList;

public class ConnectingLine {

    private final float mY;
    private final int[] colors;
    private final float[] positions;
    //Apply gradient
    private final Paint paint = new Paint();

    /**
     * A single color is added to the list a second time, because LinearGradient needs at least two
     * colors; this changes the caller's list.
     */
    public ConnectingLine(float y, float connectingLineWeight, ArrayList<Integer> colors) {

        if (colors.size() == 1) {
            colors.add(colors.get(0));
        }

        this.colors = new int[colors.size()];
        this.positions = new float[colors.size()];

        for (int i = 0; i < colors.size(); i++) {
            this.colors[i] = colors.get(i);
            // Stops are spaced evenly: for three colors the positions are 0, 0.5 and 1.
            positions[i] = (float)i / (colors.size() - 1);
        }

        //Set paint
        paint.setStrokeWidth(connectingLineWeight);
        paint.setStrokeCap(Paint.Cap.ROUND);
        paint.setAntiAlias(true);

        mY = y;
    }

    private LinearGradient getLinearGradient(float start, float end, float yHeight) {
        return new LinearGradient(start, yHeight, end, yHeight, colors, positions, Shader.TileMode.REPEAT);
    }

    public void draw(Canvas canvasCur, PinView leftPin, PinView rightPin) {
        // The gradient spans the whole canvas width, so a color belongs to a fixed x position
        // rather than moving with the pins.
        Shader shader = getLinearGradient(0, canvasCur.getWidth(), mY);
        paint.setShader(shader);
        canvasCur.drawLine(leftPin.getX(), mY, rightPin.getX(), mY, paint);
    }

    /**
     * Same drawing as the pin-to-pin overload, but the line starts at a given x instead of at a
     * left pin.
     */
    public void draw(Canvas canvasCur, float beginX, PinView rightPin) {
        Shader shader = getLinearGradient(0, canvasCur.getWidth(), mY);
        paint.setShader(shader);
        canvasCur.drawLine(beginX, mY, rightPin.getX(), mY, paint);
    }

}
