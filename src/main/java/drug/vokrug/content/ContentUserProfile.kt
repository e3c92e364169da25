/*
 * Profile item whose featured level comes from the constructor instead of a constant.
 */
package drug.vokrug.content

import drug.vokrug.user.ExtendedUser

data class ContentUserProfile(
        override val id: Long,
        val userEx: ExtendedUser,
        private val itemFeatured: IContent.Featured) : IContent {

    override val type = IContent.Type.USER_PROFILE
    override val featured: IContent.Featured
        get() = itemFeatured

    override val presetHeight = 0
    /**
     * Declared in the class body, so equals, hashCode and copy ignore it.
     */
    var distance: Long = 0

}
