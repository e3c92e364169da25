/*
 * Holds the user search filter settings as a JSON config. The defaults enable it, allow five
 * profile fields, require answers, and set the height range from 140 to 220 in steps of 10.
 * validate accepts any values.
 */
package drug.vokrug.search.domain

import drug.vokrug.account.domain.Field
import drug.vokrug.config.IJsonConfig

data class SearchUsersParamsConfig(
    val enabled: Boolean = true,
    val availableParams: List<Long> = listOf(
        Field.ALCOHOL.id,
        Field.SMOKING.id,
        Field.HEIGHT.id,
        Field.RELIGION.id,
        Field.EDUCATION.id),
    val answersRequired: Boolean = true,
    val minHeight: Int = 140,
    val maxHeight: Int = 220,
    val heightSettingStep: Int = 10) : IJsonConfig {
    override fun validate(): Boolean {
        return true
    }
}
