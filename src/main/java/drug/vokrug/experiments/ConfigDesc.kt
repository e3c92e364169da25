/*
 * Holds the parsed experiment configuration: stat naming, plus lists of action, dialog, button and
 * UI configs, with validation that accepts any content.
 */
package drug.vokrug.experiments

import drug.vokrug.config.IJsonConfig

internal data class ConfigDesc(
        val statName: String,
        val statExperimentAttribute: String,
        val statActionAttribute: String,
        val statActions: List<StatActionConfig>,
        val profileActions: List<UserProfileConfig>,
        val userActions: List<UserActionConfig>,
        val pageActions: List<OpenPageActionConfig>,
        val openDialogActions: List<OpenDialogActionConfig>,
        val dialogButtons: List<DialogBtnConfig>,
        val dialogs: List<DialogConfig>,
        val uis: List<UIConfig>) : IJsonConfig {

    /**
     * Always reports valid, so no field is checked, even empty lists.
     */
    override fun validate(): Boolean {
        return true
    }
}
