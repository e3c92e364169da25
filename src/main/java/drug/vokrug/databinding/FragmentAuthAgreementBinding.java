/*
 * Wraps the auth agreement layout: a FrameLayout root holding a progress bar and a WebView.
 * inflate builds the tree and calls bind. bind finds the two children in order and throws naming
 * the first one missing.
 */
package drug.vokrug.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import drug.vokrug.R;
import drug.vokrug.uikit.widget.progressbar.MaterialProgressBar;

public final class FragmentAuthAgreementBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final MaterialProgressBar loader;

  @NonNull
  public final WebView webView;

  private FragmentAuthAgreementBinding(@NonNull FrameLayout rootView,
      @NonNull MaterialProgressBar loader, @NonNull WebView webView) {
    this.rootView = rootView;
    this.loader = loader;
    this.webView = webView;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentAuthAgreementBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentAuthAgreementBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated detached so root is the layout root. When attachToParent is true, a non-null parent
    // is required.
    View root = inflater.inflate(R.layout.fragment_auth_agreement, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentAuthAgreementBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first missing view.
    int id;
    // The loader is checked before the web view, so with both absent the message names the loader
    // id.
    missingId: {
      id = fr.im.R.id.loader;
      MaterialProgressBar loader = ViewBindings.findChildViewById(rootView, id);
      if (loader == null) {
        break missingId;
      }

      id = fr.im.R.id.web_view;
      WebView webView = ViewBindings.findChildViewById(rootView, id);
      if (webView == null) {
        break missingId;
      }

      // The cast requires the inflated root to be a FrameLayout.
      return new FragmentAuthAgreementBinding((FrameLayout) rootView, loader, webView);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
