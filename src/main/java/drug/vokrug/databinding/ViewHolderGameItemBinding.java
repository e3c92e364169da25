/*
 * Binds a card-shaped list item that mixes images, text views, a button, a plain background view,
 * a nested ConstraintLayout and a ConstraintLayout Group. Both inflate paths create the card from
 * its layout resource and end in bind. bind finds the ten children in a fixed order and either
 * returns a binding holding all of them or throws with the resource name of the first one missing.
 * No binding is ever returned with only some of its views.
 */
package drug.vokrug.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Group;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.button.MaterialButton;

import drug.vokrug.R;

public final class ViewHolderGameItemBinding implements ViewBinding {
  @NonNull
  private final CardView rootView;

  @NonNull
  public final ImageView banner;

  @NonNull
  public final TextView chipsBonus;

  /**
   * A ConstraintLayout Group draws nothing itself; it sets visibility on the views it references,
   * so changing its visibility shows or hides them together.
   */
  @NonNull
  public final Group chipsBonusGroup;

  @NonNull
  public final TextView chipsCaption;

  @NonNull
  public final MaterialButton cta;

  @NonNull
  public final AppCompatImageView icChips;

  @NonNull
  public final ImageView icon;

  /**
   * Typed as plain View, so only View methods are available on it without a cast.
   */
  @NonNull
  public final View infoBg;

  @NonNull
  public final TextView name;

  @NonNull
  public final ConstraintLayout textContainer;

  private ViewHolderGameItemBinding(@NonNull CardView rootView, @NonNull ImageView banner,
      @NonNull TextView chipsBonus, @NonNull Group chipsBonusGroup, @NonNull TextView chipsCaption,
      @NonNull MaterialButton cta, @NonNull AppCompatImageView icChips, @NonNull ImageView icon,
      @NonNull View infoBg, @NonNull TextView name, @NonNull ConstraintLayout textContainer) {
    this.rootView = rootView;
    this.banner = banner;
    this.chipsBonus = chipsBonus;
    this.chipsBonusGroup = chipsBonusGroup;
    this.chipsCaption = chipsCaption;
    this.cta = cta;
    this.icChips = icChips;
    this.icon = icon;
    this.infoBg = infoBg;
    this.name = name;
    this.textContainer = textContainer;
  }

  @Override
  @NonNull
  public CardView getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewHolderGameItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ViewHolderGameItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is used by the inflater only for layout params. Adding is done separately, so
    // attachToParent true with a null parent throws.
    View root = inflater.inflate(R.layout.view_holder_game_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ViewHolderGameItemBinding bind(@NonNull View rootView) {
    // Leaves the block at the first missing view so its resource name can be reported.
    int id;
    missingId: {
      id = R.id.banner;
      ImageView banner = ViewBindings.findChildViewById(rootView, id);
      if (banner == null) {
        break missingId;
      }

      id = R.id.chips_bonus;
      TextView chipsBonus = ViewBindings.findChildViewById(rootView, id);
      if (chipsBonus == null) {
        break missingId;
      }

      id = R.id.chips_bonus_group;
      Group chipsBonusGroup = ViewBindings.findChildViewById(rootView, id);
      if (chipsBonusGroup == null) {
        break missingId;
      }

      id = R.id.chips_caption;
      TextView chipsCaption = ViewBindings.findChildViewById(rootView, id);
      if (chipsCaption == null) {
        break missingId;
      }

      id = R.id.cta;
      MaterialButton cta = ViewBindings.findChildViewById(rootView, id);
      if (cta == null) {
        break missingId;
      }

      id = R.id.ic_chips;
      AppCompatImageView icChips = ViewBindings.findChildViewById(rootView, id);
      if (icChips == null) {
        break missingId;
      }

      // icon and name use IDs from fr.im.R; the other eight children use IDs from this package's
      // R.
      id = fr.im.R.id.icon;
      ImageView icon = ViewBindings.findChildViewById(rootView, id);
      if (icon == null) {
        break missingId;
      }

      id = R.id.info_bg;
      View infoBg = ViewBindings.findChildViewById(rootView, id);
      if (infoBg == null) {
        break missingId;
      }

      id = fr.im.R.id.name;
      TextView name = ViewBindings.findChildViewById(rootView, id);
      if (name == null) {
        break missingId;
      }

      id = R.id.text_container;
      ConstraintLayout textContainer = ViewBindings.findChildViewById(rootView, id);
      if (textContainer == null) {
        break missingId;
      }

      // The cast to CardView throws ClassCastException if the given root is some other view type.
      return new ViewHolderGameItemBinding((CardView) rootView, banner, chipsBonus, chipsBonusGroup,
          chipsCaption, cta, icChips, icon, infoBg, name, textContainer);
    }
    // If cta is missing, the lookups from banner through chipsCaption succeed and id is left at
    // R.id.cta, so that name is the one in the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
