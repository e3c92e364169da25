/*
 * Marks a token string as coming from the Huawei provider.
 */
package com.lannetia.auth.social.presentation

class HuaweiAuthTokenData(token: String): AuthTokenData(token)
