/*
 * Dagger component in L10nScope that depends on NetworkComponent and exposes Localization.
 */
package drug.vokrug.l10n

import dagger.Component
import drug.vokrug.dagger.NetworkComponent

@L10nScope
@Component(dependencies = [NetworkComponent::class])
interface L10nComponent {

    fun getLocalizationImpl(): Localization
}
