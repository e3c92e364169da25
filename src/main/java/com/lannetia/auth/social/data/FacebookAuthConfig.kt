/*
 * Facebook login settings: enabled by default, with an app ID, a comma-separated permission list
 * and two statistics-collection flags.
 */
package com.lannetia.auth.social.data

class FacebookAuthConfig(
    enabled: Boolean = true,
    val appId: String = "YOUR_FACEBOOK_APP_ID",
    val permissions: String = "public_profile,user_birthday,user_hometown,user_location,email",
    val collectSessionStat: Boolean = true,
    val collectFirstLoginStat: Boolean = true
) : AuthItemConfig(enabled)
