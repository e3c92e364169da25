/*
 * isFrim is true only when getLangFlavor("frim") returns LangFlavor.FRIM, and
 * AuthorizationConfig's defaults depend on it.
 */
package com.lannetia.auth.data

import drug.vokrug.LangFlavor
import drug.vokrug.getLangFlavor

internal fun isFrim(): Boolean = getLangFlavor("frim") == LangFlavor.FRIM
