/*
 * Drives image selection for posting a photo. Callers request a picker through showBottomSheet,
 * which pushes a crop flag into a throttled processor; the processor launches the navigator with
 * localized titles. The activity-scoped view model reports chosen images on its action stream, and
 * the first image and its source become a call to PostPhotoActivity. Both subscriptions live only
 * from onStart to onStop, so picker requests made while stopped are dropped by the
 * PublishProcessor. Injection in onAttach must run before either subscription uses the navigator.
 */
package drug.vokrug.widget.chooseimages.ui

import android.content.Context
import android.net.Uri
import android.os.Bundle

import androidx.fragment.app.Fragment
import androidx.fragment.app.activityViewModels

import dagger.android.support.AndroidSupportInjection

import drug.vokrug.L10n
import drug.vokrug.UIScheduler
import drug.vokrug.activity.postphoto.PostPhotoActivity
import drug.vokrug.handleThrowable
import drug.vokrug.widget.chooseimages.ChooseImagesActions
import drug.vokrug.widget.chooseimages.ChooseImagesArgs
import drug.vokrug.widget.chooseimages.ChooseImagesNavigator
import drug.vokrug.widget.chooseimages.ChooseImagesViewModel
import drug.vokrug.widget.chooseimages.ImageSelectionSource

import io.reactivex.processors.PublishProcessor
import io.sellmair.disposer.disposeBy
import io.sellmair.disposer.disposers

import java.util.concurrent.TimeUnit

import javax.inject.Inject

class ChooseImagesBottomSheetFragment : Fragment() {

    @Inject
    lateinit var chooseImagesNavigator: ChooseImagesNavigator

    private val chooseImagesViewModel by activityViewModels<ChooseImagesViewModel>()
    private val showImageSelectionBSFlow: PublishProcessor<Boolean> = PublishProcessor.create()
    /**
     * Written under SAVED_INSTANCE_KEY_PHOTO_URI in onSaveInstanceState and read back in onCreate.
     */
    private var photoUri: Uri? = null

    override fun onAttach(context: Context) {
        // Injecting before super.onAttach means chooseImagesNavigator is set before any later
        // lifecycle callback can reach it.
        AndroidSupportInjection.inject(this)
        super.onAttach(context)
    }

    override fun onStart() {
        super.onStart()
        chooseImagesViewModel.actionFlow.observeOn(UIScheduler.uiThread())
            .ofType(ChooseImagesActions.ImagesSelected::class.java)
            .subscribe({ applyImagesSelectedAction(it) }, { handleThrowable(it) }).disposeBy(lifecycle.disposers.onStop)
        // throttleFirst keeps only the first request in each 600 ms window. Two taps 200 ms apart
        // therefore open one picker, not two.
        showImageSelectionBSFlow.observeOn(UIScheduler.uiThread())
            .throttleFirst(600L, TimeUnit.MILLISECONDS)
            .subscribe({ launchImageSelection(it) }, { handleThrowable(it) }).disposeBy(lifecycle.disposers.onStop)

    }

    private fun applyImagesSelectedAction(action: ChooseImagesActions.ImagesSelected) {
        // Only the first URI is used. An empty selection launches nothing.
        action.images.firstOrNull()?.let {
            runCallBack(it, action.source)
        }
    }

    fun showBottomSheet(withCropImage: Boolean) {
        showImageSelectionBSFlow.onNext(withCropImage)
    }

    private fun launchImageSelection(withCropImage: Boolean) {
        val chooseImageDefaultArgs = ChooseImagesArgs(
            L10n.localize("choose_photo"),
            L10n.localize("user_post_photo_add_title"),
            withCropImage = withCropImage,
        )
        chooseImagesNavigator.launchImageSelection(chooseImageDefaultArgs)
    }

    private fun runCallBack(uri: Uri?, source: ImageSelectionSource) {
        // Preview picks are reported with the same "library" label as gallery picks. Only camera
        // picks get a different label.
        val sourceInString = when (source) {
            ImageSelectionSource.CAMERA -> "camera"
            ImageSelectionSource.GALLERY -> "library"
            ImageSelectionSource.PREVIEW -> "library"
        }

        uri?.run {
            PostPhotoActivity.start(this, sourceInString, requireActivity())
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        savedInstanceState?.run {
            // If the bundle has no saved value, the current field is kept rather than cleared to
            // null.
            photoUri = savedInstanceState.getParcelable<Uri>(SAVED_INSTANCE_KEY_PHOTO_URI) ?: photoUri
        }
    }

    override fun onSaveInstanceState(savedInstanceState: Bundle) {
        super.onSaveInstanceState(savedInstanceState)
        savedInstanceState.putParcelable(SAVED_INSTANCE_KEY_PHOTO_URI, photoUri)
    }

    companion object {
        private const val SAVED_INSTANCE_KEY_PHOTO_URI = "PhotoUri"
    }
}
