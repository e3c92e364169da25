/*
 * Binds the fragment_mega_chat layout to typed references under a RelativeLayout root: a message
 * RecyclerView, a MessagePanel, a MaterialProgressBar, an empty-state panel with its image, and a
 * reply row with its text, a SquareImageView and a surrounding FrameLayout. inflate builds the
 * tree and hands it to bind. bind resolves all nine children in a fixed order and either returns
 * the binding or throws a NullPointerException naming the first missing ID. Every field is final
 * and set once, so the binding mirrors one inflated tree.
 */
package drug.vokrug.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import drug.vokrug.R;
import drug.vokrug.uikit.hacks.SquareImageView;
import drug.vokrug.uikit.widget.keyboard.MessagePanel;
import drug.vokrug.uikit.widget.progressbar.MaterialProgressBar;

public final class FragmentMegaChatBinding implements ViewBinding {
  /**
   * bind casts the root to RelativeLayout, so the layout's top element must be one.
   */
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final FrameLayout areaReplyClose;

  @NonNull
  public final LinearLayout empty;

  @NonNull
  public final ImageView emptyListImage;

  /**
   * The view under the loader ID must be a MaterialProgressBar. The typed assignment in bind
   * throws ClassCastException for any other class.
   */
  @NonNull
  public final MaterialProgressBar loader;

  /**
   * Like the loader, the view under this ID must match the declared project type or the assignment
   * in bind fails with a cast error.
   */
  @NonNull
  public final MessagePanel messagePanel;

  @NonNull
  public final RecyclerView recycler;

  @NonNull
  public final LinearLayout reply;

  /**
   * The view under this ID must be a SquareImageView for the typed assignment in bind to succeed.
   */
  @NonNull
  public final SquareImageView replyClose;

  @NonNull
  public final TextView replyText;

  private FragmentMegaChatBinding(@NonNull RelativeLayout rootView,
      @NonNull FrameLayout areaReplyClose, @NonNull LinearLayout empty,
      @NonNull ImageView emptyListImage, @NonNull MaterialProgressBar loader,
      @NonNull MessagePanel messagePanel, @NonNull RecyclerView recycler,
      @NonNull LinearLayout reply, @NonNull SquareImageView replyClose,
      @NonNull TextView replyText) {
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
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentMegaChatBinding inflate(@NonNull LayoutInflater inflater) {
    // A null parent means the root's layout attributes are not resolved and the view stays
    // unattached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentMegaChatBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only supplies layout attributes while inflating. Attaching happens afterwards
    // when requested, so bind receives the layout's own root.
    View root = inflater.inflate(R.layout.fragment_mega_chat, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentMegaChatBinding bind(@NonNull View rootView) {
    // Looks up each required view in turn; the first missing one is reported by name.
    int id;
    // A failed lookup breaks here, and id keeps the ID that was just tried for the error message.
    missingId: {
      id = R.id.area_reply_close;
      FrameLayout areaReplyClose = ViewBindings.findChildViewById(rootView, id);
      if (areaReplyClose == null) {
        break missingId;
      }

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
      SquareImageView replyClose = ViewBindings.findChildViewById(rootView, id);
      if (replyClose == null) {
        break missingId;
      }

      id = R.id.reply_text;
      TextView replyText = ViewBindings.findChildViewById(rootView, id);
      if (replyText == null) {
        break missingId;
      }

      // Reached only after all nine lookups return non-null views.
      return new FragmentMegaChatBinding((RelativeLayout) rootView, areaReplyClose, empty,
          emptyListImage, loader, messagePanel, recycler, reply, replyClose, replyText);
    }
    // Example: if the first eight lookups succeed and reply_text is absent, id holds reply_text,
    // so the message reports that name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
