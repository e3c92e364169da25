/*
 * Binds one stream gift into a grid cell. The picture is a Lottie animation read from a cached
 * JSON file when animations are allowed and the file is present; otherwise it is a static server
 * image, with the loader bitmap as its placeholder. A price row is shown for coin or diamond
 * currency. onBindViewHolder looks up the views in layoutRes by id on every bind, uses
 * getAnimationGiftFile to choose between the animated and static picture, and wires the click to
 * onItemClick. The delegate keeps no per-item state, so each bind resets the visibility of both
 * pictures and both price containers.
 */
package drug.vokrug.video.presentation.bottomsheet

import android.content.Context
import android.graphics.Bitmap
import android.graphics.drawable.BitmapDrawable
import android.os.Build
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView
import androidx.appcompat.widget.AppCompatImageView
import androidx.core.content.ContextCompat
import com.airbnb.lottie.LottieAnimationView
import drug.vokrug.currency.DvCurrency
import drug.vokrug.imageloader.domain.ImageType
import drug.vokrug.server.data.loading.FileExtension
import drug.vokrug.setVisibility
import drug.vokrug.storage.PersistentStorage
import drug.vokrug.uikit.recycler.delegateadapter.DelegateBase
import drug.vokrug.uikit.recycler.delegateadapter.DelegateViewHolder
import drug.vokrug.uikit.widget.image.showServerImage
import drug.vokrug.uikit.widget.image.showTintDrawable
import drug.vokrug.uikit.widget.shape.ShapeProvider
import drug.vokrug.video.R
import drug.vokrug.video.domain.StreamGift
import java.io.File
import java.io.FileInputStream

/**
 * The layout passed as layoutRes must contain every view id looked up in onBindViewHolder.
 * canShowGiftAnimation is fixed for the delegate's lifetime and gates all animation file lookups.
 */
open class StreamGiftDelegate(
        private val layoutRes: Int,
        private val loaderBitmap: Bitmap,
        private val canShowGiftAnimation: Boolean,
        private val onItemClick: (item: StreamGift) -> Unit
) : DelegateBase<StreamGift>() {

    override fun getLayoutId(): Int {
        return layoutRes
    }

    /**
     * Accepts any StreamGift, so this delegate renders every gift row the adapter receives.
     */
    override fun isForViewType(item: Any): Boolean {
        return item is StreamGift
    }

    override fun onBindViewHolder(holder: DelegateViewHolder, item: StreamGift) {
        val imgPic = holder.itemView.findViewById<ImageView>(R.id.pic)
        val animPic = holder.itemView.findViewById<LottieAnimationView>(R.id.anim_pic)
        val priceContainerDrugles = holder.itemView.findViewById<LinearLayout>(R.id.drugles_price)
        val imgPriceIcon = holder.itemView.findViewById<TextView>(R.id.drugles_price_text)
        val priceIconDrugles = holder.itemView.findViewById<AppCompatImageView>(R.id.drugle_icon)
        val priceContainerDiamonds = holder.itemView.findViewById<LinearLayout>(R.id.diamond_price)
        val priceDiamonds = holder.itemView.findViewById<TextView>(R.id.diamond_price_text)
        // Only on API 23 and below is the diamond icon given the accent blue tint here; newer
        // versions keep the icon as the layout defines it.
        if (Build.VERSION.SDK_INT <= Build.VERSION_CODES.M) {
            holder.itemView.findViewById<AppCompatImageView>(R.id.diamond_price_icon).showTintDrawable(R.drawable.ic_diamond_small, ContextCompat.getColor(holder.itemView.context, R.color.accent_blue))
        }
        priceIconDrugles.setImageResource(R.drawable.ic_drugles_colored)

        // The listener is set on every bind so that a recycled cell reports the gift it now shows,
        // not the one it was first bound to.
        holder.itemView.setOnClickListener { onItemClick.invoke(item) }


        // No file lookup happens when animations are disabled or the gift has none; animGiftFile
        // then stays null and the static image path runs.
        val animGiftFile = if (canShowGiftAnimation && item.gift.hasAnimation) getAnimationGiftFile(
                holder.itemView.context,
                item.gift.animationId
        ) else null
        // The cell counts as animated only if a file is returned and that file exists on disk, so
        // a missing cache entry falls back to the static image.
        val isAnimationGift = animGiftFile != null && animGiftFile.exists()

        imgPic.setVisibility(!isAnimationGift)
        animPic.setVisibility(isAnimationGift)

        if (isAnimationGift) {
            try {
                val stream = FileInputStream(animGiftFile!!)
                // The animationId string is passed to Lottie as the cache key, so gifts sharing an
                // animation id share one parsed composition.
                animPic.setAnimation(stream, item.gift.animationId.toString())
            } catch (e: OutOfMemoryError) {
                imgPic.setVisibility(true)

                val placeholder = BitmapDrawable(imgPic.resources, loaderBitmap)
                imgPic.showServerImage(
                        ImageType.GIFT.getSmallRef(item.gift.id),
                        ShapeProvider.ORIGINAL,
                        placeholder
                )
            }

        } else {
            val placeholder = BitmapDrawable(imgPic.resources, loaderBitmap)
            imgPic.showServerImage(
                    ImageType.GIFT.getSmallRef(item.gift.id),
                    ShapeProvider.ORIGINAL,
                    placeholder
            )
        }

        // Only COIN_PURCHASED and DIAMOND show a price. For example, a diamond gift priced 50
        // shows the diamond row with "50" and hides the coin row, while any other currency hides
        // both rows and leaves their texts unchanged.
        priceContainerDrugles.setVisibility(item.gift.currency == DvCurrency.COIN_PURCHASED)
        priceContainerDiamonds.setVisibility(item.gift.currency == DvCurrency.DIAMOND)
        when (item.gift.currency) {
            DvCurrency.COIN_PURCHASED -> imgPriceIcon.text = item.gift.price.toString()
            DvCurrency.DIAMOND -> priceDiamonds.text = item.gift.price.toString()
            else -> {}
        }
    }

    /**
     * Looks up the animation JSON by id in the lottie folder under the app cache directory. mkdirs
     * does nothing when the folder already exists, so calling this on every bind only repeats the
     * lookup.
     */
    private fun getAnimationGiftFile(context: Context, animGiftId: Long): File? {
        val file = File(context.cacheDir, LOTTIE_ANIM_DIR_NAME)
        file.mkdirs()
        val cache = PersistentStorage(file.path)
        return cache.getExistingFile(animGiftId, FileExtension.JSON)
    }

    companion object {
        private const val LOTTIE_ANIM_DIR_NAME = "lottie"
    }
}
