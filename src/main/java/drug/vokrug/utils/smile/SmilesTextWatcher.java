package drug.vokrug.utils.smile;

import android.text.Editable;
import android.widget.EditText;

import drug.vokrug.dagger.Components;
import drug.vokrug.system.ClientCore;
import drug.vokrug.system.component.SmilesComponent;
import drug.vokrug.utils.MessageBuilder;
import drug.vokrug.utils.emptyness.OptionalTextWatcher;
import drug.vokrug.uikit.widget.smilespan.SmileSpan;

import java.util.Collections;
import java.util.List;

/**
 * Keeps smile images in an EditText in step with its text. onTextChanged records the new text,
 * change start and inserted length; afterTextChanged then either drops smile spans cut short by a
 * deletion, or reparses the text and, when a smile touches the changed range, rebuilds it with
 * smile spans and moves selection ends out of smiles. The updating flag makes the watcher skip the
 * change events its own edits raise.
 */
public class SmilesTextWatcher extends OptionalTextWatcher {

    private final SmilesComponent smilesComponent;
    private List<SmilesComponent.SmilePosition> smilePositions;
    private boolean updating = false;

    private EditText editText;
    private String changedText;
    private int changeStart;
    private int changeCount;

    public SmilesTextWatcher(EditText editText) {
        this.editText = editText;
        smilesComponent = (SmilesComponent) Components.getSmilesComponent();
        Editable text = editText.getText();
        if (text == null) {
            smilePositions = Collections.emptyList();
        } else {
            smilePositions = smilesComponent.getSmilesPositions(text.toString(), true, false);
        }
    }

    @Override
    public void onTextChanged(CharSequence s, int start, int before, int count) {
        changedText = s.toString();
        changeStart = start;
        changeCount = count;
    }

    @Override
    public void afterTextChanged(Editable s) {
        if (updating) {
            return;
        }
        updating = true;
        if (changeCount == 0) {
            SmileSpan[] spans = s.getSpans(changeStart, changeStart+changeCount, SmileSpan.class);
            for (SmileSpan span : spans) {
                int spanStart = s.getSpanStart(span);
                int spanEnd = s.getSpanEnd(span);
                // A span shorter than its code was partly deleted, so its remainder goes too:
                // deleting one character of a 3-character code removes the other 2.
                if (span.getCodeLength() > spanEnd - spanStart) {
                    s.removeSpan(span);
                    s.delete(spanStart, spanEnd);
                }
            }
        } else {
            smilePositions = smilesComponent.getSmilesPositions(changedText, true, false);
            if (overlapsChange(smilePositions)) {
                int selectionStart = editText.getSelectionStart();
                int selectionEnd = editText.getSelectionEnd();

                // setText resets the selection, so it is saved first and restored after.
                editText.setText(
                        MessageBuilder.build(editText.getContext(), s.toString(), MessageBuilder.BuildType.SMILES));

                for (SmilesComponent.SmilePosition smile : smilePositions) {
                    // An end within [start, end) of a smile moves to its end: for a smile at 4..7,
                    // 4 to 6 become 7, while 3 and 7 stay.
                    selectionStart =
                            (selectionStart < smile.start || selectionStart >= smile.end) ?
                                    selectionStart : smile.end;
                    selectionEnd =
                            (selectionEnd < smile.start || selectionEnd >= smile.end) ?
                                    selectionEnd : smile.end;
                }
                editText.setSelection(selectionStart, selectionEnd);
            }
        }

        updating = false;
    }

    private boolean overlapsChange(List<SmilesComponent.SmilePosition> smiles) {
        int changeEnd = changeStart + changeCount;
        for (SmilesComponent.SmilePosition smile : smiles) {
            // Half-open ranges: a change at 5..6 touches a smile at 4..7 but not one at 6..9.
            if (smile.start < changeEnd && smile.end > changeStart) {
                return true;
            }
        }
        return false;
    }
}
