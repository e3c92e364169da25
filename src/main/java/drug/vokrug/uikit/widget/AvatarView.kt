/*
 * Shows a circular user avatar with an optional stroke ring for online state. Ring colors default
 * to theme attributes and may be overridden in XML. showOnline is read only from XML, so it cannot
 * change after construction. setAvatar loads the image and shows or hides the ring, and setOnline
 * tints the ring only when showOnline is true.
 */
package drug.vokrug.uikit.widget

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.widget.FrameLayout
import androidx.core.view.isVisible
import drug.vokrug.getAttrColor
import drug.vokrug.uikit.R
import drug.vokrug.uikit.databinding.AvatarViewBinding
import drug.vokrug.uikit.widget.image.showSmallUserAva
import drug.vokrug.uikit.widget.image.showTintDrawable
import drug.vokrug.uikit.widget.shape.ShapeProvider
import drug.vokrug.user.User

class AvatarView @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null, defStyleAttr: Int = 0) : FrameLayout(context, attrs, defStyleAttr) {

    private var onlineStrokeColor: Int
    private var offlineStrokeColor: Int
    private var showOnline = false
    private var binding: AvatarViewBinding? = null
        get() = field ?: AvatarViewBinding.bind(getChildAt(0)).also { field = it }

    init {
        onlineStrokeColor = context.getAttrColor(R.attr.themePrimary)
        offlineStrokeColor = context.getAttrColor(R.attr.themeOnSurfaceDisabled)

        // The colors already read from the theme serve as fallbacks, so an attribute missing from
        // XML keeps the theme color.
        context.obtainStyledAttributes(attrs, R.styleable.AvatarView, 0, 0)
            .let { typedArray ->
                onlineStrokeColor = typedArray.getColor(R.styleable.AvatarView_onlineStrokeColor, onlineStrokeColor)
                offlineStrokeColor = typedArray.getColor(R.styleable.AvatarView_offlineStrokeColor, offlineStrokeColor)
                showOnline = typedArray.getBoolean(R.styleable.AvatarView_showOnline, showOnline)
                typedArray.recycle()
            }

        // inflate gets no parent, so the root's XML layout params are not applied. addView then
        // attaches it with generated default params.
        binding = AvatarViewBinding.inflate(LayoutInflater.from(context)).also {
            addView(it.root)
        }
    }

    fun setOnline(isOnline: Boolean) {
        if (showOnline) {
            if (isOnline) {
                binding?.avatarBinding?.showTintDrawable(R.drawable.circle_ava_binding, onlineStrokeColor)
            } else {
                binding?.avatarBinding?.showTintDrawable(R.drawable.circle_ava_binding, offlineStrokeColor)
            }
        }
    }

    fun setAvatar(user: User, isOnline: Boolean = false, showBadge: Boolean = false) {
        binding?.avatar?.showSmallUserAva(user, ShapeProvider.CIRCLE, showBadge)
        // Example: with showOnline true and isOnline false, the ring is visible and tinted with
        // offlineStrokeColor.
        binding?.avatarBinding?.isVisible = showOnline

        if (showOnline) {
            setOnline(isOnline)
        }
    }

    /**
     * The binding is dropped on detach. The next call binds the inflated child again, so a view
     * reattached or rebound in a list still shows what it is given.
     */
    override fun onDetachedFromWindow() {
        super.onDetachedFromWindow()
        binding = null
    }
}
