/*
 * Keeps a level from 0 to MAX as an int preference, edited on a seek bar built in code. The title
 * above the bar names the level through evenly spread labels. Each move of the bar updates
 * progress and the title. The value is persisted only when the touch ends and the change listener
 * accepts it.
 */
package drug.vokrug.views;

import android.content.Context;
import android.preference.Preference;
import android.util.AttributeSet;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.SeekBar;
import android.widget.TextView;

/**
 * A preference kept as a level from 0 to 100, set on a seek bar under a title that names the
 * chosen level (one of the level labels, spread evenly over the bar).
 */
public class SeekBarPreference extends Preference implements SeekBar.OnSeekBarChangeListener {

    /**
     * Top of the seek bar's range and of the stored level.
     */
    private static final int MAX = 100;

    protected TextView title;
    private CharSequence[] levelLabels;
    private int progress;

    public SeekBarPreference(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    public SeekBarPreference(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void setLevelLabels(CharSequence[] levelLabels) {
        this.levelLabels = levelLabels;
    }

    @Override
    protected Object onGetDefaultValue(android.content.res.TypedArray a, int index) {
        return a.getInt(index, 0);
    }

    @Override
    protected void onSetInitialValue(boolean restoreValue, Object defaultValue) {
        // When restoring, the persisted int is read with the current progress as fallback;
        // otherwise the default parsed by onGetDefaultValue is used, which is 0 when the XML gives
        // none.
        progress = restoreValue ? getPersistedInt(progress) : (Integer) defaultValue;
    }

    @Override
    protected View onCreateView(ViewGroup parent) {
        // The seek bar is added second, and onBindView relies on this by taking child 1 as the
        // bar.
        LinearLayout layout = new LinearLayout(getContext());
        layout.setOrientation(LinearLayout.VERTICAL);
        title = new TextView(getContext());
        SeekBar seekBar = new SeekBar(getContext());
        seekBar.setMax(MAX);
        layout.addView(title);
        layout.addView(seekBar);
        return layout;
    }

    @Override
    protected void onBindView(View view) {
        super.onBindView(view);
        SeekBar seekBar = (SeekBar) ((ViewGroup) view).getChildAt(1);
        // The listener is detached while the stored progress is pushed into the bar, so that this
        // restore does not run onProgressChanged.
        seekBar.setOnSeekBarChangeListener(null);
        seekBar.setProgress(progress);
        seekBar.setOnSeekBarChangeListener(this);
        // Passing the same value twice only refreshes the title for the restored level.
        updatePreference(progress, progress);
    }

    @Override
    public void onProgressChanged(SeekBar seekBar, int newProgress, boolean fromUser) {
        int oldProgress = progress;
        progress = newProgress;
        updatePreference(newProgress, oldProgress);
    }

    @Override
    public void onStartTrackingTouch(SeekBar seekBar) {
    }

    @Override
    public void onStopTrackingTouch(SeekBar seekBar) {
        // The change listener may veto the new level; the in-memory progress keeps the moved value
        // either way.
        if (callChangeListener(progress)) {
            persistInt(progress);
        }
    }

    protected void updatePreference(int newProgress, int oldProgress) {
        if (title != null && levelLabels != null && levelLabels.length > 0) {
            // The index is newProgress * length / 101. With three labels, 0–33 gives 0, 34–67
            // gives 1 and 68–100 gives 2; 100 gives 300/101 = 2, so the index stays below length.
            // Nothing is set before onCreateView has made the title.
            title.setText(levelLabels[newProgress * levelLabels.length / (MAX + 1)]);
        }
    }
}
