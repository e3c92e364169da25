/*
 * Contract for a view driven by a stream of bottom-bar transformations.
 */
package drug.vokrug

import android.view.View
import io.reactivex.Flowable

interface TransformableView {

    fun listenTransformations(transformations: Flowable<List<BottomBarTransformation.Transformation>>)

    val view: View
}
