/*
 * Turns a JSON layout description stored in config into a ConstraintLayout with one child view per
 * entry. getLayout parses the description and sets the parent background. For each child it builds
 * a TextView, ImageView, FloatingActionButton or plain View by its type, then applies id, margins
 * and constraints, background and paddings before adding it. Colours are given either as "#" hex
 * or as resource names found through getIdentifier. Sizes are dp numbers converted with Utils.dp,
 * except negative numbers, which pass through unchanged.
 */
package drug.vokrug.experiments

import android.content.Context
import android.graphics.drawable.ColorDrawable
import android.graphics.drawable.Drawable
import android.view.Gravity
import android.widget.ImageView
import android.widget.TextView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.constraintlayout.widget.ConstraintLayout.LayoutParams.PARENT_ID
import com.google.android.material.floatingactionbutton.FloatingActionButton
import drug.vokrug.config.Config
import drug.vokrug.config.ConfigUtils
import drug.vokrug.utils.Utils
import io.reactivex.disposables.CompositeDisposable

/**
 * With null type and package, getIdentifier needs a fully qualified "package:type/entry" name and
 * returns 0 when no such resource exists.
 */
private fun Context.id(name: String) = resources.getIdentifier(name, null, null)

private fun size(size: String, context: Context) = Utils.dp(size.toInt(), context)
/**
 * A missing value gives 0, so an absent padding or margin means none; a non-numeric string throws
 * NumberFormatException.
 */
private fun sizeNullable(size: String?, context: Context) = size?.let { Utils.dp(it.toInt(), context) } ?: 0

/**
 * The receiver is the needle: "bottom".isSubstring("top|bottom") is true, and a null haystack
 * gives false.
 */
private fun String.isSubstring(s: String?) = s?.contains(this) == true
private fun Array<String>.hasAnyIn(s: String?) = s != null && any { it.isSubstring(s) }

/**
 * Builds a [ConstraintLayout] from the JSON layout description stored in config under [cfgName].
 */
fun getLayout(cfgName: String, context: Context): android.view.View {
    val parent = ConstraintLayout(context)
    
    // Both !! throw when the config key is absent or does not parse, so a bad key makes getLayout
    // throw instead of returning an empty layout.
    val config = ConfigUtils.objectFromJson(
            Layout::class.java,
            Config.getStringValue(cfgName)!!
    )!! as Layout
    
    val disposable = CompositeDisposable().also {
        parent.addOnAttachStateChangeListener(object: android.view.View.OnAttachStateChangeListener {
            override fun onViewAttachedToWindow(v: android.view.View) {}
            // Disposal is tied to the parent leaving its window, not to the end of this function.
            override fun onViewDetachedFromWindow(v: android.view.View) {
                it.dispose()
            }
        })
    }
    
    parent.background = config.bg?.let { createDrawable(it, context) }

    config.children.forEach { layoutItem ->
        val width = resolveSizeParam(layoutItem.layout_width, context)
        val height = resolveSizeParam(layoutItem.layout_height, context)
        
        val layoutParams = ConstraintLayout.LayoutParams(width, height)
        
        val src = layoutItem.src?.let { createDrawable(it, context) }
    
        // Unknown types still become a plain View, which gets id, background, paddings and
        // constraints like any other child.
        val view = when (layoutItem.type) {
            "text" -> TextView(context).also { textView ->
                textView.text = layoutItem.text
                // setTextSize(float) interprets the number as sp.
                layoutItem.textSize?.let { textSize -> textView.setTextSize(textSize.toFloat()) }
                layoutItem.textColor?.let { textColor ->
                    resolveColor(textColor, context)?.let(textView::setTextColor)
                }
                // Text is always centred; the description has no gravity field.
                textView.gravity = Gravity.CENTER
            }
            "image" -> ImageView(context).also {
                it.setImageDrawable(src)
            }
            "fab" -> FloatingActionButton(context).also {
                it.setImageDrawable(src)
                // The tint is a resource name resolved with getIdentifier; an unknown name gives
                // id 0, and getColorStateList throws for it.
                layoutItem.tint?.let { tint ->
                    it.backgroundTintList = context.resources.getColorStateList(context.id(tint))
                }
            }
            else -> {
                android.view.View(context)
            }
        }
    
        // Ids must be set because sibling constraints refer to other children by these numeric
        // ids.
        setId(view, layoutItem)
        resolveLayoutParams(layoutItem, layoutParams, context)
        resolveBg(view, layoutItem)
        resolvePaddings(view, layoutItem)
    
        parent.addView(view, layoutParams)
    }
    return parent
}

private fun resolveSizeParam(paramValue: String, context: Context): Int {
    // Negative values are used raw, so "-1" is MATCH_PARENT and "-2" is WRAP_CONTENT; "48" becomes
    // Utils.dp(48).
    return if (paramValue.startsWith("-")) paramValue.toInt() else size(paramValue, context)
}

private fun resolvePaddings(view: android.view.View, item: View) =
    view.setPadding(
            sizeNullable(item.paddingLeft, view.context),
            sizeNullable(item.paddingTop, view.context),
            sizeNullable(item.paddingRight, view.context),
            sizeNullable(item.paddingBottom, view.context)
    )

private fun resolveColor(data: String, context: Context): Int? = when {
    // The text after "#" is parsed as base-16 ARGB; six digits are taken as opaque RGB.
    data.startsWith("#") -> data.removePrefix("#").let { hex ->
        val value = hex.toLong(16).toInt()
        // toLong(16).toInt() keeps the low 32 bits, so "#FF0000" becomes 0x00FF0000 or 0xFF000000,
        // which is opaque red, while "#80FF0000" keeps its alpha of 0x80.
        if (hex.length == 6) value or 0xFF000000.toInt() else value
    }
    // Any other string gives null, and the caller then leaves the text colour at its default.
    data.contains("color/") -> context.resources.getColor(context.id(data))
    else -> null
}

private fun createDrawable(data: String, context: Context): Drawable? {
    // The id is looked up first but only used by the resource branches; "#" strings return before
    // the id check.
    val id = context.id(data)
    return when {
        data.startsWith("#") -> ColorDrawable(resolveColor(data, context)!!)
        // An unknown resource name yields no drawable rather than an exception.
        id == 0 -> null
        data.contains("drawable/") -> context.resources.getDrawable(id)
        data.contains("color/") -> ColorDrawable(context.resources.getColor(id))
        else -> null
    }
}

/**
 * A missing id leaves the view with id 0.
 */
private fun setId(view: android.view.View, item: View) { view.id = item.id?.toInt() ?: 0 }

private fun resolveBg(view: android.view.View, layoutItem: View) {
    view.background = layoutItem.bg?.let { createDrawable(it, view.context) }
}

private fun resolveLayoutParams(item: View, params: ConstraintLayout.LayoutParams, context: Context) {
    params.leftMargin = sizeNullable(item.layout_marginLeft, context)
    params.topMargin = sizeNullable(item.layout_marginTop, context)
    params.rightMargin = sizeNullable(item.layout_marginRight, context)
    params.bottomMargin = sizeNullable(item.layout_marginBottom, context)
    
    // layout_toParent is free text searched by substring, so "bottom|right" anchors the view to
    // the parent's bottom and right.
    val verticalParent = item.layout_toParent?.takeIf {
        arrayOf("top", "bottom").hasAnyIn(it)
    }
    resolveTopBottom(params, verticalParent, item.layout_toTopOf, item.layout_toBottomOf)
    
    val horizontalParent = item.layout_toParent?.takeIf {
        arrayOf("left", "right").hasAnyIn(it)
    }
    resolveLeftRight(params, horizontalParent, item.layout_toLeftOf, item.layout_toRightOf)
}

private fun resolveTopBottom(params: ConstraintLayout.LayoutParams,
                             toParent: String?, toTopOf: String?, toBottomOf: String?) {
    // toTopOf puts this view's bottom at the other view's top, placing it above; toBottomOf places
    // it below.
    toTopOf?.let { params.bottomToTop = it.toInt() }
    toBottomOf?.let { params.topToBottom = it.toInt() }
    
    // Parent anchoring applies only when no sibling is named, and it defaults to the top even if
    // toParent is null, so each child gets a vertical constraint; "top|bottom" contains "bottom"
    // and yields only bottomToBottom, not centring.
    if (toTopOf == null && toBottomOf == null) {
        if ("bottom".isSubstring(toParent)) params.bottomToBottom = PARENT_ID
        else params.topToTop = PARENT_ID
    }
}

private fun resolveLeftRight(params: ConstraintLayout.LayoutParams,
                             toParent: String?, toLeftOf: String?, toRightOf: String?) {
    toLeftOf?.let { params.rightToLeft = it.toInt() }
    toRightOf?.let { params.leftToRight = it.toInt() }
    
    if (toLeftOf == null && toRightOf == null) {
        // As with the vertical axis, left is the default, so each child also gets a horizontal
        // constraint.
        if ("right".isSubstring(toParent)) params.rightToRight = PARENT_ID
        else params.leftToLeft = PARENT_ID
    }
}
