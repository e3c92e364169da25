/*
 * Names the banner zones as string constants, and declares an annotation that limits String values
 * to those five names.
 */
package drug.vokrug.ad

import androidx.annotation.StringDef

/**
 * Runtime retention keeps the annotation readable through reflection at run time.
 */
@Retention(AnnotationRetention.RUNTIME)
@StringDef(MAIN_PAGE, PROFILE, STREAM, CHAT, GUEST)
annotation class BannerZone

const val MAIN_PAGE = "mainPage"
const val PROFILE = "profile"
const val STREAM = "stream"
const val CHAT = "chat"
const val GUEST = "guest"
