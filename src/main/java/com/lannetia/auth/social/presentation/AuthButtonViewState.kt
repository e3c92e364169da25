/*
 * Describes one sign-in button by its view id, label and visibility.
 */
package com.lannetia.auth.social.presentation

data class AuthButtonViewState(
        val viewId: Int,
        val text: String,
        val visible: Boolean
)
