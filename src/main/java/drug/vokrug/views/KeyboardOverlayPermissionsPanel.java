/*
 * Builds a panel with a description text and an allow button, whose texts come from the two
 * PermissionsStubPanel XML attributes. The button, the root and the description are protected
 * fields, so subclasses and the package can reach them, for example to attach a click handler to
 * the button.
 */
package drug.vokrug.views;

import android.content.Context;
import android.content.res.TypedArray;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.FrameLayout;

import drug.vokrug.R;
import drug.vokrug.uikit.DrawableFactory;
import drug.vokrug.uikit.l10n.LocalizedButton;
import drug.vokrug.uikit.l10n.LocalizedTextView;

public class KeyboardOverlayPermissionsPanel extends FrameLayout {
    protected LocalizedButton btnAllow;
    protected View root;
    protected LocalizedTextView textViewDescription;

    private String l10nKeyBtnText;
    private String l10nKeyDescriptionText;

    public KeyboardOverlayPermissionsPanel(Context context) {
        this(context, null);
    }

    public KeyboardOverlayPermissionsPanel(Context context, AttributeSet attrs) {
        super(context, attrs);
        // With no attributes, as from the one-argument constructor, both texts fall back to empty
        // strings.
        if (attrs != null) {
            TypedArray a = context.obtainStyledAttributes(attrs, R.styleable.PermissionsStubPanel);
            // Index 0 holds the button text and index 1 the description. An attribute that is not
            // set makes getString return null.
            l10nKeyBtnText = a.getString(0);
            l10nKeyDescriptionText = a.getString(1);
            // After recycle the TypedArray goes back to the pool, so both values must be read
            // before this line.
            a.recycle();
        } else {
            l10nKeyBtnText = "";
            l10nKeyDescriptionText = "";
        }
        // attachToRoot is true, so the returned view is this panel and the later lookups search
        // inside it.
        View view = LayoutInflater.from(context).inflate(R.layout.view_permissions_stub_panel, this, true);
        root = view.findViewById(R.id.layout_root);
        btnAllow = (LocalizedButton) view.findViewById(R.id.btn_request_permissions);
        btnAllow.setBackgroundDrawable(DrawableFactory.createButton(R.color.dgvg_main, context));
        btnAllow.setText(l10nKeyBtnText);
        textViewDescription = (LocalizedTextView) view.findViewById(fr.im.R.id.description);
        textViewDescription.setText(l10nKeyDescriptionText);
    }
}
