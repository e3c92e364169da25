/*
 * Shows a small tooltip card with an optional title, a description and a pointer arrow, in its own
 * sub-panel window next to an anchor view. The companion builders construct the card and, except
 * for create, call showFor. showFor registers a layout listener on the anchor and defers
 * internalShow until the anchor is about to draw. internalShow adds the window, fades it in and
 * then calls placeRoot, which computes the window position and the arrow offset for the chosen
 * ArrowPosition. close detaches the listener and removes the window, either at once or after a
 * fade-out.
 */
package drug.vokrug.uikit.tooltip

import android.content.Context
import android.graphics.PixelFormat
import android.graphics.Point
import android.view.Gravity
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.WindowManager
import android.widget.LinearLayout
import android.widget.TextView

import androidx.appcompat.content.res.AppCompatResources
import androidx.appcompat.widget.AppCompatImageView

import drug.vokrug.getAttrColor
import drug.vokrug.crash.CrashCollector
import drug.vokrug.uikit.AnimationUtils
import drug.vokrug.uikit.R

class ToolTip private constructor(context: Context, title: CharSequence?, description: CharSequence?, private val needCloseAnimation: Boolean,
                                  clickListener: View.OnClickListener?,
                                  hasAccentColor: Boolean) {
    private val windowManager = context.getSystemService(Context.WINDOW_SERVICE) as WindowManager
    private val root = LayoutInflater.from(context).inflate(R.layout.tooltip_layout, null) as ToolTipRootView
    private val titleTextView = root.findViewById<TextView>(R.id.title_text)
    private val descriptionTextView = root.findViewById<TextView>(R.id.text)
    private val arrow = root.findViewById<AppCompatImageView>(R.id.triangle_up)
    private val contentLayout = root.findViewById<LinearLayout>(R.id.content_layout)
    /**
     * Set in internalShow and reused by each placeRoot call, so placeRoot changes window
     * coordinates only after the window has been added.
     */
    private var rootParams: WindowManager.LayoutParams? = null
    /**
     * The anchor and listener are stored together so that removeLayoutListener can unregister the
     * exact listener from the anchor it was added to.
     */
    private var layoutAnchor: View? = null
    private var layoutListener: View.OnLayoutChangeListener? = null

    enum class ArrowPosition { TOP, BOTTOM, LEFT, RIGHT }

    companion object {
        inline fun show(anchor: View, description: CharSequence?, arrowPosition: ArrowPosition, needCloseAnimation: Boolean) =
                show(anchor, null, description, arrowPosition, needCloseAnimation, null)

        @JvmOverloads
        fun show(anchor: View, title: CharSequence?, description: CharSequence?, arrowPosition: ArrowPosition,
                 needCloseAnimation: Boolean, clickListener: View.OnClickListener? = null): ToolTip =
                ToolTip(anchor.context, title, description, needCloseAnimation, clickListener, false)
                        .apply { showFor(anchor, arrowPosition) }

        fun show(anchor: View, description: CharSequence?, arrowPosition: ArrowPosition, needCloseAnimation: Boolean,
                 hasAccentColor: Boolean): ToolTip =
                ToolTip(anchor.context, null, description, needCloseAnimation, null, hasAccentColor)
                        .apply { showFor(anchor, arrowPosition) }

        fun create(anchor: View, description: CharSequence?, needCloseAnimation: Boolean, hasAccentColor: Boolean): ToolTip =
                ToolTip(anchor.context, null, description, needCloseAnimation, null, hasAccentColor)
    }

    init {
        root.toolTip = this
        // The title view's visibility is changed only when a title is given; with a null title,
        // the layout's own setting stays in place.
        titleTextView.apply {
            title?.let {
                visibility = View.VISIBLE
                text = title
            }
        }
        descriptionTextView.text = description
        // Any tap on the card runs the caller's listener first and then closes the tooltip.
        root.setOnClickListener {
            clickListener?.onClick(it)
            close()
        }

        if (hasAccentColor) {
            contentLayout.background = AppCompatResources.getDrawable(root.context, R.drawable.bg_tooltip_accent)
            arrow.setImageResource(R.drawable.ic_tt_arrow_accent)
            titleTextView.setTextColor(root.context.getAttrColor(R.attr.themeOnPrimaryHigh))
            descriptionTextView.setTextColor(root.context.getAttrColor(R.attr.themeOnPrimaryHigh))
        }
    }

    fun showFor(anchor: View, arrowPosition: ArrowPosition) {
        removeLayoutListener()
        // The listener re-places the tooltip when the anchor's layout changes, but only while both
        // the tooltip window and the anchor are still attached.
        val listener = View.OnLayoutChangeListener { _, _, _, _, _, _, _, _, _ ->
            if (root.parent != null && anchor.parent != null) {
                placeRoot(anchor, arrowPosition)
            }
        }
        layoutAnchor = anchor
        layoutListener = listener
        anchor.addOnLayoutChangeListener(listener)
        // Showing waits until the anchor is about to draw, so its size and window location are
        // known.
        AnimationUtils.executeBeforeDraw2(anchor) {
            internalShow(anchor, arrowPosition)
        }
    }

    private fun internalShow(anchor: View, position: ArrowPosition) {
        // Returns early if the root is already showing, so a repeated showFor does not add a
        // second window.
        if (root.isShown) return
        rootParams = WindowManager.LayoutParams().apply {
            width = WindowManager.LayoutParams.WRAP_CONTENT
            height = WindowManager.LayoutParams.WRAP_CONTENT
            format = PixelFormat.TRANSLUCENT
            gravity = Gravity.START or Gravity.TOP
            type = WindowManager.LayoutParams.TYPE_APPLICATION_SUB_PANEL
            // NOT_TOUCH_MODAL passes touches outside the card to the windows behind it, and
            // WATCH_OUTSIDE_TOUCH reports them to the root as ACTION_OUTSIDE.
            flags = flags or WindowManager.LayoutParams.FLAG_NOT_TOUCH_MODAL
            flags = flags or WindowManager.LayoutParams.FLAG_WATCH_OUTSIDE_TOUCH
            flags = flags or WindowManager.LayoutParams.FLAG_ALLOW_LOCK_WHILE_SCREEN_ON
            flags = flags or WindowManager.LayoutParams.FLAG_NOT_FOCUSABLE
        }
        windowManager.addView(root, rootParams)

        root.alpha = 0f
        root.animate()
                .alpha(1f)
                .start()
        // Placement waits until the root is about to draw, because before that its width and
        // height are zero.
        AnimationUtils.executeBeforeDraw2(root) { placeRoot(anchor, position) }
    }

    private fun placeRoot(anchor: View, position: ArrowPosition) {
        val location = IntArray(2)
        anchor.getLocationInWindow(location)

        val rootWidth = root.width
        val rootHeight = root.height
        val anchorWidth = anchor.width
        val anchorHeight = anchor.height
        val display = Point()
        windowManager.defaultDisplay.getSize(display)
        val screenWidth = display.x
        val screenHeight = display.y

        var x = location[0]
        var y = location[1]

        when (position) {
            ArrowPosition.TOP -> {
                x = getX(rootWidth, anchorWidth, screenWidth, x)
                // TOP means the arrow points up, so the card sits directly below the anchor.
                y += anchorHeight
            }
            ArrowPosition.BOTTOM -> {
                x = getX(rootWidth, anchorWidth, screenWidth, x)
                // For BOTTOM, the card sits above the anchor. The arrow is flipped 180 degrees
                // about its centre and moved down by its own height, plus the title block (if
                // visible) and the description height, so that it ends at the card's bottom edge.
                val titleParams = titleTextView.layoutParams as ViewGroup.MarginLayoutParams
                y -= rootHeight
                arrow.pivotX = arrow.width / 2f
                arrow.pivotY = arrow.height / 2f
                arrow.rotation = 180f
                val titleHeight = titleTextView.takeIf { it.visibility != View.GONE }
                        ?.let { titleParams.bottomMargin + it.height } ?: 0
                arrow.translationY = (arrow.height +
                        titleHeight + descriptionTextView.height).toFloat()
            }
            ArrowPosition.LEFT -> {
                y = getY(rootHeight, screenHeight, y)
                x += anchorWidth
                arrow.rotation = 90f
            }
            ArrowPosition.RIGHT -> {
                y = getY(rootHeight, screenHeight, y)
                // The card is placed to the left of the anchor, and the arrow is moved across the
                // description width to reach the card's right side.
                x -= rootWidth
                arrow.rotation = 270f
                arrow.translationX = (arrow.width + descriptionTextView.width).toFloat()
            }
        }
        rootParams?.apply {
            this.x = x
            this.y = y
        }
        windowManager.updateViewLayout(root, rootParams)
    }

    /**
     * Clamps the card's top inside the screen and moves the arrow so it stays at the unclamped
     * position. For example, with y 1800, rootHeight 300 and screenHeight 1920, 2100 exceeds 1920,
     * so newY is 1620 and the arrow is moved down by 180 + 150 - half the arrow height.
     */
    private fun getY(rootHeight: Int, screenHeight: Int, y: Int): Int {
        val newY = when {
            y < 0 -> 0
            y + rootHeight > screenHeight -> screenHeight - rootHeight
            else -> y
        }
        arrow.translationY = (y - newY + rootHeight / 2 - arrow.height / 2).toFloat()
        return newY
    }

    /**
     * Centres the card horizontally on the anchor, clamps it to the screen, and keeps the arrow at
     * the anchor's centre. For example, x 100, anchor 40, root 200 and arrow 24 give newX 20 and
     * an arrow offset of 80 + 20 - 12 = 88; with x 10 the card clamps to 0 and the offset becomes
     * 18.
     */
    private fun getX(rootWidth: Int, anchorWidth: Int, screenWidth: Int, x: Int): Int {
        val newX = (x - (rootWidth - anchorWidth) / 2).let {
            when {
                it < 0 -> 0
                it + rootWidth > screenWidth -> screenWidth - rootWidth
                else -> it
            }
        }
        arrow.translationX = (x - newX + anchorWidth / 2 - arrow.width / 2).toFloat()
        return newX
    }

    private fun removeLayoutListener() {
        layoutListener?.let { layoutAnchor?.removeOnLayoutChangeListener(it) }
        layoutListener = null
        layoutAnchor = null
    }

    /**
     * Clearing root.toolTip first stops the root view's back and outside-touch handlers from
     * reaching this instance again.
     */
    fun close() {
        root.toolTip = null
        removeLayoutListener()
        if (needCloseAnimation) {
            root.animate()
                    .alpha(0f)
                    .run {
                        // The window is removed only after the fade-out, using the animator's
                        // duration as the delay.
                        root.postDelayed({ closeImmediately() }, duration)
                    }
        } else {
            closeImmediately()
        }
    }

    private fun closeImmediately() {
        try {
            // Removal is skipped if the root is already detached, and an IllegalArgumentException
            // from the window manager is logged rather than thrown.
            if (root.isAttachedToWindow) windowManager.removeView(root)
        } catch (e: IllegalArgumentException) {
            CrashCollector.logException(e)
        }
    }
}
