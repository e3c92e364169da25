/*
 * Supplies onboarding tips as a stream of lists, and tracks per description key whether a tip has
 * been shown.
 */
package drug.vokrug.video.domain

import drug.vokrug.video.data.StreamOnboardingTipItemConfig

import io.reactivex.Flowable

interface IStreamOnboardingUseCases {
    fun getTipsFlow(): Flowable<List<StreamOnboardingTipItemConfig>>
    fun markAsShow(descriptionKey: String)
    fun checkIsShown(descriptionKey: String): Boolean
}
