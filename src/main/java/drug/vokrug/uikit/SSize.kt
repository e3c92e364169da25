/*
 * A fixed SizeSpec preset whose values all pass through context.px. Its radius keeps the default
 * of half the height.
 */
package drug.vokrug.uikit

import android.content.Context

import drug.vokrug.px

class SSize(context: Context) : SizeSpec(context.px(32), context.px(24), context.px(4), context.px(13), context.px(14), context.px(2), context.px(12), context.px(12))
