/*
 * Screen state that holds the view state of each sign-in button.
 */
package com.lannetia.auth.social.presentation

data class SocialAuthViewState(
        val authButtonsViewState: List<AuthButtonViewState>
)
