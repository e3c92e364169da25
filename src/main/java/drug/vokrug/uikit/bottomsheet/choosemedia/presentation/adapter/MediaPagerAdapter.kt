/*
 * Feeds a ViewPager with one page per image Uri, and each page is the view that instantiateItem
 * itself returns. A page decodes its file off the main thread, crops it to the image view's size
 * with rounded corners and fades it in over a black placeholder. A badge on the page shows the
 * Uri's 1-based place in the selection list. The pending decode for each page is kept in
 * disposables, keyed by the page view, and cancelled in destroyItem.
 */
package drug.vokrug.uikit.bottomsheet.choosemedia.presentation.adapter

import android.graphics.BitmapFactory
import android.graphics.Color
import android.graphics.drawable.BitmapDrawable
import android.net.Uri
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

import androidx.appcompat.content.res.AppCompatResources
import androidx.appcompat.widget.AppCompatImageView
import androidx.appcompat.widget.AppCompatTextView
import androidx.viewpager.widget.PagerAdapter

import drug.vokrug.uikit.R
import drug.vokrug.getAttrResId
import drug.vokrug.handleThrowable
import drug.vokrug.image.createSizeShapeTransformation
import drug.vokrug.imageloader.domain.ImageScaleCrop
import drug.vokrug.imageloader.domain.Transformation
import drug.vokrug.uikit.widget.SquareFrameLayout
import drug.vokrug.uikit.widget.image.CrossFadeDrawable
import drug.vokrug.uikit.widget.image.ShapeDrawable
import drug.vokrug.uikit.widget.shape.ShapeProvider

import io.reactivex.Maybe
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.disposables.Disposable
import io.reactivex.schedulers.Schedulers

class MediaPagerAdapter(
    val data: List<Uri>,
    var selection: List<Uri>,
    private val onItemTap: ((Uri) -> Unit)?
) : PagerAdapter() {

    private val disposables = HashMap<View, Disposable>()

    override fun isViewFromObject(view: View, obj: Any): Boolean {
        return view == obj
    }

    override fun getCount(): Int {
        return data.count()
    }

    override fun instantiateItem(container: ViewGroup, position: Int): Any {
        val uri = data[position]
        val inflater = LayoutInflater.from(container.context)

        val item = inflater.inflate(
            R.layout.view_gallery_pager_media,
            container,
            false
        )

        val context = item.context

        item.findViewById<SquareFrameLayout>(R.id.square_container)?.run {
            // Landscape (or square) screens keep the height free, portrait ones the width
            val displayMetrics = context.resources.displayMetrics
            ignoredParam = if (displayMetrics.widthPixels >= displayMetrics.heightPixels) 1 else 2
        }

        item.findViewById<View>(R.id.ripple)?.setOnClickListener {
            // The handler receives a Uri parsed from the path alone, not the original Uri.
            onItemTap?.invoke(Uri.parse(uri.path))
        }

        val img = item.findViewById<AppCompatImageView>(R.id.img)
        // Posting defers the work until after layout, so the view's size is known; if width or
        // height is still 0, the measured size is used instead.
        img.post {
            val crossFadeDrawable = CrossFadeDrawable(
                ShapeDrawable(
                    shape = ShapeProvider.ROUND_CORNERS,
                    color = Color.BLACK
                ),
                null
            )
            img.setImageDrawable(crossFadeDrawable)

            val (reqWidth, reqHeight) =
                if (img.width > 0 && img.height > 0) Pair(img.width, img.height) else Pair(
                    img.measuredWidth,
                    img.measuredHeight
                )
            // A file that fails to decode, including a null bitmap that the map step turns into an
            // error, is reported through handleThrowable and then completes quietly, leaving the
            // black placeholder in place.
            disposables[item] = Maybe.just(uri.path)
                .map {
                    BitmapFactory.decodeFile(it)
                }
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .doOnError { handleThrowable(it) }
                .onErrorComplete()
                .subscribe {
                    val (resBitmap, _) = Transformation.createSizeShapeTransformation(
                        reqWidth, reqHeight,
                        shape = ShapeProvider.ROUND_CORNERS,
                        scaleCrop = ImageScaleCrop.CROP_CENTER
                    ).apply(it)

                    crossFadeDrawable.fadeIn(BitmapDrawable(context.resources, resBitmap))
                }
        }

        setupUriSelection(item, selection.indexOf(uri))

        container.addView(item)

        item.tag = position.toString()

        return item
    }

    override fun destroyItem(container: ViewGroup, position: Int, obj: Any) {
        // Disposing stops a decode that is still running for a page leaving the pager, so its
        // result is not applied to a removed view, and it keeps the map from growing.
        disposables.remove(obj as View)?.dispose()
        container.removeView(obj)
    }

    /**
     * selectedPosition is a 0-based index into selection, or -1. For example, index 2 shows the on
     * background with the text 3, while -1 shows the off background and empty text. A null view
     * does nothing.
     */
    fun setupUriSelection(view: View?, selectedPosition: Int) {
        view?.findViewById<View>(R.id.select)?.run {
            background = AppCompatResources.getDrawable(
                context,
                if (selectedPosition == -1) context.getAttrResId(R.attr.themeDrawableCheckOffBg) else context.getAttrResId(
                    R.attr.themeDrawableCheckOnBg
                )
            )
        }
        view?.findViewById<AppCompatTextView>(R.id.select_position)?.run {
            text =
                if (selectedPosition == -1) "" else (selectedPosition + 1).toString()
        }
    }
}
