package mvp.list;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

import io.reactivex.Flowable;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;
import io.reactivex.disposables.Disposables;
import io.reactivex.functions.Predicate;
import io.reactivex.processors.PublishProcessor;
import io.reactivex.subscribers.DisposableSubscriber;

/**
 * A list loaded page by page. query() asks for the next page (one at a time) with the items and
 * the dropped count so far; the filter drops items, addData adds the rest, and subscribers get the
 * new items. The last page comes with hasMore false; the updates stay open after it, so items added
 * or removed later (addNonqueryData, dataRemoved) still reach the subscribers. reset starts over.
 */
public abstract class ListDataProvider<T> {

    private static final int MIN_CHUNK_SIZE = 20;

    private final IChunkFilter<T> filter;
    protected List<T> data;
    protected boolean hasMore;
    protected int filteredItemsCount;

    private PublishProcessor<List<T>> updates = PublishProcessor.create();
    private Disposable loading = Disposables.disposed();
    private FilteredChunk<T> lastChunk;

    protected ListDataProvider(IChunkFilter<T> filter, ListState<T> state) {
        this.filter = filter;
        if (state == null) {
            state = initialState();
        }
        data = new ArrayList<>(state.data);
        hasMore = state.hasMore;
        filteredItemsCount = state.filteredItemsCount;
    }

    public static <T> ListState<T> initialState() {
        return new ListState<>(new ArrayList<T>(), true, 0);
    }

    protected abstract Flowable<Chunk<T>> query(List<T> data, int filteredItemsCount);

    public void query() {
        if (!hasMore || !loading.isDisposed()) {
            return;
        }
        lastChunk = null;
        loading = query(data, filteredItemsCount)
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(this::chunkLoaded, updates::onError, this::queryDone);
    }

    private synchronized void chunkLoaded(Chunk<T> chunk) {
        lastChunk = filter.filter(data, chunk);
        addData(lastChunk);
        filteredItemsCount += lastChunk.filteredCount;
        hasMore = chunk.hasMore;
        emitData(lastChunk.chunk.ts);
    }

    private void queryDone() throws Exception {
        if (hasMore && lastChunk != null && needLoadMore().test(lastChunk)) {
            query();
        }
    }

    protected void addData(FilteredChunk<T> filteredChunk) {
        List<T> newData = new ArrayList<>(data);
        newData.addAll(filteredChunk.chunk.ts);
        data = newData;
    }

    protected void emitData(List<T> items) {
        updates.onNext(items);
    }

    /**
     * By default a page that leaves fewer than getMinChunkSize() new items is followed at once by
     * the next.
     */
    protected Predicate<FilteredChunk<T>> needLoadMore() {
        return filtered -> filtered.chunk.ts.size() < getMinChunkSize();
    }

    protected int getMinChunkSize() {
        return MIN_CHUNK_SIZE;
    }

    /**
     * With withCurrentData the subscriber first gets the items loaded so far, then each page's new
     * items.
     */
    public Disposable subscribe(boolean withCurrentData, DisposableSubscriber<List<T>> subscriber) {
        Flowable<List<T>> flow = updates;
        if (withCurrentData) {
            flow = flow.startWith(new ArrayList<>(data));
        }
        return flow.subscribeWith(subscriber);
    }

    /**
     * Adds items that came from elsewhere than a page (a comment or photo the user just sent) the
     * way a page's items are added, and tells the subscribers.
     */
    public synchronized void addNonqueryData(List<T> items) {
        addData(new FilteredChunk<>(new Chunk<>(hasMore, items), 0));
        emitData(items);
    }

    /**
     * Drops items that went away elsewhere than a page (a deleted post, a failed upload) and tells
     * the subscribers, which read the data anew.
     */
    public synchronized void dataRemoved(List<T> items) {
        List<T> newData = new ArrayList<>(data);
        newData.removeAll(items);
        data = newData;
        emitData(Collections.<T>emptyList());
    }

    public synchronized void reset() {
        loading.dispose();
        updates = PublishProcessor.create();
        data = new ArrayList<>();
        hasMore = true;
        filteredItemsCount = 0;
    }

    public boolean hasMore() {
        return hasMore;
    }

    public List<T> getData() {
        return data;
    }

    public ListState<T> getState() {
        return new ListState<>(new ArrayList<>(data), hasMore, filteredItemsCount);
    }
}
