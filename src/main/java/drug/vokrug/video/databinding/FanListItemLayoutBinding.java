/*
 * Binds the fan_list_item_layout layout. It holds twelve required children under a
 * ConstraintLayout root, including a FanRatingView avatar and a UserInfoView nick. inflate()
 * inflates the layout unattached, adds it to the parent only on request, and calls bind(). bind()
 * resolves each child by ID in a fixed order, and the first missing one ends the lookup with a
 * NullPointerException that names its resource. The binding holds only the found views.
 */
package drug.vokrug.video.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import drug.vokrug.uikit.UserInfoView;
import drug.vokrug.video.R;
import drug.vokrug.video.presentation.rating.FanRatingView;

@SuppressWarnings("deprecation")
public final class FanListItemLayoutBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * The add-friend and remove-friend buttons are both required, so the layout must contain both
   * IDs even if only one is shown at a time.
   */
  @NonNull
  public final AppCompatImageView addFriendButton;

  @NonNull
  public final TextView coinBalanceText;

  @NonNull
  public final AppCompatImageView coinImage;

  @NonNull
  public final TextView diamondBalanceText;

  @NonNull
  public final AppCompatImageView diamondImage;

  @NonNull
  public final TextView donationsText;

  /**
   * The two dot images are separate required fields and are looked up by their own IDs, dot_image1
   * and dot_image2.
   */
  @NonNull
  public final AppCompatImageView dotImage1;

  @NonNull
  public final AppCompatImageView dotImage2;

  /**
   * Declared as FanRatingView, so the view with this ID must be that class or a subclass.
   */
  @NonNull
  public final FanRatingView fanAvatar;

  @NonNull
  public final UserInfoView nick;

  @NonNull
  public final TextView place;

  @NonNull
  public final AppCompatImageView removeFriendButton;

  private FanListItemLayoutBinding(@NonNull ConstraintLayout rootView,
      @NonNull AppCompatImageView addFriendButton, @NonNull TextView coinBalanceText,
      @NonNull AppCompatImageView coinImage, @NonNull TextView diamondBalanceText,
      @NonNull AppCompatImageView diamondImage, @NonNull TextView donationsText,
      @NonNull AppCompatImageView dotImage1, @NonNull AppCompatImageView dotImage2,
      @NonNull FanRatingView fanAvatar, @NonNull UserInfoView nick, @NonNull TextView place,
      @NonNull AppCompatImageView removeFriendButton) {
    this.rootView = rootView;
    this.addFriendButton = addFriendButton;
    this.coinBalanceText = coinBalanceText;
    this.coinImage = coinImage;
    this.diamondBalanceText = diamondBalanceText;
    this.diamondImage = diamondImage;
    this.donationsText = donationsText;
    this.dotImage1 = dotImage1;
    this.dotImage2 = dotImage2;
    this.fanAvatar = fanAvatar;
    this.nick = nick;
    this.place = place;
    this.removeFriendButton = removeFriendButton;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FanListItemLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FanListItemLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater never attaches here, so root is the inflated item view and not the parent.
    View root = inflater.inflate(R.layout.fan_list_item_layout, parent, false);
    // attachToParent set to true with a null parent fails at addView with a NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FanListItemLayoutBinding bind(@NonNull View rootView) {
    // Looks up each required child view; the first missing one is reported by its ID.
    int id;
    // The labelled block lets each failed lookup jump straight to the error path, keeping in id
    // the one that failed. A fully bound item returns from inside the block.
    missingId: {
      id = R.id.add_friend_button;
      AppCompatImageView addFriendButton = ViewBindings.findChildViewById(rootView, id);
      if (addFriendButton == null) {
        break missingId;
      }

      id = R.id.coin_balance_text;
      TextView coinBalanceText = ViewBindings.findChildViewById(rootView, id);
      if (coinBalanceText == null) {
        break missingId;
      }

      id = R.id.coin_image;
      AppCompatImageView coinImage = ViewBindings.findChildViewById(rootView, id);
      if (coinImage == null) {
        break missingId;
      }

      id = R.id.diamond_balance_text;
      TextView diamondBalanceText = ViewBindings.findChildViewById(rootView, id);
      if (diamondBalanceText == null) {
        break missingId;
      }

      id = R.id.diamond_image;
      AppCompatImageView diamondImage = ViewBindings.findChildViewById(rootView, id);
      if (diamondImage == null) {
        break missingId;
      }

      id = R.id.donations_text;
      TextView donationsText = ViewBindings.findChildViewById(rootView, id);
      if (donationsText == null) {
        break missingId;
      }

      id = R.id.dot_image1;
      AppCompatImageView dotImage1 = ViewBindings.findChildViewById(rootView, id);
      if (dotImage1 == null) {
        break missingId;
      }

      id = R.id.dot_image2;
      AppCompatImageView dotImage2 = ViewBindings.findChildViewById(rootView, id);
      if (dotImage2 == null) {
        break missingId;
      }

      id = R.id.fan_avatar;
      // The generic lookup result is cast on assignment, so a view with this ID that is not a
      // FanRatingView throws a ClassCastException, not the missing-view error.
      FanRatingView fanAvatar = ViewBindings.findChildViewById(rootView, id);
      if (fanAvatar == null) {
        break missingId;
      }

      id = R.id.nick;
      // The same cast-on-assignment rule applies: the nick ID must belong to a UserInfoView.
      UserInfoView nick = ViewBindings.findChildViewById(rootView, id);
      if (nick == null) {
        break missingId;
      }

      id = R.id.place;
      TextView place = ViewBindings.findChildViewById(rootView, id);
      if (place == null) {
        break missingId;
      }

      id = R.id.remove_friend_button;
      AppCompatImageView removeFriendButton = ViewBindings.findChildViewById(rootView, id);
      if (removeFriendButton == null) {
        break missingId;
      }

      // The root cast comes after all twelve lookups, so a root that is not a ConstraintLayout
      // fails only when every child is present.
      return new FanListItemLayoutBinding((ConstraintLayout) rootView, addFriendButton,
          coinBalanceText, coinImage, diamondBalanceText, diamondImage, donationsText, dotImage1,
          dotImage2, fanAvatar, nick, place, removeFriendButton);
    }
    // getResourceName gives the full resource name of the first missing view, so the exception
    // identifies it by name and not by a bare integer.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
