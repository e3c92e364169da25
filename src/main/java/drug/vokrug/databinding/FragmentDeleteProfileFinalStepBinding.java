/*
 * Binds the final delete-profile step layout, whose root is a ScrollView, to its single delete
 * button. The inflate overloads feed the inflated root to bind, which looks up that button or
 * throws.
 */
package drug.vokrug.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ScrollView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import drug.vokrug.R;
import drug.vokrug.uikit.l10n.LocalizedButton;

public final class FragmentDeleteProfileFinalStepBinding implements ViewBinding {
  @NonNull
  private final ScrollView rootView;

  @NonNull
  public final LocalizedButton btnDelete;

  private FragmentDeleteProfileFinalStepBinding(@NonNull ScrollView rootView,
      @NonNull LocalizedButton btnDelete) {
    this.rootView = rootView;
    this.btnDelete = btnDelete;
  }

  @Override
  @NonNull
  public ScrollView getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentDeleteProfileFinalStepBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentDeleteProfileFinalStepBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only shapes the root's layout params here. Attaching is done explicitly, and it
    // needs a non-null parent.
    View root = inflater.inflate(R.layout.fragment_delete_profile_final_step, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentDeleteProfileFinalStepBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // With a single required view, the error path can only ever report btn_delete.
      id = R.id.btn_delete;
      LocalizedButton btnDelete = ViewBindings.findChildViewById(rootView, id);
      if (btnDelete == null) {
        break missingId;
      }

      // The cast requires the root to be a ScrollView, or it throws ClassCastException.
      return new FragmentDeleteProfileFinalStepBinding((ScrollView) rootView, btnDelete);
    }
    // getResourceName turns the id into a package:type/entry string for the exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
