/*
 * Binds the new-wall-message layout, whose root is a LinearLayoutCompat, to four typed fields: an
 * image view, a MessagePanel, a FrameLayout and a text view. inflate builds the tree and hands it
 * to bind, which looks up the children one by one and throws as soon as one is absent, so callers
 * get either a fully populated holder or an exception.
 */
package drug.vokrug.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import drug.vokrug.R;
import drug.vokrug.uikit.widget.keyboard.MessagePanel;

public final class FragmentNewWallMessageBinding implements ViewBinding {
  @NonNull
  private final LinearLayoutCompat rootView;

  @NonNull
  public final AppCompatImageView infoIcon;

  @NonNull
  public final MessagePanel messagePanel;

  @NonNull
  public final FrameLayout repliedNoticeLayout;

  @NonNull
  public final AppCompatTextView textRules;

  /**
   * Stores the already-checked views; nothing here inspects or changes them.
   */
  private FragmentNewWallMessageBinding(@NonNull LinearLayoutCompat rootView,
      @NonNull AppCompatImageView infoIcon, @NonNull MessagePanel messagePanel,
      @NonNull FrameLayout repliedNoticeLayout, @NonNull AppCompatTextView textRules) {
    this.rootView = rootView;
    this.infoIcon = infoIcon;
    this.messagePanel = messagePanel;
    this.repliedNoticeLayout = repliedNoticeLayout;
    this.textRules = textRules;
  }

  @Override
  @NonNull
  public LinearLayoutCompat getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentNewWallMessageBinding inflate(@NonNull LayoutInflater inflater) {
    // Shortcut for inflating with no parent and without attaching.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentNewWallMessageBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated with attach set to false and added afterwards only on request, so bind always
    // receives the layout root rather than the parent.
    View root = inflater.inflate(R.layout.fragment_new_wall_message, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentNewWallMessageBinding bind(@NonNull View rootView) {
    int id;
    // Lookup order is info_icon, message_panel, replied_notice_layout, text_rules; the first
    // missing one in that order is the one reported.
    missingId: {
      id = R.id.info_icon;
      AppCompatImageView infoIcon = ViewBindings.findChildViewById(rootView, id);
      if (infoIcon == null) {
        break missingId;
      }

      // message_panel is resolved through fr.im.R while the other three IDs use R.
      id = fr.im.R.id.message_panel;
      MessagePanel messagePanel = ViewBindings.findChildViewById(rootView, id);
      if (messagePanel == null) {
        break missingId;
      }

      id = R.id.replied_notice_layout;
      FrameLayout repliedNoticeLayout = ViewBindings.findChildViewById(rootView, id);
      if (repliedNoticeLayout == null) {
        break missingId;
      }

      id = R.id.text_rules;
      AppCompatTextView textRules = ViewBindings.findChildViewById(rootView, id);
      if (textRules == null) {
        break missingId;
      }

      // Casting to LinearLayoutCompat fails with ClassCastException if bind is handed a view of
      // another type.
      return new FragmentNewWallMessageBinding((LinearLayoutCompat) rootView, infoIcon, messagePanel,
          repliedNoticeLayout, textRules);
    }
    // getResourceName turns the int ID back into its name so the exception message is readable.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
