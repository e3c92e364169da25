/*
 * One queued resource download, sortable against other tasks. Its priority number comes from a
 * per-folder table built at class load, adjusted by the resource variant and an in-chat flag.
 * Sorting puts tasks whose storage already holds the resource first, then lower priority numbers,
 * then breaks ties by request time. The third constructor wraps a plain resource listener in a
 * listener that buffers the whole stream.
 */
package drug.vokrug.system;

import android.content.res.Resources;

import com.ralvilin.net.client.IResourceListener;

import drug.vokrug.app.DVApplication;
import drug.vokrug.objects.business.DeviceInfo;
import drug.vokrug.imageloader.domain.PhotoMessageImageType;
import drug.vokrug.system.component.SmilesComponent.SmileImageDescriptor;
import drug.vokrug.utils.IOUtils;
import drug.vokrug.utils.Utils;
import drug.vokrug.utils.cache.IBitmapStorage;
import drug.vokrug.utils.cache.mem.ResourceRef;
import drug.vokrug.utils.image.AvatarDescription;
import drug.vokrug.utils.image.PresentDescription;
import drug.vokrug.utils.sticker.StickersImageDescriptor;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.util.HashMap;

public class ResourceQueueTask<L extends IResourceListener> implements Comparable {
	/**
	 * Maps a folder or resource name to a base priority, where lower numbers sort first.
	 */
	private static final HashMap<String, Integer> priorities;
	public final ByteResourceListener listener;
	private final ResourceRef resource;
	public IConditionalRunnable condition;
	private IBitmapStorage storage;
	private int priority;
	private long timestamp;
	private long offset = 0;

	static {
		// Class loading reads the screen density through the application instance, so the
		// application must exist before this class is first used.
		SmileImageDescriptor si = SmileImageDescriptor.forDensity(DeviceInfo.collect(DVApplication.getInstance()).getScreenDensity());
		StickersImageDescriptor si2 = StickersImageDescriptor.getInstance();
		HashMap<String, Integer> tmp = new HashMap<String, Integer>();

		tmp.put(AvatarDescription.thumbType.folder, 21);
		tmp.put(AvatarDescription.gridType.folder, 5);
		tmp.put(AvatarDescription.fullType.folder, 5);

		tmp.put(PresentDescription.fullSize.resourceName, 10);
		tmp.put(PresentDescription.previewSize.resourceName, 15);

		tmp.put(si.secondaryName, 26);
		tmp.put(si.primaryName, 24);

		tmp.put(si2.mediumType.key, 19);
		tmp.put(si2.smallType.key, 2);
		tmp.put(si2.largeType.key, 11);

		// The chat photo folder of this screen's density (messageImage3/4/5).
		tmp.put(PhotoMessageImageType.Companion.create(Resources.getSystem().getDisplayMetrics().densityDpi).getRef(0).getType(), 1);

		priorities = tmp;
	}
	
	@Override
	public int compareTo(Object another) { return this.comparePriority((ResourceQueueTask)another); }

	public static int getPriority(ResourceRef ref) {
		Integer p = priorities.get(ref.folder);
		// Unknown folders starting with "cover" get 7. Every other unknown folder gets
		// Integer.MAX_VALUE, which sorts last.
		return  p != null ? p : (ref.folder.startsWith("cover") ? 7 : Integer.MAX_VALUE);
	}

	public ResourceQueueTask(ResourceRef resource, ByteResourceListener listener, boolean inChat) {
		this.resource = resource;
		this.listener = listener;
		// The sum is computed in long and clamped. For example, an unknown folder in chat with
		// variant 0 gives 1 + MAX_VALUE, which is clamped back to MAX_VALUE instead of wrapping
		// negative. A thumb avatar with variant 2 outside chat gives 21 + 2 = 23.
		this.priority = (int) Math.min(Integer.MAX_VALUE, (long) (inChat ? 1 : 0) + getPriority(resource) + resource.variant);
		this.timestamp = System.currentTimeMillis();
	}

	public ResourceQueueTask(ResourceRef resource, ByteResourceListener listener) {
		this(resource, listener, false);
	}

	/**
	 * The listener hears the loaded resource as one chunk, and the queue's failures as an error
	 * with its code or, when the queue gives none, as a timeout.
	 */
	public ResourceQueueTask(int priority, ResourceRef resource, final L resourceListener) {
		this(resource, new ByteResourceListener() {
			@Override
			public void onStreamReceived(InputStream stream) {
				ByteArrayOutputStream bytes = new ByteArrayOutputStream();
				try {
					IOUtils.copy(stream, bytes);
				} catch (IOException e) {
					// A read failure is reported like a queue failure, as a timeout, and nothing
					// is delivered.
					onFailed();
					return;
				}
				// The buffered size is passed as both the received and total length, so the
				// listener sees one complete chunk.
				resourceListener.chunkReceived(bytes.size(), bytes.size(), bytes.toByteArray());
			}

			@Override
			public void error(long errorCode) {
				resourceListener.error(errorCode);
			}

			@Override
			public void onFailed() {
				resourceListener.timeout();
			}
		});
		// The explicit priority replaces the computed one. The timestamp set during delegation is
		// kept.
		this.priority = priority;
	}

	public String getKey() {
		return resource.folder;
	}

	/**
	 * Tasks with equal numbers compare by timestamp, oldest first. For example, two tasks at 10
	 * made at t=100 and t=200 give -1 for the t=100 task. The reversed order applies only to
	 * values of exactly 5 or 21, so a thumb avatar raised to 22 by its variant is handled oldest
	 * first.
	 */
	public int comparePriority(ResourceQueueTask other) {
		int r = 0;
		if(isReady() && !other.isReady()) {
			r = -1;
		} else if(!isReady() && other.isReady()) {
			r = 1;
		} else {
			if(priority == other.priority) {
				if(priority != 5 && priority != 21) {
					r = Utils.compareLongs(timestamp, other.timestamp);
				} else {
					// avatar previews: newer requests go first
					r = Utils.compareLongs(other.timestamp, timestamp);
				}
			} else {
				r = Utils.compareLongs(priority, other.priority);
			}
		}
		return r;
	}

	/**
	 * Recomputes from the folder alone, so the variant, the in-chat addition and any explicit
	 * priority are dropped. The fresh timestamp also makes the task the newest among ties.
	 */
	public void updatePriority() {
		this.timestamp = System.currentTimeMillis();
		this.priority = getPriority(resource);
	}

	public ResourceRef getResource() {
		return resource;
	}

	public void setCondition(IConditionalRunnable condition) {
		this.condition = condition;
	}

	public void setStorage(long offset, IBitmapStorage storage) {
		this.offset = offset;
		this.storage = storage;
	}
	
	public boolean hasStorage() {
		return storage != null;
	}

	public boolean isReady() {
		// With no storage set, the task is never ready. Readiness can change later as the storage
		// fills.
		return storage != null && storage.exists2(resource);
	}

	public String getResourceId() {
		// The resource number as a decimal string.
		return String.valueOf(resource.number);
	}

	public long getOffset() {
		return offset;
	}

	public IBitmapStorage getStorage() {
		return storage;
	}

	public interface IConditionalRunnable {
		boolean isSatisfied();
	}
}
