/*
 * Shows a place number between two wreath images. Places 1 to 3 show both wreaths with a gold,
 * silver or bronze drawable, and other places hide them. A zero or negative place shows a dash
 * instead of a number. The place comes from the RatingView XML attribute or from setPlace.
 */
package drug.vokrug.views;

import android.content.Context;
import android.content.res.TypedArray;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;

import drug.vokrug.R;

public class RatingView extends ConstraintLayout {

    /**
     * Shown in place of the number when the place is zero or negative.
     */
    public static final String NO_PLACE = "—";
    public static final int GOLDEN = 1;
    public static final int SILVER = 2;
    public static final int BRONZE = 3;
    private TextView placeNumber;
    private ImageView leftWreath;
    private ImageView rightWreath;

    public RatingView(Context context) {
        super(context);
        initLayout(context);
    }

    public RatingView(Context context, AttributeSet attrs) {
        super(context, attrs);
        initLayout(context);
        parseAttributes(context, attrs);
    }

    private void parseAttributes(Context context, AttributeSet attrs) {
        if(attrs != null) {
            TypedArray arr = context.obtainStyledAttributes(attrs, R.styleable.RatingView);
            // Without the attribute the place defaults to BRONZE, so a view declared in XML
            // without it shows 3 with bronze wreaths.
            int place = arr.getInt(0, BRONZE);
            arr.recycle();
            setPlace(place);
        }
    }

    public RatingView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        initLayout(context);
    }

    private void initLayout(Context context) {
        LayoutInflater.from(context).inflate(R.layout.rating_place_layout, this);
        placeNumber = (TextView) findViewById(R.id.place_number);
        leftWreath = (ImageView) findViewById(R.id.left_branch);
        rightWreath = (ImageView) findViewById(R.id.right_branch);
    }

    /**
     * Examples: 5 shows "5" with the wreaths hidden, 0 shows "—" with the wreaths hidden, and 2
     * shows "2" with silver wreaths. INVISIBLE keeps the wreaths' space in the layout, so the
     * number does not shift when they disappear.
     */
    public void setPlace(int place) {
        if (place > 0) {
            placeNumber.setText(String.valueOf(place));
        } else {
            placeNumber.setText(NO_PLACE);
        }
        if(place < 1 || place > 3) {
            leftWreath.setVisibility(View.INVISIBLE);
            rightWreath.setVisibility(View.INVISIBLE);
        } else {
            leftWreath.setVisibility(View.VISIBLE);
            rightWreath.setVisibility(View.VISIBLE);
            // The same drawable resource is set on both sides. Only values 1 to 3 reach this
            // switch, so each case covers one of them.
            switch (place) {
                case GOLDEN:
                    setWreathDrawable(R.drawable.ic_gold_left_decor);
                    break;
                case SILVER:
                    setWreathDrawable(R.drawable.ic_silver_left_decor);
                    break;
                case BRONZE:
                    setWreathDrawable(R.drawable.ic_bronze_left_decor);
                    break;
            }
        }
    }

    /**
     * Takes a drawable resource id and sets it on both wreath images.
     */
    public void setWreathDrawable(int lvl) {
        leftWreath.setImageResource(lvl);
        rightWreath.setImageResource(lvl);
    }
}
