/*
 * Builds one profile field row from one of three layouts: an optional icon, a caption, a
 * content-or-hint text, an edit icon and a row of action buttons. The full constructor stores
 * every property and fills unset colors and modes with defaults. It then calls inflate, which
 * picks the layout from modeView and caches the child views, and then setup, which pushes the
 * properties into those views. Properties are plain fields, so changing them shows nothing until
 * refresh reruns setup. modeView is read only at inflate time, so changing it later keeps the old
 * layout.
 */
package drug.vokrug.views.profileData.impl

import android.content.Context
import android.graphics.Typeface
import android.graphics.drawable.Drawable
import android.text.TextUtils
import android.util.AttributeSet
import android.util.TypedValue
import android.view.Gravity
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView
import androidx.appcompat.widget.AppCompatButton
import drug.vokrug.IRichTextInteractor
import drug.vokrug.R
import drug.vokrug.uikit.widget.buttons.WrapContentButton
import drug.vokrug.utils.MessageBuilder
import drug.vokrug.utils.Utils
import drug.vokrug.views.DgvgButton
import drug.vokrug.views.profileData.IProfileData
import drug.vokrug.views.profileData.IProfileDataAction
import java.util.Locale

class ProfileData : FrameLayout, IProfileData {

    /**
     * Child views cached by inflate; they stay null on constructor paths that never inflate, which
     * is why setup reaches them only through safe calls.
     */
    private var root: View? = null
    private var iconView: ImageView? = null
    private var captionView: TextView? = null
    private var contentView: TextView? = null
    private var iconEditView: ImageView? = null
    private var areaActions: LinearLayout? = null

    override var icon: Drawable? = null
    override var caption: String? = null
    override var content: String? = null
    override var hint: String? = null
    override var maxLines: Int = 1
    override var colorContentText: Int = 0
    override var colorContentBack: Int = 0
    override var colorHintText: Int = 0
    override var colorHintBack: Int = 0
    override var richText: Boolean = false
    override var modeView: ProfileDataViewMode = ProfileDataViewMode.HORIZONTAL
    override var modeFunc: ProfileDataFuncMode = ProfileDataFuncMode.VIEW
    override var onTap: Runnable? = null
    override var actions: List<IProfileDataAction>? = null

    /**
     * Only calls the superclass: nothing is inflated and no properties are applied here.
     */
    constructor(context: Context) : super(context)

    /**
     * Runs setup without inflate, so the cached views are still null and setup changes no child
     * views on this path.
     */
    constructor(context: Context, attrs: AttributeSet?) : this(context) {
        setup()
    }

    /**
     * Shorter form that passes null for all four colors, so the full constructor falls back to the
     * resource colors.
     */
    constructor(context: Context,
            icon: Drawable?,
            caption: String?,
            content: String?,
            hint: String?,
            onTap: Runnable?,
            actions: List<IProfileDataAction>?,
            richText: Boolean?,
            maxLines: Int?,
            modeViewMode: ProfileDataViewMode?,
            modeFuncMode: ProfileDataFuncMode?
    ) : this(context, icon, caption, content, hint, onTap, actions,
            null, null, null, null, richText, maxLines, modeViewMode, modeFuncMode) {}

    constructor(context: Context,
                icon: Drawable?,
                caption: String?,
                content: String?,
                hint: String?,
                onTap: Runnable?,
                actions: List<IProfileDataAction>?,
                colorContentText: Int?,
                colorContentBack: Int?,
                colorHintText: Int?,
                colorHintBack: Int?,
                richText: Boolean?,
                maxLines: Int?,
                modeViewMode: ProfileDataViewMode?,
                modeFuncMode: ProfileDataFuncMode?
    ) : this(context) {
        this.icon = icon
        this.caption = caption
        this.content = content
        this.hint = hint
        this.onTap = onTap
        this.actions = actions
        // Each null argument falls back to a default: resource colors for text, transparent
        // backgrounds, plain text, one line, HORIZONTAL layout and VIEW mode.
        if (colorContentText != null) this.colorContentText = colorContentText else this.colorContentText = resources.getColor(R.color.profile_data_text_color)
        if (colorContentBack != null) this.colorContentBack = colorContentBack else this.colorContentBack = resources.getColor(R.color.transparent)
        if (colorHintText != null) this.colorHintText = colorHintText else this.colorHintText = resources.getColor(R.color.text_gray_a_bit_transparent)
        if (colorHintBack != null) this.colorHintBack = colorHintBack else this.colorHintBack = resources.getColor(R.color.transparent)
        if (richText != null) this.richText = richText else this.richText = false
        if (maxLines != null) this.maxLines = maxLines else this.maxLines = 1
        if (modeViewMode != null) this.modeView = modeViewMode else this.modeView = ProfileDataViewMode.HORIZONTAL
        if (modeFuncMode != null) this.modeFunc = modeFuncMode else this.modeFunc = ProfileDataFuncMode.VIEW
        // inflate must follow the modeView assignment because it picks the layout from it, and
        // must precede setup, which needs the found views.
        inflate()
        setup()
    }

    private fun inflate() {
        val resId = when (modeView) {
            ProfileDataViewMode.VERTICAL -> R.layout.profile_field_layout_vertical
            ProfileDataViewMode.HORIZONTAL -> R.layout.profile_field_layout_horizontal
            ProfileDataViewMode.VERTICAL_ALTERNATIVE -> R.layout.profile_field_layout_vertical_alternative
        }
        // Attaches the chosen layout to this FrameLayout itself, so the lookups below search
        // inside it.
        inflate(context, resId, this)
        root = findViewById(R.id.layout_root)
        iconView = findViewById(fr.im.R.id.icon)
        captionView = findViewById(R.id.caption)
        contentView = findViewById(R.id.content)
        iconEditView = findViewById(R.id.icon_edit)
        areaActions = findViewById(R.id.area_actions)
    }

    private fun setup() {
        // layout
        root?.setBackgroundColor(colorContentBack)
        // A listener is set only when onTap is present; a null onTap leaves whatever listener the
        // root already had.
        onTap?.let { action ->
            root?.setOnClickListener { action.run() }
        }

        // icon
        iconView?.visibility = if (icon == null) View.GONE else View.VISIBLE
        iconView?.setImageDrawable(icon)

        // caption
        captionView?.visibility = if (caption.isNullOrEmpty()) View.GONE else View.VISIBLE
        captionView?.text = caption

        // content
        if (!content.isNullOrEmpty()) {
            contentView?.visibility = View.VISIBLE
            // With richText, MessageBuilder builds the text using the SMILES build type instead of
            // showing the raw string.
            contentView?.text = if (richText) {
                MessageBuilder.build(context, content, IRichTextInteractor.BuildType.SMILES)
            } else {
                content
            }
            contentView?.setTextColor(colorContentText)
        } else if (!hint.isNullOrEmpty()) {
            contentView?.visibility = View.VISIBLE
            contentView?.text = if (richText) {
                MessageBuilder.build(context, hint, IRichTextInteractor.BuildType.SMILES)
            } else {
                hint
            }
            contentView?.setTextColor(colorHintText)
        } else {
            contentView?.visibility = View.GONE
        }

        // max lines
        if (maxLines == 1) {
            if (modeView == ProfileDataViewMode.HORIZONTAL) {
                contentView?.setGravity(Gravity.END)
            } else {
                contentView?.setGravity(Gravity.START)
            }
        } else {
            contentView?.setGravity(Gravity.START)
        }
        contentView?.maxLines = maxLines
        // Text longer than maxLines is cut with an ellipsis at the end.
        contentView?.ellipsize = TextUtils.TruncateAt.END

        // actions
        areaActions?.removeAllViews()
        // Utils.dp converts these sizes to pixels: 8 dp vertical padding, 24 dp side padding, 36
        // dp button height, and a 64 dp minimum width used only by the outlined style.
        val margin = Utils.dp(8, context)
        val hpadding = Utils.dp(24, context)
        val buttonHeight = Utils.dp(36, context)
        val minWidth = Utils.dp(64, context)
        actions?.let {
            it.forEach { action ->
                areaActions?.let { areaActions ->
                    val button: AppCompatButton = if (action.fill == true) {
                        DgvgButton(context).apply {
                            setText(action.title)
                            setPadding(hpadding, margin, hpadding, margin)
                            layoutParams = ViewGroup.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, buttonHeight)
                            setTextSize(TypedValue.COMPLEX_UNIT_SP, 14f)
                            setTypeface(null, Typeface.BOLD)
                            setOnClickListener { action.execute() }
                        }

                    } else {
                        WrapContentButton(context).apply {
                            // The title is uppercased using the default locale; a null title
                            // leaves the button without text.
                            text = action.title?.uppercase(Locale.getDefault())
                            setPadding(hpadding, margin, hpadding, margin)
                            layoutParams = ViewGroup.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, buttonHeight)
                            minimumWidth = minWidth
                            setTextSize(TypedValue.COMPLEX_UNIT_SP, 14f)
                            setBackground(getResources().getDrawable(R.drawable.ripple_dark_rect_bg))
                            gravity = Gravity.CENTER
                            setTextColor(getResources().getColor(R.color.dgvg_main))
                            setTypeface(null, Typeface.BOLD)
                            setOnClickListener { action.execute() }
                        }
                    }
                    // Buttons are appended, so they appear in the same order as the actions list.
                    areaActions.addView(button)
                }
            }
        }

        // func mode
        when (modeFunc) {
            ProfileDataFuncMode.VIEW -> {
                iconEditView?.visibility = View.GONE
            }
            ProfileDataFuncMode.VIEW_EDIT -> {
                // The edit icon shows only when both content and hint are empty, which is exactly
                // the case where the text view is hidden.
                iconEditView?.visibility = if (content.isNullOrEmpty() && hint.isNullOrEmpty()) View.VISIBLE else View.GONE
            }
        }
    }

    /**
     * Reapplies every property to the views; call it after changing any property, because the
     * fields do not update the views when assigned.
     */
    override fun refresh() {
        setup()
    }
}
