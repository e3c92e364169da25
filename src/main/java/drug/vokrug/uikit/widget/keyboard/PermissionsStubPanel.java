/*
 * Inflates a permission prompt into itself and fills its allow button and description from two
 * l10n key attributes read from XML. Without attributes, as with the one-argument constructor,
 * both keys keep their initial values.
 */
package drug.vokrug.uikit.widget.keyboard;

import android.annotation.SuppressLint;
import android.content.Context;
import android.content.res.TypedArray;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import drug.vokrug.uikit.R;
import drug.vokrug.uikit.l10n.LocalizedButton;
import drug.vokrug.uikit.l10n.LocalizedTextView;

public class PermissionsStubPanel extends FrameLayout {
    protected View root;
    protected LocalizedButton btnAllow;
    protected LocalizedTextView textViewDescription;

    public PermissionsStubPanel(@NonNull Context context) {
        this(context, null);
    }

    public PermissionsStubPanel(@NonNull Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
        String descriptionKey = "";
        String btnKey = "";
        if (attrs != null) {
            @SuppressLint("Recycle")
            TypedArray arr = context.obtainStyledAttributes(attrs, R.styleable.PermissionsStubPanel);
            // Both attribute values are passed unchanged to setText on the localized button and
            // text view.
            btnKey = arr.getString(R.styleable.PermissionsStubPanel_l10n_key_btn_allow_text);
            descriptionKey = arr.getString(R.styleable.PermissionsStubPanel_l10n_key_description_text);
            arr.recycle();
        }

        // Attaching to this makes the layout's views children of the panel, and the fields are
        // then looked up in that inflated tree.
        View inflate = LayoutInflater.from(context).inflate(R.layout.view_permissions_stub_panel, this, true);
        root = inflate.findViewById(R.id.layout_root);
        btnAllow = inflate.findViewById(R.id.btn_request_permissions);
        btnAllow.setText(btnKey);
        textViewDescription = inflate.findViewById(R.id.description);
        textViewDescription.setText(descriptionKey);
    }
}
