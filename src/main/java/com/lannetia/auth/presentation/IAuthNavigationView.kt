/*
 * A view that may supply an action bar state, or null.
 */
package com.lannetia.auth.presentation

interface IAuthNavigationView {
    fun getActionBarState(): AuthActionBarState?
}
