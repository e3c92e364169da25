// Stand-in for Play Core's SplitCompat (not served): see ../splitinstall/SplitInstall.kt. With no
// module ever installed there is nothing to add to an activity's context.
package com.google.android.play.core.splitcompat

import android.content.Context

object SplitCompat {
    @JvmStatic
    fun installActivity(context: Context): Boolean = true
}
