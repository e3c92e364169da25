/*
 * Declares one call that returns a randomly chosen inner ad, or null.
 */
package drug.vokrug.ad

interface IInnerAdvertisingUseCases {
    fun getRandomAd(): InnerAdvertising?
}
