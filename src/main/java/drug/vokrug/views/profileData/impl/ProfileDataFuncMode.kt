/*
 * Decides whether a profile row may show its edit icon when empty.
 */
package drug.vokrug.views.profileData.impl

enum class ProfileDataFuncMode {
    VIEW, VIEW_EDIT
}
