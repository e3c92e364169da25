/*
 * Carries Int visibilities for a timer and a fail button, plus the timer text.
 */
package com.lannetia.auth.presentation

data class ValidationViewState(
        val timerVisibility: Int,
        val failButtonVisibility : Int,
        val timerText : String
)
