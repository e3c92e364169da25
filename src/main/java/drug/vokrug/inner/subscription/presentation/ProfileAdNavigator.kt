/*
 * Gives presenters access to ad state and navigation that live on the host activity. Every method
 * except finish casts the given activity to IProfileAdView and delegates to it, so passing an
 * activity that does not implement that interface throws ClassCastException. The TTL, text and
 * phone getters and setters read and write the activity's own properties.
 */
package drug.vokrug.inner.subscription.presentation

import androidx.fragment.app.FragmentActivity

abstract class ProfileAdNavigator {

    fun goToScreen(activity: FragmentActivity, screen: ProfileAdActivity.Screen, addToBackStack: Boolean) = (activity as IProfileAdView).goToScreen(screen, addToBackStack)

    fun finish(activity: FragmentActivity) = activity.finish()

    fun getAdTtl(activity: FragmentActivity) = (activity as IProfileAdView).adTtl

    fun setAdTtl(activity: FragmentActivity, ttl: Long?) { (activity as IProfileAdView).adTtl = ttl }

    fun getAdText(activity: FragmentActivity) = (activity as IProfileAdView).adText

    fun setAdText(activity: FragmentActivity, text: String?) { (activity as IProfileAdView).adText = text }

    fun getAdPhone(activity: FragmentActivity) = (activity as IProfileAdView).adPhone

    fun setAdPhone(activity: FragmentActivity, phone: String?) { (activity as IProfileAdView).adPhone = phone }

    /**
     * Sends whatever text, phone and TTL the activity holds at the moment of the call.
     */
    fun saveAdDataToServer(activity: FragmentActivity) = (activity as IProfileAdView).saveAdDataToServer()
}
