/*
 * Sends search request 14 with paging and the filters from SearchParams2, then turns the reply
 * into users and hands them to those params on the main thread. The constructor writes limit and
 * offset first, then one collection that the server reads by position, so the order of the adds
 * matters. parseResponse fills results off the main thread. The posted runnable then replaces
 * results with what params.addResults returns and posts this command on the event bus, so
 * listeners of that event read the merged list through getResults.
 */
package drug.vokrug.system.command;

import com.ralvilin.util.CollectionWrapper;
import com.ralvilin.util.ICollection;

import drug.vokrug.activity.SearchParams2;
import drug.vokrug.bus.IEvent;
import drug.vokrug.objects.business.UserInfo;
import drug.vokrug.system.UserInfoFactory;
import drug.vokrug.utils.ThreadingUtils;
import drug.vokrug.utils.UserInfoStorage;
import drug.vokrug.utils.image.AvatarStorage;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

import timber.log.Timber;

public class SearchCommand2 extends Command implements IEvent {
	private UserInfoFactory userInfoFactory = UserInfoFactory.getInstance();
    List<UserInfo> results = Collections.emptyList();
    public final SearchParams2 params;
	public SearchCommand2(SearchParams2 params, int limit, int offset){

		super(14);
        Timber.a(String.format("send command offset %d, %s", offset, params.toString()), new Object[0]);
        this.params = params;
		addIntegers(new Integer[]{limit, offset});
		ICollection searchParams = new CollectionWrapper();
		searchParams.add(params.phone);
		searchParams.add(params.nick);
		searchParams.add(params.name);
		searchParams.add(params.surname);
		// Sex goes as TRUE for male, FALSE for female and null for any other value.
		switch (params.sex) {
		case MALE:
			searchParams.add(Boolean.TRUE);
			break;
		case FEMALE:
			searchParams.add(Boolean.FALSE);
			break;
		default:
			searchParams.add((Object) null);
		}
		searchParams.add(params.city);
		searchParams.add(params.interests);
		searchParams.add(params.regionCode);
		searchParams.add(Boolean.valueOf(params.online));
		// Ages go as a pair: if either bound is negative both are null, otherwise they are clamped
		// to 14..100, so 10 and 120 are sent as 14 and 100.
		if(params.ageSince < 0 || params.ageTo < 0) {
			searchParams.add((Object) null);
			searchParams.add((Object) null);
		} else {
			searchParams.add(Long.valueOf(Math.max(params.ageSince, 14)));
			searchParams.add(Long.valueOf(Math.min(params.ageTo, 100)));
		}
		searchParams.add(params.maritalStatus);
		addCollection(searchParams);
	}

	@Override
	protected void parseResponse(final long request, Object[] result) {
		// loadMore is the second flag in the first reply item.
		final boolean loadMore = (Boolean)((Boolean[])result[0])[1];
		final ICollection[] usersCollections = (ICollection[])result[1];

		results = new ArrayList<UserInfo>(usersCollections.length);
		for (ICollection coll : usersCollections) {
			UserInfo user = userInfoFactory.loadUserInfo(coll);
			// Users that UserInfoStorage filters are dropped before the avatar eviction and the
			// merge.
			if(!UserInfoStorage.isFiltered(user)) {
				results.add(user);
			}
		}

		AvatarStorage ias = AvatarStorage.getInstance();
		if(ias !=null){
			for(UserInfo user : results){
				ias.evictStoredAvatar(user);
			}
		}
        ThreadingUtils.runOnMainThread(new Runnable() {
            @Override
            public void run() {
                // If the params were already used, this reply is dropped and no event is posted.
                if(!params.isUsed()) {
                    Timber.a("add command result", new Object[0]);
                    results = params.addResults(results, loadMore);
                    params.setReady(false);
                    eventBus.post(SearchCommand2.this);
                }
            }
        });
	}

	public List<UserInfo> getResults() {
		return results;
	}
}
