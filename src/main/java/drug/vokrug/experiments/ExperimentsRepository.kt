/*
 * Holds the actions, dialogs and screen experiments described by the FAKE_EXPERIMENTS config, each
 * keyed by id. The repository reads that config at construction and again whenever the key
 * changes, clearing all three maps first each time. Any parse or lookup failure is logged and
 * leaves the maps empty. experimentPossible decides from layout presence, API level, user group
 * and region whether an experiment applies; createFragment builds a fragment for any known id
 * without that check.
 */
package drug.vokrug.experiments

import android.os.Build
import androidx.fragment.app.Fragment
import drug.vokrug.config.Config
import drug.vokrug.config.GroupConfig
import drug.vokrug.config.IConfigProvider
import drug.vokrug.crash.CrashCollector
import drug.vokrug.system.component.UsersRepository
import javax.inject.Inject

class ExperimentsRepository @Inject constructor(
        val users: UsersRepository
) {
    /**
     * These maps are filled in place on each reload, so holders of a reference see the new
     * content.
     */
    val dialogs: MutableMap<String, Dialog> = HashMap()
    val actions: MutableMap<String, Action> = HashMap()
    val fragmentUIs: MutableMap<String, Experiment> = HashMap()
    
    init {
        readConfig()
        Config.addListener(Config.FAKE_EXPERIMENTS.confKey, object: IConfigProvider.Listener {
            override fun valueChanged(key: String, value: String) {
                readConfig()
            }
        })
    }
    
    private fun readConfig() {
        // Clearing first makes ids removed from the config disappear.
        clearRepo()
        try {
            // A null parse returns with the maps already empty.
            val desc = Config.FAKE_EXPERIMENTS.objectFromJson(ConfigDesc::class.java) ?: return
    
            // associateBy keeps the last entry for a duplicate id, and later action kinds
            // overwrite earlier ones sharing an id.
            actions += desc.statActions.associateBy({ it.id }) { StatsAction(it.stat) }
            actions += desc.openDialogActions.associateBy({ it.id }) {
                OpenDialogAction(it.dialogId, it.stat)
            }
            actions += desc.profileActions.associateBy({ it.id }) {
                OpenProfileAction(it.profileId.toLong(), it.stat)
            }
            actions += desc.pageActions.associateBy({ it.id }) {
                OpenPageAction(it.pageId, it.stat)
            }
            actions += desc.userActions.associateBy({ it.id }) {
                UserAction(it.actionId, it.stat)
            }
        
            // Buttons are built after all actions; a button naming an unknown action throws at !!,
            // which the catch turns into an empty repository, and the same holds for dialogs
            // naming unknown buttons.
            val buttons = desc.dialogButtons
                    .associateBy({ it.id }) { DialogButton(it.title, actions[it.action]!!) }
            
            dialogs += desc.dialogs.associateBy({ it.id }) { d ->
                Dialog(d.caption, d.text, d.buttons.map { buttons[it]!! })
            }
        
            // Unlike buttons, UI actions that name unknown action ids are silently dropped.
            fragmentUIs += desc.uis.associateBy({ it.id }) { ui ->
                Experiment(
                        ui.layout,
                        ui.actions.mapValues { actions[it.value] }.filter { it.value != null }
                                .mapValues { it.value!! },
                        desc.statName,
                        desc.statExperimentAttribute,
                        ui.statExperimentValue,
                        desc.statActionAttribute,
                        ui.shownActionStatValue,
                        ui.region,
                        ui.sinceApi,
                        ui.userGroup
                )
            }
        } catch (t: Throwable) {
            CrashCollector.logException(t)
            // Clearing again discards whatever was filled before the failure.
            clearRepo()
        }
    }
    
    private fun clearRepo() {
        fragmentUIs.clear()
        actions.clear()
        dialogs.clear()
    }
    
    private fun getFragmentUI(id: String) = fragmentUIs[id]
    
    fun experimentPossible(id: String): Boolean {
        val fui = getFragmentUI(id) ?: return false
        
        // The layout field is a config key, which getLayout later reads with !!.
        if (!Config.hasValue(fui.layout)) return false
        // A non-numeric sinceApi throws here, outside the reload's catch.
        if (Build.VERSION.SDK_INT < fui.sinceApi.toInt()) return false
        
        val ui = users.currentUser
        val userId = ui.userId!!
        
        // userGroup is comma-separated integers, e.g. "1,3" gives [1, 3]; an empty string throws
        // NumberFormatException.
        val groups = fui.userGroup.split(",").map { it.toInt() }
        
        if (!GroupConfig.isInGroup(userId, groups)) {
            return false
        }
        
        val regions = fui.region.split(",")
        
        // A user passes if either their region id or their country appears in the list, e.g.
        // "a,b".
        if (ui.regionId !in regions && ui.country !in regions) return false
        
        return true
    }
    
    @JvmOverloads
    fun createFragment(id: String, userId: Long? = null): Fragment? = getFragmentUI(id)
            ?.let { createExperimentFragment(it, userId) }
}
