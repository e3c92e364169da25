/*
 * Opens the add-phone page for a result, packing the optional region, number and texts into a
 * Bundle of arguments. The presenter type 1 and the confirmation flag are always written. Request
 * code 3774 lets the caller match the returned result.
 */
package drug.vokrug.phone.presentation

import android.os.Bundle
import androidx.fragment.app.FragmentActivity
import drug.vokrug.activity.PageFactory

class AddPhoneNumberActivityFactory {
    companion object {
        @JvmStatic
        fun startActivityForResult(activity: FragmentActivity, regionCode: String? = null, phoneNumber: String? = null,
                                   title: String? = null, action: String? = null, description: String? = null,
                                   needConfirm: Boolean = false) {
            val arguments = Bundle()
            arguments.putInt("drug.vokrug.phone.presentation.ARGUMENT_PRESENTER_TYPE", 1)
            // Null values are left out of the bundle rather than stored as null entries.
            regionCode?.apply { arguments.putString("drug.vokrug.phone.presentation.ARGUMENT_REGION", this) }
            phoneNumber?.apply { arguments.putString("drug.vokrug.phone.presentation.ARGUMENT_PHONE_NUMBER", this) }
            title?.apply { arguments.putString("drug.vokrug.phone.presentation.ARGUMENT_TITLE", this) }
            action?.apply { arguments.putString("drug.vokrug.phone.presentation.ARGUMENT_ACTION", this) }
            description?.apply { arguments.putString("drug.vokrug.phone.presentation.ARGUMENT_DESCRIPTION", this) }
            arguments.putBoolean("drug.vokrug.phone.presentation.ARGUMENT_NEED_CONFIRM", needConfirm)
            PageFactory.startForResult("AddPhoneToAccount", activity, arguments, 3774)
        }
    }
}
