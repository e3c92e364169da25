/*
 * Loads search results page by page for the list framework. Each query turns the current search
 * parameters and a paging offset into a server command, runs it on the io scheduler, and parses
 * the reply into a Chunk. Duplicates and the current user are filtered by the base class, and the
 * number of filtered items is added to the offset so that paging stays aligned with the server.
 * setSearchParams must be called before the first query.
 */
package drug.vokrug.activity.material.main.search;

import com.ralvilin.util.CollectionWrapper;
import com.ralvilin.util.ICollection;

import drug.vokrug.activity.material.main.search.cmd.SearchParameters;
import drug.vokrug.activity.material.main.search.todo.ExtendedUserData;
import drug.vokrug.activity.material.main.search.todo.RxUtils;
import drug.vokrug.activity.material.main.search.todo.UserDataParser;
import drug.vokrug.activity.material.main.search.todo.UserInfoCacheAdapter;
import drug.vokrug.config.Config;
import drug.vokrug.dagger.Components;
import drug.vokrug.server.data.Command;

import io.reactivex.Flowable;
import io.reactivex.schedulers.Schedulers;

import java.util.ArrayList;
import java.util.List;

import mvp.list.Chunk;
import mvp.list.ListDataProvider;
import mvp.list.ListState;
import mvp.utils.Preconditions;

public class SearchDataProvider extends ListDataProvider<ExtendedUserData> {

    /**
     * Page size read once from config when the class loads.
     */
    private static final int LIMIT = Config.getInt(Config.NEW_SEARCH_CHUNK_LIMIT);

    /**
     * Set from outside; query fails its precondition while this is null.
     */
    private SearchParameters params;
    private final UserDataParser parser = new UserDataParser(new UserInfoCacheAdapter());


    protected SearchDataProvider(ListState<ExtendedUserData> state) {
        super(new FilterDuplicatesAndCurrentUser(), state);
    }

    public void setSearchParams(SearchParameters params) {
        this.params = params;
    }

    @Override
    protected Flowable<Chunk<ExtendedUserData>> query(List<ExtendedUserData> data, int filtered) {
        Preconditions.checkFalse(params == null, "set search params before query");
        int limit = LIMIT;
        // The server counts items the filter dropped, so they are added back. For example, 40 kept
        // and 2 filtered gives offset 42.
        int offset = data.size() + filtered;
        return RxUtils.observableFrom(createSearchCommand(params, offset, limit))
                .map(this::parse)
                .subscribeOn(Schedulers.io());

    }


    /**
     * The reply holds a Boolean array at index 0 and an array of user collections at index 1. In
     * the flags array, index 0 is the fellow extension flag and index 1 says whether more items
     * exist.
     */
    private Chunk<ExtendedUserData> parse(Object[] data) {
        Boolean[] flags = (Boolean[]) data[0];
        ICollection[] icollections = (ICollection[]) data[1];

        boolean locationFellowExtended = flags[0];
        boolean moreItemsExists = flags[1];

        ArrayList<ExtendedUserData> infoList = parser.parseList(icollections, true);

        Chunk<ExtendedUserData> chunk = new Chunk<>(locationFellowExtended, moreItemsExists, infoList);

        // A page that claims more items but carries none would ask for the same offset again, so
        // it is rejected.
        Preconditions.checkFalse(chunk.hasMore && chunk.ts.isEmpty(), "wtf, empty response and has more. ");

        return chunk;

    }


    /**
     * The first parameter is {step, start}, that is limit then offset. The second is a positional
     * collection of filters, where an unset field is sent as null, so the order of the adds is
     * part of the request layout.
     */
    private Command createSearchCommand(SearchParameters searchParameters, int start, int step) {
        Command command = new Command(14, Components.getCommandQueueComponent());

        command.addParam(new Integer[]{step, start});
        ICollection params = new CollectionWrapper();

        params.add(searchParameters.getPhone());
        params.add(searchParameters.getNick());
        params.add(searchParameters.getName());
        params.add(searchParameters.getSurName());
        // Sex is encoded as true for male, false for female and null for any other value.
        switch (searchParameters.getSex()) {
            case MALE: {
                params.add(true);
                break;
            }
            case FEMALE: {
                params.add(false);
                break;
            }
            default: {
                params.add(null);
                break;
            }
        }
        params.add(searchParameters.getCity());
        params.add(searchParameters.getInterests());
        params.add(searchParameters.getRegionCode());
        params.add(searchParameters.getOnline()); //online дополнительно

        // An age range is sent only when both bounds are non-negative; otherwise both slots are
        // null. Each bound is clamped to the configured limits, so if the bottom restriction were
        // 18, a requested 16 would be sent as 18.
        if (searchParameters.getAgeSince() >= 0 && searchParameters.getAgeTo() >= 0) {
            long minAgeForRequest = Math.max(searchParameters.getAgeSince(),
                Config.BOTTOM_AGE_RESTRICTION.getInt());
            long maxAgeForRequest = Math.min(searchParameters.getAgeTo(),
                Config.TOP_AGE_RESTRICTION.getInt());
            params.add(minAgeForRequest);
            params.add(maxAgeForRequest);
        } else {
            params.add(null);
            params.add(null);
        }
        params.add(searchParameters.getMaritalStatus());
        params.add(searchParameters.getGeoCode()); // смарт-регионы
        // A fixed false flag takes its slot before the extra parameters.
        params.add(Boolean.FALSE);

        // дополнительные параметры
        params.add(searchParameters.getAlcohol());
        params.add(searchParameters.getSmoking());
        params.add(searchParameters.getHeightMin());
        params.add(searchParameters.getHeightMax());
        params.add(searchParameters.getEducation());
        params.add(searchParameters.getReligion());
        params.add(searchParameters.getChildren());
        command.addParam(params);

        return command;
    }

}
