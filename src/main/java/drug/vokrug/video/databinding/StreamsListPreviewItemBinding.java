/*
 * Binds the stream preview card: a ConstraintLayout holding an avatar, dot and hot icons, a
 * gradient strip, the main image, and nick and sex/age text. inflate builds the view and always
 * passes it to bind. bind looks up the seven children in a fixed order and either returns a
 * binding holding all of them or throws, so no field of a returned binding is null.
 */
package drug.vokrug.video.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import drug.vokrug.video.R;

public final class StreamsListPreviewItemBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView avatar;

  @NonNull
  public final AppCompatImageView dotImage;

  @NonNull
  public final LinearLayout gradient;

  @NonNull
  public final AppCompatImageView hotIcon;

  @NonNull
  public final ImageView img;

  @NonNull
  public final TextView nick;

  @NonNull
  public final TextView sexAge;

  private StreamsListPreviewItemBinding(@NonNull ConstraintLayout rootView,
      @NonNull ImageView avatar, @NonNull AppCompatImageView dotImage,
      @NonNull LinearLayout gradient, @NonNull AppCompatImageView hotIcon, @NonNull ImageView img,
      @NonNull TextView nick, @NonNull TextView sexAge) {
    this.rootView = rootView;
    this.avatar = avatar;
    this.dotImage = dotImage;
    this.gradient = gradient;
    this.hotIcon = hotIcon;
    this.img = img;
    this.nick = nick;
    this.sexAge = sexAge;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static StreamsListPreviewItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static StreamsListPreviewItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The third argument is false even when attachToParent is true: the parent only lends layout
    // parameters, and attaching is done by the addView below, which requires a non-null parent.
    View root = inflater.inflate(R.layout.streams_list_preview_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static StreamsListPreviewItemBinding bind(@NonNull View rootView) {
    int id;
    // The search order is avatar, dot_image, gradient, hot_icon, img, nick, sex_age, and it
    // decides which id the error reports. A layout missing both hot_icon and nick reports
    // hot_icon, because the break happens at the first null.
    missingId: {
      id = R.id.avatar;
      ImageView avatar = ViewBindings.findChildViewById(rootView, id);
      if (avatar == null) {
        break missingId;
      }

      id = R.id.dot_image;
      AppCompatImageView dotImage = ViewBindings.findChildViewById(rootView, id);
      if (dotImage == null) {
        break missingId;
      }

      id = R.id.gradient;
      // In the nick panel, gradient is the root; here it is a LinearLayout child found by id.
      LinearLayout gradient = ViewBindings.findChildViewById(rootView, id);
      if (gradient == null) {
        break missingId;
      }

      id = R.id.hot_icon;
      AppCompatImageView hotIcon = ViewBindings.findChildViewById(rootView, id);
      if (hotIcon == null) {
        break missingId;
      }

      id = R.id.img;
      ImageView img = ViewBindings.findChildViewById(rootView, id);
      if (img == null) {
        break missingId;
      }

      id = R.id.nick;
      TextView nick = ViewBindings.findChildViewById(rootView, id);
      if (nick == null) {
        break missingId;
      }

      id = R.id.sex_age;
      TextView sexAge = ViewBindings.findChildViewById(rootView, id);
      if (sexAge == null) {
        break missingId;
      }

      // rootView is cast only at this point, after all lookups succeed. A non-ConstraintLayout
      // root with all children present therefore fails here with ClassCastException.
      return new StreamsListPreviewItemBinding((ConstraintLayout) rootView, avatar, dotImage, gradient, hotIcon, img, nick, sexAge);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
