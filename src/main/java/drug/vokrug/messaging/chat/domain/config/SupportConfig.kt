/*
 * Support settings with chat and web toggles and two links, all defaulted; validation passes only
 * when webSupportLink is not blank.
 */
package drug.vokrug.messaging.chat.domain.config

import drug.vokrug.config.IJsonConfig

data class SupportConfig(
        val enabledChat: Boolean = false,
        val enabledWeb: Boolean = false,
        val webSupportLink: String = "http://support.app.example/form",
        val supportFormWebLink: String = "https://helpdesk.app.example/hc/ru/requests/new"
) : IJsonConfig {
    override fun validate() = webSupportLink.isNotBlank()
}
