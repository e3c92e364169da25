/*
 * Gives typed fields for the fragment_auth_photo layout: a nested photo selector binding, a select
 * button, a photo label, a title and a subtitle. inflate overloads build the hierarchy from the
 * layout, and bind overloads wrap a view that is already inflated. Overloads that are not given a
 * component use DataBindingUtil.getDefaultComponent(). A subclass passes the found views to the
 * protected constructor.
 */
package drug.vokrug.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.google.android.material.button.MaterialButton;

import drug.vokrug.R;

public abstract class FragmentAuthPhotoBinding extends ViewDataBinding {
  /**
   * Holds a binding for the included photo selector rather than a view; its own fields reach the
   * selector's views.
   */
  @NonNull
  public final AuthPhotoSelectorBinding authPhotoSelector;

  @NonNull
  public final MaterialButton buttonSelect;

  @NonNull
  public final TextView photoLabel;

  @NonNull
  public final TextView subtitle;

  @NonNull
  public final TextView title;

  /**
   * References are stored as passed; _localFieldCount goes to ViewDataBinding as the number of
   * observable fields to track.
   */
  protected FragmentAuthPhotoBinding(Object _bindingComponent, View _root, int _localFieldCount,
      AuthPhotoSelectorBinding authPhotoSelector, MaterialButton buttonSelect, TextView photoLabel,
      TextView subtitle, TextView title) {
    super(_bindingComponent, _root, _localFieldCount);
    this.authPhotoSelector = authPhotoSelector;
    this.buttonSelect = buttonSelect;
    this.photoLabel = photoLabel;
    this.subtitle = subtitle;
    this.title = title;
  }

  @NonNull
  public static FragmentAuthPhotoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentAuthPhotoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // Inflates fragment_auth_photo, attaches it to root only when attachToRoot is true, and
    // returns its binding.
    return ViewDataBinding.<FragmentAuthPhotoBinding>inflateInternal(inflater, R.layout.fragment_auth_photo, root, attachToRoot, component);
  }

  @NonNull
  public static FragmentAuthPhotoBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentAuthPhotoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Detached inflation with no parent, so the caller must attach getRoot() itself.
    return ViewDataBinding.<FragmentAuthPhotoBinding>inflateInternal(inflater, R.layout.fragment_auth_photo, null, false, component);
  }

  public static FragmentAuthPhotoBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static FragmentAuthPhotoBinding bind(@NonNull View view, @Nullable Object component) {
    // Valid only for a view inflated from fragment_auth_photo, since the layout id picks the
    // binding class.
    return (FragmentAuthPhotoBinding)bind(component, view, R.layout.fragment_auth_photo);
  }
}
