/*
 * Selects which of three layouts a profile row inflates.
 */
package drug.vokrug.views.profileData.impl

enum class ProfileDataViewMode {
    HORIZONTAL, VERTICAL, VERTICAL_ALTERNATIVE
}
