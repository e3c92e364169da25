/*
 * Bundles action bar settings for the auth flow: titles, back button and icon, visibility, colour
 * attribute, elevation, progress and content colour.
 */
package com.lannetia.auth.presentation

data class AuthActionBarState(
    val abTitle: String?,
    val abButtonTitle: String?,
    val showBackButton: Boolean,
    val backPossible: Boolean,
    val backIcon: Int,
    val abVisible: Boolean,
    val actionBarColorAttr: Int,
    val actionBarElevation: Int = 0,
    val progress: Int = 0,
    val contentColor: Int? = null,
    val supportActionEnabled: Boolean = false
)
