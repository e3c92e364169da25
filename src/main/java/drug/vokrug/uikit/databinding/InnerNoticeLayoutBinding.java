/*
 * Binds a notice card: a CardView root holding a speaker icon and two lines of text. Inflate
 * creates the card, and bind resolves the three children by id in a fixed order. Bind throws with
 * the resource name of the first child not found.
 */
package drug.vokrug.uikit.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import drug.vokrug.uikit.R;

public final class InnerNoticeLayoutBinding implements ViewBinding {
  /**
   * Unlike most bindings here, the root is a CardView, and getRoot returns it with that type.
   */
  @NonNull
  private final CardView rootView;

  @NonNull
  public final TextView firstLine;

  @NonNull
  public final ImageView iconSpeaker;

  @NonNull
  public final TextView secondLine;

  private InnerNoticeLayoutBinding(@NonNull CardView rootView, @NonNull TextView firstLine,
      @NonNull ImageView iconSpeaker, @NonNull TextView secondLine) {
    this.rootView = rootView;
    this.firstLine = firstLine;
    this.iconSpeaker = iconSpeaker;
    this.secondLine = secondLine;
  }

  @Override
  @NonNull
  public CardView getRoot() {
    return rootView;
  }

  @NonNull
  public static InnerNoticeLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the card is returned detached and its root layout_* attributes are not
    // applied.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static InnerNoticeLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // LayoutParams come from the parent while attaching is done separately. A true attachToParent
    // needs a non-null parent.
    View root = inflater.inflate(R.layout.inner_notice_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static InnerNoticeLayoutBinding bind(@NonNull View rootView) {
    // A missing child view breaks out with its id, used for the error message.
    int id;
    // The checks run first line, then icon, then second line; the first absent one is reported.
    missingId: {
      id = R.id.first_line;
      TextView firstLine = ViewBindings.findChildViewById(rootView, id);
      if (firstLine == null) {
        break missingId;
      }

      id = R.id.icon_speaker;
      ImageView iconSpeaker = ViewBindings.findChildViewById(rootView, id);
      if (iconSpeaker == null) {
        break missingId;
      }

      id = R.id.second_line;
      TextView secondLine = ViewBindings.findChildViewById(rootView, id);
      if (secondLine == null) {
        break missingId;
      }

      // The root must be a CardView, or this cast throws ClassCastException.
      return new InnerNoticeLayoutBinding((CardView) rootView, firstLine, iconSpeaker, secondLine);
    }
    // For a missing icon, the message ends with "package:id/icon_speaker".
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
