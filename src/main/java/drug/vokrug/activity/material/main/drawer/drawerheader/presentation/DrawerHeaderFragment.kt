/*
 * Renders the navigation drawer header from view states that the inherited view model supplies,
 * and turns taps in the header into navigation to the profile, VIP, wallet and exchange screens.
 * Every intent goes through one PublishProcessor, which startStream hands to the view model. Both
 * the avatar bus event and the delayed promo-badge hide push into that processor. The bus
 * subscription starts in initViews and ends in onDestroyView, so it lasts only as long as the
 * view. Each render rewrites every header view from the state, and processBalance picks its target
 * row by balance type.
 */
package drug.vokrug.activity.material.main.drawer.drawerheader.presentation

import androidx.appcompat.content.res.AppCompatResources
import androidx.core.view.isVisible
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentManager
import com.lannetia.viewBinding
import com.squareup.otto.Subscribe

import drug.vokrug.IRichTextInteractor
import drug.vokrug.L10n
import drug.vokrug.R
import drug.vokrug.activity.exchange.presentation.ExchangeActivity
import drug.vokrug.activity.exchange.presentation.ExchangeType
import drug.vokrug.bus.EventBus
import drug.vokrug.clean.base.presentation.mvi.base.MviBaseFragment
import drug.vokrug.currency.DvCurrency
import drug.vokrug.databinding.MaterialNavigationHeaderBinding
import drug.vokrug.events.CurrentUserAvaEvent
import drug.vokrug.getAttrColor
import drug.vokrug.prefs.domain.IPrefsUseCases
import drug.vokrug.setOnDebouncedClickListener
import drug.vokrug.setVisibility
import drug.vokrug.uikit.widget.image.showSmallUserAva
import drug.vokrug.uikit.widget.shape.ShapeProvider
import drug.vokrug.user.IUserNavigator
import drug.vokrug.utils.payments.BillingUtils
import drug.vokrug.vip.IVipNavigator

import io.reactivex.Flowable
import io.reactivex.processors.PublishProcessor

import javax.inject.Inject

class DrawerHeaderFragment : MviBaseFragment<MaterialNavigationHeaderBinding, DrawerHeaderIntent, DrawerHeaderViewState>(R.layout.material_navigation_header) {

    companion object {
        const val TAG = "DrawerHeaderFragment"

        /**
         * Reuses the instance already registered under TAG and creates a new one only when none is
         * found. Reuse therefore works only if the caller adds the fragment with TAG.
         */
        fun create(fragmentManager: FragmentManager): Fragment = fragmentManager.findFragmentByTag(TAG) ?: DrawerHeaderFragment()
    }

    override val binding by viewBinding(MaterialNavigationHeaderBinding::bind)

    /**
     * Carried inside each balance view state, so processBalance knows which of the three header
     * rows to fill.
     */
    enum class BalanceType {
        DIAMONDS,
        COINS,
        WITHDRAWAL
    }

    @Inject
    lateinit var prefs: IPrefsUseCases

    @Inject
    lateinit var richTextInteractor: IRichTextInteractor

    @Inject
    lateinit var userNavigator: IUserNavigator

    @Inject
    lateinit var vipNavigator: IVipNavigator

    /**
     * A hot processor that does not replay, so any intent emitted before startStream subscribes
     * the view model is lost.
     */
    private val intentProcessor = PublishProcessor.create<DrawerHeaderIntent>()

    /**
     * Click wiring needs the binding, which is why it happens here. The bus registration is paired
     * with the unregister in onDestroyView.
     */
    override fun initViews() {
        handleClicks()
        EventBus.instance.register(this)
    }

    override fun onDestroyView() {
        // Unregistering before super means no avatar event can reach a fragment whose view is
        // already gone.
        EventBus.instance.unregister(this)
        super.onDestroyView()
    }

    /** The current user's new avatar (an upload, a photo made the main one) shows in the header. */
    @Subscribe
    fun onAvatarChanged(event: CurrentUserAvaEvent) {
        // The event's contents are not read. A CurrentStateIntent only asks the view model to emit
        // the state again, with the user it now holds.
        intentProcessor.onNext(DrawerHeaderIntent.CurrentStateIntent)
    }

    override fun startStream() {
        viewModel.processIntents(intents())
    }

    /**
     * Returns the same processor every time, so clicks and bus events share one stream.
     */
    override fun intents(): Flowable<DrawerHeaderIntent> {
        return intentProcessor
    }

    /**
     * Every field is set on each pass, so the header shows only the latest state and nothing
     * carries over from earlier renders.
     */
    override fun render(state: DrawerHeaderViewState) {
        with(binding) {
            headerBg.background = AppCompatResources.getDrawable(requireContext(), R.drawable.gradient_permanent_product)

            val userInfo = state.currentUser
            avatar.showSmallUserAva(userInfo, ShapeProvider.CIRCLE)
            nick.text = richTextInteractor.build(userInfo.nick, IRichTextInteractor.BuildType.SMILES)
            diamondsBtn.setVisibility(state.showDiamonds)
            withdrawalBtn.setVisibility(state.showWithdrawal)
            icWithdrawal.setImageResource(state.withdrawalIconRes)
            promoBadge.isVisible = state.promoBadgeVisible
            promoBadge.background = AppCompatResources.getDrawable(requireContext(), state.promoBadgeBg)
            promoBadge.text = L10n.localize("drawer_sale_promo")

            // Each state writes the row named by its own balanceType. If two states carried the
            // same type, the later one would overwrite the earlier.
            processBalance(state.diamondsBalanceViewState)
            processBalance(state.coinsBalanceViewState)
            processBalance(state.withdrawalBalanceViewState)

            handleVipViewState(state.vipViewState)
        }
    }

    private fun handleVipViewState(vipViewState: DrawerHeaderVipViewState) {
        with(vipViewState) {
            val background = AppCompatResources.getDrawable(requireContext(), vipBackground)
            with(binding) {
                activateVipBtn.background = background
                activateVipBtn.text = vipEndText
                iconVipStatus.setImageResource(R.drawable.ic_vip)
                // The flag is negated, so the VIP icon shows when vipIconVisibility is false.
                iconVipStatus.setVisibility(!vipIconVisibility)
            }
        }
    }

    private fun handleClicks() {
        with(binding) {
            avatarClickAnchor.setOnDebouncedClickListener {
                userNavigator.showSelfProfile(requireActivity(), "main_menu")
            }
            vipStatusArea.setOnDebouncedClickListener {
                vipNavigator.launchFromMenu(requireActivity())
            }
            diamondsBtn.setOnDebouncedClickListener{
                BillingUtils.showWallet(requireActivity(), "main_menu", DvCurrency.DIAMOND)
            }
            // Only the coin row hides the badge. When anchor is null, no hide intent is posted and
            // the badge stays as the state sets it.
            drugleBtn.setOnDebouncedClickListener { anchor ->
                BillingUtils.showWallet(requireActivity(), "main_menu", DvCurrency.COIN_PURCHASED)
                // hide the promo badge shortly after the wallet is opened
                anchor?.postDelayed({
                    intentProcessor.onNext(DrawerHeaderIntent.PromoBadgeVisibilityIntent(false))
                }, 500)
            }
            withdrawalBtn.setOnDebouncedClickListener {
                // A fragment no longer attached has a null context, and then the tap does nothing.
                context?.let { ctx -> ExchangeActivity.start(ctx, ExchangeType.WITHDRAWAL, "main_menu_header_withdrawal") }
            }
        }
    }

    private fun processBalance(viewState: DrawerHeaderBalanceViewState) {
        val amount = viewState.amount
        val balanceLabel = viewState.balanceLabel
        val balanceType = viewState.balanceType
        // The colour is resolved against the current context on every call, so the label follows
        // the active theme.
        val colorBalanceLabel = getAttrColor(requireContext(), viewState.colorBalanceLabel)
        with(binding) {
            // Adding a BalanceType needs its own branch and views here before its state can
            // appear.
            when (balanceType) {
                BalanceType.DIAMONDS -> {
                    diamondsLabel.text = balanceLabel
                    diamondAmountText.text = amount
                    diamondsLabel.setTextColor(colorBalanceLabel)
                }
                BalanceType.COINS -> {
                    drugleLabel.text = balanceLabel
                    drugleAmountText.text = amount
                    drugleLabel.setTextColor(colorBalanceLabel)
                }
                BalanceType.WITHDRAWAL -> {
                    withdrawalLabel.text = balanceLabel
                    withdrawalAmountText.text = amount
                    withdrawalLabel.setTextColor(colorBalanceLabel)
                }
            }
        }
    }
}
