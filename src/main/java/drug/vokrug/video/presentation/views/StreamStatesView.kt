/*
 * Overlays a stream with its current status: a background image (an avatar or preview, cross-faded
 * to a blurred copy), a loader, a status text, a darkening foreground, a permission prompt and an
 * in-PiP error label. Callers must pass Picasso and the image use cases to setImageProviders
 * before setUserInfo or loadPreview, because both lateinit fields are read on those paths. Each
 * state change, from setState or the "stream_state" binding attribute, goes through
 * initViewsForState, which uses prepareViews to toggle the children. Image subscriptions share one
 * CompositeDisposable that clear() releases, and permission taps are emitted on
 * onPermissionClickFlow.
 */
package drug.vokrug.video.presentation.views

import android.content.Context
import android.graphics.Bitmap
import android.graphics.drawable.BitmapDrawable
import android.graphics.drawable.Drawable
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.widget.RelativeLayout

import androidx.databinding.BindingAdapter

import com.squareup.picasso.Picasso
import com.squareup.picasso.Target

import drug.vokrug.L10n
import drug.vokrug.UIScheduler
import drug.vokrug.getColor
import drug.vokrug.handleThrowable
import drug.vokrug.setVisibility
import drug.vokrug.storeToComposite
import drug.vokrug.imageloader.IImageLoader
import drug.vokrug.imageloader.domain.IImageUseCases
import drug.vokrug.imageloader.domain.ImageType
import drug.vokrug.uikit.animateViewVisibility
import drug.vokrug.uikit.widget.image.CrossFadeDrawable
import drug.vokrug.uikit.widget.image.ShapeDrawable
import drug.vokrug.uikit.widget.shape.ShapeProvider
import drug.vokrug.video.R

import io.reactivex.disposables.CompositeDisposable
import io.reactivex.processors.PublishProcessor
import io.reactivex.schedulers.Schedulers

import kotlinx.android.synthetic.main.stream_states_layout.view.*

import kotlin.jvm.JvmStatic

class StreamStatesView : RelativeLayout {
    /**
     * Read by initViewsForState, so it must hold DEFAULT before the constructors call setUpViews.
     */
    private var streamState = StreamStates.DEFAULT
    /**
     * Collects the avatar and blur subscriptions; clear() disposes them but keeps the container
     * usable for later loads.
     */
    private val compositeDisposables = CompositeDisposable()
    private lateinit var imageUseCases: IImageUseCases
    private lateinit var picasso: Picasso
    /**
     * Picasso keeps only a weak reference to a Target, so this field keeps the anonymous target
     * alive until the bitmap arrives.
     */
    private var previewTarget: Target? = null
    /**
     * Only read inside prepareViews, so changing it takes effect at the next state change.
     */
    var inPipMode: Boolean = false
    private var spectatorMode: Boolean = true

    /**
     * Hot processor: taps made while nothing is subscribed are dropped.
     */
    val onPermissionClickFlow: PublishProcessor<Unit> = PublishProcessor.create()

    companion object {
        private const val FADE_TTL = 2000L
        private const val ERROR_PAINT_ALPHA = 0.5f
        @BindingAdapter("stream_state")
        @JvmStatic
        fun setStreamStates(view: StreamStatesView, newValue: StreamStates?) {
            // A null binding value is ignored and the current state is kept.
            newValue?.let { view.setState(it) }
        }
    }

    constructor(context: Context) : super(context) {
        setUpViews(context)
    }

    constructor(context: Context, attrs: AttributeSet) : super(context, attrs) {
        setUpViews(context)
    }

    constructor(context: Context, attrs: AttributeSet, defStyleAttr: Int) : super(context, attrs, defStyleAttr) {
        setUpViews(context)
    }

    fun clear() {
        compositeDisposables.clear()
    }

    fun setSpectatorMode(spectatorMode: Boolean) {
        this.spectatorMode = spectatorMode
    }

    fun setImageProviders(picasso: Picasso, imageUseCases: IImageUseCases) {
        this.picasso = picasso
        this.imageUseCases = imageUseCases
    }

    private fun setUpViews(context: Context) {
        // Inflating with this as root attaches the layout's children, so the synthetic view
        // accessors below work only after this call.
        LayoutInflater.from(context).inflate(R.layout.stream_states_layout, this)
        permissions_title.text = L10n.localize("stream_permissions_stub_title")
        permissions_button.text = L10n.localize("permission_allow_access")
        permissions_button.setOnClickListener { onPermissionClickFlow.onNext(Unit) }
        error_in_pip.text = L10n.localize("error_in_pip")
        // Applies the DEFAULT layout: image shown, loader and text hidden.
        initViewsForState()
    }

    fun setUserInfo(photoId: Long, nick: String) {
        if (photoId > 0) {
            // A positive photoId loads the avatar, and only its first emission is used, on the UI
            // thread. Zero or a negative id falls through to a shape coloured from the nick.
            val imageObservable = IImageLoader.instance
                    .getImage(ImageType.AVATAR.middleType, photoId, ShapeProvider.ORIGINAL)
                    .take(1)
                    .observeOn(UIScheduler.uiThread())
                    .map { (bitmap, _) -> bitmap }
            val disposable = imageObservable.subscribe({
                handleBitmap(it)
            }, {
                handleThrowable(it)
            })
            disposable.storeToComposite(compositeDisposables)
        } else {
            ShapeDrawable(ShapeProvider.ORIGINAL, nick.getColor()).let {
                image_bg.setImageDrawable(it)
            }
        }
    }

    /**
     * A load failure is ignored, so the current background stays.
     */
    fun loadPreview(url: String) {
        val target = object : Target {
            override fun onPrepareLoad(placeHolderDrawable: Drawable?) {
            }

            override fun onBitmapFailed(errorDrawable: Drawable?) {
            }

            override fun onBitmapLoaded(bitmap: Bitmap?, from: Picasso.LoadedFrom?) {
                bitmap?.let { handleBitmap(it) }
            }
        }
        previewTarget = target
        // Throws if setImageProviders has not set picasso yet.
        picasso.load(url).into(target)
    }

    /**
     * Shows the sharp bitmap at once inside a CrossFadeDrawable with a 2000 ms fade. A blurred
     * copy is then made on the computation scheduler and faded in on the UI thread. Errors are
     * logged and turned into completion, so a failed or empty blur leaves the sharp image in
     * place.
     */
    private fun handleBitmap(bitmap: Bitmap) {
        val drawable = CrossFadeDrawable(BitmapDrawable(resources, bitmap), null, FADE_TTL)
        image_bg.setImageDrawable(drawable)
        // Fade from the original image to its blurred version once blurring is done
        val maybe = imageUseCases.blurImageMaybe(bitmap)
                .subscribeOn(Schedulers.computation())
                .observeOn(UIScheduler.uiThread())
        val disposable = maybe
                .doOnError { handleThrowable(it) }
                .onErrorComplete()
                .subscribe({
                    drawable.fadeIn(BitmapDrawable(resources, it))
                })
        disposable.storeToComposite(compositeDisposables)
    }

    private fun initViewsForState() {
        // Visible states fade the whole view in only when it is GONE. A view that is INVISIBLE is
        // left as it is.
        when(streamState) {
            StreamStates.DEFAULT -> {
                prepareViews(imageVisibility = true, loaderVisibility = false, textVisibility = false)
            }
            StreamStates.STARTING_STREAM -> {
                // Text only, with no image and a transparent foreground.
                prepareViews(imageVisibility = false, loaderVisibility = true, textVisibility = true, text = L10n.localize("streaming_starting_stream"), foregroundAlpha = 0f)
                if (visibility == View.GONE) {
                    animateViewVisibility(this, View.VISIBLE)
                }
            }
            StreamStates.CONNECTING_TO_STREAM -> {
                prepareViews(imageVisibility = true, loaderVisibility = true, textVisibility = true, text = L10n.localize("streaming_loading_stream"))
                if (visibility == View.GONE) {
                    animateViewVisibility(this, View.VISIBLE)
                }
            }
            StreamStates.RECONNECTING_TO_STREAM -> {
                // Same as starting, but the foreground is dimmed to 0.5 behind the reconnect text.
                prepareViews(imageVisibility = false, loaderVisibility = true, textVisibility = true, text = L10n.localize("streaming_try_reconnect"), foregroundAlpha = 0.5f)
                if (visibility == View.GONE) {
                    animateViewVisibility(this, View.VISIBLE)
                }
            }
            StreamStates.WAIT_PERMISSIONS -> {
                // prepareViews hides permissions first, and the check below then fades the prompt
                // in over 500 ms.
                prepareViews(imageVisibility = true, loaderVisibility = false, textVisibility = false)
                if (permissions.visibility == View.GONE) {
                    animateViewVisibility(permissions, View.VISIBLE, duration = 500L)
                }
            }
            // Leaves the children as they are and only fades the whole overlay out over 1000 ms,
            // if it is visible.
            StreamStates.CONNECTED_TO_STREAM -> {
                if (visibility == View.VISIBLE) {
                    animateViewVisibility(this, View.GONE, duration = 1000L)
                }
            }
            StreamStates.ERROR_CONNECT_STREAM -> {
                prepareViews(imageVisibility = true, loaderVisibility = false, textVisibility = true,
                        text = L10n.localize("streaming_error_load_stream"), foregroundAlpha = ERROR_PAINT_ALPHA)
            }
            // prepareViews always hides error_in_pip, so the label is shown again after it.
            StreamStates.ERROR_IN_PIP -> {
                prepareViews(imageVisibility = true, loaderVisibility = false, textVisibility = false, foregroundAlpha = ERROR_PAINT_ALPHA, permissionsVisibility = false)
                setVisibility(error_in_pip, true)
            }
            StreamStates.PAUSE, StreamStates.STREAMER_OFFLINE -> {
                // Positional arguments: image hidden, loader shown, text shown. The text depends
                // on which of the two states is current.
                prepareViews(false, true, true,
                        text = if (streamState == StreamStates.PAUSE) {
                            L10n.localize("streaming_pause")
                        } else {
                            L10n.localize("streaming_offline")
                        }, foregroundAlpha = 0.5f, permissionsVisibility = false)
                if (visibility == View.GONE) {
                    animateViewVisibility(this, View.VISIBLE)
                }
            }
        }
    }

    fun setState(state: StreamStates) {
        streamState = state
        initViewsForState()
    }

    /**
     * Defaults: a 0.3 foreground, the permission prompt hidden and the current text kept when text
     * is null. error_in_pip is hidden on every call.
     */
    private fun prepareViews(imageVisibility: Boolean, loaderVisibility: Boolean,
                          textVisibility: Boolean, text: String? = null,
                          foregroundAlpha: Float = 0.3f, permissionsVisibility: Boolean = false) {
        setVisibility(image_bg, imageVisibility)
        setVisibility(loader, loaderVisibility)
        // In PiP mode the status text stays hidden whatever the state asks for.
        setVisibility(states_text, if (inPipMode) false else textVisibility)
        if (text != null) {
            states_text.text = text
        }
        dark_foreground.alpha = foregroundAlpha
        setVisibility(permissions, permissionsVisibility)
        setVisibility(error_in_pip, false)
    }

    /**
     * Each value is handled by its own branch in initViewsForState, and PAUSE and STREAMER_OFFLINE
     * share one branch.
     */
    enum class StreamStates {
        DEFAULT,
        STARTING_STREAM,
        CONNECTING_TO_STREAM,
        RECONNECTING_TO_STREAM,
        CONNECTED_TO_STREAM,
        WAIT_PERMISSIONS,
        ERROR_CONNECT_STREAM,
        PAUSE,
        STREAMER_OFFLINE,
        ERROR_IN_PIP
    }
}
