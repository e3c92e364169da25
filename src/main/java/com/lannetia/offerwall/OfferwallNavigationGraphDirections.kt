/*
 * Builds navigation directions for the offerwall graph: showQuests packs a string argument into a
 * Bundle for the show_quests action, while showIronsource carries no arguments. The private
 * constructor leaves only the companion factories usable.
 */
package com.lannetia.offerwall

import android.os.Bundle
import androidx.navigation.ActionOnlyNavDirections
import androidx.navigation.NavDirections

class OfferwallNavigationGraphDirections private constructor() {
  private data class ShowQuests(
    val kamaToken: String
  ) : NavDirections {
    override fun getActionId(): Int = R.id.show_quests

    override fun getArguments(): Bundle {
        val result = Bundle()
        result.putString("kamaToken", this.kamaToken)
        return result
    }
  }

  companion object {
    fun showQuests(kamaToken: String): NavDirections = ShowQuests(kamaToken)

    fun showIronsource(): NavDirections = ActionOnlyNavDirections(R.id.show_ironsource)
  }
}
