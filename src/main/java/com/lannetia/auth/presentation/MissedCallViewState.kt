/*
 * Holds a view visibility value and optional styled text for missed-call display.
 */
package com.lannetia.auth.presentation

import android.text.SpannableString

data class MissedCallViewState(
        val visibility: Int,
        val text: SpannableString?
)
