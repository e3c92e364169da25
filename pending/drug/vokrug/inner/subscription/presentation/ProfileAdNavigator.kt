package drug.vokrug.inner.subscription.presentation

import androidx.fragment.app.FragmentActivity

/**
 * The ad state lives in the activity. Every method except finish casts the activity to
 * IProfileAdView, so the host must implement it or the call throws ClassCastException.
 */
abstract class ProfileAdNavigator {

    fun goToScreen(activity: FragmentActivity, screen: ProfileAdActivity.Screen, addToBackStack: Boolean) = (activity as IProfileAdView).goToScreen(screen, addToBackStack)

    fun finish(activity: FragmentActivity) = activity.finish()

    fun getAdTtl(activity: FragmentActivity) = (activity as IProfileAdView).getAdTtl()

    fun setAdTtl(activity: FragmentActivity, ttl: Long?) = (activity as IProfileAdView).setAdTtl(ttl)

    fun getAdText(activity: FragmentActivity) = (activity as IProfileAdView).getAdText()

    fun setAdText(activity: FragmentActivity, text: String?) = (activity as IProfileAdView).setAdText(text)

    fun getAdPhone(activity: FragmentActivity) = (activity as IProfileAdView).getAdPhone()

    fun setAdPhone(activity: FragmentActivity, phone: String?) = (activity as IProfileAdView).setAdPhone(phone)

    fun saveAdDataToServer(activity: FragmentActivity) = (activity as IProfileAdView).saveAdDataToServer()
}
