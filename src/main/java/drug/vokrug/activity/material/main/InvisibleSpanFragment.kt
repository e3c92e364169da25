/*
 * Shows a span with two buttons for toggling an invisibility mode, and only one of the buttons is
 * visible at a time. onResume reads the stored flag from the default shared preferences, forces it
 * off when the current user's vip value is 0 or unknown, and repaints the span. A click from a
 * user whose vip is 0 opens the VIP navigator instead of toggling. Otherwise the click flips the
 * flag, shows a toast, logs a statistic, stores the flag, sends it to the server and repaints. The
 * in-memory flag is the state that onResume and the click handler share.
 */
package drug.vokrug.activity.material.main

import android.content.res.ColorStateList
import android.os.Bundle
import android.view.View
import android.widget.Toast

import androidx.core.view.isVisible
import androidx.core.widget.ImageViewCompat
import androidx.fragment.app.Fragment
import androidx.preference.PreferenceManager

import com.lannetia.viewBinding

import drug.vokrug.getAttrColor
import drug.vokrug.L10n
import drug.vokrug.R
import drug.vokrug.dagger.Components
import drug.vokrug.databinding.InvisibleSwitchSpanBinding
import drug.vokrug.stats.Statistics
import drug.vokrug.system.command.SendSettingToServerCommand

class InvisibleSpanFragment : Fragment(R.layout.invisible_switch_span) {

    private val binding by viewBinding(InvisibleSwitchSpanBinding::bind)

    /**
     * Set in onResume and flipped on each click; the stored preference, the server setting and the
     * UI are all written from this value.
     */
    private var invisibleModeEnabled = false

    companion object {
        const val TAG_SEARCH = "search"
        const val TAG_GUEST = "guest"
        /**
         * Returns the experiment's fragment when "searchHeaderFeaturing" is possible and the
         * repository creates one; otherwise returns a plain InvisibleSpanFragment. A null
         * repository yields null == true, which is false, so the default is used.
         */
        fun create(): Fragment {
            val experimentsRepository = Components.getExperimentsRepository()
            return if (experimentsRepository?.experimentPossible("searchHeaderFeaturing") == true) {
                experimentsRepository.createFragment("searchHeaderFeaturing") ?: InvisibleSpanFragment()
            } else {
                InvisibleSpanFragment()
            }
        }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) = with(binding) {
        invisSpanButtonOn.text = L10n.localize("invisibility_span_turn_off")
        invisSpanButtonOff.text = L10n.localize("invisibility_span_turn_on")

        // Both buttons share one handler because it toggles the cached flag rather than checking
        // which button was pressed.
        invisSpanButtonOff.setOnClickListener(::onButtonClick)
        invisSpanButtonOn.setOnClickListener(::onButtonClick)
    }

    private fun onButtonClick(v: View) {
        // Only a vip of exactly 0 takes this path; a null current user makes the comparison false
        // and falls through to the toggle.
        if (Components.getCurrentUser()?.vip == 0L) {
            // Navigation needs the tag the fragment was added with, which is passed as the source;
            // with no tag the click returns without doing anything.
            tag?.let {
                Components.getVipNavigator()?.launchFromInvisibilitySpan(requireActivity(), it)
            }
            return
        }
        if (!invisibleModeEnabled) {
            invisibleModeEnabled = true
            Toast.makeText(activity, L10n.localize("invisibility_toast_turn_on"), Toast.LENGTH_SHORT).show()
        } else {
            invisibleModeEnabled = false
            Toast.makeText(activity, L10n.localize("invisibility_toast_turn_off"), Toast.LENGTH_SHORT).show()
        }
        // The tag is appended to the event name, so tag "search" gives
        // "vip.invisible.context.status.search".
        Statistics.userAction("vip.invisible.context.status.$tag")
        // The same key is read back in onResume, so the next resume shows this value for a VIP
        // user.
        PreferenceManager.getDefaultSharedPreferences(context)
                .edit()
                .putBoolean(getString(R.string.invisibility_mode), invisibleModeEnabled)
                .apply()

        // The server is told only after the local save, and the UI is repainted last.
        SendSettingToServerCommand(34, invisibleModeEnabled).send()
        setAppearanceEnabledMode(invisibleModeEnabled)
    }

    /**
     * When enabled, only the "on" button shows, and the title and icon use themeSecondary; when
     * disabled, the title uses the on-surface primary color and the icon the medium one.
     */
    private fun setAppearanceEnabledMode(enabledMode: Boolean) = with(binding) {
        val themeSecondary = requireContext().getAttrColor(R.attr.themeSecondary)
        val textColor = requireContext().getAttrColor(R.attr.themeOnSurfacePrimary)
        val unactiveColor = requireContext().getAttrColor(R.attr.themeOnSurfaceMedium)

        invisSpanButtonOn.isVisible = enabledMode
        invisSpanButtonOff.isVisible = !enabledMode
        if (enabledMode) {
            invisSpanTitle.setTextColor(themeSecondary)
            ImageViewCompat.setImageTintList(invisSpanIcon, ColorStateList.valueOf(themeSecondary))
        } else {
            invisSpanTitle.setTextColor(textColor)
            ImageViewCompat.setImageTintList(invisSpanIcon, ColorStateList.valueOf(unactiveColor))
        }
    }

    /**
     * Runs on every return to the fragment, so a preference changed elsewhere is picked up before
     * the span is drawn.
     */
    override fun onResume() {
        invisibleModeEnabled = PreferenceManager.getDefaultSharedPreferences(context)
                .getBoolean(getString(R.string.invisibility_mode), false)
        // Without a known VIP user the mode is shown as off
        if ((Components.getCurrentUser()?.vip ?: 0L) == 0L) {
            invisibleModeEnabled = false
        }
        setAppearanceEnabledMode(invisibleModeEnabled)
        super.onResume()
    }
}
