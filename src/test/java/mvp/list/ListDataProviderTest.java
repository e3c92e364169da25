package mvp.list;

import static org.junit.Assert.assertEquals;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.List;
import java.util.concurrent.atomic.AtomicReference;

import io.reactivex.Flowable;
import io.reactivex.android.plugins.RxAndroidPlugins;
import io.reactivex.schedulers.Schedulers;
import io.reactivex.subscribers.DisposableSubscriber;

import org.junit.Test;

/**
 * Items added from elsewhere than a page (a post the user just made) and taken away again (its
 * upload failed): the list drops them and its subscribers hear of it.
 */
public class ListDataProviderTest {

    private final ListDataProvider<String> provider = new ListDataProvider<String>(new NoFilter<String>(), null) {
        @Override
        protected Flowable<Chunk<String>> query(List<String> data, int filteredItemsCount) {
            return Flowable.empty();
        }
    };

    @Test
    public void aRemovedItemLeavesTheListAndSubscribersAreTold() {
        List<List<String>> told = new ArrayList<>();
        provider.subscribe(false, new DisposableSubscriber<List<String>>() {
            @Override public void onNext(List<String> items) { told.add(items); }
            @Override public void onError(Throwable t) {}
            @Override public void onComplete() {}
        });
        provider.addNonqueryData(Arrays.asList("post", "upload"));

        provider.dataRemoved(Collections.singletonList("upload"));

        assertEquals(Collections.singletonList("post"), provider.getData());
        assertEquals(2, told.size());
    }

    /**
     * A comment the network thread adds just while a page's items go into the list on the main thread (here
     * the page's own thread): the list keeps both.
     */
    @Test
    public void anItemAddedFromAnotherThreadWhileAPageIsAddedStaysInTheList() throws Exception {
        RxAndroidPlugins.setInitMainThreadSchedulerHandler(scheduler -> Schedulers.trampoline());
        RxAndroidPlugins.setMainThreadSchedulerHandler(scheduler -> Schedulers.trampoline());
        AtomicReference<Thread> network = new AtomicReference<>();
        List<String> page = new ArrayList<String>(Collections.singletonList("page")) {
            @Override
            public Object[] toArray() {
                // the page's items are being copied into the list when the comment comes
                network.get().start();
                try {
                    network.get().join(1000);
                } catch (InterruptedException e) {
                    throw new AssertionError(e);
                }
                return super.toArray();
            }
        };
        ListDataProvider<String> paged = new ListDataProvider<String>(new NoFilter<String>(), null) {
            @Override
            protected Flowable<Chunk<String>> query(List<String> data, int filteredItemsCount) {
                return Flowable.just(new Chunk<>(false, page));
            }
        };
        network.set(new Thread(() -> paged.addNonqueryData(Collections.singletonList("comment"))));
        try {
            paged.query();
            network.get().join();
        } finally {
            RxAndroidPlugins.reset();
        }

        assertEquals(Arrays.asList("page", "comment"), paged.getData());
    }
}
