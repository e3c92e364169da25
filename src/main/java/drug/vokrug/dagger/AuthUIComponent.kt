/*
 * A Dagger component in AuthUIScope that draws on NetworkComponent's exposed bindings to inject
 * AuthActivity.
 */
package drug.vokrug.dagger

import dagger.Component
import dagger.android.support.AndroidSupportInjectionModule
import drug.vokrug.activity.auth.AuthActivity

@AuthUIScope
@Component(dependencies = arrayOf(NetworkComponent::class), modules = arrayOf(AndroidSupportInjectionModule::class))
interface AuthUIComponent {
    fun inject(activity: AuthActivity)
}
