package drug.vokrug.imageloader;

import drug.vokrug.system.ResourceQueueTask;
import drug.vokrug.utils.Statistics;
import drug.vokrug.utils.cache.mem.ResourceRef;

/**
 * Task condition that reports the request to statistics each time it is checked.
 */
class ImageLoader$1 implements ResourceQueueTask.IConditionalRunnable {
    final ImageLoader loader;
    final ResourceRef ref;

    ImageLoader$1(ImageLoader loader, ResourceRef ref) {
        this.loader = loader;
        this.ref = ref;
    }

    // Reports the request to statistics and always lets the task run
    @Override
    public boolean isSatisfied() {
        Statistics.openServerReaction(ref.folder, String.valueOf(ref.number));
        return true;
    }
}
