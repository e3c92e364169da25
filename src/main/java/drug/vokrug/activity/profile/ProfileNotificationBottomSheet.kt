/*
 * Shows a bottom sheet with two switches that turn one user's post notifications and stream
 * notifications on or off. The show method must be called so that the user id and the stats source
 * are stored before the fragment attaches. Then onAttach injects the view model and passes the id
 * to it. In onStart the sheet reads the first combined state once and sets both switches. While it
 * does, the applyingViewState flag stops the switch listeners from treating that change as a user
 * tap. A real tap sends a statistics event and calls the matching view model setter.
 */
package drug.vokrug.activity.profile

import android.app.Dialog
import android.content.Context
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import com.google.android.material.bottomsheet.BottomSheetBehavior
import com.google.android.material.bottomsheet.BottomSheetDialog
import com.google.android.material.bottomsheet.BottomSheetDialogFragment
import dagger.android.support.AndroidSupportInjection
import drug.vokrug.L10n
import drug.vokrug.R
import drug.vokrug.UIScheduler
import drug.vokrug.activity.IProfileNotificationsViewModel
import drug.vokrug.clean.base.presentation.BindFragment
import drug.vokrug.databinding.BsProfileNotificationsBinding
import drug.vokrug.handleThrowable
import drug.vokrug.stats.UnifyStatistics
import io.sellmair.disposer.disposeBy
import io.sellmair.disposer.disposers
import javax.inject.Inject
import androidx.fragment.app.FragmentManager

class ProfileNotificationBottomSheet : BottomSheetDialogFragment() {

    /**
     * Stays null until AndroidSupportInjection runs in onAttach; the view model module fetches the
     * instance from the host activity.
     */
    @set:Inject
    var viewModel: IProfileNotificationsViewModel? = null

    private var userId: Long? = null
    private var statSource: String? = null
    /**
     * True only while onStart writes the switches, so their listeners skip stats and view model
     * calls for changes the code itself made.
     */
    private var applyingViewState = false

    private val binding: BsProfileNotificationsBinding by BindFragment(R.layout.bs_profile_notifications)

    /**
     * Use this instead of the plain show so userId is set before onAttach forwards it; statSource
     * decides whether toggle stats are sent at all.
     */
    fun show(fragmentManager: FragmentManager, user: Long, statSource: String) {
        userId = user
        this.statSource = statSource
        super.show(fragmentManager, tag)
    }

    override fun onStart() {
        super.onStart()

        // Makes the Material bottom sheet container transparent so only the inflated layout draws
        // a background.
        dialog?.findViewById<View>(R.id.design_bottom_sheet)?.setBackgroundResource(android.R.color.transparent)

        // Takes a single state, which comes only once both flags have a value; an error is
        // reported and becomes completion, leaving the switches as inflated, and the subscription
        // is disposed on stop.
        viewModel?.streamNotificationsViewState
            ?.firstElement()
            ?.observeOn(UIScheduler.uiThread())
            ?.doOnError { handleThrowable(it) }
            ?.onErrorComplete()
            ?.subscribe { (postsEnabled, streamsEnabled) ->
                applyingViewState = true
                binding.publicationSwitch.isChecked = postsEnabled
                binding.streamsSwitch.isChecked = streamsEnabled
                applyingViewState = false
            }
            ?.disposeBy(lifecycle.disposers.onStop)
    }

    override fun onAttach(context: Context) {
        super.onAttach(context)
        // Injection has to come first because viewModel is null until then; a null userId forwards
        // nothing.
        AndroidSupportInjection.inject(this)
        userId?.let { viewModel?.updateUser(it) }
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        return binding.apply {
            setStyle(STYLE_NORMAL, theme)

            titleNotifications.text = L10n.localize("preference_screen_push")
            publicationTitle.text = L10n.localize("publications_title")
            streamsTitle.text = L10n.localize("streaming_page_title")

            publicationSwitch.setOnCheckedChangeListener { _, isChecked ->
                if (applyingViewState) return@setOnCheckedChangeListener
                sendCheckToggleStat(isChecked, "userEvents")
                viewModel?.setPostsNotificationsEnabled(isChecked, requireActivity())
            }
            streamsSwitch.setOnCheckedChangeListener { _, isChecked ->
                if (applyingViewState) return@setOnCheckedChangeListener
                sendCheckToggleStat(isChecked, "streams")
                viewModel?.setStreamsNotificationsEnabled(isChecked, requireActivity())
            }
        }.root
    }

    /**
     * Sends nothing when statSource is null; for example, unchecking the streams switch sends
     * category "streams" with state "muted".
     */
    private fun sendCheckToggleStat(isChecked: Boolean, category: String) {
        statSource?.let { source ->
            val state = if (isChecked) "enabled" else "muted"
            UnifyStatistics.clientTapToggleUserNotifications(userId.toString(), category, state, source)
        }
    }

    override fun onActivityCreated(savedInstanceState: Bundle?) {
        super.onActivityCreated(savedInstanceState)
        // Uses the Material bottom sheet slide animation for the dialog window.
        dialog?.window?.attributes?.windowAnimations = R.style.Animation_Design_BottomSheetDialog
    }

    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog {
        val bottomSheetDialog = BottomSheetDialog(requireContext(), theme)
        // Opens the sheet fully expanded instead of at its peek height.
        bottomSheetDialog.behavior.state = BottomSheetBehavior.STATE_EXPANDED
        return bottomSheetDialog
    }

    override fun getTheme(): Int = R.style.BSDialogFragment
}
