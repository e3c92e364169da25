/*
 * Base DialogFragment for the app's dialogs. A subclass supplies a layout id; onCreateView
 * inflates it, and initViews binds the optional caption panel, applies the caption and sets the
 * soft-input mode. Fluent setters return the subclass type T so calls chain. showDialog adds the
 * fragment to the activity's FragmentManager under a tag, which defaults to the class's simple
 * name, and by default skips adding when a fragment with that tag already exists. A dismiss
 * listener runs on dismissal, except during configuration-change teardown.
 */
package drug.vokrug.utils.dialog;

import android.content.Context;
import android.content.DialogInterface;
import android.os.Bundle;
import androidx.fragment.app.DialogFragment;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentTransaction;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.TextView;

import drug.vokrug.L10n;
import drug.vokrug.utils.ViewServer;

import fr.im.R;

import java.util.List;

public abstract class CustomDialog<T extends CustomDialog> extends DialogFragment {

    protected FragmentActivity activity;

    private CharSequence caption;

    /**
     * The default tag is the runtime subclass's simple name, such as "ConfirmDialog", so two
     * instances of one dialog class share it and the second default showDialog call is skipped.
     */
    private final String defaultTag = getClass().getSimpleName();

    private TextView captionView;
    private View captionPanel;
    private ImageView iconView;
    private OnDismissListener dismissListener;
    private TextView subTextView;
    private final boolean keepOpen = false;
    private boolean adjustPan = true;

    protected abstract int getLayoutResId();

    protected View rootView;

    private ViewServer viewServer;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // The layout is inflated without a parent, and initViews runs before the view is returned,
        // so subclasses bind their views there.
        rootView = inflater.inflate(getLayoutResId(), null);
        initViews(rootView);
        return rootView;
    }

    @Override
    public void onStart() {
        super.onStart();

        viewServer = ViewServer.get((Context) getActivity());
    }

    @Override
    public void onStop() {
        super.onStop();
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The frameless style is themed by getThemeStyle, which subclasses may override. The
        // instance is retained, so setter-held state survives configuration changes.
        setStyle(DialogFragment.STYLE_NO_FRAME, getThemeStyle());
        setRetainInstance(true);
    }

    public int getThemeStyle() {
        return R.style.Dialog_Window;
    }

    protected void initViews(View view) {
        captionView = (TextView) view.findViewById(R.id.caption);
        iconView = (ImageView) view.findViewById(R.id.icon);
        subTextView = (TextView) view.findViewById(R.id.sub_text);
        captionPanel = view.findViewById(R.id.caption_panel);
        updateCaption();
        getDialog().setCanceledOnTouchOutside(false);

        // With adjustPan false, the window keeps the soft keyboard state unchanged; by default
        // this method sets nothing here.
        if (!adjustPan) {
            getDialog().getWindow().setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_STATE_UNCHANGED);
        }
    }

    private void updateCaption() {
        // Before onCreateView the views are null, so setCaption only stores the text and initViews
        // applies it later.
        if (captionView == null || rootView == null) {
            return;
        }
        // An empty or null caption hides the whole caption panel.
        if (!TextUtils.isEmpty(caption)) {
            captionView.setText(caption);
            if (captionPanel != null) {
                captionPanel.setVisibility(View.VISIBLE);
            }
        } else if (captionPanel != null) {
            captionPanel.setVisibility(View.GONE);
        }
    }

    public void showDialog(FragmentActivity act, String tag) {
        showDialog(act, true, tag);
    }

    public void showDialog(FragmentActivity act, boolean showIfNeed, String tag) {
        this.activity = act;
        String tt = tag;
        if (tt == null) {
            tt = defaultTag;
        }
        FragmentManager fm = act.getSupportFragmentManager();
        // Scans the existing fragments for the same tag and returns without adding when it finds
        // one, so repeated calls do not stack copies.
        if (showIfNeed) {
            List<Fragment> fragments = fm.getFragments();
            if (fragments != null) {
                for (Fragment fr : fragments) {
                    if (fr != null && tt.equals(fr.getTag())) {
                        return;
                    }
                }
            }
        }
        FragmentTransaction ft = fm.beginTransaction();
        ft.add(this, tt);
        // Allows committing after the activity has saved its state, where a plain commit would
        // throw; the addition may then be lost on restore.
        ft.commitAllowingStateLoss();
    }

    public void showDialog(FragmentActivity act) {
        showDialog(act, true, null);
    }

    @Override
    public void onDismiss(DialogInterface dialog) {
        super.onDismiss(dialog);
        // Not run for the teardown dismissal of a configuration change.
        if (dismissListener != null && (getActivity() == null || !getActivity().isChangingConfigurations())) {
            dismissListener.onDismiss();
        }
    }

    /**
     * The String overload translates its argument as an L10n key before storing it.
     */
    public T setCaption(String text) {
        return setCaption((CharSequence) L10n.translate(text));
    }

    public T setCaption(CharSequence text) {
        this.caption = text;
        updateCaption();
        return (T)this;
    }

    public T setDismissListener(final OnDismissListener listener) {
        this.dismissListener = listener;
        return (T) this;
    }

    public T setAdjustPan(final boolean v) {
        this.adjustPan = v;
        return (T) this;
    }

}
