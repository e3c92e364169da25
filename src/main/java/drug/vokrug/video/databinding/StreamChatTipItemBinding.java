/*
 * Binds the stream_chat_tip_item layout to typed fields: an avatar image, two barriers, a
 * description, a background view and a title. The static inflate methods build the tree and pass
 * its root to bind. bind resolves the six children in a fixed order and throws at the first absent
 * one, naming its resource id. The root must be a ConstraintLayout, because bind casts it before
 * it calls the private constructor.
 */
package drug.vokrug.video.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.Barrier;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import drug.vokrug.uikit.widget.wrapcontenttextview.WrapWidthTextView;
import drug.vokrug.video.R;

public final class StreamChatTipItemBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView avatarImage;

  /**
   * The two barriers are resolved and exposed like the other children; this class only stores
   * them.
   */
  @NonNull
  public final Barrier barrierEnd;

  @NonNull
  public final Barrier barrierStart;

  @NonNull
  public final WrapWidthTextView descriptionText;

  /**
   * Held as a plain View, so only View methods are available on it without a cast.
   */
  @NonNull
  public final View messageBackground;

  @NonNull
  public final TextView titleText;

  private StreamChatTipItemBinding(@NonNull ConstraintLayout rootView,
      @NonNull ImageView avatarImage, @NonNull Barrier barrierEnd, @NonNull Barrier barrierStart,
      @NonNull WrapWidthTextView descriptionText, @NonNull View messageBackground,
      @NonNull TextView titleText) {
    this.rootView = rootView;
    this.avatarImage = avatarImage;
    this.barrierEnd = barrierEnd;
    this.barrierStart = barrierStart;
    this.descriptionText = descriptionText;
    this.messageBackground = messageBackground;
    this.titleText = titleText;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static StreamChatTipItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static StreamChatTipItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater never attaches here. The parent only shapes the root's layout params, so that
    // bind sees the item root, and addView does any attaching afterwards.
    View root = inflater.inflate(R.layout.stream_chat_tip_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static StreamChatTipItemBinding bind(@NonNull View rootView) {
    // Each lookup records its id so that a missing view can be reported by name.
    int id;
    // Each null result breaks out of this labeled block past the constructor. At that point id is
    // the id of the view that was not found.
    missingId: {
      id = R.id.avatar_image;
      // The lookups run in the order avatar_image, barrier_end, barrier_start, description_text,
      // message_background, title_text. Only the first absent id in that order is reported.
      ImageView avatarImage = ViewBindings.findChildViewById(rootView, id);
      if (avatarImage == null) {
        break missingId;
      }

      id = R.id.barrier_end;
      Barrier barrierEnd = ViewBindings.findChildViewById(rootView, id);
      if (barrierEnd == null) {
        break missingId;
      }

      id = R.id.barrier_start;
      Barrier barrierStart = ViewBindings.findChildViewById(rootView, id);
      if (barrierStart == null) {
        break missingId;
      }

      id = R.id.description_text;
      WrapWidthTextView descriptionText = ViewBindings.findChildViewById(rootView, id);
      if (descriptionText == null) {
        break missingId;
      }

      id = R.id.message_background;
      View messageBackground = ViewBindings.findChildViewById(rootView, id);
      if (messageBackground == null) {
        break missingId;
      }

      id = R.id.title_text;
      TextView titleText = ViewBindings.findChildViewById(rootView, id);
      if (titleText == null) {
        break missingId;
      }

      // Runs only after all six lookups succeed. The ConstraintLayout cast throws if the root has
      // another type.
      return new StreamChatTipItemBinding((ConstraintLayout) rootView, avatarImage, barrierEnd,
          barrierStart, descriptionText, messageBackground, titleText);
    }
    // The resource name replaces the raw int in the message. For example, a missing title_text
    // yields a name ending in id/title_text.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
