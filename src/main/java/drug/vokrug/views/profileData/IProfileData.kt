/*
 * Describes a configurable profile data row: icon, caption, hint and content text, their colours,
 * a line limit, view and function modes, a tap handler, optional actions and a refresh method.
 */
package drug.vokrug.views.profileData

import android.graphics.drawable.Drawable

import drug.vokrug.views.profileData.impl.ProfileDataFuncMode
import drug.vokrug.views.profileData.impl.ProfileDataViewMode

interface IProfileData {
    var icon: Drawable?
    var caption: String?
    var hint: String?
    var content: String?
    var maxLines: Int
    var colorContentText: Int
    var colorContentBack: Int
    var colorHintText: Int
    var colorHintBack: Int
    var richText: Boolean
    var modeView: ProfileDataViewMode
    var modeFunc: ProfileDataFuncMode
    var onTap: Runnable?
    var actions: List<IProfileDataAction>?
    fun refresh()
}
