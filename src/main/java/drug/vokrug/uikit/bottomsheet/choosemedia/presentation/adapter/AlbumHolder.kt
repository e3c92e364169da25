/*
 * Shows one album row with its name, item count and a rounded thumbnail, and reports taps as the
 * album id and name. bind stores the id and name for the click listener, sets the text, then posts
 * the thumbnail work so it runs after the view is laid out. The thumbnail is loaded and cropped on
 * the io scheduler and faded in on the UI thread. Each load joins one CompositeDisposable, which
 * onStopUsing clears when the row is recycled.
 */
package drug.vokrug.uikit.bottomsheet.choosemedia.presentation.adapter

import android.graphics.Color
import android.graphics.drawable.BitmapDrawable
import android.provider.MediaStore
import android.view.View
import android.widget.ImageView
import androidx.appcompat.widget.AppCompatTextView
import drug.vokrug.crash.CrashCollector
import drug.vokrug.handleThrowable
import drug.vokrug.UIScheduler
import drug.vokrug.image.createSizeShapeTransformation
import drug.vokrug.imageloader.domain.ImageScaleCrop
import drug.vokrug.imageloader.domain.Transformation
import drug.vokrug.uikit.R
import drug.vokrug.uikit.bottomsheet.Album
import drug.vokrug.uikit.bottomsheet.GalleryService
import drug.vokrug.uikit.bottomsheet.MediaType
import drug.vokrug.uikit.recycler.ViewHolder
import drug.vokrug.uikit.widget.image.CrossFadeDrawable
import drug.vokrug.uikit.widget.image.ShapeDrawable
import drug.vokrug.uikit.widget.shape.ShapeProvider
import io.reactivex.disposables.CompositeDisposable
import io.reactivex.schedulers.Schedulers

class AlbumHolder(
		view: View,
		private val onItemTap: ((id: Int, name: String) -> Unit)?
) : ViewHolder<Album>(view) {

	private val img: ImageView? = itemView.findViewById<ImageView>(R.id.img)
	/**
	 * The listener is set once, at construction, and reads albumId and albumName when tapped, so a
	 * tap before the first bind does nothing.
	 */
	private val ripple: View? = itemView.findViewById<View>(R.id.ripple)?.apply {
		setOnClickListener {
			val id = albumId ?: return@setOnClickListener
			val name = albumName ?: return@setOnClickListener
			onItemTap?.invoke(id, name)
		}
	}
	private val name: AppCompatTextView? = itemView.findViewById<AppCompatTextView>(R.id.name)
	private val size: AppCompatTextView? = itemView.findViewById<AppCompatTextView>(R.id.size)
	private var albumId: Int? = null
	private var albumName: String? = null
	private val subscription = CompositeDisposable()

	override fun bind(item: Album?) {
		// A null item leaves the previous album's id, name and text in place.
		if (item == null) return
		try {
			albumId = item.id
			albumName = item.name
			name?.text = item.name
			size?.text = item.size.toString()
			// A black rounded shape shows first, and the loaded thumbnail fades in over it.
			val drawable = CrossFadeDrawable(ShapeDrawable(ShapeProvider.ROUND_CORNERS, Color.BLACK), null)
			img?.post {
				img?.let { imageView ->
					imageView.setImageDrawable(drawable)
					val cr = itemView.context.contentResolver
					val d = GalleryService.getMediaThumbnail(cr, MediaType.IMAGE, MediaStore.Images.Thumbnails.MINI_KIND, item.uri).map { bm ->
						val (wd, hd) = if (imageView.width > 0 && imageView.height > 0) imageView.width to imageView.height else imageView.measuredWidth to imageView.measuredHeight
						val transformation = Transformation.createSizeShapeTransformation(wd, hd, ShapeProvider.ROUND_CORNERS, ImageScaleCrop.CROP_CENTER)
						transformation.apply(bm).first
					}.subscribeOn(Schedulers.io()).observeOn(UIScheduler.uiThread()).doOnError {
						handleThrowable(it)
					}.onErrorComplete().subscribe {
						drawable.fadeIn(BitmapDrawable(imageView.context.resources, it))
					}
					subscription.add(d)
				}
			}
		} catch (e: Exception) {
			CrashCollector.logException(e)
		} catch (oom: OutOfMemoryError) {
			CrashCollector.logException(oom)
		}
	}

	override fun onStopUsing() {
		// the holder is reused after recycling, so the container must stay usable
		subscription.clear()
	}

}
