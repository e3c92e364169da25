/*
 * Binds a footer layout that is a single ImageView, exposed both as the root and as loaderIv.
 * inflate builds it and hands it to bind, which null-checks and casts without any lookup.
 */
package drug.vokrug.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import drug.vokrug.R;

public final class ViewSearchListFooterBinding implements ViewBinding {
  @NonNull
  private final ImageView rootView;

  /**
   * Same object as rootView, so changing its image changes the whole footer.
   */
  @NonNull
  public final ImageView loaderIv;

  private ViewSearchListFooterBinding(@NonNull ImageView rootView, @NonNull ImageView loaderIv) {
    this.rootView = rootView;
    this.loaderIv = loaderIv;
  }

  @Override
  @NonNull
  public ImageView getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewSearchListFooterBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ViewSearchListFooterBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.view_search_list_footer, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ViewSearchListFooterBinding bind(@NonNull View rootView) {
    // Casting null would pass, so this check keeps a binding from holding null in both fields.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    ImageView loaderIv = (ImageView) rootView;

    return new ViewSearchListFooterBinding((ImageView) rootView, loaderIv);
  }
}
