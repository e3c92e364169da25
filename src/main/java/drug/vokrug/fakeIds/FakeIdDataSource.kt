/*
 * Produces IDs from the current millisecond clock, so two calls within one millisecond return the
 * same value.
 */
package drug.vokrug.fakeIds

import javax.inject.Inject

class FakeIdDataSource @Inject constructor() {

    fun getId() = System.currentTimeMillis()

}
