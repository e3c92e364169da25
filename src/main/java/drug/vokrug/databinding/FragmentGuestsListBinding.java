/*
 * Binds the fragment_guests_list layout: a guest RecyclerView, an empty-state panel, a span layout
 * with three checkboxes, and an optional banner placeholder held as its own nested binding.
 * inflate creates the tree and hands it to bind. bind looks up the banner first without failing,
 * then resolves each required view. The first required view it cannot find makes it throw a
 * NullPointerException with that view's resource name. Fields are final, so one binding always
 * refers to one tree.
 */
package drug.vokrug.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import drug.vokrug.R;
import drug.vokrug.uikit.l10n.LocalizedCheckBox;

public final class FragmentGuestsListBinding implements ViewBinding {
  /**
   * Typed as plain View, so bind passes any root through without a cast.
   */
  @NonNull
  private final View rootView;

  /**
   * Null when no view with the banner placeholder ID is found in the bound tree. Callers must
   * check before use.
   */
  @Nullable
  public final BannerPlaceholderLayoutBinding bannerPlaceholderGuests;

  @NonNull
  public final LinearLayout empty;

  @NonNull
  public final RecyclerView guestsList;

  @NonNull
  public final LinearLayout invisSpan;

  @NonNull
  public final LocalizedCheckBox noGuestSetAvatar;

  @NonNull
  public final LocalizedCheckBox noGuestSetInfo;

  @NonNull
  public final LocalizedCheckBox noGuestWriteWall;

  private FragmentGuestsListBinding(@NonNull View rootView,
      @Nullable BannerPlaceholderLayoutBinding bannerPlaceholderGuests,
      @NonNull LinearLayout empty, @NonNull RecyclerView guestsList,
      @NonNull LinearLayout invisSpan, @NonNull LocalizedCheckBox noGuestSetAvatar,
      @NonNull LocalizedCheckBox noGuestSetInfo, @NonNull LocalizedCheckBox noGuestWriteWall) {
    this.rootView = rootView;
    this.bannerPlaceholderGuests = bannerPlaceholderGuests;
    this.empty = empty;
    this.guestsList = guestsList;
    this.invisSpan = invisSpan;
    this.noGuestSetAvatar = noGuestSetAvatar;
    this.noGuestSetInfo = noGuestSetInfo;
    this.noGuestWriteWall = noGuestWriteWall;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentGuestsListBinding inflate(@NonNull LayoutInflater inflater) {
    // Without a parent, the root's layout attributes are not resolved and the view is not
    // attached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentGuestsListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is used only to read the root's layout attributes. The view is added to it
    // afterwards, and only if attachToParent is true, so the returned view is the layout's root.
    View root = inflater.inflate(R.layout.fragment_guests_list, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentGuestsListBinding bind(@NonNull View rootView) {
    // Looks up each required view in turn; the first missing one is reported by name.
    // The banner placeholder is optional and may be absent.
    int id;
    missingId: {
      // This lookup never breaks out of the block: a missing placeholder yields a null nested
      // binding instead of an exception, and id is overwritten by the next step.
      id = R.id.banner_placeholder_guests;
      View bannerPlaceholderGuests = ViewBindings.findChildViewById(rootView, id);
      BannerPlaceholderLayoutBinding bannerPlaceholderGuestsBinding;
      if (bannerPlaceholderGuests != null) {
        // Wraps the found placeholder view in its own binding type, exposed through the nullable
        // field.
        bannerPlaceholderGuestsBinding = BannerPlaceholderLayoutBinding.bind(bannerPlaceholderGuests);
      } else {
        bannerPlaceholderGuestsBinding = null;
      }

      // Uses the platform-defined empty ID rather than one declared by the app, so the layout must
      // tag the empty panel with that platform ID.
      id = android.R.id.empty;
      LinearLayout empty = ViewBindings.findChildViewById(rootView, id);
      if (empty == null) {
        break missingId;
      }

      id = R.id.guests_list;
      RecyclerView guestsList = ViewBindings.findChildViewById(rootView, id);
      if (guestsList == null) {
        break missingId;
      }

      id = R.id.invis_span;
      LinearLayout invisSpan = ViewBindings.findChildViewById(rootView, id);
      if (invisSpan == null) {
        break missingId;
      }

      id = R.id.no_guest_set_avatar;
      LocalizedCheckBox noGuestSetAvatar = ViewBindings.findChildViewById(rootView, id);
      if (noGuestSetAvatar == null) {
        break missingId;
      }

      id = R.id.no_guest_set_info;
      LocalizedCheckBox noGuestSetInfo = ViewBindings.findChildViewById(rootView, id);
      if (noGuestSetInfo == null) {
        break missingId;
      }

      id = R.id.no_guest_write_wall;
      LocalizedCheckBox noGuestWriteWall = ViewBindings.findChildViewById(rootView, id);
      if (noGuestWriteWall == null) {
        break missingId;
      }

      return new FragmentGuestsListBinding(rootView, bannerPlaceholderGuestsBinding, empty,
          guestsList, invisSpan, noGuestSetAvatar, noGuestSetInfo, noGuestWriteWall);
    }
    // Example: with the banner absent and guests_list missing, the banner step is skipped quietly
    // and id holds guests_list, so the message names guests_list.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
