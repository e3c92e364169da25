/*
 * Base for each provider config; it holds only the enabled flag, which is false unless a subclass
 * passes another default.
 */
package com.lannetia.auth.social.data

open class AuthItemConfig(
    val enabled: Boolean = false
)
