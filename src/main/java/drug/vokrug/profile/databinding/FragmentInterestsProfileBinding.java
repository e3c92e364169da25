/*
 * Gives typed, non-null access to four views of the fragment_interests_profile layout: a title
 * text, an ActionBannerView, a ChipGroup and a bottom divider view. The protected constructor
 * stores views that a subclass has already resolved. The static inflate and bind overloads produce
 * instances, filling in DataBindingUtil's default component when none is given.
 */
package drug.vokrug.profile.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.google.android.material.chip.ChipGroup;

import drug.vokrug.profile.R;
import drug.vokrug.uikit.widget.ActionBannerView;

public abstract class FragmentInterestsProfileBinding extends ViewDataBinding {
  @NonNull
  public final View dividerBottom;

  @NonNull
  public final ActionBannerView emptyInterestsBanner;

  @NonNull
  public final ChipGroup interestsGroup;

  @NonNull
  public final TextView title;

  /**
   * Parameters are positional and must follow the subclass's call: divider, banner, chip group,
   * then title.
   */
  protected FragmentInterestsProfileBinding(Object _bindingComponent, View _root,
      int _localFieldCount, View dividerBottom, ActionBannerView emptyInterestsBanner,
      ChipGroup interestsGroup, TextView title) {
    super(_bindingComponent, _root, _localFieldCount);
    this.dividerBottom = dividerBottom;
    this.emptyInterestsBanner = emptyInterestsBanner;
    this.interestsGroup = interestsGroup;
    this.title = title;
  }

  /**
   * With attachToRoot false, root only supplies layout parameters and the caller adds the view
   * later.
   */
  @NonNull
  public static FragmentInterestsProfileBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static FragmentInterestsProfileBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<FragmentInterestsProfileBinding>inflateInternal(inflater, R.layout.fragment_interests_profile, root, attachToRoot, component);
  }

  @NonNull
  public static FragmentInterestsProfileBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  /**
   * Deprecated variant that takes an explicit component; it inflates with no parent and without
   * attaching.
   */
  @Deprecated
  @NonNull
  public static FragmentInterestsProfileBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<FragmentInterestsProfileBinding>inflateInternal(inflater, R.layout.fragment_interests_profile, null, false, component);
  }

  /**
   * Binds a view already inflated from fragment_interests_profile; the result is cast to this
   * type.
   */
  @NonNull
  public static FragmentInterestsProfileBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static FragmentInterestsProfileBinding bind(@NonNull View view,
      @Nullable Object component) {
    return (FragmentInterestsProfileBinding)bind(component, view, R.layout.fragment_interests_profile);
  }
}
