/*
 * Binds the bs_loader_big layout, a LinearLayout root holding one MaterialProgressBar exposed as
 * avatar. Both inflate overloads route to bind, which looks the bar up by ID and throws a
 * NullPointerException naming the ID when it is absent.
 */
package drug.vokrug.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import drug.vokrug.R;
import drug.vokrug.uikit.widget.progressbar.MaterialProgressBar;

public final class BsLoaderBigBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final MaterialProgressBar avatar;

  private BsLoaderBigBinding(@NonNull LinearLayout rootView, @NonNull MaterialProgressBar avatar) {
    this.rootView = rootView;
    this.avatar = avatar;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static BsLoaderBigBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static BsLoaderBigBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed only so the inflater can build layout params for the root; the next
    // step does the attaching, so a true attachToParent needs a non-null parent.
    View root = inflater.inflate(R.layout.bs_loader_big, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static BsLoaderBigBinding bind(@NonNull View rootView) {
    int id;
    // Breaking out of this block leaves id holding the ID that failed, and the code after the
    // block turns it into a resource name for the error.
    missingId: {
      id = fr.im.R.id.avatar;
      MaterialProgressBar avatar = ViewBindings.findChildViewById(rootView, id);
      if (avatar == null) {
        break missingId;
      }

      return new BsLoaderBigBinding((LinearLayout) rootView, avatar);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
