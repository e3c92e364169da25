/*
 * Builds an Android RelativeLayout from a server-described ContentViewModel. Each element becomes
 * a text, image, button, countdown timer or web view according to its type string, then gets
 * RelativeLayout parameters parsed from its size, margin and alignment strings.
 * createNativeContentView drives the loop, and createViewFromData picks the widget and applies the
 * layout. The parse helpers turn strings such as "16dp", "10px" or "#FF0000" into pixel or color
 * ints, falling back to a default value when parsing fails. Elements refer to each other by
 * numeric id, so a sibling alignment rule needs the referenced element to set that id. No state is
 * kept between calls.
 */
package drug.vokrug.uikit.nativecontent

import android.content.Context
import android.content.res.ColorStateList
import android.graphics.Color
import android.os.Build
import android.util.Log
import android.util.TypedValue
import android.view.View
import android.webkit.WebView
import android.webkit.WebViewClient
import android.widget.Button
import android.widget.ImageView
import android.widget.RelativeLayout
import android.widget.TextView
import drug.vokrug.content.ContentElementViewModel
import drug.vokrug.content.ContentViewModel
import drug.vokrug.imageloader.domain.ImageType
import drug.vokrug.px
import drug.vokrug.uikit.R
import drug.vokrug.uikit.widget.countdowntimer.CountdownTimerView
import drug.vokrug.uikit.widget.image.showServerImage
import drug.vokrug.uikit.widget.shape.ShapeProvider

object NativeContentViewCreator {

    /**
     * Matched exactly against each element's type; any other type produces no view.
     */
    private const val TYPE_TEXT  = "text"
    private const val TYPE_IMAGE = "image"
    private const val TYPE_BUTTON  = "button"
    private const val TYPE_TIMER  = "timer"
    private const val TYPE_WEBVIEW  = "webview"

    /**
     * Key of the fallback entry in the per-locale text and image maps, used when the requested
     * locale has no entry.
     */
    private const val DEFAULT = "default"

    /**
     * Size and unit tokens; a unit suffix is found with contains, and the number is the text
     * before its first occurrence.
     */
    private const val WRAP_CONTENT = "wrap_content"
    private const val MATCH_PARENT = "match_parent"
    private const val PX = "px"
    private const val DP = "dp"
    private const val SP = "sp"

    /**
     * Keywords searched for as substrings of align_in_parent, so a single string such as "top
     * right" can add several rules.
     */
    private const val CENTER_PARENT = "center_parent"
    private const val CENTER_VERTICAL = "center_vertical"
    private const val CENTER_HORIZONTAL = "center_horizontal"
    private const val LEFT = "left"
    private const val RIGHT = "right"
    private const val TOP = "top"
    private const val BOTTOM = "bottom"

    @JvmStatic
    fun createNativeContentView(context: Context, locale: String?,
                                nativeContentViewModel: ContentViewModel, deeplikHandler: (content: String)->Unit): RelativeLayout{
        val nativeContentView = RelativeLayout(context)

        // Children are added in element order, so where elements overlap, a later one is drawn
        // above an earlier one.
        nativeContentViewModel.elements.forEach { contentViewModel ->
            val view = createViewFromData(contentViewModel, context, locale, deeplikHandler)
            // An element with an unknown type or missing required data comes back null and is
            // skipped.
            view?.let { nativeContentView.addView(it) }
        }

        return nativeContentView
    }


    private fun createViewFromData(
        contentViewModel: ContentElementViewModel,
        context: Context,
        locale: String?,
        deeplikHandler: (content: String) -> Unit
    ): View? {
        // Each branch assigns view exactly once; null drops the element and skips the layout and
        // click handling below.
        val view: View?
        when (contentViewModel.type) {
            TYPE_TEXT -> if (contentViewModel.text == null) view = null else {
                val textView = TextView(context)
                initTextWithViewData(textView, locale, contentViewModel)
                view = textView
            }
            TYPE_IMAGE -> {
                if (contentViewModel.res_id == null) view = null else {
                    val imageView = ImageView(context)
                    // The resource id for the requested locale wins; otherwise the DEFAULT entry
                    // is used.
                    val res_id: Long = contentViewModel.res_id[locale] ?: contentViewModel.res_id[DEFAULT]!!
                    imageView.showServerImage(ImageType.LINK.getRef(res_id), ShapeProvider.ORIGINAL, R.color.black_dilute0)
                    view = imageView
                }
            }
            // Unlike the other types, a button is created even when it has no text or color.
            TYPE_BUTTON -> {
                val button = Button(context)
                if (contentViewModel.color != null) {
                    // backgroundTintList needs API 21; older devices get a flat ColorDrawable that
                    // replaces the button's default background.
                    if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
                        val colorStateList = ColorStateList.valueOf(parseColor(contentViewModel.color))
                        button.backgroundTintList = colorStateList
                    } else
                        button.setBackgroundColor(parseColor(contentViewModel.color))
                }
                if (contentViewModel.text != null) initTextWithViewData(button, locale, contentViewModel)
                view = button
            }
            TYPE_TIMER -> {
                // Without a time, no timer view is made.
                if (contentViewModel.time == null) view = null else {
                    val timerView = CountdownTimerView(context)
                    timerView.startCountdown(contentViewModel.time)
                    view = timerView
                }
            }
            TYPE_WEBVIEW -> {
                if (contentViewModel.url == null) view = null else {
                    val webView = WebView(context)
                    // Setting a WebViewClient keeps link navigation inside this WebView instead of
                    // handing URLs to another app.
                    webView.webViewClient = WebViewClient()
                    webView.loadUrl(contentViewModel.url)
                    view = webView
                }
            }
            else -> view = null
        }


        if (view != null) {
            // Width and height go through parseSize, so a value that fails to parse becomes
            // WRAP_CONTENT.
            val layoutParams = RelativeLayout.LayoutParams(
                    parseSize(context, contentViewModel.width),
                    parseSize(context, contentViewModel.height)
            )

            // Setting the id lets other elements target this view through their align_*_id fields.
            if (contentViewModel.id != null)
                view.id = contentViewModel.id

            // Unset margins keep the LayoutParams default of zero, and strings that fail to parse
            // also give zero.
            if (contentViewModel.margin_left != null)
                layoutParams.leftMargin = parsePxDpValue(context, contentViewModel.margin_left)
            if (contentViewModel.margin_right != null)
                layoutParams.rightMargin = parsePxDpValue(context, contentViewModel.margin_right)
            if (contentViewModel.margin_top != null)
                layoutParams.topMargin = parsePxDpValue(context, contentViewModel.margin_top)
            if (contentViewModel.margin_bottom != null)
                layoutParams.bottomMargin = parsePxDpValue(context, contentViewModel.margin_bottom)

            // A null or blank value skips all parent rules. The checks are independent substring
            // tests, so "center_vertical right" adds both CENTER_VERTICAL and ALIGN_PARENT_RIGHT.
            if(contentViewModel.align_in_parent?.isNotBlank() == true) {
                if (contentViewModel.align_in_parent.contains(TOP))
                    layoutParams.addRule(RelativeLayout.ALIGN_PARENT_TOP)
                if (contentViewModel.align_in_parent.contains(BOTTOM))
                    layoutParams.addRule(RelativeLayout.ALIGN_PARENT_BOTTOM)
                if (contentViewModel.align_in_parent.contains(LEFT))
                    layoutParams.addRule(RelativeLayout.ALIGN_PARENT_LEFT)
                if (contentViewModel.align_in_parent.contains(RIGHT))
                    layoutParams.addRule(RelativeLayout.ALIGN_PARENT_RIGHT)
                if (contentViewModel.align_in_parent.contains(CENTER_PARENT))
                    layoutParams.addRule(RelativeLayout.CENTER_IN_PARENT)
                if (contentViewModel.align_in_parent.contains(CENTER_VERTICAL))
                    layoutParams.addRule(RelativeLayout.CENTER_VERTICAL)
                if (contentViewModel.align_in_parent.contains(CENTER_HORIZONTAL))
                    layoutParams.addRule(RelativeLayout.CENTER_HORIZONTAL)
            }

            // Sibling rules take the other element's id, and RelativeLayout resolves them among
            // this container's children at layout time.
            if (contentViewModel.align_right_id != null)
                layoutParams.addRule(RelativeLayout.ALIGN_RIGHT, contentViewModel.align_right_id)
            if (contentViewModel.align_left_id != null)
                layoutParams.addRule(RelativeLayout.ALIGN_LEFT, contentViewModel.align_left_id)
            if (contentViewModel.align_top_id != null)
                layoutParams.addRule(RelativeLayout.ALIGN_TOP, contentViewModel.align_top_id)
            if (contentViewModel.align_bottom_id != null)
                layoutParams.addRule(RelativeLayout.ALIGN_BOTTOM, contentViewModel.align_bottom_id)

            view.layoutParams = layoutParams

            // The handler receives the deeplink string on every click; an element without a
            // deeplink gets no click listener.
            if (contentViewModel.deeplink != null) {
                view.setOnClickListener {
                    deeplikHandler(
                        contentViewModel.deeplink
                    )
                }
            }
        }

        return view
    }

    /**
     * Shared by text elements and buttons. Each attribute is applied only when present, so an
     * absent value keeps the widget's default.
     */
    private fun initTextWithViewData(textView: TextView, locale:String?, contentViewModel:ContentElementViewModel){
        if (contentViewModel.text != null)
            // The entry for the requested locale comes first, then DEFAULT.
            textView.text = contentViewModel.text[locale] ?: contentViewModel.text[DEFAULT]

        if (contentViewModel.text_color != null)
            textView.setTextColor(parseColor(contentViewModel.text_color))

        if (contentViewModel.text_size != null)
            // Units are checked in the order px, dp, sp, and the number is the text before the
            // unit. For example, "14sp" sets 14 scaled pixels, a bare "12" is also taken as sp,
            // and a blank number such as "sp" leaves the size unchanged.
            try {
                if (contentViewModel.text_size.contains(PX)) {
                    val sizePx = contentViewModel.text_size.substringBefore(PX)
                    if (sizePx.isNotBlank())
                        textView.setTextSize(TypedValue.COMPLEX_UNIT_PX, sizePx.toFloat())
                } else if (contentViewModel.text_size.contains(DP)) {
                    val sizeDp = contentViewModel.text_size.substringBefore(DP)
                    if (sizeDp.isNotBlank())
                        textView.setTextSize(TypedValue.COMPLEX_UNIT_DIP, sizeDp.toFloat())
                } else if (contentViewModel.text_size.contains(SP)) {
                    val sizeSp = contentViewModel.text_size.substringBefore(SP)
                    if (sizeSp.isNotBlank())
                        textView.setTextSize(TypedValue.COMPLEX_UNIT_SP, sizeSp.toFloat())
                } else
                    textView.setTextSize(TypedValue.COMPLEX_UNIT_SP, contentViewModel.text_size.toFloat())
            } catch (e: Exception) {
                // A parse failure such as "12.5x" is logged, and the size keeps its previous
                // value.
                Log.d("ncdebug", "text size error: " + e.localizedMessage)
            }
    }

    /**
     * Maps "match_parent" and "wrap_content" to their LayoutParams constants; "10px" gives 10,
     * while "16dp" and a bare "16" both go through px(context, 16).
     */
    private fun parseSize(context: Context, sizeString: String): Int {
        if (sizeString == MATCH_PARENT)
            return RelativeLayout.LayoutParams.MATCH_PARENT
        else {
            return try {
                // px is tested before dp, so the dp branch only ever sees strings without "px".
                if (sizeString.contains(PX))
                    sizeString.substringBefore(PX).toInt()
                else if (sizeString.contains(DP))
                    px(context, sizeString.substringBefore(DP).toInt())
                else if (sizeString == WRAP_CONTENT)
                    RelativeLayout.LayoutParams.WRAP_CONTENT
                else
                    px(context, sizeString.toInt())
            } catch (e: Exception) {
                // A non-number such as "auto" falls back to WRAP_CONTENT, so the element is still
                // shown.
                RelativeLayout.LayoutParams.WRAP_CONTENT
            }
        }
    }

    /**
     * Uses the same unit rules as parseSize but has no size keywords. For example, "8dp" gives
     * px(context, 8) and "3px" gives 3, while an empty or unparseable string gives 0.
     */
    private fun parsePxDpValue(context: Context, valueString: String): Int {
        if (valueString.isEmpty())
            return 0
        else {
            return try {
                if (valueString.contains(PX))
                    valueString.substringBefore(PX).toInt()
                else if (valueString.contains(DP))
                    px(context, valueString.substringBefore(DP).toInt())
                else
                    px(context, valueString.toInt())
            } catch (e: Exception) {
                0
            }
        }
    }

    /**
     * Accepts "#" or "0x" hex forms through parseHexColor, or a decimal number whose low 32 bits
     * become the ARGB int: "4294901760" is 0xFFFF0000, opaque red.
     */
    private fun parseColor(colorString: String): Int {
        return try {
            when {
                colorString[0] == '#' -> parseHexColor(colorString, 1)
                colorString[0] == '0' && colorString[1].toLowerCase() == 'x' -> parseHexColor(colorString, 2)
                else -> java.lang.Long.parseLong(colorString).toInt()
            }
        } catch (e: Exception) {
            // Any failure, including an empty string whose first character cannot be read, yields
            // opaque black.
            Log.d("ncdebug", "parseColor error: " + e.localizedMessage)
            Color.BLACK
        }

    }

    /**
     * The lengths exclude the prefix: six digits such as "#FF0000" get full alpha, giving 0xFFFF0000,
     * and eight digits such as "#80FF0000" keep their own alpha. Any other length gives black.
     */
    private fun parseHexColor(colorString: String, offset: Int): Int {
        // Parsed as a Long so that eight-digit values above 0x7FFFFFFF, such as FF000000, fit
        // before truncation to Int.
        val color: Long = java.lang.Long.parseLong(colorString.substring(offset), 16)
        return when {
            colorString.length - offset == 6 -> // Set the alpha value
                0xFF000000 or color
            colorString.length - offset == 8 -> color
            else -> Color.BLACK
        }.toInt()
    }

}
