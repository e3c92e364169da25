/*
 * Adapts a Long argument into a manageStreamViewingLike call on the injected stream use cases.
 */
package drug.vokrug.video

import drug.vokrug.videostreams.IVideoStreamUseCases

class ManageStreamViewingLikeFunction (
    private val cases: IVideoStreamUseCases
) : (Long) -> Unit {
    
    override fun invoke(l: Long) {
        cases.manageStreamViewingLike(l)
    }
    
}
