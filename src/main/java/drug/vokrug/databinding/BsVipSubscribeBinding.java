/*
 * Binds the bs_vip_subscribe layout to typed fields, so callers reach its views without repeated
 * lookups. Callers either call inflate, which builds the view tree and passes its root to bind, or
 * call bind on a tree they already hold. bind finds each required child by id and throws as soon
 * as one is absent, giving that view's resource name. Every field is final and is set once in the
 * private constructor, so a binding either holds all seven views or is never created.
 */
package drug.vokrug.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import drug.vokrug.R;
import drug.vokrug.activity.vip.VipBenefitPager;
import drug.vokrug.views.DgvgButton;

public final class BsVipSubscribeBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final DgvgButton action;

  @NonNull
  public final LinearLayout content;

  @NonNull
  public final TextView cost;

  @NonNull
  public final TextView duration;

  @NonNull
  public final VipBenefitPager pager;

  @NonNull
  public final LinearLayout pagerDots;

  @NonNull
  public final LinearLayout pagerRoot;

  private BsVipSubscribeBinding(@NonNull LinearLayout rootView, @NonNull DgvgButton action,
      @NonNull LinearLayout content, @NonNull TextView cost, @NonNull TextView duration,
      @NonNull VipBenefitPager pager, @NonNull LinearLayout pagerDots,
      @NonNull LinearLayout pagerRoot) {
    this.rootView = rootView;
    this.action = action;
    this.content = content;
    this.cost = cost;
    this.duration = duration;
    this.pager = pager;
    this.pagerDots = pagerDots;
    this.pagerRoot = pagerRoot;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static BsVipSubscribeBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static BsVipSubscribeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed so the inflater can build layout params from it. attachToRoot is false
    // because with true the inflater would return the parent instead of the layout's own root,
    // which bind needs.
    View root = inflater.inflate(R.layout.bs_vip_subscribe, parent, false);
    // When attachToParent is true, parent must not be null, because addView is called on it.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static BsVipSubscribeBinding bind(@NonNull View rootView) {
    // id holds the last looked-up view, so a missing one is named in the exception.
    int id;
    // Lookups run in field order: action, cost, duration, pager, pagerDots, pagerRoot. The first
    // null exits the block, so when several views are missing only the earliest in this order is
    // reported.
    missingId: {
      id = fr.im.R.id.action;
      DgvgButton action = ViewBindings.findChildViewById(rootView, id);
      if (action == null) {
        break missingId;
      }

      // content is the root itself rather than a child, so it is cast instead of looked up. A root
      // that is not a LinearLayout throws ClassCastException here.
      LinearLayout content = (LinearLayout) rootView;

      id = fr.im.R.id.cost;
      TextView cost = ViewBindings.findChildViewById(rootView, id);
      if (cost == null) {
        break missingId;
      }

      id = R.id.duration;
      TextView duration = ViewBindings.findChildViewById(rootView, id);
      if (duration == null) {
        break missingId;
      }

      id = fr.im.R.id.pager;
      VipBenefitPager pager = ViewBindings.findChildViewById(rootView, id);
      if (pager == null) {
        break missingId;
      }

      id = R.id.pager_dots;
      LinearLayout pagerDots = ViewBindings.findChildViewById(rootView, id);
      if (pagerDots == null) {
        break missingId;
      }

      id = R.id.pager_root;
      LinearLayout pagerRoot = ViewBindings.findChildViewById(rootView, id);
      if (pagerRoot == null) {
        break missingId;
      }

      // Reached only when all six lookups succeed. content and rootView are the same object.
      return new BsVipSubscribeBinding((LinearLayout) rootView, action, content, cost, duration,
          pager, pagerDots, pagerRoot);
    }
    // getResourceName turns the numeric id into a readable name for the message, so a missing cost
    // view gives a name ending in id/cost.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
