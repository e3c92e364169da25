/*
 * Builds the navigation action for the sign_up destination, carrying the chosen AuthType and a
 * source string as bundle arguments. The constructor is private, so callers obtain the action only
 * through signUp.
 */
package com.lannetia.auth.social

import android.os.Bundle
import android.os.Parcelable
import androidx.navigation.NavDirections
import drug.vokrug.auth.domain.AuthType
import java.io.Serializable

class SocialAuthNavigationDirections private constructor() {
  private data class SignUp(
    val type: AuthType,
    val source: String
  ) : NavDirections {
    override fun getActionId(): Int = R.id.sign_up

    override fun getArguments(): Bundle {
      val result = Bundle()
      // The type goes under "type" as a Parcelable if AuthType implements it, otherwise as a
      // Serializable, which enums satisfy. Any other type throws, and the destination must read
      // the same key and kind.
      if (Parcelable::class.java.isAssignableFrom(AuthType::class.java)) {
        result.putParcelable("type", this.type as Parcelable)
      } else if (Serializable::class.java.isAssignableFrom(AuthType::class.java)) {
        result.putSerializable("type", this.type as Serializable)
      } else {
        throw UnsupportedOperationException(AuthType::class.java.getName() +
            " must implement Parcelable or Serializable or must be an Enum.")
      }
      result.putString("source", this.source)
      return result
    }
  }

  companion object {
    fun signUp(type: AuthType, source: String): NavDirections = SignUp(type, source)
  }
}
