/*
 * Binds the activity_request_pay_account screen, a ConstraintLayout with images, text labels, a
 * subscribe button, a RecyclerView and a support block. Every view is required. bind resolves them
 * one by one in a fixed order. On the first null lookup it stops and throws a NullPointerException
 * naming that id; otherwise it builds the holder with all fields set. The inflate overloads only
 * inflate the layout and pass the result to bind.
 */
package drug.vokrug.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Group;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import drug.vokrug.R;
import drug.vokrug.uikit.l10n.LocalizedTextView;
import drug.vokrug.views.DgvgButton;

public final class ActivityRequestPayAccountBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView background;

  @NonNull
  public final DgvgButton btnSubscribe;

  @NonNull
  public final TextView labelScreenTitle;

  @NonNull
  public final TextView labelSubtitle;

  @NonNull
  public final TextView labelTitle;

  @NonNull
  public final TextView labelUserId;

  @NonNull
  public final ConstraintLayout layoutRoot;

  @NonNull
  public final RecyclerView recycler;

  @NonNull
  public final LocalizedTextView support;

  /**
   * A ConstraintLayout Group draws nothing itself. Visibility set on it is applied to the views it
   * references in the layout.
   */
  @NonNull
  public final Group supportGroup;

  @NonNull
  public final ImageView supportIcon;

  @NonNull
  public final View supportWrapper;

  private ActivityRequestPayAccountBinding(@NonNull ConstraintLayout rootView,
      @NonNull ImageView background, @NonNull DgvgButton btnSubscribe,
      @NonNull TextView labelScreenTitle, @NonNull TextView labelSubtitle,
      @NonNull TextView labelTitle, @NonNull TextView labelUserId,
      @NonNull ConstraintLayout layoutRoot, @NonNull RecyclerView recycler,
      @NonNull LocalizedTextView support, @NonNull Group supportGroup,
      @NonNull ImageView supportIcon, @NonNull View supportWrapper) {
    this.rootView = rootView;
    this.background = background;
    this.btnSubscribe = btnSubscribe;
    this.labelScreenTitle = labelScreenTitle;
    this.labelSubtitle = labelSubtitle;
    this.labelTitle = labelTitle;
    this.labelUserId = labelUserId;
    this.layoutRoot = layoutRoot;
    this.recycler = recycler;
    this.support = support;
    this.supportGroup = supportGroup;
    this.supportIcon = supportIcon;
    this.supportWrapper = supportWrapper;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityRequestPayAccountBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityRequestPayAccountBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated without attaching so that the returned view is the layout root. parent only
    // supplies layout parameters here, and it must be non-null when attachToParent is true.
    View root = inflater.inflate(R.layout.activity_request_pay_account, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityRequestPayAccountBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first required view that is missing.
    int id;
    // The lookups run in field order, so the reported id is the earliest missing one. For example,
    // with both labelTitle and recycler absent, id is label_title when the break happens, and only
    // that name is reported.
    missingId: {
      id = R.id.background;
      ImageView background = ViewBindings.findChildViewById(rootView, id);
      if (background == null) {
        break missingId;
      }

      id = R.id.btn_subscribe;
      DgvgButton btnSubscribe = ViewBindings.findChildViewById(rootView, id);
      if (btnSubscribe == null) {
        break missingId;
      }

      id = R.id.label_screen_title;
      TextView labelScreenTitle = ViewBindings.findChildViewById(rootView, id);
      if (labelScreenTitle == null) {
        break missingId;
      }

      id = R.id.label_subtitle;
      TextView labelSubtitle = ViewBindings.findChildViewById(rootView, id);
      if (labelSubtitle == null) {
        break missingId;
      }

      id = R.id.label_title;
      TextView labelTitle = ViewBindings.findChildViewById(rootView, id);
      if (labelTitle == null) {
        break missingId;
      }

      id = R.id.label_user_id;
      TextView labelUserId = ViewBindings.findChildViewById(rootView, id);
      if (labelUserId == null) {
        break missingId;
      }

      // The cast sits between the label and recycler lookups. A missing earlier view is therefore
      // reported first, and a root of the wrong type throws ClassCastException only after the six
      // earlier views were found.
      ConstraintLayout layoutRoot = (ConstraintLayout) rootView;

      // The recycler id comes from fr.im.R, while every other lookup in this method uses
      // drug.vokrug.R.
      id = fr.im.R.id.recycler;
      RecyclerView recycler = ViewBindings.findChildViewById(rootView, id);
      if (recycler == null) {
        break missingId;
      }

      id = R.id.support;
      LocalizedTextView support = ViewBindings.findChildViewById(rootView, id);
      if (support == null) {
        break missingId;
      }

      id = R.id.support_group;
      Group supportGroup = ViewBindings.findChildViewById(rootView, id);
      if (supportGroup == null) {
        break missingId;
      }

      id = R.id.support_icon;
      ImageView supportIcon = ViewBindings.findChildViewById(rootView, id);
      if (supportIcon == null) {
        break missingId;
      }

      id = R.id.support_wrapper;
      View supportWrapper = ViewBindings.findChildViewById(rootView, id);
      if (supportWrapper == null) {
        break missingId;
      }

      return new ActivityRequestPayAccountBinding((ConstraintLayout) rootView, background,
          btnSubscribe, labelScreenTitle, labelSubtitle, labelTitle, labelUserId, layoutRoot,
          recycler, support, supportGroup, supportIcon, supportWrapper);
    }
    // getResourceName turns the integer id into a package:type/name string for the message. If the
    // id cannot be resolved, it throws Resources.NotFoundException instead.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
