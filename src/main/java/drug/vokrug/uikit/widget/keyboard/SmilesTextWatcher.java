/*
 * Turns emoticon codes typed into an EditText into inline image spans and keeps the caret out of
 * them. The constructor scans the current text for smile positions. onTextChanged stores the new
 * text and the changed range, and afterTextChanged then works from that range. On a pure deletion
 * it removes any smile whose code was partly erased. On an insertion it rescans, rebuilds the
 * spans near the edit and moves the selection out of smile codes.
 */
package drug.vokrug.uikit.widget.keyboard;

import android.text.Editable;
import android.text.Spanned;
import android.text.TextWatcher;
import android.text.style.ImageSpan;
import android.widget.EditText;

import drug.vokrug.emoticon.ISmilesComponent;
import drug.vokrug.emoticon.SmilePosition;
import drug.vokrug.uikit.R;
import drug.vokrug.uikit.widget.smilespan.SmileSpan;

import java.util.Collections;
import java.util.List;

public class SmilesTextWatcher implements TextWatcher {

    /**
     * Finds smile codes and their positions in plain text.
     */
    private final ISmilesComponent smilesComponent;
    /**
     * Smile positions from the latest scan; the constructor fills it from the text at creation
     * time, or with an empty list when the text is null.
     */
    private List<SmilePosition> smilesPositions;
    /**
     * Start index and inserted length of the last change, as reported by onTextChanged.
     */
    private int changesStart;
    private int changesCount;
    private String newText;
    /**
     * Set while afterTextChanged edits the Editable, so the callbacks its own edits cause return
     * at once.
     */
    private boolean internalChange = false;
    /**
     * Side padding in pixels, read once from a dimension and passed to every SmileSpan.
     */
    private final int padding;

    private EditText editText;

    public SmilesTextWatcher(ISmilesComponent smilesComponent, EditText editText) {
        this.editText = editText;
        this.smilesComponent = smilesComponent;
        Editable text = editText.getText();
        if (text == null) {
            smilesPositions = Collections.emptyList();
        } else {
            smilesPositions = smilesComponent.getSmilesPositions(text.toString(), true, false);
        }

        padding = editText.getContext().getResources().getDimensionPixelSize(R.dimen.smile_side_padding);
    }

    @Override
    public void beforeTextChanged(CharSequence s, int start, int count, int after) {
        // this method intentionally left empty
    }

    @Override
    public void onTextChanged(CharSequence s, int start, int before, int count) {
        newText = s.toString();
        changesStart = start;
        changesCount = count;
    }

    @Override
    public void afterTextChanged(Editable s) {
        // Span changes and deletions below fire this callback again, and the guard stops that
        // nested call.
        if (internalChange) return;
        internalChange = true;
        // A count of zero means nothing was inserted, so the edit was only a deletion.
        boolean deletionChange = changesCount == 0;
        if (deletionChange) {
            // With a zero count the query range is the single point changesStart, so it finds the
            // spans that touch the deletion point.
            SmileSpan[] smileSpans = s.getSpans(changesStart, changesStart + changesCount, SmileSpan.class);
            for(SmileSpan span : smileSpans) {
                int spanStart = s.getSpanStart(span);
                int spanEnd = s.getSpanEnd(span);
                // A span shorter than its code means part of the code was deleted; the span and
                // the rest of the code are removed together so that no broken fragment of text is
                // left behind.
                if (spanStart != -1 && span.getCodeLength() > spanEnd - spanStart) {
                    s.removeSpan(span);
                    s.delete(spanStart, spanEnd);
                }
            }
        } else {
            // Rescans the whole new text captured in onTextChanged, since an insertion can
            // complete a code or split one.
            smilesPositions = smilesComponent.getSmilesPositions(newText, true, false);
            if (needRebuild(smilesPositions)) {
                int selectionStart = editText.getSelectionStart();
                int selectionEnd = editText.getSelectionEnd();
                // Clears the image spans in the edited range before spans are set again from the
                // fresh scan.
                ImageSpan[] spans=s.getSpans(changesStart, changesStart + changesCount - 1, ImageSpan.class);
                for (ImageSpan span : spans) {
                    s.removeSpan(span);
                }

                for (SmilePosition smilePosition : smilesPositions) {
                    // Only smiles that begin or end inside the edited range get a new span, so
                    // spans elsewhere stay as they were.
                    if (isSmileInEditing(smilePosition)) {
                        s.setSpan(new SmileSpan(smilePosition.getSmile().getSmileDrawable(), padding, smilePosition.getCode()), smilePosition.getStart(), smilePosition.getEnd(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
                    }
                }

                // keep the selection bounds from landing inside a smile
                for (SmilePosition smilePosition : smilesPositions) {
                    // A bound inside a code moves to the code's end: with a smile at 2..5, a caret
                    // at 3 moves to 5, while a caret at 5 stays where it is.
                    if (selectionStart >= smilePosition.getStart() && selectionStart < smilePosition.getEnd()) {
                        selectionStart = smilePosition.getEnd();
                    }

                    if (selectionEnd >= smilePosition.getStart() && selectionEnd < smilePosition.getEnd()) {
                        selectionEnd = smilePosition.getEnd();
                    }
                }
                editText.setSelection(selectionStart, selectionEnd);
            }
        }
        internalChange = false;
    }

    private boolean isSmileInEditing(SmilePosition smilePosition) {
        // End of the inserted text; both bounds are inclusive here, so a smile 0..3 next to an
        // edit starting at 3 counts as in editing.
        int end = (changesStart + changesCount);
        return (smilePosition.getStart() >= changesStart && smilePosition.getStart() <= end) ||
                (smilePosition.getEnd() >= changesStart && smilePosition.getEnd() <= end);
    }

    private boolean needRebuild(List<SmilePosition> sp) {
        // A rebuild is needed only when some smile overlaps the half-open range [changesStart,
        // end): for start 3 and count 2 the end is 5, and a smile at 4..6 overlaps because 4 < 5
        // and 6 > 3.
        int end = (changesStart + changesCount);
        for (SmilePosition smilePosition : sp) {
            if (smilePosition.getStart() < end && smilePosition.getEnd() > changesStart) {
                return true;
            }
        }
        return false;
    }
}
