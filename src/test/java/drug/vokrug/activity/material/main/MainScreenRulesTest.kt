/*
 * Checks which tabs MainFragmentsPlacementConfig.parseForUser picks from a JSON list that the test
 * writes into the config under one key. The test installs ConfigProvider on the Robolectric
 * application, builds a user with a region and a stub account, and then parses again after
 * changing the capability flag, the region and the stored value. Each assertion expects the
 * highest-api entry that the device, the region and the capability allow. Malformed JSON must give
 * the default placement's tabs.
 */
package drug.vokrug.activity.material.main

import com.ralvilin.net.client.IConfig
import drug.vokrug.account.IAccountUseCases
import drug.vokrug.account.domain.AccountAction
import drug.vokrug.account.domain.Capability
import drug.vokrug.account.domain.ProfileField
import drug.vokrug.config.ConfigProvider
import drug.vokrug.config.IConfigProvider
import drug.vokrug.objects.business.CurrentUserInfo
import drug.vokrug.server.data.ClientStorage
import drug.vokrug.system.component.StateComponent
import io.reactivex.Flowable
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import java.util.concurrent.locks.ReentrantReadWriteLock

/** The main screen's rules: which tab placement the server's config gives a user. */
@RunWith(RobolectricTestRunner::class)
class MainScreenRulesTest {

    @Test
    fun tabsComeFromTheNewestEntryTheUserAndDeviceFit() {
        val app = RuntimeEnvironment.getApplication()
        // Install runs first so that IConfigProvider.instance on the next line is set, and the
        // putValue calls on its default config are what each parse reads.
        ConfigProvider.install(app, ClientStorage(app))
        val serverValues = IConfigProvider.instance.defaultConfig as IConfig
        val user = CurrentUserInfo(1, ReentrantReadWriteLock(), StateComponent(app)).apply {
            regionKey = "msk"
            regionCode = "RU"
        }
        // The anonymous account captures this var, so flipping it later changes its answers
        // without building a new stub.
        var noStreams = false
        val account = object : IAccountUseCases {
            // Only CAN_NOT_WATCH_VIDEO_STREAM can be true, and only while noStreams is set. The
            // other members return Unit, false or empty flows.
            override fun hasCapability(capability: Capability) = capability == Capability.CAN_NOT_WATCH_VIDEO_STREAM && noStreams
            override fun setupCapabilitiesValues(capabilitiesValues: Array<Boolean>) = Unit
            override fun hasCapabilityFlow(capability: Capability): Flowable<Boolean> = Flowable.empty()
            override fun getAccountActionFlow(accountAction: AccountAction): Flowable<AccountAction> = Flowable.empty()
            override fun addAccountAction(accountAction: AccountAction) = Unit
            override val profileDictionaryFlow: Flowable<List<ProfileField>> = Flowable.empty()
            override val isModerator = false
        }
        serverValues.putValue("material.main.screen.order.v442", """[
            {"tabs": ["Chats", "Search"], "api": 16},
            {"tabs": ["Chats", "Streams"], "menu": [], "api": 21},
            {"tabs": ["Wall"], "api": 30, "regions": {"enabled": false, "except": ["spb"]}},
            {"tabs": ["Friends"], "api": 99}]""")

        // the device's SDK 35 rules out api 99, the region msk the spb-only entry
        assertEquals(listOf("Chats", "Streams"), MainFragmentsPlacementConfig.parseForUser(user, account).tabs)
        // With streams barred, the api-21 entry holding Streams is passed over, so the api-16
        // entry wins.
        noStreams = true
        assertEquals(listOf("Chats", "Search"), MainFragmentsPlacementConfig.parseForUser(user, account).tabs)
        // spb is in the Wall entry's except list, and its api 30 ranks above 21 and 16. noStreams
        // is still true, but Wall has no Streams tab.
        user.regionKey = "spb"
        assertEquals(listOf("Wall"), MainFragmentsPlacementConfig.parseForUser(user, account).tabs)

        // "[{oops" is not valid JSON, so the expected tabs are those of a default-constructed
        // MainFragmentsPlacementConfig.
        serverValues.putValue("material.main.screen.order.v442", "[{oops")
        assertEquals(MainFragmentsPlacementConfig().tabs, MainFragmentsPlacementConfig.parseForUser(user, account).tabs)
    }
}
