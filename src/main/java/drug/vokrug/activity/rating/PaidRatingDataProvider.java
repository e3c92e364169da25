/*
 * Loads the paid rating list page by page through PaidRatingListCommand and parses each response
 * into a chunk of numbered items. Every response also carries the current user's score and place,
 * which go to a replay subject holding the latest value. The presenter subscribes to that subject.
 * updateRating refetches only to refresh that value.
 */
package drug.vokrug.activity.rating;

import com.ralvilin.util.ICollection;
import com.ralvilin.util.Iterator;

import drug.vokrug.RxUtilsKt;
import drug.vokrug.activity.material.main.search.todo.RxUtils;
import drug.vokrug.dagger.Components;
import drug.vokrug.objects.business.CurrentUserInfo;
import drug.vokrug.objects.business.UserInfo;
import drug.vokrug.system.UserInfoFactory;

import io.reactivex.Flowable;
import io.reactivex.Observable;
import io.reactivex.schedulers.Schedulers;
import io.reactivex.subjects.ReplaySubject;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import mvp.list.Chunk;
import mvp.list.ListDataProvider;
import mvp.list.ListState;

class PaidRatingDataProvider extends ListDataProvider<PaidRatingItem> {
    /**
     * Size 1 keeps only the latest rating, so a subscriber that attaches later still receives it
     * at once.
     */
    private ReplaySubject<PaidRatingItem> currentUserRatingPublisher = ReplaySubject.createWithSize(1);
    private final Long type;
    /**
     * Read once at construction; it stays null when no current user is available then.
     */
    private Long currentUserId = null;

    protected PaidRatingDataProvider(ListState<PaidRatingItem> state, Long type) {
        super(new DuplicateAndDeletedFilter(), state);
        this.type = type;
        CurrentUserInfo currentUser = Components.getCurrentUser();
        if (currentUser != null) {
            currentUserId = currentUser.getUserId();
        }
    }

    @Override
    protected Flowable<Chunk<PaidRatingItem>> query(List<PaidRatingItem> currentData, int filteredItemsCount) {
        // Displayed numbering continues from the items already shown.
        int nextFreeNumber = currentData.size() + 1;
        // The server offset also counts items the filter dropped. Example: 20 shown plus 3
        // filtered gives offset 23.
        Long next = currentData.size() + (long) filteredItemsCount;
        return RxUtils.observableFrom(new PaidRatingListCommand(type, next))
             .map(data -> parse(data, nextFreeNumber))
             .subscribeOn(Schedulers.io());
    }

    private Chunk<PaidRatingItem> parse(Object[] data, int startNumber) {
        // Index 0 holds the rows, 1 holds the user's score and place, and 2 holds the has-more
        // flag.
        ICollection[] result = (ICollection[]) data[0];
        List<PaidRatingItem> pageItems = new ArrayList<>(result.length);
        for (ICollection resultItem : result) {
            Iterator i = resultItem.iterator();
            UserInfo user = UserInfoFactory.getInstance().getUser(i.next());
            Long score = (Long) i.next();
            // A deleted user takes the current number without advancing it, so the next row gets
            // the same number.
            pageItems.add(new PaidRatingItem(user.getId(), startNumber, score));

            if (!user.isDeleted()) {
                startNumber++;
            }
        }
        parseScoreRating(data);
        Boolean hasMore = (Boolean) data[2];
        return new Chunk<>(hasMore, pageItems);
    }

    public Observable<PaidRatingItem> getCurrentUserRating() {
        return currentUserRatingPublisher;
    }

    /**
     * Requests the first page only to read the rating part of the answer; errors are just logged.
     */
    public void updateRating() {
        RxUtils.observableFrom(new PaidRatingListCommand(type, 0L))
               .map(this::parseScoreRating)
               .subscribeOn(Schedulers.io())
               .subscribe(val -> {}, RxUtilsKt.LOG_THROWABLE);
    }

    private Chunk<PaidRatingItem> parseScoreRating(Object[] data) {
        Long[] ratingScorePlace = (Long[]) data[1];
        Long rating = ratingScorePlace[0];
        Long place = ratingScorePlace[1];

        // The pair is read as score first, then place.
        PaidRatingItem currentUserRating = new PaidRatingItem(currentUserId, place, rating);
        // Nothing is published without a known user id.
        if (currentUserId != null) {
            currentUserRatingPublisher.onNext(currentUserRating);
        }
        // The returned chunk only gives map a value; updateRating ignores it.
        return new Chunk<>(true, Arrays.asList(currentUserRating));
    }
}
