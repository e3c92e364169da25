/*
 * User intents passed to the view model's execute; each kind carries no data.
 */
package drug.vokrug.video.presentation.bottomsheets.miniprofile

sealed class StreamMiniProfileIntents {
    object ShowActions : StreamMiniProfileIntents()
    object ShowModerBlock : StreamMiniProfileIntents()
    object PrimaryAction : StreamMiniProfileIntents()
}
