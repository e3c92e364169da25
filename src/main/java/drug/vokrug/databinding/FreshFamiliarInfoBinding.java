/*
 * Holds typed references to the views of the fresh_familiar_info layout: a RelativeLayout root
 * with avatar, shadow and vip images, nick, sex_age and city labels, and localized text views with
 * ids add_friend, hide_button and textView. inflate creates the tree and passes its root to bind.
 * bind resolves all nine children by id before the private constructor stores them.
 */
package drug.vokrug.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import drug.vokrug.R;
import drug.vokrug.uikit.l10n.LocalizedTextView;
import drug.vokrug.uikit.widget.wrapcontenttextview.WrapContentTextView;

public final class FreshFamiliarInfoBinding implements ViewBinding {
  /**
   * Root of the layout, returned by getRoot typed as a RelativeLayout.
   */
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final LocalizedTextView addFriend;

  @NonNull
  public final ImageView avatar;

  @NonNull
  public final TextView city;

  @NonNull
  public final LocalizedTextView hideButton;

  @NonNull
  public final WrapContentTextView nick;

  @NonNull
  public final WrapContentTextView sexAge;

  @NonNull
  public final ImageView shadow;

  @NonNull
  public final LocalizedTextView textView;

  @NonNull
  public final AppCompatImageView vip;

  /**
   * Private, so the only way to build a holder is through bind after all nine views are found.
   */
  private FreshFamiliarInfoBinding(@NonNull RelativeLayout rootView,
      @NonNull LocalizedTextView addFriend, @NonNull ImageView avatar, @NonNull TextView city,
      @NonNull LocalizedTextView hideButton, @NonNull WrapContentTextView nick,
      @NonNull WrapContentTextView sexAge, @NonNull ImageView shadow,
      @NonNull LocalizedTextView textView, @NonNull AppCompatImageView vip) {
    this.rootView = rootView;
    this.addFriend = addFriend;
    this.avatar = avatar;
    this.city = city;
    this.hideButton = hideButton;
    this.nick = nick;
    this.sexAge = sexAge;
    this.shadow = shadow;
    this.textView = textView;
    this.vip = vip;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FreshFamiliarInfoBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FreshFamiliarInfoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates against parent without attaching, so the root gets the parent's layout params while
    // the returned view stays the layout root that bind expects.
    View root = inflater.inflate(R.layout.fresh_familiar_info, parent, false);
    // When attachToParent is true, parent must be non-null, because addView is called on it.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FreshFamiliarInfoBinding bind(@NonNull View rootView) {
    // A missing view breaks out with its id kept for the error message.
    int id;
    // The first failed lookup decides the message. If add_friend is found but avatar is not, id
    // holds the avatar id when the break happens, and the exception names that view.
    missingId: {
      id = R.id.add_friend;
      LocalizedTextView addFriend = ViewBindings.findChildViewById(rootView, id);
      if (addFriend == null) {
        break missingId;
      }

      // The avatar, city and nick ids come from fr.im.R rather than this module's R. The lookup
      // still searches under this rootView, so the layout must carry those same id values.
      id = fr.im.R.id.avatar;
      ImageView avatar = ViewBindings.findChildViewById(rootView, id);
      if (avatar == null) {
        break missingId;
      }

      id = fr.im.R.id.city;
      TextView city = ViewBindings.findChildViewById(rootView, id);
      if (city == null) {
        break missingId;
      }

      id = R.id.hide_button;
      LocalizedTextView hideButton = ViewBindings.findChildViewById(rootView, id);
      if (hideButton == null) {
        break missingId;
      }

      id = fr.im.R.id.nick;
      WrapContentTextView nick = ViewBindings.findChildViewById(rootView, id);
      if (nick == null) {
        break missingId;
      }

      id = R.id.sex_age;
      WrapContentTextView sexAge = ViewBindings.findChildViewById(rootView, id);
      if (sexAge == null) {
        break missingId;
      }

      id = R.id.shadow;
      ImageView shadow = ViewBindings.findChildViewById(rootView, id);
      if (shadow == null) {
        break missingId;
      }

      id = R.id.textView;
      LocalizedTextView textView = ViewBindings.findChildViewById(rootView, id);
      if (textView == null) {
        break missingId;
      }

      id = R.id.vip;
      AppCompatImageView vip = ViewBindings.findChildViewById(rootView, id);
      if (vip == null) {
        break missingId;
      }

      // The cast requires the root to be a RelativeLayout; otherwise ClassCastException is thrown
      // here.
      return new FreshFamiliarInfoBinding((RelativeLayout) rootView, addFriend, avatar, city,
          hideButton, nick, sexAge, shadow, textView, vip);
    }
    // Reached only after a break, with id holding the first missing view's id.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
