/*
 * Describes one variant of the main screen layout: tab names, menu entries, a region filter and a
 * minimum Android API level. parseForUser reads a JSON list of variants from a remote config
 * string. It returns the variant with the highest api that the device's SDK and the user's region
 * allow, and for users with CAN_NOT_WATCH_VIDEO_STREAM it also requires that no "Streams" entry
 * appears. If nothing matches, it falls back to the constructor defaults.
 */
package drug.vokrug.activity.material.main

import android.util.Log

import com.google.gson.Gson
import com.google.gson.JsonSyntaxException
import com.google.gson.reflect.TypeToken

import drug.vokrug.account.IAccountUseCases
import drug.vokrug.account.domain.Capability
import drug.vokrug.config.Config
import drug.vokrug.config.IJsonConfig
import drug.vokrug.config.RegionConfig
import drug.vokrug.crash.CrashCollector
import drug.vokrug.objects.business.CurrentUserInfo

/**
 * The defaults are the fallback layout that parseForUser returns when no variant matches.
 */
data class MainFragmentsPlacementConfig(
    val tabs: List<String> = listOf("Chats", "Friends", "EventsList", "Wall", "Search"),
    val menu: List<String> = listOf("GuestList"),
    val regions: RegionConfig = RegionConfig().apply { enabled = true },
    val api: Int = 16
) : IJsonConfig {

    // Only tabs is checked; an empty menu passes.
    override fun validate(): Boolean {
        return tabs.isNotEmpty()
    }

    companion object {
        @JvmStatic
        @Suppress("DEPRECATION")
        fun parseForUser(cui: CurrentUserInfo, accountUseCases: IAccountUseCases): MainFragmentsPlacementConfig {
            // Malformed JSON is logged and reported, then treated as an empty list, so the
            // defaults are returned; other exception types propagate.
            val allowedTypes = try {
                val typeToken = object : TypeToken<List<MainFragmentsPlacementConfig>>() {}.type
                Gson().fromJson<List<MainFragmentsPlacementConfig>>(Config.MATERIAL_MAIN_SCREEN_ORDER_V442.string, typeToken)
            } catch (e: JsonSyntaxException) {
                Log.e("MAIN TAB CONFIG", e.toString())
                CrashCollector.logException(e)
                emptyList()
            }
            val canNotWatchVideoStream = accountUseCases.hasCapability(Capability.CAN_NOT_WATCH_VIDEO_STREAM)
            val apiLevel = android.os.Build.VERSION.SDK_INT
            return if (canNotWatchVideoStream) {
                // Sorting by api descending makes firstOrNull pick the newest variant the device
                // supports; for example, with variants of api 21 and 16 on SDK 19, 21 is skipped
                // and 16 is chosen. Variants with equal api keep their JSON order.
                allowedTypes
                    .sortedByDescending(MainFragmentsPlacementConfig::api)
                    .firstOrNull { config ->
                        !config.tabs.contains("Streams") &&
                            !config.menu.contains("Streams") &&
                            config.regions.isEnabled(cui.regionId, cui.country) && config.api <= apiLevel
                    }
                    ?: MainFragmentsPlacementConfig()
            } else {
                // Same selection without the "Streams" exclusion.
                allowedTypes
                    .sortedByDescending(MainFragmentsPlacementConfig::api)
                    .firstOrNull { config ->
                        config.regions.isEnabled(cui.regionId, cui.country) && config.api <= apiLevel
                    }
                    ?: MainFragmentsPlacementConfig()
            }
        }
    }
}
