/*
 * Holds typed references to the views of the stream context menu layout: a ConstraintLayout root
 * with text, image, button and divider children, plus a nested info-bar binding. A caller gets an
 * instance from inflate, which inflates the layout and delegates to bind, or calls bind directly
 * on a tree that is already inflated. bind looks up every required child by ID in a fixed order
 * and stops at the first one it cannot find, throwing a NullPointerException that names that ID.
 * Because the constructor is private and bind calls it only after all the checks pass, every field
 * of an instance refers to a real view.
 */
package drug.vokrug.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.button.MaterialButton;

import drug.vokrug.R;
import drug.vokrug.activity.profile.view.CropTopImageView;
import drug.vokrug.uikit.widget.BadgeViewSmall;

/**
 * Each instance points into a single inflated view tree, and its fields are final, so the same
 * views stay bound for the life of the binding.
 */
public final class StreamContextMenuLayoutBinding implements ViewBinding {
  /**
   * Root of the bound tree, cast to ConstraintLayout in bind and exposed only through getRoot.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final TextView age;

  @NonNull
  public final CropTopImageView avatar;

  @NonNull
  public final BadgeViewSmall badge;

  @NonNull
  public final FrameLayout badgeFrame;

  /**
   * Unlike the other fields, this one is a binding rather than a view: it wraps the bottom_bar
   * child and gives access to the four stats views inside it.
   */
  @NonNull
  public final StreamContextMenuLayoutInfoBarBinding bottomBar;

  @NonNull
  public final AppCompatImageView btnClose;

  @NonNull
  public final TextView city;

  @NonNull
  public final View cityDivider;

  @NonNull
  public final TextView distance;

  @NonNull
  public final AppCompatImageView moderationAction;

  @NonNull
  public final TextView nick;

  @NonNull
  public final MaterialButton primaryActionButton;

  @NonNull
  public final AppCompatImageView secondaryAction;

  @NonNull
  public final MaterialButton toggleNotificationsButton;

  @NonNull
  public final TextView userId;

  @NonNull
  public final TextView username;

  @NonNull
  public final View usernameDivider;

  @NonNull
  public final View view2;

  @NonNull
  public final AppCompatImageView vipIcon;

  /**
   * Only stores the references; every null check has already happened in bind before this runs.
   */
  private StreamContextMenuLayoutBinding(@NonNull ConstraintLayout rootView, @NonNull TextView age,
      @NonNull CropTopImageView avatar, @NonNull BadgeViewSmall badge,
      @NonNull FrameLayout badgeFrame, @NonNull StreamContextMenuLayoutInfoBarBinding bottomBar,
      @NonNull AppCompatImageView btnClose, @NonNull TextView city, @NonNull View cityDivider,
      @NonNull TextView distance, @NonNull AppCompatImageView moderationAction,
      @NonNull TextView nick, @NonNull MaterialButton primaryActionButton,
      @NonNull AppCompatImageView secondaryAction,
      @NonNull MaterialButton toggleNotificationsButton, @NonNull TextView userId,
      @NonNull TextView username, @NonNull View usernameDivider, @NonNull View view2,
      @NonNull AppCompatImageView vipIcon) {
    this.rootView = rootView;
    this.age = age;
    this.avatar = avatar;
    this.badge = badge;
    this.badgeFrame = badgeFrame;
    this.bottomBar = bottomBar;
    this.btnClose = btnClose;
    this.city = city;
    this.cityDivider = cityDivider;
    this.distance = distance;
    this.moderationAction = moderationAction;
    this.nick = nick;
    this.primaryActionButton = primaryActionButton;
    this.secondaryAction = secondaryAction;
    this.toggleNotificationsButton = toggleNotificationsButton;
    this.userId = userId;
    this.username = username;
    this.usernameDivider = usernameDivider;
    this.view2 = view2;
    this.vipIcon = vipIcon;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static StreamContextMenuLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    // Same as inflate(inflater, null, false): with no parent, the inflater builds no container
    // layout params for the root.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static StreamContextMenuLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent with attachToRoot false lets the inflater create layout params suited to
    // parent without adding the view yet. The view is added below only on request, and parent must
    // be non-null when attachToParent is true, or addView throws.
    View root = inflater.inflate(R.layout.stream_context_menu_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    // bind runs after the attach, so a missing child still throws even though the root may already
    // sit inside parent.
    return bind(root);
  }

  @NonNull
  public static StreamContextMenuLayoutBinding bind(@NonNull View rootView) {
    // id is set just before each lookup, so when a lookup fails it still holds the ID that was not
    // found, and the code after the block can name it.
    int id;
    // Each break leaves this labeled block and jumps to the throw below; only a pass in which
    // every check succeeds reaches the return.
    missingId: {
      id = fr.im.R.id.age;
      // findChildViewById searches beneath rootView, and a null result means the inflated layout
      // lacks this required view.
      TextView age = ViewBindings.findChildViewById(rootView, id);
      if (age == null) {
        break missingId;
      }

      id = fr.im.R.id.avatar;
      CropTopImageView avatar = ViewBindings.findChildViewById(rootView, id);
      if (avatar == null) {
        break missingId;
      }

      id = fr.im.R.id.badge;
      BadgeViewSmall badge = ViewBindings.findChildViewById(rootView, id);
      if (badge == null) {
        break missingId;
      }

      id = fr.im.R.id.badge_frame;
      FrameLayout badgeFrame = ViewBindings.findChildViewById(rootView, id);
      if (badgeFrame == null) {
        break missingId;
      }

      // The included info bar is first found as a plain View and then handed to the info-bar
      // binding.
      id = R.id.bottom_bar;
      View bottomBar = ViewBindings.findChildViewById(rootView, id);
      if (bottomBar == null) {
        break missingId;
      }
      // This nested bind throws its own NullPointerException if one of the bar's four stats views
      // is missing. The message then names that inner ID rather than bottom_bar, and the lookups
      // below never run.
      StreamContextMenuLayoutInfoBarBinding bottomBarBinding = StreamContextMenuLayoutInfoBarBinding.bind(bottomBar);

      id = fr.im.R.id.btn_close;
      AppCompatImageView btnClose = ViewBindings.findChildViewById(rootView, id);
      if (btnClose == null) {
        break missingId;
      }

      id = fr.im.R.id.city;
      TextView city = ViewBindings.findChildViewById(rootView, id);
      if (city == null) {
        break missingId;
      }

      id = R.id.city_divider;
      View cityDivider = ViewBindings.findChildViewById(rootView, id);
      if (cityDivider == null) {
        break missingId;
      }

      id = R.id.distance;
      TextView distance = ViewBindings.findChildViewById(rootView, id);
      if (distance == null) {
        break missingId;
      }

      id = fr.im.R.id.moderation_action;
      AppCompatImageView moderationAction = ViewBindings.findChildViewById(rootView, id);
      if (moderationAction == null) {
        break missingId;
      }

      id = fr.im.R.id.nick;
      TextView nick = ViewBindings.findChildViewById(rootView, id);
      if (nick == null) {
        break missingId;
      }

      id = fr.im.R.id.primary_action_button;
      MaterialButton primaryActionButton = ViewBindings.findChildViewById(rootView, id);
      if (primaryActionButton == null) {
        break missingId;
      }

      id = fr.im.R.id.secondary_action;
      AppCompatImageView secondaryAction = ViewBindings.findChildViewById(rootView, id);
      if (secondaryAction == null) {
        break missingId;
      }

      id = fr.im.R.id.toggle_notifications_button;
      MaterialButton toggleNotificationsButton = ViewBindings.findChildViewById(rootView, id);
      if (toggleNotificationsButton == null) {
        break missingId;
      }

      id = fr.im.R.id.user_id;
      TextView userId = ViewBindings.findChildViewById(rootView, id);
      if (userId == null) {
        break missingId;
      }

      id = fr.im.R.id.username;
      TextView username = ViewBindings.findChildViewById(rootView, id);
      if (username == null) {
        break missingId;
      }

      id = R.id.username_divider;
      View usernameDivider = ViewBindings.findChildViewById(rootView, id);
      if (usernameDivider == null) {
        break missingId;
      }

      id = R.id.view2;
      View view2 = ViewBindings.findChildViewById(rootView, id);
      if (view2 == null) {
        break missingId;
      }

      id = fr.im.R.id.vip_icon;
      AppCompatImageView vipIcon = ViewBindings.findChildViewById(rootView, id);
      if (vipIcon == null) {
        break missingId;
      }

      // The ConstraintLayout cast runs only after all nineteen lookups succeed; a root of any
      // other type throws ClassCastException here.
      return new StreamContextMenuLayoutBinding((ConstraintLayout) rootView, age, avatar, badge,
          badgeFrame, bottomBarBinding, btnClose, city, cityDivider, distance, moderationAction,
          nick, primaryActionButton, secondaryAction, toggleNotificationsButton, userId, username,
          usernameDivider, view2, vipIcon);
    }
    // Converts the failing ID to its resource name for the message. For example, if city is
    // absent, id still holds the city ID when the break happens, so the message ends with that
    // ID's resource name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
