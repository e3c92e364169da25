/*
 * Google sign-in settings: enabled by default only when getDistributionFlavor reports MARKET;
 * appId is what requestTokenId passes to requestIdToken.
 */
package com.lannetia.auth.social.data

import drug.vokrug.DistributionFlavor
import drug.vokrug.getDistributionFlavor

class GoogleAuthConfig(
    enabled: Boolean = getDistributionFlavor("market") == DistributionFlavor.MARKET,
    val appId: String = "YOUR_GOOGLE_CLIENT_ID.apps.googleusercontent.com"
) : AuthItemConfig(enabled)
