/*
 * Contract for obtaining a Long ID, implemented by FakeIdUseCases.
 */
package drug.vokrug.fakeIds

interface IFakeIdUseCases {

    fun getId(): Long

}
