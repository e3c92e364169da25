/*
 * Builds the emoticon keyboard overlay: a top area of recently used smiles with a backspace key,
 * then a separator, then a grid of all unique smiles, with the column count chosen so each row
 * fits the window width. The constructor runs the base constructor first, so windowWidth and
 * context are set before any view is inflated. Tapping a smile inserts its first code and a space
 * at the cursor, raises its rating and records a statistics action. Holding backspace sends delete
 * key events that repeat faster over time.
 */
package drug.vokrug.uikit.widget.keyboard;

import android.graphics.Bitmap;
import android.text.Editable;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.fragment.app.FragmentActivity;

import drug.vokrug.emoticon.ISmilesComponent;
import drug.vokrug.emoticon.Smile;
import drug.vokrug.stats.Statistics;
import drug.vokrug.uikit.KeyboardUtils;
import drug.vokrug.uikit.R;

import java.util.List;

public class KeyboardOverlayChatEmoticon extends KeyboardOverlayBase implements View.OnClickListener {

    /**
     * View tag keys: one holds the Smile behind an image, and the other names its section,
     * "recent" or "table", for statistics.
     */
    private static final int VIEW_TAG_SMILE = R.id.view_tag_1;
    private static final int VIEW_TAG_STAT_KEY = R.id.view_tag_2;

    private ISmilesComponent smilesProvider;
    /**
     * Columns per row, computed in internalGetContentView and reused by both recent-smiles
     * layouts.
     */
    private int smilesInRow;

    public KeyboardOverlayChatEmoticon(MessagePanel messagePanel, ISmilesComponent smilesProvider) {
        super(messagePanel);
        this.smilesProvider = smilesProvider;
        // contentView has to be set before it is passed to the popup, because the base class's
        // animated dismissal reads it as well.
        contentView = internalGetContentView();
        setContentView(contentView);
    }

    protected View internalGetContentView() {
        LayoutInflater inflater = LayoutInflater.from(context);
        View view = inflater.inflate(R.layout.keyboard_overlay_emoticon, null);
        LinearLayout linearLayout = (LinearLayout) view.findViewById(R.id.smiles_table);
        KeyboardUtils.addAdditionalPadding(view, context);
        List<Smile> smiles = smilesProvider.getUniqueSmiles();
        int smilesMaxWidth = 0;
        int smilesMaxHeight = 0;
        // The column width comes from the widest choice image among all unique smiles.
        for (Smile smile : smiles) {
            Bitmap bitmap = smile.getChoiceImage(true);
            smilesMaxWidth = Math.max(smilesMaxWidth, bitmap.getWidth());
            smilesMaxHeight = Math.max(smilesMaxHeight, bitmap.getHeight());
        }
        int smileHorizontalPadding = context.getResources().getDimensionPixelSize(R.dimen.smile_keyboard_smile_horizontal_padding);
        // Example: a window width of 1080, padding of 12 and a widest image of 96 give (1080 - 12)
        // / (96 + 12) = 9 columns.
        smilesInRow = (windowWidth - smileHorizontalPadding) / (smilesMaxWidth + smileHorizontalPadding);
        // Passing true keeps the recent list unpadded and shows a placeholder row when the list is
        // empty.
        createRecentSmilesLayout(inflater, linearLayout, true);
        linearLayout.addView(inflater.inflate(R.layout.keyboard_separator, linearLayout, false));
        createAllSmilesLayout(inflater, linearLayout, smiles, smilesInRow);
        return view;
    }

    /**
     * Inserts the recent rows at the top of the container, at indexes 0 and 1. With hideTable
     * false, the recent list is topped up from the unique smiles, skipping ones already in it,
     * until it holds smilesInRow * 2 - 1 entries. With hideTable true, an empty list gets the
     * placeholder row instead. The last cell of the first row is the backspace key.
     */
    protected View createRecentSmilesLayout(LayoutInflater inflater, LinearLayout linearLayout, boolean hideTable) {
        List<Smile> recentSmile = smilesProvider.getRecentSmiles();
        if (!hideTable) {
            List<Smile> allSmiles = smilesProvider.getUniqueSmiles();
            for (Smile s : allSmiles) {
                if (recentSmile.size() >= smilesInRow * 2 - 1) break;
                else if(!recentSmile.contains(s)) recentSmile.add(s);
            }
        }
        else if (recentSmile.isEmpty()) return createEmptyRecentSmilesLayout(inflater, linearLayout);
        int smilesCount = Math.min(recentSmile.size(),  smilesInRow * 2 - 1); // -1 because one place is for delete button
        // A second row is added only in portrait, and only when the smiles plus the backspace key
        // overflow one row: with 9 columns, 8 smiles fit in one row and 9 need two.
        int rowCount = 1 + ((isLandscape() || smilesCount + 1 <= smilesInRow) ? 0 : 1);
        for (int i = 0; i < rowCount; i++) {
            LinearLayout ll = (LinearLayout) inflater.inflate(R.layout.keyboard_images_row, linearLayout, false);
            linearLayout.addView(ll, i);
            for (int j = 0; j < smilesInRow; j++) {
                // Second-row indexes shift back by one so they continue after the backspace cell:
                // with 9 columns, row 0 holds indexes 0 to 7 and row 1 starts at 8.
                int index = i * smilesInRow + j - (i== 0 ? 0 : 1); // -1 because one place is for delete button
                if (i == 0 && j == smilesInRow - 1) {
                    createBackspaceView(inflater, ll);
                }
                else if (index < smilesCount) {
                    Smile smile = recentSmile.get(index);
                    ImageView image = (ImageView) inflater.inflate(R.layout.keyboard_image, ll, false);
                    image.setOnClickListener(this);
                    image.setImageBitmap(smile.getChoiceImage(true));
                    image.setTag(VIEW_TAG_SMILE, smile);
                    image.setTag(VIEW_TAG_STAT_KEY, "recent");
                    ll.addView(image);
                }
                else {
                    ImageView image = (ImageView) inflater.inflate(R.layout.keyboard_image, ll, false);
                    ll.addView(image);
                }
            }
        }
        return null;
    }

    private void createBackspaceView(LayoutInflater inflater, LinearLayout ll) {
        ImageView image = (ImageView) inflater.inflate(R.layout.keyboard_image, ll, false);
        image.setImageResource(R.drawable.ic_backspace);
        image.setOnTouchListener(new BackspaceTouchListener());
        ll.addView(image);
    }

    /**
     * Placeholder row made of a text view and the backspace key; the row is added to the container
     * and also returned.
     */
    private View createEmptyRecentSmilesLayout(LayoutInflater inflater, LinearLayout linearLayout) {
        LinearLayout ll;
        ll = (LinearLayout) inflater.inflate(R.layout.keyboard_images_row, linearLayout, false);
        linearLayout.addView(ll);
        View recentEmptyView = inflater.inflate(R.layout.keyboard_recent_text, linearLayout, false);
        LinearLayout.LayoutParams p = (LinearLayout.LayoutParams) recentEmptyView.getLayoutParams();
        p.weight = smilesInRow - 1; // -1 because one place is for delete button
        recentEmptyView.setLayoutParams(p);
        ll.addView(recentEmptyView);
        createBackspaceView(inflater, ll);
        return ll;
    }

    private void createAllSmilesLayout(LayoutInflater inflater, LinearLayout linearLayout, List<Smile> smiles, int smilesInRow) {
        int smilesCount = smilesProvider.getUniqueSmiles().size();
        // The row count is the count divided by the columns, rounded up. Cells past the end wrap
        // to the start, so the last row is filled with repeats: 20 smiles in 9 columns give 3
        // rows, and the last row shows smiles 18 and 19, then 0 to 6.
        int rowCount = smilesCount / smilesInRow + (smilesCount % smilesInRow > 0 ? 1 : 0);
        for (int i = 0; i < rowCount; i++) {
            LinearLayout ll = (LinearLayout) inflater.inflate(R.layout.keyboard_images_row, linearLayout, false);
            linearLayout.addView(ll);
            for (int j = 0; j < smilesInRow; j++) {
                int index = i * smilesInRow + j;
                if (index >= smilesCount) index %= smilesCount;
                Smile smile = smiles.get(index);
                ImageView image = (ImageView) inflater.inflate(R.layout.keyboard_image, ll, false);
                image.setOnClickListener(this);
                image.setImageBitmap(smile.getChoiceImage(true));
                image.setTag(VIEW_TAG_SMILE, smile);
                image.setTag(VIEW_TAG_STAT_KEY, "table");
                ll.addView(image);
            }
        }
    }

    @Override
    public void onClick(View v) {
        // Only views tagged with a Smile react, and nothing happens once dismissal has cleared
        // editText.
        Object o = v.getTag(VIEW_TAG_SMILE);
        if (o != null && o instanceof Smile && editText != null) {
            Smile smile = (Smile) o;
            Editable editable = editText.getText();
            int end = editText.getSelectionEnd(), start = editText.getSelectionStart();
            // The first code plus a space replaces the current selection; the caret then moves
            // past the inserted text, capped at the text length.
            String smileCode = (String) smile.getCodes().get(0) + ' ';
            editable.replace(start, end, smileCode);
            int position = start + smileCode.length();
            editText.setSelection(Math.min(position, editable.length()));
            smilesProvider.increaseRating(smile);
            String tag = (String) v.getTag(VIEW_TAG_STAT_KEY);
            // The statistics action is smileSelected plus the section tag when one is present, for
            // example smileSelected.recent.
            collectStats(tag != null
                ? "smileSelected".concat(".").concat(tag)
                : "smileSelected");
        }
    }

    protected void collectStats(String action) {
        Statistics.trackAction("user.action", "keyboard.smiles.".concat(action));
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, @NonNull String[] permissions, @NonNull int[] grantResults, FragmentActivity activity) {

    }

    /**
     * Repeats deletes while the backspace key is held: a press deletes one character at once, the
     * first repeat follows after 300 ms, then repeats come every 100 ms until six characters are
     * gone, and every 40 ms after that.
     */
    private class BackspaceTouchListener implements View.OnTouchListener{

        private static final long START_DELETING_TIME = 300L;
        private static final long FIRST_DELETE_REPEATING_TIME = 100L;
        private static final long SECOND_DELETE_REPEATING_TIME = 40L;

        private boolean canceled = false;
        private int deletedCount = 0;

        private Runnable deletingRunnable = new Runnable() {
            @Override
            public void run() {
                // Releasing the key only sets canceled; the run already posted sees it and stops
                // rescheduling itself.
                if (!canceled) {
                    sendBackspaceToEditText();

                    deletedCount++;
                    long delay = (deletedCount < 6) ? FIRST_DELETE_REPEATING_TIME : SECOND_DELETE_REPEATING_TIME;
                    // editText is null after dismissal, which also ends the chain.
                    if (editText != null) {
                        editText.postDelayed(deletingRunnable, delay);
                    }
                }
            }
        };

        @Override
        public boolean onTouch(View v, MotionEvent event) {
            switch (event.getAction()) {
                case MotionEvent.ACTION_DOWN:
                    collectStats("deleteBtn");
                    v.setPressed(true);
                    canceled = false;
                    sendBackspaceToEditText();
                    deletedCount = 1;
                    // Removing any pending run first keeps a new press from starting a second
                    // chain.
                    editText.removeCallbacks(deletingRunnable);
                    editText.postDelayed(deletingRunnable, START_DELETING_TIME);
                    break;
                case MotionEvent.ACTION_UP:
                case MotionEvent.ACTION_CANCEL:
                    cancelDelete(v);
                    break;
            }
            float x = event.getX();
            float y = event.getY();
            // Moving the finger outside the key's bounds also stops deleting, even before it is
            // released.
            if (x < 0 || y < 0 || y > v.getHeight() || x > v.getWidth()) {
                cancelDelete(v);
            }
            // Every touch event on the key is consumed.
            return true;
        }

        private void cancelDelete(View v) {
            v.setPressed(false);
            canceled = true;
        }

        private void sendBackspaceToEditText() {
            if (editText != null) {
                // Only ACTION_DOWN events are sent, and the text view handles each one as a single
                // delete.
                editText.dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_DEL));
            }
        }
    }
}
