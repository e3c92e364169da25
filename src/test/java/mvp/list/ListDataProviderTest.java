package mvp.list;

import static org.junit.Assert.assertEquals;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.List;

import io.reactivex.Flowable;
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
}
