/*
 * Compact badge view without a label. It shows a server badge image over a local placeholder and
 * publishes clicks with the current badge id to onClickFlow. The image view and click listener are
 * set in onFinishInflate, so they exist only when the view is inflated from XML. The init method
 * is skipped in the layout editor and bounces when the id changes and animation is requested. It
 * then loads the image and sets visibility.
 */
package drug.vokrug.uikit.widget

import android.content.Context
import android.graphics.BitmapFactory
import android.graphics.drawable.BitmapDrawable
import android.util.AttributeSet
import android.view.LayoutInflater
import android.widget.FrameLayout
import android.widget.ImageView
import drug.vokrug.LangFlavor
import drug.vokrug.imageloader.domain.ImageType
import drug.vokrug.setVisibility
import drug.vokrug.uikit.AnimationUtils
import drug.vokrug.uikit.R
import drug.vokrug.uikit.widget.image.showServerImage
import drug.vokrug.uikit.widget.shape.ShapeProvider
import io.reactivex.Flowable
import io.reactivex.processors.PublishProcessor

class BadgeViewSmall(context: Context, attrs: AttributeSet) : FrameLayout(context, attrs) {
    private var img: ImageView? = null
    private var badgeId: Long = 0
    private var badgeEnabled = !isInEditMode
    private var parentObject: Any? = null
    private var myProfile: Boolean = false
    private val onClickProcessor = PublishProcessor.create<Long>()

    val onClickFlow: Flowable<Long>
        get() = onClickProcessor

    init {
        LayoutInflater.from(context).inflate(R.layout.badge_view_small, this, true)
    }

    override fun onFinishInflate() {
        super.onFinishInflate()
        img = findViewById(R.id.badge_image)
        // The listener reads badgeId at click time, so it emits the id set by the latest init
        // call, or 0 before any call.
        setOnClickListener { onClickProcessor.onNext(badgeId) }
    }

    fun init(badgeId: Long, fragment: Any, animateIfChanged: Boolean, currentUser: Boolean) {
        if (!badgeEnabled) {
            return
        }
        if (this.badgeId != badgeId && animateIfChanged) {
            animateChange()
        }
        this.badgeId = badgeId
        this.parentObject = fragment
        this.myProfile = currentUser
        loadImage()
        // The view is visible for the own profile or any positive badge id, and hidden otherwise.
        this.setVisibility(myProfile || badgeId > 0)
    }

    private fun animateChange() {
        AnimationUtils.bounce(this, 1f, BOUNCE_DURATION.toLong())
    }

    private fun loadImage() {
        val localId = if ("frimMarket".contains(LangFlavor.DGVG.flavor, true)) {
            R.drawable.ic_no_badge_dgvg
        } else {
            R.drawable.ic_no_badge_frim
        }
        // The placeholder bitmap is decoded again on every init call.
        val defaultIcon = BitmapFactory.decodeResource(context.resources, localId)
        img?.showServerImage(
                ImageType.BADGE.getMiddleRef(badgeId),
                ShapeProvider.ORIGINAL,
                BitmapDrawable(context.resources, defaultIcon))
    }

    companion object {
        private const val BOUNCE_DURATION = 2000
    }
}
