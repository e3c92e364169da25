/*
 * Builds a stream of avatar images for a push-notification user. The stream picks among three
 * sources: the fast image cache, the app's image loader when the app client is connected, and,
 * offline, the slow disk cache or a one-off network client on a dedicated thread. When the real
 * image is not at hand, a drawn stub with the nick is emitted first, marked by a true second flag.
 * States with null images stand for "no avatar".
 */
package drug.vokrug.system.component.notification.notifications.domain

import android.content.Context
import android.graphics.Bitmap
import android.graphics.BitmapFactory
import android.graphics.Canvas

import drug.vokrug.AppProfile
import drug.vokrug.crash.CrashCollector
import drug.vokrug.dagger.Components
import drug.vokrug.image.data.ImageSlowCacheDataSource
import drug.vokrug.image.domain.Task
import drug.vokrug.image.domain.TaskResult
import drug.vokrug.imageloader.IImageLoader
import drug.vokrug.imageloader.StubDrawable
import drug.vokrug.imageloader.domain.ImageReference
import drug.vokrug.imageloader.domain.ImageType
import drug.vokrug.notifications.push.domain.NotificationImageState
import drug.vokrug.notifications.push.domain.NotificationUser
import drug.vokrug.server.data.ClientComponent
import drug.vokrug.system.CompleteResourceListener
import drug.vokrug.px
import drug.vokrug.uikit.widget.shape.ShapeProvider

import com.ralvilin.net.client.IClient

import io.reactivex.BackpressureStrategy
import io.reactivex.Flowable
import io.reactivex.FlowableEmitter

import java.io.InputStream
import java.util.concurrent.atomic.AtomicBoolean

object NotificationAvatarAccessHelper {

    /**
     * A photoId of 0 gives a single empty state and completes. Otherwise callers may get a stub
     * followed by the real bitmap, or a null state if loading fails.
     */
    fun getUserAvatar(context: Context, user: NotificationUser): Flowable<NotificationImageState> {
        val photoId = user.photoId
        if (photoId == 0L) {
            return Flowable.just(NotificationImageState(null, false))
        } else {
            val imageReference = ImageType.AVATAR.getListRef(photoId)
            // A missing app component or client component counts as disconnected, so the offline
            // path is taken.
            return if (Components.getAppClientComponentNullable()?.clientComponent?.isConnected == true) {
                getOrLoadImage(context, user.nick, imageReference)
            } else {
                // The disk-cache read runs right here on the calling thread, when the Flowable is
                // built and not when it is subscribed.
                val imageSlowCacheDataSource = ImageSlowCacheDataSource(context, null)
                val task = Task(imageReference)
                val result = imageSlowCacheDataSource.plainGet(task)
                val bitmap = result?.image
                if (bitmap != null) {
                    Flowable.just(NotificationImageState(bitmap, false))
                } else {
                    // The create block runs once per subscription, so each subscriber starts its
                    // own loader thread. startWith puts the stub ahead of anything that thread
                    // emits.
                    Flowable.create<NotificationImageState>({
                        dirtyLoadAvatar(context, it, photoId)
                    }, BackpressureStrategy.LATEST)
                            .startWith(
                                    NotificationImageState(
                                            try {
                                                getStubBitmap(
                                                        context,
                                                        user.nick
                                                )
                                            } catch (th: Throwable) {
                                                // A failure while drawing the stub is logged and
                                                // replaced by a null image, so the real load still
                                                // proceeds.
                                                CrashCollector.logException(th)
                                                null
                                            },
                                            true
                                    )
                            )
                }
            }
        }
    }

    private fun getOrLoadImage(
            context: Context,
            nick: String,
            imageReference: ImageReference
    ): Flowable<NotificationImageState> {
        // A fast-cache hit yields one final state with no stub.
        val bitmap = IImageLoader.instance.getImageFromFastCache(
                imageReference.type,
                imageReference.id,
                ShapeProvider.ORIGINAL
        )
        return if (bitmap != null) {
            Flowable.just(NotificationImageState(bitmap, false))
        } else {
            val stubBitmap = try {
                getStubBitmap(
                        context,
                        nick
                )
            } catch (th: Throwable) {
                CrashCollector.logException(th)
                null
            }
            // Only the bitmap part of each pair from getImage is kept. The stub state is emitted
            // before the loader's first result.
            IImageLoader.instance
                    .getImage(imageReference.type, imageReference.id, ShapeProvider.ORIGINAL)
                    .map { NotificationImageState(it.first, false) }
                    .startWith(NotificationImageState(stubBitmap, true))
        }
    }

    /**
     * Draws the nick stub into a square bitmap whose side is context.px(60) pixels.
     */
    private fun getStubBitmap(context: Context, nick: String): Bitmap {
        val stubDrawable = StubDrawable(nick, false)
        val px = context.px(60)
        val bitmap = Bitmap.createBitmap(px, px, Bitmap.Config.ARGB_8888)
        val canvas = Canvas(bitmap)
        stubDrawable.setBounds(0, 0, px, px)
        stubDrawable.draw(canvas)
        return bitmap
    }

    private fun dirtyLoadAvatar(context: Context,
                                emitter: FlowableEmitter<NotificationImageState>,
                                photoId: Long) {
        val thread = Thread(AvatarJob(context, emitter, photoId), "push data thread")
        // Disposing the subscription interrupts the loader thread, which breaks its sleep loops
        // into the catch block. RxJava also runs this cancellable when the job itself calls
        // onComplete on its own thread. The identity check stops the thread from interrupting
        // itself before it disconnects.
        emitter.setCancellable {
            if (Thread.currentThread() !== thread) {
                thread.interrupt()
            }
        }
        // The thread starts only after the cancellable is registered, so a cancel arriving at any
        // time afterwards reaches it.
        thread.start()
    }

    private class AvatarJob(val context: Context,
                            val emitter: FlowableEmitter<NotificationImageState>,
                            val photoId: Long): Runnable {

        /**
         * The job connects a throwaway client, waits for the connector, requests the photo, then
         * polls until a callback reports completion. The finally block always completes the
         * emitter and disconnects the client.
         */
        override fun run() {
            val imageReference = ImageType.AVATAR.getListRef(photoId)
            var client: IClient? = null
            // The flag is set from listener callbacks and read by this thread's polling loop. An
            // atomic keeps the write visible across threads.
            val isLoaded = AtomicBoolean(false)
            try {
                // A null client throws here. The catch then emits an empty state and the stream
                // ends.
                client = ClientComponent.createClient(null, null, AppProfile.VERSION_NAME, 293)!!
                client.connect(AppProfile.HOSTS[0])
                // wait until the connector reaches state 2, or the link is down (state 0): this client
                // never reconnects, so getResource then throws and the catch below ends the stream empty
                while (client.getConnectorState(1.toByte()).toInt() != 2 && client.getConnectorState(0.toByte()).toInt() != 0) {
                    Thread.sleep(1000)
                }
                client.getResource(
                        imageReference.type,
                        imageReference.id.toString(),
                        object : CompleteResourceListener() {
                            override fun dataReceived(data: InputStream) {
                                try {
                                    val fullBitmap = BitmapFactory.decodeStream(data)
                                    val imageSlowCacheDataSource = ImageSlowCacheDataSource(context, null)
                                    val task = Task(imageReference)
                                    // Storing the decoded image in the slow cache lets a later
                                    // offline call for the same photo be served by plainGet
                                    // without any network access.
                                    imageSlowCacheDataSource.put(task, TaskResult(
                                            task,
                                            fullBitmap,
                                            false))
                                    emitter.onNext(NotificationImageState(fullBitmap, false))
                                } catch (th: Throwable) {
                                    CrashCollector.logException(th)
                                    emitter.onNext(NotificationImageState(null, false))
                                }
                                // The flag is set only after the state has been emitted, so the
                                // wait loop cannot complete the stream before the image is
                                // delivered.
                                isLoaded.set(true)
                            }

                            // A timeout or an error (no such photo) ends the wait with one empty state.
                            override fun fail() {
                                emitter.onNext(NotificationImageState(null, false))
                                isLoaded.set(true)
                            }
                        }
                )
                // Polls once a second, so completion can lag the callback by up to a second.
                while (!isLoaded.get()) {
                    Thread.sleep(1000)
                }
            } catch (th: Throwable) {
                CrashCollector.logException(th)
                emitter.onNext(NotificationImageState(null, false))
            } finally {
                try {
                    // Completing before disconnecting lets subscribers finish. Any failure from
                    // either call is swallowed because the stream has already ended.
                    emitter.onComplete()
                    client?.disconnect()
                } catch (ignored: Throwable) {}
            }
        }
    }
}
