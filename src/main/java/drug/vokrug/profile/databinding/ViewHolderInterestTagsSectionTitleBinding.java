/*
 * Holds the icon and title views of view_holder_interest_tags_section_title. The binding can be
 * obtained three ways: inflated with a parent, inflated without one, or bound to an existing view
 * of that layout.
 */
package drug.vokrug.profile.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;
import androidx.appcompat.widget.AppCompatImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import drug.vokrug.profile.R;

/**
 * Binding of view_holder_interest_tags_section_title.
 */
public abstract class ViewHolderInterestTagsSectionTitleBinding extends ViewDataBinding {
  @NonNull
  public final AppCompatImageView icon;

  @NonNull
  public final TextView title;

  /**
   * _localFieldCount is passed up unchanged; the concrete subclass passes 0, as it observes
   * nothing.
   */
  protected ViewHolderInterestTagsSectionTitleBinding(Object _bindingComponent, View _root, int _localFieldCount, AppCompatImageView icon, TextView title) {
    super(_bindingComponent, _root, _localFieldCount);
    this.icon = icon;
    this.title = title;
  }

  @NonNull
  public static ViewHolderInterestTagsSectionTitleBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
    // attachToRoot true adds the new view to root right away; false only borrows root's layout
    // parameters.
    return ViewDataBinding.<ViewHolderInterestTagsSectionTitleBinding>inflateInternal(inflater, R.layout.view_holder_interest_tags_section_title, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static ViewHolderInterestTagsSectionTitleBinding inflate(@NonNull LayoutInflater inflater) {
    return ViewDataBinding.<ViewHolderInterestTagsSectionTitleBinding>inflateInternal(inflater, R.layout.view_holder_interest_tags_section_title, null, false, DataBindingUtil.getDefaultComponent());
  }

  public static ViewHolderInterestTagsSectionTitleBinding bind(@NonNull View view) {
    // The view must be the root of this layout; the binding found for it is cast to this type.
    return (ViewHolderInterestTagsSectionTitleBinding)bind(DataBindingUtil.getDefaultComponent(), view, R.layout.view_holder_interest_tags_section_title);
  }
}
