/*
 * Binds a stream row to its view: avatar, nick with smiles, sex-age text and a live marker. The
 * marker starts from the item's active flag and then follows a finished-stream flow, which runs on
 * io and is delivered on the UI thread. The record animation runs only between attach and detach.
 */
package drug.vokrug.video.presentation.streamslist

import android.graphics.drawable.AnimationDrawable
import android.view.View
import android.widget.ImageView
import android.widget.TextView

import drug.vokrug.IRichTextInteractor
import drug.vokrug.StringUtils
import drug.vokrug.UIScheduler
import drug.vokrug.handleThrowable
import drug.vokrug.setVisibility
import drug.vokrug.uikit.recycler.ViewHolder
import drug.vokrug.uikit.widget.image.showMiddleUserAva
import drug.vokrug.uikit.widget.shape.ShapeProvider
import drug.vokrug.video.R

import io.reactivex.disposables.Disposable
import io.reactivex.disposables.Disposables
import io.reactivex.schedulers.Schedulers

class StreamsListHolder(private val adapter: Adapter, view: View) :
    ViewHolder<StreamListItemBase>(view) {

    private val img: ImageView = itemView.findViewById(R.id.img)
    private val nick: TextView = itemView.findViewById(R.id.nick)
    private val sexAge: TextView = itemView.findViewById(R.id.sex_age)
    private val streamCircle: View = itemView.findViewById(R.id.stream_circle)
    private val streamStateNotificator: View = itemView.findViewById(R.id.stream_state_notificator)
    /**
     * Set in init from the background assigned there; the cast relies on record_animated being an
     * animation drawable.
     */
    private val redCircleAnimation: AnimationDrawable

    /**
     * Starts disposed, so the first bind's dispose does nothing; afterwards it holds the
     * subscription for the stream that is bound now.
     */
    private var streamStateDisposable: Disposable = Disposables.disposed()

    init {
        streamCircle.setBackgroundResource(R.drawable.record_animated)
        redCircleAnimation = streamCircle.background as AnimationDrawable
    }

    override fun onAttached() {
        super.onAttached()
        redCircleAnimation.start()
    }

    override fun onDetached() {
        super.onDetached()
        redCircleAnimation.stop()
    }

    override fun bind(item: StreamListItemBase) {
        // This holder must only get USER items; any other item makes this cast throw
        // ClassCastException.
        val streamListItem = item as StreamListItem
        itemView.setOnClickListener { adapter.onItemClick.invoke(item) }
        img.showMiddleUserAva(streamListItem.user, ShapeProvider.ORIGINAL, false)
        nick.text = adapter.richTextInteractor.build(streamListItem.user.nick, IRichTextInteractor.BuildType.SMILES)
        sexAge.text = StringUtils.getSexAgePair(streamListItem.user)
        streamStateNotificator.setVisibility(streamListItem.active)

        // hide the live marker once the stream has finished
        streamStateDisposable.dispose()
        // Disposing first keeps a recycled view from also taking updates from its previous stream.
        // An emitted true hides the marker and false shows it.
        streamStateDisposable = adapter.streamUseCases.isStreamFinishedFlow(streamListItem.streamId)
            .subscribeOn(Schedulers.io())
            .observeOn(UIScheduler.uiThread())
            .subscribe({
                streamStateNotificator.setVisibility(!it)
            }, {
                handleThrowable(it)
            })
    }

    override fun onStopUsing() {
        super.onStopUsing()
        // Ends the subscription when the holder stops being used, so it no longer writes to this
        // view.
        streamStateDisposable.dispose()
    }
}
