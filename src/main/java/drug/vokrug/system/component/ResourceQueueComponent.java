/*
 * Fetches binary resources for ResourceQueueTask objects on two background threads. add sends
 * tasks that report isReady() to a bounded cache queue, and the cache thread serves them from the
 * task's storage. Cache misses, overflow and all other tasks go to a priority queue. The sending
 * thread drains that queue only while the resource connection is up, holding a semaphore permit
 * per request so only a configured number run at once, and it can copy received streams into
 * storage. Connection changes and finished requests wake the sender through a shared lock.
 */
package drug.vokrug.system.component;

import android.content.Context;
import android.util.Log;

import drug.vokrug.system.ByteResourceListener;
import drug.vokrug.config.Config;
import drug.vokrug.system.ResourceQueueTask;
import drug.vokrug.utils.IOUtils;
import drug.vokrug.utils.cache.IBitmapStorage;
import drug.vokrug.crash.CrashCollector;
import drug.vokrug.server.data.ClientComponent;

import io.reactivex.disposables.Disposable;

import java.io.IOException;
import java.io.InputStream;
import java.util.concurrent.ArrayBlockingQueue;
import java.util.concurrent.PriorityBlockingQueue;
import java.util.concurrent.Semaphore;

public class ResourceQueueComponent extends CoreComponent {
    private static final String TAG = "ResourceQueue";
    /**
     * Read once when the class loads; it fixes the size of cacheQueue.
     */
    private static final int CACHE_QUEUE_CAPACITY = Config.CACHE_QUEUE_CAPACITY.getInt();

    final PriorityBlockingQueue<ResourceQueueTask> queue = new PriorityBlockingQueue<ResourceQueueTask>();
    final ArrayBlockingQueue<ResourceQueueTask> cacheQueue = new ArrayBlockingQueue<ResourceQueueTask>(CACHE_QUEUE_CAPACITY);
    /**
     * Used only for wait/notify between the sending thread and connection or completion events.
     */
    final Object lock = new Object();
    /**
     * A permit is taken in executeTask and given back in requestExecuted when the request ends.
     */
    final Semaphore concurrent = new Semaphore(Config.MAX_CONCURRENT_REQUESTS.getInt());

	private final Thread sendingThread;
    private final Thread cacheReadingThread;

    private final Disposable connectionStates;
    final ClientComponent client;

    public ResourceQueueComponent(Context context, ClientComponent client){
        this.client = client;
        connectionStates = client.getConnectionStateObservable().subscribe(state -> stateChanged());

		sendingThread = new Thread(new Runnable() {
            @Override
			public void run() {
                android.os.Process.setThreadPriority(android.os.Process.THREAD_PRIORITY_BACKGROUND);
            	boolean interrupted = Thread.currentThread().isInterrupted();
            	while(!interrupted){
                	try {
						// The wait lasts at most 100 ms, so the check repeats even if no notify
						// comes.
						if(!isResourceConnected()){
							synchronized(lock){
								lock.wait(100); //if resource is not connected - we must wait, until it connects
								continue;
							}
						}

						// Blocks until a task arrives; the connection is not checked again after
						// this returns.
						final ResourceQueueTask task = queue.take();
						// Tasks whose resource number is 0 are answered with error(2) and never
						// fetched.
						if(task.getResource().number == 0){
							task.listener.error(2);
							continue;
						}

                        boolean execute = true;
                        // If the condition check throws, the exception is logged and execute stays
                        // true, so the task still runs.
                        try {
                            if (task.condition != null) {
                                execute = task.condition.isSatisfied();
                            }
                        } catch (Exception e) {
                            CrashCollector.logException(e);
                        }
                        if (execute) {
                            executeTask(task);
                        }
                    }catch (InterruptedException e){
                        interrupted = true;
                    } catch (Exception e) {
                        // Other failures are logged and the loop goes on; notifyQueue wakes any
                        // waiter on lock.
                        CrashCollector.logException(e);
                        notifyQueue();
                    }
				}
			}
		}, "Resource queue");

		sendingThread.start();
        cacheReadingThread = new Thread(new Runnable() {

            @Override
            public void run() {
                android.os.Process.setThreadPriority(android.os.Process.THREAD_PRIORITY_BACKGROUND);
                boolean interrupted = Thread.currentThread().isInterrupted();
                while(!interrupted) {
                    try {
                        ResourceQueueTask task = cacheQueue.take();
                        // A cache miss goes to the network queue with ignoreCache set, so it does
                        // not come back here.
                        if (task != null && !takeFromCache(task)) {
                            add(task, true);
                        }
                    } catch (InterruptedException e) {
                        interrupted = true;
                    } catch (Exception e) {
                        CrashCollector.logException(e);
                        Log.e(TAG, "executing cache task exception: " + e.getClass().getSimpleName());
                    }
                }
            }
        }, "Cache reading");
        cacheReadingThread.start();
	}

    @Override
    public void destroy() {
        connectionStates.dispose();
        // The interrupts break the blocking take() and wait() calls, so both threads leave their
        // loops.
        sendingThread.interrupt();
        cacheReadingThread.interrupt();
    }

    final boolean isResourceConnected(){
		// state 2 of service 1 means the resource connection is up
		return client.getClient().getConnectorState((byte) 1)==2;
	}

    public synchronized void add(final ResourceQueueTask task){
        add(task, false);
    }

    final synchronized void add(final ResourceQueueTask task, boolean ignoreCache){
        // ignoreCache forces the priority queue; the cache thread relies on this for misses.
        boolean cacheTask = !ignoreCache && task.isReady();
        if (cacheTask) {
            boolean queued = cacheQueue.offer(task);
            Log.d(TAG, "task is cached, queue offer result: " + queued);
            // cacheQueue is full, so the cache is read on the caller's thread instead; if that
            // fails too, the task goes to the network queue.
            if(!queued){
                queued = takeFromCache(task);
                Log.d(TAG, "task is cached, take from cache: " + queued);
            }
            if(!queued){
                add(task, true);
            }
        } else {
            queue.add(task);
        }
    }

    final boolean takeFromCache(ResourceQueueTask task){
        IBitmapStorage storageCache = task.getStorage();
        // Storage may be null; a null stream from either cause is logged as a broken cache and
        // reported as a miss.
        InputStream cachedData = storageCache == null ? null : storageCache.read(task.getResource());
        if(cachedData==null){
            Log.d(TAG, "broken cache: storageCache == null? ");
            CrashCollector.logException(new IllegalStateException("Cache is broken! (isCached == true && cachedData == null)"));
            return false;
        }
        task.listener.onStreamReceived(cachedData);
        // The stream is closed as soon as the listener returns, so the listener has to read it
        // before returning.
        IOUtils.closeInputStream(cachedData);
        return true;
    }

	public synchronized void updateTask(ResourceQueueTask task) {
		// Only tasks still waiting are re-inserted; removing and re-adding makes the priority
		// queue place the task by its updated priority.
		if (queue.remove(task)) {
			task.updatePriority();
			queue.add(task);
		}
	}

	public void stateChanged() {
		updateConnectionState();
	}

	private void updateConnectionState(){
		notifyQueue();
	}

	final void notifyQueue() {
		synchronized (lock) {
			lock.notifyAll();
		}
	}

	final void executeTask(final ResourceQueueTask task) throws InterruptedException{
		// Blocks the sending thread while all permits are in use; each path below has to end in
		// requestExecuted to give the permit back.
		concurrent.acquire();

        final IBitmapStorage storage = task.getStorage();
		ByteResourceListener listener = new ByteResourceListener(){
			@Override
			public void onStreamReceived(InputStream stream){
                // When the stream supports mark, it is marked, copied into storage at the task's
                // offset, then reset so the task's listener reads it from the start. The permit is
                // released before the listener runs.
                if(stream.markSupported() && task.hasStorage() && storage != null) {
                    try {
                        stream.mark(stream.available());
                        storage.write(stream, task.getResource(), task.getOffset());
                        stream.reset();
                    } catch (IOException e) {
                        CrashCollector.logException(e);
                    }
                }
                requestExecuted();
				task.listener.onStreamReceived(stream);
			}

			@Override
			public void onFailed() {
                requestExecuted();
				task.listener.onFailed();
			}
		};

        // A ready task with storage is served from storage here with no network call, and the
        // permit is released first.
        if(task.hasStorage() && task.isReady()) {
            if (storage != null) {
                InputStream cachedData = storage.read(task.getResource());
                requestExecuted();
                task.listener.onStreamReceived(cachedData);
                IOUtils.closeInputStream(cachedData);
                return;
            }
        }

        try {
			client.getClient().getResource(task.getKey(), task.getResourceId(), listener);
		} catch (IOException e) {
			listener.onFailed();
			updateConnectionState();
		}
	}

    final void requestExecuted() {
        // Releasing and notifying together let the sending thread go on if it is waiting on lock.
        concurrent.release();
        notifyQueue();
    }
}
