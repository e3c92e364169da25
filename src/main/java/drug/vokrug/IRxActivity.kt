package drug.vokrug

import io.reactivex.Flowable

/**
 * An activity that hands out the results it receives as streams.
 */
interface IRxActivity {
    val rxActivityResult: Flowable<ActivityResult>
    val rxActivityPermissionResult: Flowable<ActivityPermissionResult>
}
