/*
 * Writes the given text to the Android log under AUTH_REG_STAT and shows it as a long toast, using
 * the auth stat use case's context.
 */
package drug.vokrug.auth

import android.util.Log
import android.widget.Toast

@Suppress("LocalVariableName")
private class LogStatToast(private val toastText: String,
                           private val authStatUseCase: AuthStatUseCase) : () -> Unit {
    override fun invoke() {
        Log.i("AUTH_REG_STAT", toastText)
        val Toast_LENGTH_LONG = 1
        Toast.makeText(authStatUseCase.context, toastText, Toast_LENGTH_LONG).show()
    }
}
