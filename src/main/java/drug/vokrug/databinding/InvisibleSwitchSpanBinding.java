/*
 * Builds a holder for the invisible_switch_span layout: its root LinearLayout plus two buttons, an
 * icon and a title. Both inflate overloads create the view tree and pass its root to bind. bind
 * looks the four children up by id in a fixed order and calls the private constructor with them.
 * If any lookup fails, bind stops at the first absent child and throws a NullPointerException
 * naming that id.
 */
package drug.vokrug.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import drug.vokrug.R;

/** Typed view references for the invisible_switch_span layout. */
public final class InvisibleSwitchSpanBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final Button invisSpanButtonOff;

  @NonNull
  public final Button invisSpanButtonOn;

  @NonNull
  public final ImageView invisSpanIcon;

  @NonNull
  public final TextView invisSpanTitle;

  private InvisibleSwitchSpanBinding(@NonNull LinearLayout rootView, @NonNull Button invisSpanButtonOff, @NonNull Button invisSpanButtonOn, @NonNull ImageView invisSpanIcon, @NonNull TextView invisSpanTitle) {
    this.rootView = rootView;
    this.invisSpanButtonOff = invisSpanButtonOff;
    this.invisSpanButtonOn = invisSpanButtonOn;
    this.invisSpanIcon = invisSpanIcon;
    this.invisSpanTitle = invisSpanTitle;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static InvisibleSwitchSpanBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the root is not attached and gets no layout params from a container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static InvisibleSwitchSpanBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToParent is passed as false even when attaching, so the parent only supplies layout
    // params and the returned view is the layout root rather than the parent.
    View root = inflater.inflate(R.layout.invisible_switch_span, parent, false);
    if (attachToParent) {
      // The parent must not be null when attachToParent is true, because addView is called on it
      // directly.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static InvisibleSwitchSpanBinding bind(@NonNull View rootView) {
    // Keeps the id of the current lookup so that after a break the message names the child that
    // was not found.
    int id;
    // Each failed lookup breaks out of this block to the throw below; the return inside runs only
    // when all four views are found.
    missingId: {
      id = R.id.invis_span_button_off;
      Button invisSpanButtonOff = ViewBindings.findChildViewById(rootView, id);
      if (invisSpanButtonOff == null) {
        break missingId;
      }

      id = R.id.invis_span_button_on;
      Button invisSpanButtonOn = ViewBindings.findChildViewById(rootView, id);
      if (invisSpanButtonOn == null) {
        break missingId;
      }

      id = R.id.invis_span_icon;
      ImageView invisSpanIcon = ViewBindings.findChildViewById(rootView, id);
      if (invisSpanIcon == null) {
        break missingId;
      }

      id = R.id.invis_span_title;
      TextView invisSpanTitle = ViewBindings.findChildViewById(rootView, id);
      if (invisSpanTitle == null) {
        break missingId;
      }

      // The cast requires rootView to be a LinearLayout; any other view type throws
      // ClassCastException.
      return new InvisibleSwitchSpanBinding((LinearLayout) rootView, invisSpanButtonOff, invisSpanButtonOn, invisSpanIcon, invisSpanTitle);
    }
    // The resource name has the form package:type/entry, so a missing title gives a message ending
    // in id/invis_span_title.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
