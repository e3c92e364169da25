/*
 * Shows server images in an ImageView through an array of loaders. Loaders whose fastLoad returns
 * a bitmap are applied at once, and the rest load after the root view reports a usable layout. Two
 * view tags hold the state. The first keeps the joined loader descriptors, so a repeat call with
 * the same list is skipped when content exists or a load is still running. The second keeps the
 * CompositeDisposable of the current load, which a new call or a detach disposes. The layout
 * signal is a replayed ConnectableFlowable; it is subscribed first and connected afterwards.
 */
package drug.vokrug.uikit.widget.image

import android.graphics.Bitmap
import android.graphics.drawable.BitmapDrawable
import android.graphics.drawable.Drawable
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView

import androidx.core.view.ViewCompat

import drug.vokrug.crash.CrashCollector
import drug.vokrug.filterIsTrue
import drug.vokrug.uikit.R

import io.reactivex.BackpressureStrategy
import io.reactivex.Flowable
import io.reactivex.FlowableEmitter
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.disposables.CompositeDisposable
import io.reactivex.disposables.Disposable
import io.reactivex.flowables.ConnectableFlowable

import org.reactivestreams.Publisher

fun ImageView.showServerImage(
    loaders: Array<Loader>,
    fadeDrawable: Drawable?,
    laidOutFlowable: ConnectableFlowable<Boolean> = getLaidOutFlowable(this)
) {
    if (loaders.isEmpty()) {
        setImageDrawable(fadeDrawable)
        return
    }
    // The descriptors' string forms, joined with ", ", identify the request; for example,
    // descriptors a and b give "a, b".
    val tagDesc = loaders.map { it.desc }.joinToString()
    if (getTag(R.id.imageview_content_tag) == tagDesc) {
        // For the same request, nothing is done if the drawable already has content or the
        // previous load is still live.
        if (this.hasContent() || (getTag(R.id.imageview_content_subs) as? Disposable)?.isDisposed == false) {
            return
        }
    }
    // An earlier load is cancelled before the tag changes, so its results cannot apply to the new
    // request.
    disposeLoadSubscription()
    setTag(R.id.imageview_content_tag, tagDesc)

    if (!ViewCompat.isAttachedToWindow(this)) {
        disposeLoadSubscription()
    } else {
        val doOnDetach = this
        // The listener removes itself on the first detach and cancels whatever load the tag holds
        // at that moment.
        this.addOnAttachStateChangeListener(object : View.OnAttachStateChangeListener {
            override fun onViewDetachedFromWindow(view: View) {
                doOnDetach.removeOnAttachStateChangeListener(this)
                this@showServerImage.disposeLoadSubscription()
            }

            override fun onViewAttachedToWindow(view: View) {
            }
        })
    }
    val slowLoaders = mutableListOf<Loader>()

    // If the view already has a nonzero width or height, each loader tries fastLoad. Hits are set
    // at once with the flag true, and misses wait in the slow list.
    if (this.right - this.left > 0 || this.bottom - this.top > 0) {
        loaders.forEach {
            val bitmapLoader = it.fastLoad(it.desc)
            if (bitmapLoader != null) {
                it.setImage(it.desc, Pair(bitmapLoader, true))
            } else {
                slowLoaders += it
            }
        }
        setImageDrawable(fadeDrawable)
        if (slowLoaders.isEmpty()) {
            return
        }
    } else {
        // Without any size yet, every loader waits for layout.
        setImageDrawable(fadeDrawable)
        slowLoaders.addAll(loaders)
    }

    val compositeDisposable = CompositeDisposable()
    // The composite is stored before subscribing, so a later call or a detach can cancel this
    // load.
    setTag(R.id.imageview_content_subs, compositeDisposable)

    // This waits for the first true layout signal, merges all slow loads, and applies each result
    // on the main thread. An error or completion disposes the whole group, which also ends the
    // connection.
    laidOutFlowable
            .filterIsTrue()
            .firstElement()
            .flatMapPublisher {
                loadSlowLoaders(slowLoaders)
            }
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe({ result ->
                setLoadedImage(result)
            }, { error ->
                CrashCollector.logException(error)
                compositeDisposable.dispose()
            }, {
                compositeDisposable.dispose()
            })
            .toComposite(compositeDisposable)

    // Connecting registers the root layout listener. Its disposable joins the composite, so
    // disposal removes the listener.
    laidOutFlowable
            .connect()
            .toComposite(compositeDisposable)
}

/**
 * Each result is paired with its loader, because merge interleaves results and each must go back
 * to the loader that produced it.
 */
private fun loadSlowLoaders(slowLoaders: List<Loader>): Publisher<Pair<Pair<Bitmap, Boolean>, Loader>> {
    return Flowable.merge(slowLoaders
            .map {
                it.load(it.desc)
                        .map { result -> Pair(result, it) }
            }
    )
}

private fun setLoadedImage(pair: Pair<Pair<Bitmap, Boolean>, Loader>) {
    val loader = pair.second
    loader.setImage(loader.desc, pair.first)
}

fun ImageView.isWrapContent(): Boolean =
        layoutParams.width == ViewGroup.LayoutParams.WRAP_CONTENT &&
        layoutParams.height == ViewGroup.LayoutParams.WRAP_CONTENT

/**
 * Cancels the stored load; this does nothing when the tag holds no Disposable.
 */
fun ImageView.disposeLoadSubscription() {
    (getTag(R.id.imageview_content_subs) as? Disposable)?.dispose()
}

private fun Disposable.toComposite(compositeDisposable: CompositeDisposable) {
    compositeDisposable.add(this)
}

/**
 * BUFFER keeps every layout event, and replay lets later subscribers see values emitted earlier.
 */
private fun getLaidOutFlowable(imageView: ImageView): ConnectableFlowable<Boolean> {
    return Flowable.create<Boolean>(
            { emitter -> imageView.getLaidOutFlowable(emitter) },
            BackpressureStrategy.BUFFER
    ).replay()
}

/**
 * The listener sits on the root view, so l, t, r and b are the root's bounds; for example, l 0 and
 * r 720 emit true.
 */
private fun ImageView.getLaidOutFlowable(emitter: FlowableEmitter<Boolean>) {
    val imageView = this
    // with wrap_content the original size is used, so no real layout is awaited
    val listener = View.OnLayoutChangeListener{ view: View?, l: Int, t: Int, r: Int, b: Int, ol: Int, ot: Int, or: Int, ob: Int ->
        emitter.onNext(imageView.isWrapContent() || r - l > 0 || b - t > 0)
    }
    val rootView = this.rootView
    rootView.addOnLayoutChangeListener(listener)
    // Cancelling the emitter removes the listener from the same root view it was added to.
    emitter.setCancellable { rootView.removeOnLayoutChangeListener(listener) }

    // The initial value says whether the root is already laid out.
    emitter.onNext(ViewCompat.isLaidOut(rootView))
}

/**
 * A null drawable counts as empty, and a BitmapDrawable needs a bitmap. IHasContent decides for
 * itself, and any other drawable counts as content.
 */
private fun ImageView.hasContent(): Boolean {
    val currentDrawable = this.drawable ?: return false

    return if (currentDrawable is BitmapDrawable) {
        currentDrawable.bitmap != null
    } else if (currentDrawable is IHasContent) {
        currentDrawable.hasContent()
    } else {
        true
    }
}
