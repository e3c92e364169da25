/*
 * Runs an SDK setup action only when the ads component exists and reports that provider as
 * available.
 */
package drug.vokrug.system.component.ads

import drug.vokrug.dagger.Components

class AdsSdkInitializer {
    companion object {

        private fun init(provider: String, initAction: () -> Unit) {
            if (Components.getAdsComponent()?.isProviderAvailable(provider) == true) {
                initAction()
            }
        }
    }
}
