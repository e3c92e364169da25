// The synthetic properties of layout fragment_media_gallery: the views of the layout that code
// reaches, found in the fragment's view.
package kotlinx.android.synthetic.main.fragment_media_gallery

import android.view.View
import android.widget.ImageView
import android.widget.LinearLayout
import androidx.appcompat.widget.Toolbar
import androidx.fragment.app.Fragment
import drug.vokrug.R
import drug.vokrug.uikit.l10n.LocalizedTextView
import drug.vokrug.views.MediaGalleryViewPager

/**
 * Each property looks up its view again on every read and caches nothing. requireView throws while
 * the fragment has no view, before onCreateView returns or after onDestroyView.
 */
val Fragment.actions: LinearLayout
    get() = requireView().findViewById(R.id.actions)

val Fragment.delete: ImageView
    get() = requireView().findViewById(R.id.delete)

val Fragment.media_background: View
    get() = requireView().findViewById(R.id.media_background)

/**
 * The result is cast to MediaGalleryViewPager, so a view of another class under this id fails with
 * a ClassCastException when read.
 */
val Fragment.pager: MediaGalleryViewPager
    get() = requireView().findViewById(R.id.pager)

val Fragment.present: ImageView
    get() = requireView().findViewById(R.id.present)

val Fragment.set_default: LocalizedTextView
    get() = requireView().findViewById(R.id.set_default)

val Fragment.toolbar: Toolbar
    get() = requireView().findViewById(R.id.toolbar)

val Fragment.vote: ImageView
    get() = requireView().findViewById(R.id.vote)
