/*
 * Finds and holds the views of the stream_states_layout layout: a dark foreground, a background
 * image, a loader, a picture-in-picture error text, a states text and a permissions block with its
 * title and button, all under a ConstraintLayout root. Both inflate overloads inflate the layout
 * detached, add it to the parent only on request, and delegate to bind. bind checks every child in
 * a fixed order and either returns a fully populated holder or throws for the first id it cannot
 * find.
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
import androidx.appcompat.widget.AppCompatButton;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Guideline;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import drug.vokrug.uikit.widget.progressbar.MaterialProgressBar;
import drug.vokrug.video.R;

public final class StreamStatesLayoutBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final View darkForeground;

  @NonNull
  public final TextView errorInPip;

  @NonNull
  public final Guideline guidelineTop;

  @NonNull
  public final ImageView imageBg;

  @NonNull
  public final MaterialProgressBar loader;

  @NonNull
  public final LinearLayout permissions;

  @NonNull
  public final AppCompatButton permissionsButton;

  @NonNull
  public final TextView permissionsTitle;

  @NonNull
  public final TextView statesText;

  private StreamStatesLayoutBinding(@NonNull ConstraintLayout rootView,
      @NonNull View darkForeground, @NonNull TextView errorInPip, @NonNull Guideline guidelineTop,
      @NonNull ImageView imageBg, @NonNull MaterialProgressBar loader,
      @NonNull LinearLayout permissions, @NonNull AppCompatButton permissionsButton,
      @NonNull TextView permissionsTitle, @NonNull TextView statesText) {
    this.rootView = rootView;
    this.darkForeground = darkForeground;
    this.errorInPip = errorInPip;
    this.guidelineTop = guidelineTop;
    this.imageBg = imageBg;
    this.loader = loader;
    this.permissions = permissions;
    this.permissionsButton = permissionsButton;
    this.permissionsTitle = permissionsTitle;
    this.statesText = statesText;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static StreamStatesLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    // Uses no parent; the caller attaches the returned root itself.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static StreamStatesLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with attachToRoot false lets layout parameters come from parent while returning
    // the layout's own root rather than the parent; addView then attaches it. A true
    // attachToParent with a null parent throws NullPointerException.
    View root = inflater.inflate(R.layout.stream_states_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static StreamStatesLayoutBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first view that is not found.
    int id;
    // The nine lookups run in field order, so the reported id is the earliest missing one, e.g.
    // dark_foreground is reported before loader when both are absent.
    missingId: {
      id = R.id.dark_foreground;
      View darkForeground = ViewBindings.findChildViewById(rootView, id);
      if (darkForeground == null) {
        break missingId;
      }

      id = R.id.error_in_pip;
      TextView errorInPip = ViewBindings.findChildViewById(rootView, id);
      if (errorInPip == null) {
        break missingId;
      }

      // guidelineTop is fetched by its camel-case id, unlike the snake-case ids around it, so the
      // layout must use that exact id.
      id = R.id.guidelineTop;
      Guideline guidelineTop = ViewBindings.findChildViewById(rootView, id);
      if (guidelineTop == null) {
        break missingId;
      }

      id = R.id.image_bg;
      ImageView imageBg = ViewBindings.findChildViewById(rootView, id);
      if (imageBg == null) {
        break missingId;
      }

      id = R.id.loader;
      MaterialProgressBar loader = ViewBindings.findChildViewById(rootView, id);
      if (loader == null) {
        break missingId;
      }

      id = R.id.permissions;
      LinearLayout permissions = ViewBindings.findChildViewById(rootView, id);
      if (permissions == null) {
        break missingId;
      }

      id = R.id.permissions_button;
      AppCompatButton permissionsButton = ViewBindings.findChildViewById(rootView, id);
      if (permissionsButton == null) {
        break missingId;
      }

      id = R.id.permissions_title;
      TextView permissionsTitle = ViewBindings.findChildViewById(rootView, id);
      if (permissionsTitle == null) {
        break missingId;
      }

      id = R.id.states_text;
      TextView statesText = ViewBindings.findChildViewById(rootView, id);
      if (statesText == null) {
        break missingId;
      }

      // The root is cast, not looked up; a root other than a ConstraintLayout throws
      // ClassCastException.
      return new StreamStatesLayoutBinding((ConstraintLayout) rootView, darkForeground, errorInPip,
          guidelineTop, imageBg, loader, permissions, permissionsButton, permissionsTitle,
          statesText);
    }
    // Reached only through a break, with id set to the failed lookup's id.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
