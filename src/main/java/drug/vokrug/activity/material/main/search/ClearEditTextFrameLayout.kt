/*
 * Adds a clear button to the first EditText child once the layout is inflated. The button sits at
 * the end edge, vertically centred, and empties the field when tapped. A text watcher shows it
 * only while the field has text.
 */
package drug.vokrug.activity.material.main.search

import android.content.Context
import android.text.Editable
import android.util.AttributeSet
import android.view.Gravity
import android.view.View
import android.widget.EditText
import android.widget.FrameLayout
import android.widget.ImageView

import androidx.appcompat.content.res.AppCompatResources
import androidx.core.graphics.drawable.DrawableCompat

import drug.vokrug.R
import drug.vokrug.getAttrColor

import drug.vokrug.utils.emptyness.OptionalTextWatcher

class ClearEditTextFrameLayout(context: Context, attrs: AttributeSet?) : FrameLayout(context, attrs) {
    override fun onFinishInflate() {
        super.onFinishInflate()

        val iconSource = AppCompatResources.getDrawable(context, R.drawable.ic_action_remove)
                ?: return // no icon no party
        val icon = DrawableCompat.wrap(iconSource)
        DrawableCompat.setTint(icon, context.getAttrColor(R.attr.themeOnSurfaceMedium))

        val iconWidth = icon.intrinsicWidth
        val iconHeight = icon.intrinsicHeight
        icon.setBounds(0, 0, iconWidth, iconHeight)

        for (i in 0 until childCount) {
            val childView = getChildAt(i)
            if (childView !is EditText) continue

            val clearButton = ImageView(context)
            // The button is 1.4 times the icon size, with a margin of 0.2 times its width: a 24 px
            // icon gives a 33 px button and a 4 px margin, since toInt drops the fraction.
            clearButton.layoutParams = LayoutParams((iconWidth * 1.4).toInt(), (iconHeight * 1.4).toInt()).also {
                it.gravity = Gravity.END or Gravity.CENTER_VERTICAL
                it.rightMargin = (iconWidth * 0.2).toInt()
            }
            clearButton.setImageDrawable(icon)
            clearButton.scaleType = ImageView.ScaleType.CENTER

            clearButton.setOnClickListener { childView.setText("") }
            // Sets the starting visibility from text already present at inflation, because the
            // watcher only reacts to later changes.
            clearButton.visibility = if (childView.text.isNullOrEmpty()) View.GONE else View.VISIBLE

            addView(clearButton)
            // Added after the EditText, so it is raised above the field to stay visible and
            // clickable.
            clearButton.bringToFront()

            childView.addTextChangedListener(object : OptionalTextWatcher() {
                override fun afterTextChanged(s: Editable) {
                    clearButton.visibility = if (s.isNotEmpty()) View.VISIBLE else View.GONE
                }
            })
            // Stops after the first EditText, so later ones get no button.
            break
        }
    }
}
