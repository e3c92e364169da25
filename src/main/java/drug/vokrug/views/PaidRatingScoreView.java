/*
 * Shows a score number on a rounded background whose colour depends on the place and on whether
 * the score is zero. Place and score come either from the RatingScoreView XML attributes or from
 * setPlaceScore.
 */
package drug.vokrug.views;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.drawable.PaintDrawable;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.widget.LinearLayout;
import android.widget.TextView;

import drug.vokrug.R;
import drug.vokrug.utils.Utils;

public class PaidRatingScoreView extends LinearLayout {

    /**
     * The radius is in dp and is converted to pixels through Utils.dpToPx.
     */
    public static final int CORNER_RADIUS = 10;
    private TextView scoreView;

    public PaidRatingScoreView(Context context) {
        super(context);
        initLayout(context);
    }

    /**
     * The layout is inflated before the attributes are read, because setPlaceScore writes into
     * scoreView.
     */
    public PaidRatingScoreView(Context context, AttributeSet attrs) {
        super(context, attrs);
        initLayout(context);
        parseAttributes(context, attrs);
    }

    public PaidRatingScoreView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        initLayout(context);
        parseAttributes(context, attrs);
    }

    private void parseAttributes(Context context, AttributeSet attrs) {
        if(attrs != null) {
            TypedArray arr = context.obtainStyledAttributes(attrs, R.styleable.RatingScoreView);
            // Index 0 is the place and index 1 the score; both are 0 when absent.
            int placeNumber = arr.getInt(0, 0);
            int score = arr.getInt(1, 0);
            arr.recycle();
            setPlaceScore(placeNumber, score);
        }
    }

    public void setPlaceScore(int place, int score) {
        scoreView.setText(String.valueOf(score));
        int bgColor;
        // A zero score uses one neutral colour whatever the place. Otherwise places 1, 2 and 3
        // each get their own colour, and any other place, including 0 or a negative one, takes the
        // default case. Example: place 2 with score 15 gives red_orange, and place 2 with score 0
        // gives outline_6pc.
        if (score == 0) {
            bgColor = R.color.outline_6pc;
        } else {
            switch (place) {
                case 1:
                    bgColor = R.color.ghost_mode;
                    break;
                case 2:
                    bgColor = R.color.red_orange;
                    break;
                case 3:
                    bgColor = R.color.strip_notification;
                    break;
                default:
                    bgColor = R.color.odnoklasniki_color;
            };
        }
        //noinspection deprecation
        PaintDrawable bg = new PaintDrawable(getResources().getColor(bgColor));
        // bgColor holds a colour resource id that is resolved just above. A new drawable is built
        // on every call, so the background reflects only the latest place and score.
        bg.setCornerRadius(Utils.dpToPx(CORNER_RADIUS));
        setBackground(bg);
    }

    private void initLayout(Context context) {
        LayoutInflater.from(context).inflate(R.layout.rating_score_view, this);
        scoreView = (TextView) findViewById(R.id.score_number);
    }
}
