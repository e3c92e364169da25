/*
 * Measures the button normally, then, if its text fits on one line, measures it again with an
 * exact width equal to that line's width plus the horizontal padding, rounded up and raised to at
 * least minimalWidth; text on several lines keeps the first measurement.
 */
package drug.vokrug.uikit.widget.buttons;

import android.content.Context;
import android.content.res.TypedArray;
import android.text.Layout;
import android.util.AttributeSet;

import androidx.appcompat.widget.AppCompatButton;

import drug.vokrug.uikit.R;

/**
 * Кнопка, которая при однострочном тексте получает ширину по тексту с отступами,
 * но не меньше минимальной (атрибут minimalWidth).
 */
public class WrapContentButton extends AppCompatButton {
    private final int minWidth;

    public WrapContentButton(Context context) {
        this(context, null);
    }

    public WrapContentButton(Context context, AttributeSet attrs) {
        this(context, attrs, R.attr.buttonStyle);
    }

    public WrapContentButton(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        TypedArray styled = context.obtainStyledAttributes(attrs, R.styleable.WrapContentButton);
        // minimalWidth is read in pixels and is 0 when unset, so the text width alone decides the
        // width.
        minWidth = styled.getDimensionPixelSize(R.styleable.WrapContentButton_minimalWidth, 0);
        styled.recycle();
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        super.onMeasure(widthMeasureSpec, heightMeasureSpec);

        Layout layout = getLayout();
        // The first measure builds the layout that is read here; text with two or more lines keeps
        // the first result.
        if (layout.getLineCount() != 1) return;

        float lineWidth = layout.getLineWidth(0);
        // Example: an 80.3 px line with 16 px padding on each side gives ceil(112.3) = 113 px;
        // with a minimalWidth of 120 the exact width becomes 120.
        int wantedWidth = (int) Math.ceil(lineWidth + (getPaddingLeft() + getPaddingRight()));

        super.onMeasure(MeasureSpec.makeMeasureSpec(Math.max(wantedWidth, minWidth), MeasureSpec.EXACTLY), heightMeasureSpec);
    }
}
