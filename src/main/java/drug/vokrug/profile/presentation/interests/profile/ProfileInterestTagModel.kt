/*
 * One chip's label, layout kind and clickability; the defaults give a plain, clickable chip.
 */
package drug.vokrug.profile.presentation.interests.profile

data class ProfileInterestTagModel(
    val text: String,
    val type: InterestTagType = InterestTagType.DEFAULT,
    val clickable: Boolean = true
)
