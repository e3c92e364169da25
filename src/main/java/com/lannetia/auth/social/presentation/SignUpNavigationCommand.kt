/*
 * Pairs an AuthType with a request id for sign-up navigation.
 */
package com.lannetia.auth.social.presentation

import drug.vokrug.auth.domain.AuthType

data class SignUpNavigationCommand(val authType: AuthType, val requestId: Int)
