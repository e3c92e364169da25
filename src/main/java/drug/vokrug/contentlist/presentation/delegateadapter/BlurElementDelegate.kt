/*
 * Binds a row whose background is a blurred avatar that follows a stream of resource ids. Each
 * nonzero id starts an image load with a blur transformation, and the bitmap is applied on the UI
 * thread with the id recorded in the view tag. Both subscriptions are stored in the holder's
 * composite, so their lifetime follows that composite.
 */
package drug.vokrug.contentlist.presentation.delegateadapter

import android.graphics.drawable.BitmapDrawable
import androidx.annotation.LayoutRes

import drug.vokrug.UIScheduler
import drug.vokrug.contentlist.R
import drug.vokrug.contentlist.domain.entity.BlurElementItemViewModel
import drug.vokrug.handleThrowable
import drug.vokrug.image.createBlurTransformation
import drug.vokrug.imageloader.domain.IImageUseCases
import drug.vokrug.imageloader.domain.ImageType
import drug.vokrug.imageloader.domain.Transformation
import drug.vokrug.renderscript.IRenderScriptProvider
import drug.vokrug.storeToComposite
import drug.vokrug.uikit.recycler.delegateadapter.DelegateBase
import drug.vokrug.uikit.recycler.delegateadapter.DelegateViewHolder

class BlurElementDelegate(private val imageUseCases: IImageUseCases?, private val renderScriptProvider: IRenderScriptProvider) : DelegateBase<BlurElementItemViewModel>() {
    @LayoutRes
    private val layoutId: Int = R.layout.view_blur_element_item

    companion object {
        /**
         * An emitted res equal to this is ignored, and the current background stays in place.
         */
        private const val RES_ID_UNSET = 0L
        /**
         * Handed unchanged to the blur transformation for every load.
         */
        private const val BLUR_RADIUS = 90
    }

    override fun isForViewType(item: Any): Boolean {
        return item is BlurElementItemViewModel
    }

    override fun getLayoutId(): Int = layoutId

    override fun onBindViewHolder(holder: DelegateViewHolder, item: BlurElementItemViewModel) {
        // A row without a stream is not bound at all and keeps whatever background and tag the
        // reused view already carries; with a null imageUseCases, no image is ever loaded.
        val resFlow = item.resFlow ?: return
        resFlow
                .subscribe({ res ->
                    // The res last applied is kept in the holder's view tag, so only a res this
                    // row already shows is skipped.
                    if (res != RES_ID_UNSET && holder.itemView.tag != res
                            && imageUseCases != null) {
                        // A load error is handled and then turned into completion, so the
                        // background and the tag stay unchanged. The same res is tried again on
                        // its next emission.
                        imageUseCases
                                .getFinalImage(ImageType.AVATAR.getListRef(res), Transformation.createBlurTransformation(BLUR_RADIUS, renderScriptProvider.getRenderScript()))
                                ?.observeOn(UIScheduler.uiThread())
                                ?.doOnError { handleThrowable(it) }
                                ?.onErrorComplete()
                                ?.subscribe { bitmap ->
                                    holder.itemView.background = BitmapDrawable(bitmap)
                                    holder.itemView.tag = res
                                }
                                ?.storeToComposite(holder.subscriptions)
                    }
                }, {
                    // An error in the res stream ends that stream for this row, so later res
                    // changes go unseen until the next bind.
                    handleThrowable(it)
                })
                .storeToComposite(holder.subscriptions)
    }

}
