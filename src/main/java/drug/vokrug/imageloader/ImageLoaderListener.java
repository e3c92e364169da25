/*
 * Receives the byte stream for one ref, decodes it into a bitmap and posts the outcome to the
 * TaskResultHandler as a message whose object is this listener. A decode or a failure posts
 * message code 0, and an OutOfMemoryError while decoding posts code 2. After onFailed, or when the
 * stream does not decode, bitmap stays null. Targets are held as one main target plus a list of
 * extras. Access to them is synchronized because the loader adds targets while results are being
 * handled.
 */
package drug.vokrug.imageloader;

import android.graphics.Bitmap;
import android.graphics.BitmapFactory;

import drug.vokrug.system.ByteResourceListener;
import drug.vokrug.system.ResourceQueueTask;
import drug.vokrug.utils.Statistics;
import drug.vokrug.utils.Utils;
import drug.vokrug.utils.cache.mem.ResourceRef;

import java.io.InputStream;
import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

public class ImageLoaderListener extends ByteResourceListener {
    private Bitmap bitmap;
    private ResourceQueueTask task;
    private Target target;
    private List<Target> targets;
    final TaskResultHandler handler;
    final ImageLoader loader;
    final ResourceRef ref;

    public ImageLoaderListener(ResourceRef ref, TaskResultHandler resultHandler, ImageLoader loader) {
        this.handler = resultHandler;
        this.ref = ref;
        this.loader = loader;
    }

    @Override
    public void onStreamReceived(InputStream inputStream) {
        Statistics.reportServerReaction(this.ref.folder, String.valueOf(this.ref.number));
        try {
            this.bitmap = BitmapFactory.decodeStream(inputStream);
        } catch (OutOfMemoryError e) {
            // The partly decoded result is abandoned and a different message code is posted.
            handler.sendMessage(handler.obtainMessage(2, this));
            Utils.noOp();
            return;
        }
        this.handler.sendMessage(this.handler.obtainMessage(0, this));
    }

    @Override
    public void onFailed() {
        Statistics.closeServerReaction(this.ref.folder, String.valueOf(this.ref.number));
        this.handler.sendMessage(this.handler.obtainMessage(0, this));
    }

    /**
     * The first target becomes the main one. A later target whose key is the same object as the
     * main's, or as any key already in the list, is ignored. A target with a null key is always
     * appended. Example: main V1; adding V2 gives [V2]; adding V2 or V1 again changes nothing.
     */
    public synchronized void addTarget(Target newTarget) {
        Object newTargetTag = newTarget.getTarget();
        if (this.target == null) {
            this.target = newTarget;
        } else {
            if ((newTargetTag == null) || (newTargetTag != this.target.getTarget())) {
                if (this.targets != null) {
                    Iterator<Target> iterator = this.targets.iterator();
                    while (iterator.hasNext()) {
                        Target target = iterator.next();
                        Object targetTag = target.getTarget();
                        if ((newTargetTag != null) && (newTargetTag == targetTag)) {
                            return;
                        }
                    }
                } else {
                    this.targets = new ArrayList<>(3);
                }
                this.targets.add(newTarget);
            }
        }
    }

    public synchronized Target getTarget() {
        return this.target;
    }

    public synchronized List<Target> getTargets() {
        // Returns a copy, so callers can iterate while addTarget continues to change the list.
        return this.targets == null ? null : new ArrayList<>(this.targets);
    }

    public Bitmap getBitmap() {
        return this.bitmap;
    }

    public void setTask(ResourceQueueTask task) {
        // Set by the loader before the task is queued; enqueueTask later reads it back through
        // getTask to update the running task.
        this.task = task;
    }

    public ResourceQueueTask getTask() {
        return this.task;
    }
}
