package drug.vokrug.views;

import android.content.Context;
import android.util.AttributeSet;

/**
 * A number picker over a range of whole numbers, optionally wrapping round like a wheel.
 */
public class NumberPicker extends android.widget.NumberPicker {

    public NumberPicker(Context context) {
        super(context);
    }

    public NumberPicker(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void setRange(int min, int max) {
        setMinValue(min);
        setMaxValue(max);
    }

    public void setCurrent(int current) {
        setValue(current);
    }

    public Integer getCurrent() {
        return getValue();
    }

    public void setWheelBehavior(boolean wheel) {
        setWrapSelectorWheel(wheel);
    }
}
