/*
 * Implements IFakeIdUseCases by returning FakeIdDataSource's clock-based ID unchanged.
 */
package drug.vokrug.fakeIds

import javax.inject.Inject

class FakeIdUseCases @Inject constructor(private val dataSource: FakeIdDataSource) : IFakeIdUseCases {

    override fun getId(): Long = dataSource.getId()

}
