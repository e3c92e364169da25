/*
 * Binds one stream list item to a card showing avatar, nick, sex and age, preview image, a live or
 * viewer-count label and a hot icon, and keeps the card updated through RxJava subscriptions. The
 * preview loads once in bind and, when adapter.previewInterval is positive, is reloaded on a timer
 * driven by schedulerPreview. Stream-finished and viewer-count flows are observed on the UI
 * thread. Each subscription sits in its own Disposable field, which is disposed before being
 * replaced on rebind and again in onStopUsing, together with the pending Picasso request.
 */
package drug.vokrug.video.presentation.streamslist

import android.view.View
import android.widget.ImageView
import android.widget.TextView

import androidx.appcompat.widget.AppCompatImageView

import com.squareup.picasso.NetworkPolicy

import drug.vokrug.IRichTextInteractor
import drug.vokrug.L10n
import drug.vokrug.StringUtils
import drug.vokrug.UIScheduler
import drug.vokrug.getAttrColor
import drug.vokrug.handleThrowable
import drug.vokrug.setVisibility
import drug.vokrug.crash.CrashCollector
import drug.vokrug.uikit.l10n.LocalizedTextView
import drug.vokrug.uikit.recycler.ViewHolder
import drug.vokrug.uikit.widget.image.ShapeDrawable
import drug.vokrug.uikit.widget.image.showSmallUserAva
import drug.vokrug.uikit.widget.shape.ShapeProvider
import drug.vokrug.video.R
import drug.vokrug.videostreams.StreamCategory

import io.reactivex.Flowable
import io.reactivex.Scheduler
import io.reactivex.disposables.Disposable
import io.reactivex.disposables.Disposables
import io.reactivex.schedulers.Schedulers

import java.lang.ref.WeakReference
import java.util.concurrent.TimeUnit

class StreamsListPreviewHolder(
    private val adapter: Adapter,
    view: View,
    private val schedulerPreview: Scheduler
) : ViewHolder<StreamListItemBase>(view) {

    private val img: ImageView = itemView.findViewById(R.id.img)
    private val avatar: ImageView = itemView.findViewById(R.id.avatar)
    private val nick: TextView = itemView.findViewById(R.id.nick)
    private val sexAge: TextView = itemView.findViewById(R.id.sex_age)
    private val streamStateNotificator: View = itemView.findViewById(R.id.stream_state_notificator)
    private val streamLabel: LocalizedTextView = itemView.findViewById(R.id.stream_label)
    private val hotIcon: AppCompatImageView = itemView.findViewById(R.id.hot_icon)

    /**
     * Fields start already disposed, so the first bind can call dispose() on them without null
     * checks.
     */
    private var streamStateDisposable: Disposable = Disposables.disposed()
    private var refreshPreviewInterval: Disposable = Disposables.disposed()
    private var streamViewersDisposable: Disposable = Disposables.disposed()

    override fun bind(item: StreamListItemBase) {
        // The cast assumes only StreamListItem reaches this holder; any other subtype throws
        // ClassCastException.
        val listItem = item as StreamListItem

        img.clipToOutline = true

        itemView.setOnClickListener { adapter.onItemClick(item) }

        // A previewInterval of zero or less turns off periodic reloading.
        if (adapter.previewInterval > 0) {
            // The timer lambda holds the image only weakly, so a pending tick does not keep the
            // ImageView alive.
            val imgWeakReference = WeakReference(img)
            refreshPreviewInterval.dispose()
            // Periodically reloads the preview, keeping the current image as placeholder
            refreshPreviewInterval = Flowable.interval(adapter.previewInterval.toLong(), TimeUnit.SECONDS, schedulerPreview)
                    .subscribeOn(Schedulers.io())
                    .observeOn(UIScheduler.uiThread())
                    .subscribe({
                        // Ticks that arrive while the adapter is not started are skipped, but the
                        // timer keeps running. With previewInterval 30, the first reload comes 30
                        // s after bind and then every 30 s.
                        if (adapter.isStarted) {
                            try {
                                adapter.streamUseCases.getStreamPicasso()
                                    .load(listItem.previewUrl)
                                    .apply {
                                        imgWeakReference.get()?.drawable?.let { placeholder(it) }
                                    }
                                    .networkPolicy(NetworkPolicy.NO_STORE, NetworkPolicy.NO_CACHE)
                                    .apply {
                                        // If the ImageView has been collected, the request is
                                        // built but never started.
                                        imgWeakReference.get()?.let { into(it) }
                                    }
                            } catch (e: Throwable) {
                                CrashCollector.logException(e)
                            }
                        }
                    }, { handleThrowable(it) })
        }

        avatar.background = ShapeDrawable(
            ShapeProvider.CIRCLE,
            getAttrColor(itemView.context, R.attr.themeBaseHighWhite)
        )
        avatar.showSmallUserAva(listItem.user, ShapeProvider.CIRCLE, false)
        // Shows the preview at once instead of waiting for the first timer tick.
        loadPreview(listItem.previewUrl)
        nick.text = adapter.richTextInteractor.build(listItem.user.nick, IRichTextInteractor.BuildType.SMILES)
        sexAge.text = StringUtils.getSexAgePair(listItem.user)
        // The indicator first follows listItem.active, then the finished flow takes over and hides
        // it once the stream ends.
        streamStateNotificator.setVisibility(listItem.active)
        streamStateDisposable.dispose()
        streamStateDisposable = adapter.streamUseCases.isStreamFinishedFlow(listItem.streamId)
            .subscribeOn(Schedulers.io())
            .observeOn(UIScheduler.uiThread())
            .subscribe({ streamStateNotificator.setVisibility(!it) }, { handleThrowable(it) })
        streamViewersDisposable.dispose()
        // combineLatest emits only after both flows have emitted at least once, then again on
        // every change to either. An enabled config shows the viewer count; otherwise the
        // localized "streaming_live" text is shown.
        streamViewersDisposable = Flowable.combineLatest(
            adapter.streamUseCases.getStreamInfoFlow(listItem.streamId),
            adapter.streamUseCases.getStreamAmountConfigEnabledFlow(), { info, config -> info to config }
        )
            .subscribeOn(Schedulers.io())
            .observeOn(UIScheduler.uiThread())
            .subscribe({ (info, isConfigEnabled) ->
                streamLabel.text = when (isConfigEnabled) {
                    true -> info.viewersCount.toString()
                    false -> L10n.localize("streaming_live")
                }
            }, { handleThrowable(it) })

        // Shown only when the category is HOT and needShowPromo is true.
        hotIcon.setVisibility(listItem.streamCategory == StreamCategory.HOT && listItem.needShowPromo)
    }

    /**
     * NO_CACHE skips the disk cache when reading, and NO_STORE keeps the result out of it, so each
     * load fetches a fresh frame. Errors are logged, so bind still finishes.
     */
    private fun loadPreview(url: String) {
        try {
            adapter.streamUseCases.getStreamPicasso()
                .load(url)
                .networkPolicy(NetworkPolicy.NO_STORE, NetworkPolicy.NO_CACHE)
                .into(img)
        } catch (e: Throwable) {
            CrashCollector.logException(e)
        }
    }

    /**
     * Cancels the pending load into img and disposes all three subscriptions, so a recycled holder
     * gets no updates from its previous stream.
     */
    override fun onStopUsing() {
        super.onStopUsing()
        adapter.streamUseCases.getStreamPicasso().cancelRequest(img)
        streamStateDisposable.dispose()
        refreshPreviewInterval.dispose()
        streamViewersDisposable.dispose()
    }
}
