/*
 * Binds new_fragment_mega_chat. Its ConstraintLayout root holds a RecyclerView, a
 * MaterialProgressBar, a MessagePanel, a LinearLayout with an image view, and a LinearLayout with
 * a text view plus two close controls. Inflate passes the root to bind, which looks up all nine
 * views in order and throws on the first one missing. Ids come from two R classes: four are read
 * from fr.im.R and five from drug.vokrug.R.
 */
package drug.vokrug.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import drug.vokrug.R;
import drug.vokrug.uikit.hacks.SquareImageView;
import drug.vokrug.uikit.widget.keyboard.MessagePanel;
import drug.vokrug.uikit.widget.progressbar.MaterialProgressBar;

public final class NewFragmentMegaChatBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final FrameLayout areaReplyClose;

  @NonNull
  public final LinearLayout empty;

  @NonNull
  public final ImageView emptyListImage;

  @NonNull
  public final MaterialProgressBar loader;

  @NonNull
  public final MessagePanel messagePanel;

  @NonNull
  public final RecyclerView recycler;

  @NonNull
  public final LinearLayout reply;

  @NonNull
  public final SquareImageView replyClose;

  @NonNull
  public final TextView replyText;

  private NewFragmentMegaChatBinding(@NonNull ConstraintLayout rootView,
      @NonNull FrameLayout areaReplyClose, @NonNull LinearLayout empty,
      @NonNull ImageView emptyListImage, @NonNull MaterialProgressBar loader,
      @NonNull MessagePanel messagePanel, @NonNull RecyclerView recycler, @NonNull LinearLayout reply,
      @NonNull SquareImageView replyClose, @NonNull TextView replyText) {
    this.rootView = rootView;
    this.areaReplyClose = areaReplyClose;
    this.empty = empty;
    this.emptyListImage = emptyListImage;
    this.loader = loader;
    this.messagePanel = messagePanel;
    this.recycler = recycler;
    this.reply = reply;
    this.replyClose = replyClose;
    this.replyText = replyText;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static NewFragmentMegaChatBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static NewFragmentMegaChatBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only provides layout params, and attachment is done by addView below. So
    // attachToParent set to true requires a non-null parent.
    View root = inflater.inflate(R.layout.new_fragment_mega_chat, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static NewFragmentMegaChatBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first view that is not found.
    int id;
    // Views are checked in field order. The variable id holds the first id that found nothing, and
    // that id is the only one named in the exception.
    missingId: {
      id = R.id.area_reply_close;
      FrameLayout areaReplyClose = ViewBindings.findChildViewById(rootView, id);
      if (areaReplyClose == null) {
        break missingId;
      }

      // Takes this id from fr.im.R instead of drug.vokrug.R. The lookup compares only the integer
      // value, so this value must match the id the layout assigns to this view.
      id = fr.im.R.id.empty;
      LinearLayout empty = ViewBindings.findChildViewById(rootView, id);
      if (empty == null) {
        break missingId;
      }

      id = R.id.empty_list_image;
      ImageView emptyListImage = ViewBindings.findChildViewById(rootView, id);
      if (emptyListImage == null) {
        break missingId;
      }

      // This view and the next two are also resolved through fr.im.R, so the same rule applies:
      // the integer read here must equal the one used in the layout.
      id = fr.im.R.id.loader;
      MaterialProgressBar loader = ViewBindings.findChildViewById(rootView, id);
      if (loader == null) {
        break missingId;
      }

      id = fr.im.R.id.message_panel;
      MessagePanel messagePanel = ViewBindings.findChildViewById(rootView, id);
      if (messagePanel == null) {
        break missingId;
      }

      id = fr.im.R.id.recycler;
      RecyclerView recycler = ViewBindings.findChildViewById(rootView, id);
      if (recycler == null) {
        break missingId;
      }

      id = R.id.reply;
      LinearLayout reply = ViewBindings.findChildViewById(rootView, id);
      if (reply == null) {
        break missingId;
      }

      id = R.id.reply_close;
      // Reply_close is looked up separately from area_reply_close, and both are required. Removing
      // either from the layout makes bind throw.
      SquareImageView replyClose = ViewBindings.findChildViewById(rootView, id);
      if (replyClose == null) {
        break missingId;
      }

      id = R.id.reply_text;
      TextView replyText = ViewBindings.findChildViewById(rootView, id);
      if (replyText == null) {
        break missingId;
      }

      // The cast requires the layout root to be a ConstraintLayout.
      return new NewFragmentMegaChatBinding((ConstraintLayout) rootView, areaReplyClose, empty,
          emptyListImage, loader, messagePanel, recycler, reply, replyClose, replyText);
    }
    // Converts the missing id into its resource name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
