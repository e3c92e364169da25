/*
 * Four states for featuring a profile: unset, no avatar, with avatar, success.
 */
package drug.vokrug.search.data.entity

enum class FeatureProfileState {
    FEATURE_PROFILE_STATE_UNSET,
    FEATURE_PROFILE_STATE_NO_AVATAR,
    FEATURE_PROFILE_STATE_WITH_AVATAR,
    FEATURE_PROFILE_STATE_SUCCESS
}
