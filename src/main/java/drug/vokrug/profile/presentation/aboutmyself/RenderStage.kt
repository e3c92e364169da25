/*
 * Stages of the about-myself screen; AboutMyselfViewState.idle() starts at INIT.
 */
package drug.vokrug.profile.presentation.aboutmyself

enum class RenderStage {
    INIT,
    LOADED,
    ADDED_NEW_INFO
}
