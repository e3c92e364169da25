/*
 * A SizeSpec built from eight fixed values, each passed through context.px for the given context.
 */
package drug.vokrug.uikit

import android.content.Context

import drug.vokrug.px

class LSize(context: Context) : SizeSpec(
    context.px(48),
    context.px(24),
    context.px(12),
    context.px(17),
    context.px(20),
    context.px(2),
    context.px(12),
    context.px(12)
)
