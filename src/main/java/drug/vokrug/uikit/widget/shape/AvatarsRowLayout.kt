/*
 * Shows a horizontal row of up to avaCount user avatars, followed by a "+N" badge for the users
 * who do not fit. The constructor creates all the avatar views and the badge once. showUsers then
 * hides every avatar, fills the first ones in order and shows or hides the badge. userUseCases
 * must be set before showUsers is called; otherwise showUsers does nothing.
 */
package drug.vokrug.uikit.widget.shape

import android.content.Context
import android.util.AttributeSet
import android.view.View
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView

import androidx.annotation.Px
import androidx.appcompat.widget.AppCompatImageView

import drug.vokrug.setVisibility
import drug.vokrug.uikit.R
import drug.vokrug.uikit.widget.image.showSmallUserAva
import drug.vokrug.user.IUserUseCases

class AvatarsRowLayout : LinearLayout {

    private val maxAvatarsCount: Int
    @Px
    private val avatarWidth: Int
    @Px
    private val avatarHeight: Int
    @Px
    private val avaMargin: Int
    private val views: MutableList<ImageView>

    private var overflowView: View?

    var userUseCases: IUserUseCases? = null

    constructor(context: Context, attrs: AttributeSet) : super(context, attrs) {
        val array = context.obtainStyledAttributes(attrs, R.styleable.AvatarsRowLayout)
        maxAvatarsCount = array.getInteger(R.styleable.AvatarsRowLayout_avaCount, 0)
        avatarWidth = array.getDimensionPixelSize(R.styleable.AvatarsRowLayout_avaWidth, 0)
        avatarHeight = array.getDimensionPixelSize(R.styleable.AvatarsRowLayout_avaHeight, 0)
        avaMargin = array.getDimensionPixelSize(R.styleable.AvatarsRowLayout_margin, 0)
        array.recycle()
        orientation = LinearLayout.HORIZONTAL

        // A single LayoutParams instance is shared by every avatar, giving each one avaMargin on
        // its left and right.
        val avatarParams = LayoutParams(avatarWidth, avatarHeight)
        avatarParams.setMargins(avaMargin, 0, avaMargin, 0)

        views = arrayListOf()
        if (maxAvatarsCount > 0) {
            for (i in 0 until maxAvatarsCount) {
                val user = AppCompatImageView(context, null)
                addView(user, avatarParams)
                views.add(user)
            }
        }

        overflowView = inflate(context, R.layout.overflow_notification, null)
        // The badge is added after all the avatars, so it always sits at the end of the row.
        addView(overflowView)
    }

    fun showUsers(ids: List<Long>, totalCount: Int = ids.size) {
        val userUseCases = userUseCases ?: return

        // When the users outnumber the slots, the last slot goes to the badge, so the badge counts
        // one extra user. With 3 slots and 10 users, two avatars show and the badge reads "+8".
        val overflow = totalCount > maxAvatarsCount
        overflowView?.setVisibility(overflow)
        if (overflow) {
            val text = "+" + (totalCount - maxAvatarsCount + 1)
            overflowView?.findViewById<TextView>(R.id.notification_text)?.text = text
        }

        for (i in views) {
            i.visibility = View.GONE
        }
        // Without overflow, at most maxAvatarsCount ids are shown, and any further ids are
        // ignored.
        val avSize = Math.min(ids.size, maxAvatarsCount - if (overflow) 1 else 0)
        if (avSize > 0) {
            for (i in 0 until avSize) {
                views[i].showSmallUserAva(userUseCases.getSharedUser(ids[i]), ShapeProvider.CIRCLE, false)
                views[i].visibility = View.VISIBLE
            }
        }
        invalidate()
    }
}
