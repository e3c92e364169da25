/*
 * Lets the user pick a profile photo during sign-up, preview it as a circular thumbnail and upload
 * it when they confirm. Tapping the icon, the edit button, or the main button while no photo is
 * chosen opens the inherited picker. The picker result arrives in setPhoto, which loads a
 * thumbnail off the main thread. When the thumbnail loads, setPhoto shows it, switches the button
 * to the apply state and stores the uri in the view model. Pressing the button again with a photo
 * set starts the upload. setPhotoDisposable is the shared state: each new load disposes the
 * previous one, and the view and fragment teardown dispose it too.
 */
package drug.vokrug.activity.auth

import android.graphics.drawable.Drawable
import android.net.Uri
import android.os.Bundle
import android.view.View

import androidx.annotation.DrawableRes
import androidx.appcompat.content.res.AppCompatResources

import com.lannetia.viewBinding

import drug.vokrug.L10n
import drug.vokrug.R
import drug.vokrug.UIScheduler
import drug.vokrug.activity.profile.photos.AlbumPhotoUploader
import drug.vokrug.dagger.Components
import drug.vokrug.databinding.FragmentAuthPhotoBinding
import drug.vokrug.onboarding.OnboardingStep
import drug.vokrug.stats.UnifyStatistics
import drug.vokrug.uikit.RoundDrawable
import drug.vokrug.uikit.bottomsheet.GalleryService
import drug.vokrug.uikit.bottomsheet.MediaType
import drug.vokrug.utils.image.BitmapUtils

import io.reactivex.disposables.Disposable
import io.reactivex.schedulers.Schedulers

class AuthFragmentPhoto : AuthFragmentPhotoSelectorHolder(R.layout.fragment_auth_photo) {
    /**
     * Holds the thumbnail load in flight, so a newer pick or teardown can cancel it before it
     * writes into the view.
     */
    private var setPhotoDisposable: Disposable? = null

    private val binding: FragmentAuthPhotoBinding by viewBinding(FragmentAuthPhotoBinding::bind)
    
    /**
     * The two looks of the main button: a picker prompt with an add-photo icon, or an apply label
     * with no icon.
     */
    private enum class SelectButtonState {
        SELECT_PHOTO,
        NEXT_SCREEN
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        binding.lifecycleOwner = this
        binding.buttonSelect.setOnClickListener(this::onSelectButtonClicked)
        binding.title.text = L10n.localize("auth_select_photo")
        binding.subtitle.text = L10n.localize("auth_select_photo_description")
        binding.photoLabel.text = L10n.localize("auth_photo_permission_summary")
        binding.authPhotoSelector.icon.setOnClickListener(this::showPhotoSelector)
        binding.authPhotoSelector.iconFab.setOnClickListener(this::showPhotoSelector)
    }

    override fun setPlaceholder() {
        // Without a known sex the male placeholder is shown
        @DrawableRes val id = if (arguments?.get("user_sex") as Boolean? ?: true) {
            R.drawable.ic_man_photo_auth
        } else {
            R.drawable.ic_girl_photo_auth
        }
        binding.authPhotoSelector.icon.setImageResource(id)
    }

    override fun onStart() {
        super.onStart()
        val photoUri = this.photoUri
        // This is recomputed on every start from photoUri, so coming back to the screen with a
        // photo already chosen shows the apply label.
        val state = if (photoUri == null) SelectButtonState.SELECT_PHOTO else SelectButtonState.NEXT_SCREEN
        setPhotoButtonState(state)
    }

    override fun onDestroyView() {
        // The subscribe callbacks in setPhoto touch binding, so the load is cancelled before the
        // view goes away.
        abortPhotoLoading()
        super.onDestroyView()
    }

    override fun onDestroy() {
        abortPhotoLoading()
        super.onDestroy()
    }

    private fun onSelectButtonClicked(source: View) {
        val photoUri = this.photoUri
        // With no photo, the button acts as the picker; with one, it confirms.
        if (photoUri == null) {
            showPhotoSelector(source)
            return
        } else {
            uploadPhotoAndContinue(photoUri)
        }
    }

    private fun uploadPhotoAndContinue(uri: Uri) {
        UnifyStatistics.clientTapConfirmPhoto()
        // The onboarding step is marked finished when the upload starts, not when it succeeds; the
        // safe call skips this if no use cases are returned.
        val listener = AlbumPhotoUploader.UploadStartedListener {
            Components.getOnboardingUseCases()?.setOnboardingStepFinished(OnboardingStep.SETUP_PROFILE_PHOTO)
        }
        AlbumPhotoUploader.upload(uri, context, listener, null)
    }

    private fun setPhotoButtonState(state: SelectButtonState) {
        val text: String = when (state) {
            SelectButtonState.SELECT_PHOTO -> {
                L10n.localize("auth_select_photo")
            }
            SelectButtonState.NEXT_SCREEN -> {
                L10n.localize("auth_apply")
            }
        }
        binding.buttonSelect.text = text
        @DrawableRes val iconId: Int? = when (state) {
            SelectButtonState.SELECT_PHOTO -> R.drawable.ic_add_photo
            SelectButtonState.NEXT_SCREEN -> null
        }
        // For NEXT_SCREEN, iconId is null, so icon is null and the button shows no icon.
        val icon: Drawable? = iconId?.let { AppCompatResources.getDrawable(requireContext(), it) }
        binding.buttonSelect.setIcon(icon)
    }

    override fun setPhoto(uri: Uri) {
        // The loader starts before the thumbnail load, and both subscribe branches cancel it.
        authActivity?.createLoader(binding.authPhotoSelector.loader)
        binding.photoLabel.text = L10n.localize("auth_select_photo_description")
        binding.authPhotoSelector.iconFab.setImageResource(R.drawable.ic_edit_outline_white)
        // The previous load is disposed first, so an older thumbnail cannot arrive later and
        // replace this one.
        abortPhotoLoading()
        val contentResolver = requireActivity().contentResolver
        // A thumbnail that fails to load completes empty; toSingle turns that into the error below.
        setPhotoDisposable = GalleryService.getMediaThumbnail(contentResolver, MediaType.IMAGE, 1, uri)
                .toSingle()
                .subscribeOn(Schedulers.io())
                .observeOn(UIScheduler.uiThread())
                .subscribe({ bitmap ->
                    val imgDrawable = RoundDrawable(BitmapUtils.getCircularBitmap(bitmap))
                    binding.authPhotoSelector.icon.setImageDrawable(imgDrawable)
                    authActivity?.cancelLoader(binding.authPhotoSelector.loader)
                    setPhotoButtonState(SelectButtonState.NEXT_SCREEN)
                    // The uri reaches the view model only once its thumbnail has loaded.
                    viewModel.photoInput = uri
                }, {
                    authActivity?.cancelLoader(binding.authPhotoSelector.loader)
                    showFail()
                    setPhotoButtonState(SelectButtonState.SELECT_PHOTO)
                    // The failed image is dropped, so the select button opens the picker again.
                    photoUri = null
                })
    }

    private fun abortPhotoLoading() {
        // A null disposable passes both safe calls as a no-op, and one already disposed is left
        // alone.
        if (setPhotoDisposable?.isDisposed == true) return
        setPhotoDisposable?.dispose()
    }
}
