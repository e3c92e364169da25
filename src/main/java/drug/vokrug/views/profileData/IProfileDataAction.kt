/*
 * Describes a row action with optional title, colour and fill, run by execute.
 */
package drug.vokrug.views.profileData

interface IProfileDataAction {
    var title: String?
    var color: Int?
    var fill: Boolean?
    fun execute()
}
