/*
 * A named group of interest tags; rowCount defaults to 2 and the icon resource is optional.
 */
package drug.vokrug.profile.domain

import drug.vokrug.profile.InterestTag

data class InterestTagsGroup(
        val groupName: String,
        val tags: List<InterestTag>,
        val rowCount: Int = 2,
        val iconResId: Int? = null
)
