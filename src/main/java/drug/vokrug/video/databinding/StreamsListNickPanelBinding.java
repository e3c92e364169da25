/*
 * Binds the nick panel layout, exposing the nick and sex/age text views plus the root itself under
 * the name gradient. inflate creates the view detached, optionally adds it to the parent, and
 * delegates to bind, which fills every field or throws.
 */
package drug.vokrug.video.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import drug.vokrug.video.R;

public final class StreamsListNickPanelBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final LinearLayout gradient;

  @NonNull
  public final TextView nick;

  @NonNull
  public final TextView sexAge;

  private StreamsListNickPanelBinding(@NonNull LinearLayout rootView,
      @NonNull LinearLayout gradient, @NonNull TextView nick, @NonNull TextView sexAge) {
    this.rootView = rootView;
    this.gradient = gradient;
    this.nick = nick;
    this.sexAge = sexAge;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static StreamsListNickPanelBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static StreamsListNickPanelBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.streams_list_nick_panel, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static StreamsListNickPanelBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // gradient is not looked up but taken as the root, so gradient and getRoot() return the same
      // LinearLayout. The cast runs before any lookup, so a wrong root type throws
      // ClassCastException rather than the missing-view error.
      LinearLayout gradient = (LinearLayout) rootView;
      id = R.id.nick;
      TextView nick = ViewBindings.findChildViewById(rootView, id);
      if (nick == null) {
        break missingId;
      }

      // Reached only after nick was found. If sex_age is then missing, id names sex_age in the
      // thrown message.
      id = R.id.sex_age;
      TextView sexAge = ViewBindings.findChildViewById(rootView, id);
      if (sexAge == null) {
        break missingId;
      }

      return new StreamsListNickPanelBinding((LinearLayout) rootView, gradient, nick, sexAge);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
