/*
 * Hosts the promo banner. onAttach injects the view model, and onViewCreated reads the arguments
 * and wires the views. onStart then feeds those argument values into the visibility subscription,
 * which lasts until onStop. The close button hides the banner and, for the casino type, stores a
 * preference that the view model reads on later emissions.
 */
package drug.vokrug.uikit.widget.banner

import android.content.Context
import android.os.Bundle
import android.view.View

import androidx.fragment.app.Fragment

import com.lannetia.viewBinding

import dagger.android.support.AndroidSupportInjection

import drug.vokrug.UIScheduler
import drug.vokrug.handleThrowable
import drug.vokrug.uikit.R
import drug.vokrug.uikit.databinding.FragmentCasinoBigPanelBinding

import io.reactivex.schedulers.Schedulers
import io.sellmair.disposer.disposeBy
import io.sellmair.disposer.onStop

import javax.inject.Inject

/**
 * Промо-баннер, работающий через [ICasinoBigBannerViewModel].
 * Тип баннера и флаг казино передаются через аргументы фрагмента.
 */
class CasinoBigBanner : Fragment(R.layout.fragment_casino_big_panel) {

    private val binding by viewBinding(FragmentCasinoBigPanelBinding::bind)

    @Inject
    lateinit var viewModel: ICasinoBigBannerViewModel

    private var bannerType: Int = TYPE_CASINO_PROMO

    private var casinoEnabled: Boolean = false

    override fun onAttach(context: Context) {
        // Must run before super.onAttach and before any use of viewModel, which this call fills
        // in.
        AndroidSupportInjection.inject(this)
        super.onAttach(context)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // A missing key gives false here and 0 below, so without arguments the banner is a casino
        // promo with casino disabled.
        casinoEnabled = arguments?.getBoolean(BUNDLE_CASINO_ENABLED) ?: false
        bannerType = arguments?.getInt(BUNDLE_PROMO_TYPE) ?: TYPE_CASINO_PROMO
        binding.apply {
            root.setOnClickListener {
                viewModel.openWalletFree(requireActivity())
            }

            infoTitle.text = viewModel.getBannerTitle()
            infoText.text = viewModel.getBannerInfo()

            btnClose.setOnClickListener {
                // Hides the banner only until the visibility flow next emits true.
                root.visibility = View.GONE
                if (bannerType == TYPE_CASINO_PROMO) {
                    viewModel.setCasinoEnabledPref(false)
                }
            }

            bannerBackground.setBackgroundResource(viewModel.getBackground())
        }
    }

    override fun onStart() {
        super.onStart()
        // Re-subscribes on every start. Emissions computed on the io scheduler are applied on the
        // UI thread, and the subscription is dropped at onStop.
        viewModel.bannerVisibilityFlow(bannerType, casinoEnabled)
            .subscribeOn(Schedulers.io())
            .observeOn(UIScheduler.uiThread())
            .subscribe(this::handleVisibility, ::handleThrowable)
            .disposeBy(onStop)
    }

    private fun handleVisibility(visibility: Boolean) {
        binding.root.visibility = if (visibility) View.VISIBLE else View.GONE
    }

    companion object {
        const val FRAGMENT_TAG = "CasinoPromo"

        const val TYPE_CASINO_PROMO = 0
        const val TYPE_QUESTS_PROMO = 1
        const val BUNDLE_CASINO_ENABLED = "CASINO_ENABLED"
        const val BUNDLE_PROMO_TYPE = "PromoType"
        /**
         * Key the view model reads for the casino preference, with true as the default there.
         */
        const val SHOW_CASINO_PREF = "SHOW_CASINO_PREF"
    }
}
