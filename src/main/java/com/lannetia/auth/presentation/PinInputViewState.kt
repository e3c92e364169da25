/*
 * Holds the entered digits, one string each, and the focused index.
 */
package com.lannetia.auth.presentation

data class PinInputViewState(
        val digits: List<String>,
        val focusedIndex: Int,
)
