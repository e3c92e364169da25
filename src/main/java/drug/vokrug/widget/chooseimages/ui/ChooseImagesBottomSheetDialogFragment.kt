/*
 * A bottom sheet for picking images from three places: a horizontal strip of recent media, the
 * system gallery, or the camera. Each choice goes to the activity-scoped ChooseImagesViewModel as
 * a SelectImages intent tagged with its source, and most paths then dismiss the sheet. Recent
 * media loads only when read-storage permission is granted, first from viewModel.media and then
 * from mediaFlow while the sheet is started. A camera shot is written to a temp file whose
 * FileProvider URI is kept in tmpPhotoUri between launch and result. A permanent camera denial
 * shows an allow-access dialog, whose settings choice arrives back through ModalActionsViewModel.
 */
package drug.vokrug.widget.chooseimages.ui

import android.Manifest
import android.app.Activity
import android.net.Uri
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.activity.result.contract.ActivityResultContracts
import androidx.core.content.FileProvider
import androidx.core.view.isVisible
import androidx.fragment.app.activityViewModels
import androidx.lifecycle.ViewModelProvider
import androidx.recyclerview.widget.LinearLayoutManager
import com.google.android.material.bottomsheet.BottomSheetDialogFragment
import dagger.android.support.AndroidSupportInjection
import drug.vokrug.L10n
import drug.vokrug.R
import drug.vokrug.UIScheduler
import drug.vokrug.clean.base.presentation.BindFragment
import drug.vokrug.dagger.Components
import drug.vokrug.handleThrowable
import drug.vokrug.permissions.IPermissionsNavigator
import drug.vokrug.settings.ISystemSettingsNavigator
import drug.vokrug.stats.Statistics
import drug.vokrug.uikit.choicedialog.ChoiceDialogAction
import drug.vokrug.uikit.databinding.BottomsheetChooseImagesBinding
import drug.vokrug.uikit.modalactions.ModalActionsViewModel
import drug.vokrug.widget.RecentImagesInsetDecorator
import drug.vokrug.widget.chooseimages.AllowPermissionAccessNavigator
import drug.vokrug.widget.chooseimages.ChooseImagesArgs
import drug.vokrug.widget.chooseimages.ChooseImagesIntents.SelectImages
import drug.vokrug.widget.chooseimages.ChooseImagesViewModel
import drug.vokrug.widget.chooseimages.ImageSelectionSource
import io.sellmair.disposer.disposeBy
import io.sellmair.disposer.disposers
import io.sellmair.disposer.onStop
import java.io.File
import javax.inject.Inject

class ChooseImagesBottomSheetDialogFragment : BottomSheetDialogFragment() {

    companion object {
        const val WITH_CROP_IMAGE = "WithCropImage"
        /**
         * Key for the ChooseImagesArgs parcel in the fragment arguments. onCreateView falls back
         * to a default ChooseImagesArgs when it is missing, while launchCamera then treats
         * cropping as off.
         */
        const val CHOOSE_IMAGES_ARGS_KEY = "ChooseImagesArgs"
    }

    @Inject
    lateinit var permissionsNavigator: IPermissionsNavigator

    @Inject
    lateinit var settingsNavigator: ISystemSettingsNavigator

    @Inject
    lateinit var allowAccessNavigator: AllowPermissionAccessNavigator

    private val binding: BottomsheetChooseImagesBinding by BindFragment(R.layout.bottomsheet_choose_images)
    private val cameraNavigator = Components.getCameraNavigator()
    private lateinit var adapter: RecentImagesAdapter
    private val viewModel: ChooseImagesViewModel by activityViewModels()
    /**
     * Set by launchCamera just before a camera launcher starts and read back in
     * selectImageFromCamera. While it is still null, a successful camera result selects nothing.
     */
    private var tmpPhotoUri: Uri? = null

    private val adapterCallback = object : RecentImagesAdapter.Callback {
        // A tap on one recent image selects it at once as a PREVIEW source and closes the sheet; a
        // null URI is ignored and the sheet stays open.
        override fun singleImageSelected(imageUri: Uri?) {
            imageUri ?: return
            viewModel.execute(SelectImages(listOf(imageUri), ImageSelectionSource.PREVIEW))
            dismiss()
        }

        override fun imagesSelected(count: Int) {
        }
    }

    /**
     * Injection runs before super.onAttach so the lateinit navigators are set before any later
     * callback such as onTakePhotoClicked reads them.
     */
    override fun onAttach(activity: Activity) {
        AndroidSupportInjection.inject(this)
        super.onAttach(activity)
    }

    /**
     * Uses the camera navigator's contract when one exists, with the second flag choosing
     * cropping; otherwise it falls back to the platform TakePicture, which writes to the given URI
     * and returns a success Boolean.
     */
    private val cameraContractWithCropper = cameraNavigator?.getCameraActivityContract(true, true) ?: ActivityResultContracts.TakePicture()

    private val cameraContractWithoutCropper = cameraNavigator?.getCameraActivityContract(true, false) ?: ActivityResultContracts.TakePicture()

    /**
     * Launchers are registered as field initializers because registerForActivityResult must be
     * called before the fragment is created. Both camera launchers feed the same result handler.
     */
    private val cameraLauncherWithCropper =
        registerForActivityResult(cameraContractWithCropper) { isSuccess ->
            selectImageFromCamera(isSuccess = isSuccess)
        }

    private val cameraLauncherWithoutCropper =
        registerForActivityResult(cameraContractWithoutCropper) { isSuccess ->
            selectImageFromCamera(isSuccess = isSuccess)
        }

    private val galleryContract = ActivityResultContracts.GetContent()

    /**
     * GetContent yields null when the user backs out, so the sheet then stays open.
     */
    private val galleryLauncher = registerForActivityResult(galleryContract) { uri ->
        uri ?: return@registerForActivityResult
        viewModel.execute(SelectImages(listOf(uri), ImageSelectionSource.GALLERY))
        dismiss()
    }

    /**
     * When the user grants the request, the camera launches. When the user refuses, nothing
     * happens, and the camera statistics event is not logged on this path.
     */
    private val cameraPermissionRequestLauncher = registerForActivityResult(ActivityResultContracts.RequestPermission()) { isGranted ->
        if (isGranted) launchCamera()
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Runs before the view exists, so the view model can start loading media that onCreateView
        // and onStart will then show.
        fillRecentImages()
        setStyle(0, R.style.ModalSheetBottom)
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        adapter = RecentImagesAdapter(requireContext(), adapterCallback)
        binding.recentImages.layoutManager = LinearLayoutManager(requireContext(), LinearLayoutManager.HORIZONTAL, false)
        binding.recentImages.addItemDecoration(RecentImagesInsetDecorator(adapter))
        binding.recentImages.adapter = adapter
        binding.btnTakePhoto.text = L10n.localize("recent_images_bottom_sheet_take_photo")
        binding.btnChooseFromGallery.text = L10n.localize("recent_images_bottom_sheet_choose_from_gallery")
        binding.btnTakePhoto.setOnClickListener(::onTakePhotoClicked)
        binding.btnChooseFromGallery.setOnClickListener(::onChooseFromGalleryClicked)

        // Header and subheader labels are hidden when their text is empty rather than shown blank.
        val args = arguments?.getParcelable<ChooseImagesArgs>(CHOOSE_IMAGES_ARGS_KEY) ?: ChooseImagesArgs()
        binding.labelHeader.isVisible = args.headerText.isNotEmpty()
        binding.labelHeader.text = args.headerText

        binding.labelSubHeader.isVisible = args.subHeaderText.isNotEmpty()
        binding.labelSubHeader.text = args.subHeaderText

        adapter.multiChoice = args.allowMultiChoice
        // Shows the already cached media at once, so the strip is not empty while waiting for
        // mediaFlow to emit.
        adapter.submitList(viewModel.media)
        return binding.root
    }

    override fun onStart() {
        super.onStart()
        // The subscription is created on each onStart and disposed at onStop, so list updates only
        // reach the adapter while the sheet is visible.
        viewModel.mediaFlow
            .observeOn(UIScheduler.uiThread())
            .subscribe(adapter::submitList, ::handleThrowable)
            .disposeBy(onStop)
    }

    override fun onResume() {
        super.onResume()
        // The activity-scoped view model is shared with the go-to-settings dialog. Of the actions
        // that pass the filter, only the primary one opens application settings. Secondary and
        // dismiss actions are consumed without effect, and the subscription ends at onPause.
        val modalActionViewModel = ViewModelProvider(requireActivity())[ModalActionsViewModel::class.java]
        modalActionViewModel.getActionFlowable(ChoiceDialogAction::class.java)
            .map { it as ChoiceDialogAction<ChooseImagesGoToSettingsDialogFragment.GoToSettings, ChooseImagesGoToSettingsDialogFragment.NotNow> }
            .filter {
                (it is ChoiceDialogAction.PrimaryAction && ChooseImagesGoToSettingsDialogFragment.GoToSettings::class.java.isInstance(it.data)) ||
                    (it is ChoiceDialogAction.SecondaryAction && ChooseImagesGoToSettingsDialogFragment.NotNow::class.java.isInstance(it.data)) ||
                    it is ChoiceDialogAction.Dismiss
            }
            .subscribe({
                if (it is ChoiceDialogAction.PrimaryAction) {
                    settingsNavigator.showApplicationSettings(requireActivity())
                }
            }, ::handleThrowable)
            .disposeBy(lifecycle.disposers.onPause)
    }

    override fun onDestroy() {
        super.onDestroy()
        cameraLauncherWithCropper.unregister()
        cameraLauncherWithoutCropper.unregister()
    }

    private fun selectImageFromCamera(isSuccess: Boolean) {
        // A failed or cancelled capture leaves the sheet open and selects nothing.
        if (isSuccess) {
            tmpPhotoUri?.let {
                viewModel.execute(SelectImages(listOf(it), ImageSelectionSource.CAMERA))
                dismiss()
            }
        }
    }

    private fun onTakePhotoClicked(v: View) {
        // DENIED asks at runtime, and PERMANENT_DENIED can only be resolved through the
        // allow-access dialog. Every other state, including granted, launches directly and logs
        // the camera statistics event.
        when (permissionsNavigator.getPermissionState(requireActivity(), Manifest.permission.CAMERA)) {
            IPermissionsNavigator.PermissionState.PERMISSION_DENIED -> {
                cameraPermissionRequestLauncher.launch(Manifest.permission.CAMERA)
            }
            IPermissionsNavigator.PermissionState.PERMISSION_PERMANENT_DENIED -> {
                allowAccessNavigator.showAllowAccessDialog(parentFragmentManager, AllowPermissionAccessNavigator.AccessType.CAMERA_ACCESS)
            }
            else -> {
                launchCamera()
                Statistics.userAction("album.adding.camera")
            }
        }
    }

    private fun launchCamera() {
        val photo = File.createTempFile("tmp_image_file", ".png")
        photo.createNewFile()
        photo.deleteOnExit()
        // FileProvider.getUriForFile throws IllegalArgumentException if the file's directory is
        // not covered by the provider configured under this authority.
        tmpPhotoUri = FileProvider.getUriForFile(requireContext().applicationContext, "fr.im.provider", photo)
        tmpPhotoUri?.let { uri ->
            if (arguments?.getParcelable<ChooseImagesArgs>(CHOOSE_IMAGES_ARGS_KEY)?.withCropImage == true) {
                cameraLauncherWithCropper.launch(uri)
            } else {
                cameraLauncherWithoutCropper.launch(uri)
            }
        }
    }

    private fun onChooseFromGalleryClicked(v: View) {
        // Without read-storage permission the gallery button silently does nothing.
        if (!checkHasReadStoragePermission()) return
        // With images already checked in multi-choice mode, the button submits those as PREVIEW
        // instead of opening the gallery, and this path does not dismiss the sheet.
        if (adapter.getSelectedImages().isNotEmpty()) {
            viewModel.execute(SelectImages(adapter.getSelectedImages(), ImageSelectionSource.PREVIEW))
            return
        }
        galleryLauncher.launch("image/*")
        Statistics.userAction("album.adding.gallery")
    }

    private fun fillRecentImages() {
        if (!checkHasReadStoragePermission()) return
        viewModel.updateMedia(requireContext())
    }

    /**
     * Only PERMISSION_GRANTED counts; both denied states return false.
     */
    private fun checkHasReadStoragePermission(): Boolean {
        return permissionsNavigator.getPermissionState(requireActivity(), Manifest.permission.READ_EXTERNAL_STORAGE) ==
            IPermissionsNavigator.PermissionState.PERMISSION_GRANTED
    }
}
