/*
 * Declares the data-binding type for paid_rating_item_layout, with nine child views as public
 * final fields. Unlike the view bindings beside it, it extends ViewDataBinding. The static inflate
 * and bind methods delegate to ViewDataBinding, which builds the concrete subclass for the layout
 * id, and that subclass fills these fields through the protected constructor. Overloads without a
 * component argument use DataBindingUtil.getDefaultComponent(), and the overloads that take a
 * component are deprecated.
 */
package drug.vokrug.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import drug.vokrug.R;
import drug.vokrug.uikit.UserInfoView;
import drug.vokrug.uikit.hacks.JellyBeanSpanFixTextView;
import drug.vokrug.video.presentation.rating.FanRatingView;
import drug.vokrug.views.PaidRatingScoreView;

public abstract class PaidRatingItemLayoutBinding extends ViewDataBinding {
  @NonNull
  public final FanRatingView listItemIcon;

  @NonNull
  public final FanRatingView listItemIconFirstPlace;

  @NonNull
  public final FanRatingView listItemIconSecondPlace;

  @NonNull
  public final FanRatingView listItemIconThirdPlace;

  @NonNull
  public final JellyBeanSpanFixTextView listItemMainText;

  @NonNull
  public final ImageView locationIcon;

  @NonNull
  public final TextView place;

  @NonNull
  public final PaidRatingScoreView score;

  @NonNull
  public final UserInfoView userInfo;

  /**
   * The constructor is protected and abstract-class only, so the fields are set by a subclass.
   * _localFieldCount goes straight to ViewDataBinding, and PaidRatingItemLayoutBindingImpl passes
   * 0 because it observes no fields.
   */
  protected PaidRatingItemLayoutBinding(Object _bindingComponent, View _root, int _localFieldCount,
      FanRatingView listItemIcon, FanRatingView listItemIconFirstPlace,
      FanRatingView listItemIconSecondPlace, FanRatingView listItemIconThirdPlace,
      JellyBeanSpanFixTextView listItemMainText, ImageView locationIcon, TextView place,
      PaidRatingScoreView score, UserInfoView userInfo) {
    super(_bindingComponent, _root, _localFieldCount);
    this.listItemIcon = listItemIcon;
    this.listItemIconFirstPlace = listItemIconFirstPlace;
    this.listItemIconSecondPlace = listItemIconSecondPlace;
    this.listItemIconThirdPlace = listItemIconThirdPlace;
    this.listItemMainText = listItemMainText;
    this.locationIcon = locationIcon;
    this.place = place;
    this.score = score;
    this.userInfo = userInfo;
  }

  @NonNull
  public static PaidRatingItemLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Fills in the default component and otherwise behaves exactly like the four-argument
    // overload.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static PaidRatingItemLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // Hands the layout id, parent and attachToRoot to inflateInternal, which inflates and binds in
    // one step. The cast to this type relies on the layout id mapping to this binding.
    return ViewDataBinding.<PaidRatingItemLayoutBinding>inflateInternal(inflater, R.layout.paid_rating_item_layout, root, attachToRoot, component);
  }

  @NonNull
  public static PaidRatingItemLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent and no attachment, using the default component.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static PaidRatingItemLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // A null parent and false mean the root is returned detached, so the caller has to add it to a
    // hierarchy.
    return ViewDataBinding.<PaidRatingItemLayoutBinding>inflateInternal(inflater, R.layout.paid_rating_item_layout, null, false, component);
  }

  @NonNull
  public static PaidRatingItemLayoutBinding bind(@NonNull View view) {
    // Binds a view that was already inflated from paid_rating_item_layout, using the default
    // component.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static PaidRatingItemLayoutBinding bind(@NonNull View view,
      @Nullable Object component) {
    // The layout id tells ViewDataBinding which binding class to build for the view. The cast
    // assumes that id maps to this type.
    return (PaidRatingItemLayoutBinding)bind(component, view, R.layout.paid_rating_item_layout);
  }
}
