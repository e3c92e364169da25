/*
 * Shows a user's interest tags as chips, or an empty-state banner, driven by the view model's
 * state stream. The stream is subscribed in onStart on the io scheduler, observed on the UI thread
 * and disposed at onStop. Each render rebuilds the chip group from scratch. A collapsed state caps
 * the group's height and hands a two-row limit and an overflow-chip factory to
 * addClosureOnOverflow. Both chip taps and the banner button open the interests questionnaire, but
 * chip taps do so only when the user id argument is zero.
 */
package drug.vokrug.profile.presentation.interests.profile

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.os.bundleOf
import androidx.core.view.isVisible
import androidx.core.view.updateLayoutParams
import androidx.fragment.app.Fragment
import com.google.android.material.chip.Chip
import com.lannetia.viewBinding
import drug.vokrug.L10n
import drug.vokrug.UIScheduler
import drug.vokrug.account.domain.Field
import drug.vokrug.addClosureOnOverflow
import drug.vokrug.clean.base.presentation.mvvm.DaggerBaseFragment
import drug.vokrug.handleThrowable
import drug.vokrug.profile.IQuestionnaireNavigator
import drug.vokrug.profile.R
import drug.vokrug.profile.databinding.FragmentInterestsProfileBinding
import drug.vokrug.setOnDebouncedClickListener
import io.reactivex.schedulers.Schedulers
import io.sellmair.disposer.disposeBy
import io.sellmair.disposer.disposers
import javax.inject.Inject

class ProfileInterestsFragment : DaggerBaseFragment<IProfileInterestsFragmentViewModel>(R.layout.fragment_interests_profile) {

    companion object {

        private const val MAX_CHIP_GROUP_ROWS = 2

        const val TAG = "ProfileInterestsFragment"

        const val USER_ID = "userId"

        /**
         * The id is stored under the literal "userId", which equals USER_ID, so the userId
         * property can read it back.
         */
        fun create(userId: Long): Fragment =
                ProfileInterestsFragment().apply {
                    arguments = bundleOf("userId" to userId)
                }

    }

    @Inject
    lateinit var navigator: IQuestionnaireNavigator

    private val binding by viewBinding(FragmentInterestsProfileBinding::bind)

    /**
     * Bundle.getLong gives 0 when the key is absent, so a missing id is treated as the current
     * user.
     */
    private val userId by lazy { requireArguments().getLong(USER_ID) }

    // A zero user id stands for the current user's own profile
    private val isCurrentUser by lazy { userId == 0L }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Lets data-binding expressions in the layout observe with this fragment's lifecycle.
        binding.lifecycleOwner = this
        with(binding) {
            title.text = L10n.localize("profile_interests")
            emptyInterestsBanner.apply {
                setButtonText(L10n.localize("action_add"))
                setTitleText(L10n.localize("empty_interest_tags_title"))
                setDescriptionText(L10n.localize("empty_interest_tags_description"))
                // Unlike chip taps, this button is not gated by isCurrentUser.
                setButtonClickListener {
                    navigator.launchQuestionnaire(requireContext(), Field.INTEREST_TAGS, "profile")
                }
            }
        }
    }

    override fun onStart() {
        super.onStart()
        // The subscription is created again on every start, so returning to the screen renders the
        // latest state.
        viewModel
                .getViewStateFlow()
                .subscribeOn(Schedulers.io())
                .observeOn(UIScheduler.uiThread())
                .subscribe(this::render) { handleThrowable(it) }
                .disposeBy(lifecycle.disposers.onStop)
    }

    /**
     * TagsList shows only the chip group, TagsNotPresent shows only the banner, and any other
     * state hides both.
     */
    private fun render(viewState: ProfileInterestsFragmentViewState) {
        binding.interestsGroup.isVisible = viewState is ProfileInterestsFragmentViewState.TagsList
        binding.emptyInterestsBanner.isVisible = viewState is ProfileInterestsFragmentViewState.TagsNotPresent
        when (viewState) {
            is ProfileInterestsFragmentViewState.TagsList -> renderTagsList(viewState.tags, viewState.collapsed)
            else -> Unit
        }
    }

    private fun renderTagsList(tags: List<ProfileInterestTagModel>, collapsed: Boolean) {
        with(binding.interestsGroup) {
            // Clearing first keeps chips from a previous render from piling up.
            removeAllViews()
            tags.forEach(::createChip)
            updateLayoutParams<ConstraintLayout.LayoutParams> {
                // In ConstraintLayout a max height of 0 means no limit, so an expanded group grows
                // freely.
                matchConstraintMaxHeight = if (collapsed) {
                    resources.getDimensionPixelOffset(R.dimen.dip72)
                } else {
                    0
                }
            }
            if (collapsed) {
                // The overflow chip shares the same tap handler as the regular chips.
                addClosureOnOverflow(MAX_CHIP_GROUP_ROWS) {
                    createOverflowChipView().apply {
                        setOnDebouncedClickListener(::onChipClicked)
                    }
                }
            }
        }
    }

    private fun createChip(model: ProfileInterestTagModel): Chip =
        createChipView(model)
            .also {
                // Setting a click listener makes the view clickable, so the model's flag is applied again.
                it.setOnDebouncedClickListener(::onChipClicked)
                it.isClickable = model.clickable
                // Chips are added in the order of the tags list.
                binding.interestsGroup.addView(it)
            }

    internal fun onChipClicked(view: View) {
        // Taps on another user's profile do nothing.
        if (!isCurrentUser) return
        // Context is null once the fragment is detached, so a late click is dropped.
        navigator.launchQuestionnaire(context ?: return, Field.INTEREST_TAGS, "profile")
    }

    private fun createOverflowChipView(): Chip =
        LayoutInflater.from(requireActivity()).inflate(R.layout.interest_more_chip, binding.interestsGroup, false) as Chip

    private fun createChipView(model: ProfileInterestTagModel): Chip {
        // The when is exhaustive over the enum, so a new tag type requires a layout branch here.
        val chipId = when (model.type) {
            InterestTagType.DEFAULT -> R.layout.interest_chip
            InterestTagType.MATCHING_INTEREST -> R.layout.interest_chip_matching
            InterestTagType.ADD_NEW -> R.layout.interest_chip_add_new
        }
        return LayoutInflater
                .from(requireActivity())
                .inflate(chipId, binding.interestsGroup, false)
                .let { it as Chip }
                .apply {
                    text = model.text
                    letterSpacing = 0.02f
                    // Every chip is marked checked, whatever its type.
                    isChecked = true
                    isClickable = model.clickable
                }
    }

}
