/*
 * Shared argument keys and integer codes for the phone presentation screens; the class holds only
 * constants and has no behavior.
 */
package drug.vokrug.phone.presentation

class FactoriesConstants {

    companion object {
        /**
         * Keys are prefixed with the package name, so they stay distinct from other keys in the
         * same bundle.
         */
        const val ARGUMENT_TITLE = "drug.vokrug.phone.presentation.ARGUMENT_TITLE"
        const val ARGUMENT_ACTION = "drug.vokrug.phone.presentation.ARGUMENT_ACTION"
        const val ARGUMENT_DESCRIPTION = "drug.vokrug.phone.presentation.ARGUMENT_DESCRIPTION"
        const val ARGUMENT_PRESENTER_TYPE = "drug.vokrug.phone.presentation.ARGUMENT_PRESENTER_TYPE"
        const val ARGUMENT_NEED_CONFIRM = "drug.vokrug.phone.presentation.ARGUMENT_NEED_CONFIRM"
        const val ARGUMENT_REGION = "drug.vokrug.phone.presentation.ARGUMENT_REGION"
        const val ARGUMENT_PHONE_PREFIX = "drug.vokrug.phone.presentation.ARGUMENT_PHONE_PREFIX"
        const val ARGUMENT_PHONE_NUMBER = "drug.vokrug.phone.presentation.ARGUMENT_PHONE_NUMBER"
        /**
         * Integer codes alongside the keys; their meaning depends on the code that reads them.
         */
        const val ADD_PHONE_NUMBER_REQUEST_CODE = 3774
        const val ADD_PHONE_WITH_ACTIVITY = 1

        const val ARGUMENT_EDIT_PHONE_INIT_TYPE = "drug.vokrug.phone.presentation.ARGUMENT_EDIT_PHONE_INIT_TYPE"
        const val EDIT_PHONE_INIT_DEFAULT = 1
    }
}
