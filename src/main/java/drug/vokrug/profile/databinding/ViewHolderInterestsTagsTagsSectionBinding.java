/*
 * Binding for view_holder_interests_tags_tags_section, holding a single RecyclerView in the field
 * named root. The inflate and bind factories create it through the default binding component.
 */
package drug.vokrug.profile.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import androidx.recyclerview.widget.RecyclerView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import drug.vokrug.profile.R;

/**
 * Binding of view_holder_interests_tags_tags_section.
 */
public abstract class ViewHolderInterestsTagsTagsSectionBinding extends ViewDataBinding {
  @NonNull
  public final RecyclerView root;

  /**
   * The RecyclerView is handed in already found; the constructor only stores it beside what
   * ViewDataBinding keeps.
   */
  protected ViewHolderInterestsTagsTagsSectionBinding(Object _bindingComponent, View _root, int _localFieldCount, RecyclerView root) {
    super(_bindingComponent, _root, _localFieldCount);
    this.root = root;
  }

  @NonNull
  public static ViewHolderInterestsTagsTagsSectionBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
    // Here root is the parent ViewGroup parameter, not the RecyclerView field of the same name;
    // attachToRoot says whether the new view joins it.
    return ViewDataBinding.<ViewHolderInterestsTagsTagsSectionBinding>inflateInternal(inflater, R.layout.view_holder_interests_tags_tags_section, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static ViewHolderInterestsTagsTagsSectionBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent and no attaching: the caller adds the returned view itself.
    return ViewDataBinding.<ViewHolderInterestsTagsTagsSectionBinding>inflateInternal(inflater, R.layout.view_holder_interests_tags_tags_section, null, false, DataBindingUtil.getDefaultComponent());
  }

  public static ViewHolderInterestsTagsTagsSectionBinding bind(@NonNull View view) {
    return (ViewHolderInterestsTagsTagsSectionBinding)bind(DataBindingUtil.getDefaultComponent(), view, R.layout.view_holder_interests_tags_tags_section);
  }
}
