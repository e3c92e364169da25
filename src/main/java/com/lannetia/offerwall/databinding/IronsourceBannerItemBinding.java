/*
 * Binds the ironsource_banner_item layout, holding a ConstraintLayout root with four required
 * children: an icon image, a Material button and two text views. inflate creates the tree without
 * attaching, adds it to the parent only on request and delegates to bind. bind looks the children
 * up in the order icon, offerwall_button, text, title, and returns an instance only when all four
 * are found. Otherwise it throws, naming the first one that is absent.
 */
package com.lannetia.offerwall.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.button.MaterialButton;
import com.lannetia.offerwall.R;

public final class IronsourceBannerItemBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final AppCompatImageView icon;

  /**
   * MaterialButton from the Material Components library; the root must include a view of this type
   * with the ID offerwall_button, or bind fails.
   */
  @NonNull
  public final MaterialButton offerwallButton;

  @NonNull
  public final TextView text;

  @NonNull
  public final TextView title;

  private IronsourceBannerItemBinding(@NonNull ConstraintLayout rootView,
      @NonNull AppCompatImageView icon, @NonNull MaterialButton offerwallButton,
      @NonNull TextView text, @NonNull TextView title) {
    this.rootView = rootView;
    this.icon = icon;
    this.offerwallButton = offerwallButton;
    this.text = text;
    this.title = title;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static IronsourceBannerItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static IronsourceBannerItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The attach flag is always false here; with attachToParent true the parent must be non-null,
    // or addView throws a NullPointerException.
    View root = inflater.inflate(R.layout.ironsource_banner_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static IronsourceBannerItemBinding bind(@NonNull View rootView) {
    // id is overwritten before each lookup, so after a break it names the view that was absent; if
    // icon and title are both absent, the message names icon.
    int id;
    missingId: {
      id = R.id.icon;
      AppCompatImageView icon = ViewBindings.findChildViewById(rootView, id);
      if (icon == null) {
        break missingId;
      }

      id = R.id.offerwall_button;
      MaterialButton offerwallButton = ViewBindings.findChildViewById(rootView, id);
      if (offerwallButton == null) {
        break missingId;
      }

      id = R.id.text;
      TextView text = ViewBindings.findChildViewById(rootView, id);
      if (text == null) {
        break missingId;
      }

      id = R.id.title;
      TextView title = ViewBindings.findChildViewById(rootView, id);
      if (title == null) {
        break missingId;
      }

      // Only reached when all four lookups succeeded; the cast requires the layout's top element
      // to be a ConstraintLayout.
      return new IronsourceBannerItemBinding((ConstraintLayout) rootView, icon, offerwallButton,
          text, title);
    }
    // The resource name, not the raw integer, goes into the exception message to make the failing
    // ID readable.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
