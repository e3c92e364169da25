/*
 * show packs the title, text, hint, length limits, input parameters, allowed symbols, line limit
 * and the emoji and limit flags into the arguments, and shows the sheet when it is given an
 * activity. onCreateView inflates the message panel and forwards only send-button clicks to the
 * presenter's clickOnSendBtn. The presenter then drives the view through the setters here and
 * reports the outcome with emitResult and finish. Results travel on one PublishProcessor that
 * outlives the view and completes in onDestroy, while the click subscription is tied to the view
 * and cleared in onDestroyView.
 */
package drug.vokrug.uikit.bottomsheet.edittext;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.FragmentActivity;

import java.util.HashSet;

import drug.vokrug.InputParams;
import drug.vokrug.clean.base.presentation.DaggerBaseCleanBottomSheetFragment;
import drug.vokrug.emoticon.ISmilesComponent;
import drug.vokrug.uikit.R;
import drug.vokrug.uikit.databinding.BottomsheetEditTextBinding;
import drug.vokrug.uikit.widget.keyboard.KeyboardActionHandlerEmoticon;
import drug.vokrug.uikit.widget.keyboard.KeyboardActionType;
import drug.vokrug.uikit.widget.keyboard.MessagePanel;
import io.reactivex.Flowable;
import io.reactivex.disposables.CompositeDisposable;
import io.reactivex.processors.PublishProcessor;
import kotlin.Pair;

/**
 * Bottom sheet that edits one text in a message panel. Sending emits the text and whether it
 * differs from the text the sheet was opened with, then closes the sheet.
 */
public class TextEditBottomSheet extends DaggerBaseCleanBottomSheetFragment<ITextEditBottomSheetView, TextEditBottomSheetPresenter>
        implements ITextEditBottomSheetView {

    private static final String PREFIX = "drug.vokrug.utils.bottomsheet.presentation.edittext.";
    /**
     * The keys are package-private, so classes in this package can read the arguments back under
     * the same names.
     */
    static final String BUNDLE_TITLE = PREFIX + "BUNDLE_TITLE";
    static final String BUNDLE_TEXT = PREFIX + "BUNDLE_TEXT";
    static final String BUNDLE_HINT = PREFIX + "BUNDLE_HINT";
    static final String BUNDLE_MIN_LENGTH = PREFIX + "BUNDLE_MIN_LENGTH";
    static final String BUNDLE_MAX_LENGTH = PREFIX + "BUNDLE_MAX_LENGTH";
    static final String BUNDLE_INPUT_PARAMS = PREFIX + "BUNDLE_INPUT_PARAMS";
    static final String BUNDLE_WHITE_LIST = PREFIX + "BUNDLE_WHITE_LIST";
    static final String BUNDLE_MAX_LINES = PREFIX + "BUNDLE_MAX_LINES";
    static final String BUNDLE_EMOTICONS = PREFIX + "BUNDLE_EMOTICONS";
    static final String BUNDLE_SHOW_LIMIT = PREFIX + "BUNDLE_SHOW_LIMIT";

    /** Results of this sheet; completes when the sheet is destroyed. */
    private final PublishProcessor<Pair<String, Boolean>> resultProcessor = PublishProcessor.create();
    /**
     * Holds subscriptions that live only as long as the view. It is cleared, not disposed, so it
     * can take new subscriptions when the fragment creates a new view.
     */
    private final CompositeDisposable viewDisposables = new CompositeDisposable();
    @Nullable
    private BottomsheetEditTextBinding binding;

    /**
     * activity may be null; the sheet is then built with its arguments but not shown, and the
     * caller still gets it back. whiteList must not be null, because its size is read.
     */
    public static TextEditBottomSheet show(@Nullable FragmentActivity activity, String tag, String title, String text,
                                           String hint, int minLength, int maxLength, InputParams inputParams,
                                           HashSet<Integer> whiteList, int maxLines, boolean useEmoji, boolean useLimit) {
        TextEditBottomSheet sheet = new TextEditBottomSheet();
        Bundle args = new Bundle();
        args.putString(BUNDLE_TITLE, title);
        args.putString(BUNDLE_TEXT, text);
        args.putString(BUNDLE_HINT, hint);
        args.putInt(BUNDLE_MIN_LENGTH, minLength);
        args.putInt(BUNDLE_MAX_LENGTH, maxLength);
        args.putSerializable(BUNDLE_INPUT_PARAMS, inputParams);
        // A Bundle has no putter for a HashSet of Integer, so the set is copied into an int array
        // in the set's iteration order; an empty set gives an empty array.
        int[] symbols = new int[whiteList.size()];
        int i = 0;
        for (Integer symbol : whiteList) {
            symbols[i++] = symbol;
        }
        args.putIntArray(BUNDLE_WHITE_LIST, symbols);
        args.putInt(BUNDLE_MAX_LINES, maxLines);
        args.putBoolean(BUNDLE_EMOTICONS, useEmoji);
        args.putBoolean(BUNDLE_SHOW_LIMIT, useLimit);
        sheet.setArguments(args);
        if (activity != null) {
            sheet.show(activity.getSupportFragmentManager(), tag);
        }
        return sheet;
    }

    /**
     * Subscribers see only results emitted after they subscribe, because a PublishProcessor keeps
     * no past values.
     */
    public Flowable<Pair<String, Boolean>> getResultFlow() {
        return resultProcessor;
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        binding = BottomsheetEditTextBinding.inflate(inflater, container, false);
        // Only SEND_BUTTON_CLICK events pass the filter, and each one's second part goes to the
        // presenter as the send argument.
        viewDisposables.add(binding.messagePanel.getEventFlow()
                .filter(event -> event.getFirst() == MessagePanel.MessagePanelEvent.SEND_BUTTON_CLICK)
                .subscribe(event -> {
                    TextEditBottomSheetPresenter presenter = getPresenter();
                    if (presenter != null) {
                        presenter.clickOnSendBtn(event.getSecond());
                    }
                }));
        return binding.getRoot();
    }

    @Override
    public void onDestroyView() {
        // Clearing here stops send clicks from the old view before the binding is released.
        viewDisposables.clear();
        binding = null;
        super.onDestroyView();
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Completes after super.onDestroy so subscribers learn the sheet is gone. It sits here and
        // not in onDestroyView because a completed processor takes no more results, while the view
        // can be recreated during the fragment's life.
        resultProcessor.onComplete();
    }

    @Override
    public void setTitle(@NonNull String value) {
        if (binding != null) binding.labelTitle.setText(value);
    }

    @Override
    public void setText(@NonNull String value) {
        if (binding != null) binding.messagePanel.setText(value);
    }

    @NonNull
    @Override
    public String getText() {
        return binding != null ? binding.messagePanel.getText() : "";
    }

    @Override
    public void setHint(@NonNull String value) {
        if (binding != null) binding.messagePanel.setHint(value);
    }

    @Override
    public void emitResult(@NonNull Pair<String, Boolean> result) {
        resultProcessor.onNext(result);
    }

    @Override
    public void setTextSelection(int value) {
        EditText input = binding != null ? binding.messagePanel.getInput() : null;
        if (input != null) {
            // Clamps the cursor to the text length, so a position past the end lands at the end;
            // for example, 50 on a 12-character text puts the cursor at 12.
            input.setSelection(Math.min(value, input.length()));
        }
    }

    @Override
    public void showKeyboard() {
        if (binding != null) binding.messagePanel.showKeyboard();
    }

    @Override
    public void finish() {
        // Allows state loss, so the sheet closes even after the host has saved its state.
        dismissAllowingStateLoss();
    }

    @Override
    public void setMessagePanelParams(@NonNull InputParams inputParams, @Nullable HashSet<Integer> whiteList,
                                      int minTextLength, int maxTextLength, int maxLines, boolean showLimit) {
        if (binding != null) {
            binding.messagePanel.setParams(inputParams, whiteList, minTextLength, maxTextLength, maxLines,
                    null, null, null, null, showLimit);
        }
    }

    @Override
    public void setEmoticons(boolean enable, @Nullable ISmilesComponent smilesComponent) {
        // Adds the emoticon action at most once. Nothing happens without a view, when emoticons
        // are disabled, without a smiles component, or when the panel already has an emoticon
        // action, so repeated calls do not stack buttons.
        if (binding == null || !enable || smilesComponent == null
                || binding.messagePanel.hasKeyboardAction(KeyboardActionType.EMOTICON)) {
            return;
        }
        MessagePanel panel = binding.messagePanel;
        panel.addKeyboardAction(new KeyboardActionHandlerEmoticon(panel, smilesComponent), R.drawable.ic_kb_emoticon, null);
    }
}
