/*
 * Requesting this class makes Dagger build ShapeProvider, ActivityTracker and MetaTracker right
 * away, and the constructor keeps no reference to them.
 */
package drug.vokrug.dagger

import drug.vokrug.system.MetaTracker
import drug.vokrug.system.component.ActivityTracker
import drug.vokrug.uikit.widget.shape.ShapeProvider
import javax.inject.Inject

class CoreFastInit @Inject constructor(
    @Suppress("UNUSED_PARAMETER") shapeProvider: ShapeProvider,
    @Suppress("UNUSED_PARAMETER") activityTracker: ActivityTracker,
    @Suppress("UNUSED_PARAMETER") metaTracker: MetaTracker
)
