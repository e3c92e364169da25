/*
 * Gives typed fields for the title text and Material button of
 * view_holder_interest_tags_add_custom_tags. The static factories inflate or bind that layout
 * through the default binding component, and the subclass constructor finds the views.
 */
package drug.vokrug.profile.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;
import com.google.android.material.button.MaterialButton;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import drug.vokrug.profile.R;

/**
 * Binding of view_holder_interest_tags_add_custom_tags.
 */
public abstract class ViewHolderInterestTagsAddCustomTagsBinding extends ViewDataBinding {
  @NonNull
  public final TextView title;

  @NonNull
  public final MaterialButton button;

  /**
   * The views arrive already found and cast. The fields are final, so they are fixed for the life
   * of the binding.
   */
  protected ViewHolderInterestTagsAddCustomTagsBinding(Object _bindingComponent, View _root, int _localFieldCount, TextView title, MaterialButton button) {
    super(_bindingComponent, _root, _localFieldCount);
    this.title = title;
    this.button = button;
  }

  @NonNull
  public static ViewHolderInterestTagsAddCustomTagsBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
    // root supplies layout parameters even when attachToRoot is false; only true adds the view to
    // it.
    return ViewDataBinding.<ViewHolderInterestTagsAddCustomTagsBinding>inflateInternal(inflater, R.layout.view_holder_interest_tags_add_custom_tags, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static ViewHolderInterestTagsAddCustomTagsBinding inflate(@NonNull LayoutInflater inflater) {
    return ViewDataBinding.<ViewHolderInterestTagsAddCustomTagsBinding>inflateInternal(inflater, R.layout.view_holder_interest_tags_add_custom_tags, null, false, DataBindingUtil.getDefaultComponent());
  }

  /**
   * Wraps a view already inflated from this layout instead of creating one.
   */
  public static ViewHolderInterestTagsAddCustomTagsBinding bind(@NonNull View view) {
    return (ViewHolderInterestTagsAddCustomTagsBinding)bind(DataBindingUtil.getDefaultComponent(), view, R.layout.view_holder_interest_tags_add_custom_tags);
  }
}
