/*
 * Shows one user's presents in pages of 102, taken from the set that UserInfoStorage holds, and
 * fetches more with UserPresentsCommand as pages are reached. open sends the request for the first
 * 102 and then starts the screen with the user id in the intent. Each page read walks the shared
 * present set under its lock. The page text and next-page checks compare the held count with
 * getPresentTotal, which is null until a total is known. Every UserPresentsCommand seen on the bus
 * triggers reload, so a page refills as data arrives.
 */
package drug.vokrug.activity;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;

import com.squareup.otto.Subscribe;

import drug.vokrug.L10n;
import drug.vokrug.objects.business.PresentInfo;
import drug.vokrug.objects.system.PresentViewInfo;
import drug.vokrug.system.command.UserPresentsCommand;
import drug.vokrug.utils.UserInfoStorage;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;
import java.util.Set;

public class UserPresentActivity extends PresentTableActivity {

    private Long userId;

    @Override
    protected CharSequence getTableTitle() {
        return getPresentsTitle();
    }

    public static void open(Long userId, final Activity activity) {
        
        // The request goes out before the activity starts, so the first chunk may already be on
        // its way while the screen is built.
        new UserPresentsCommand(userId, 102).send();
        
        Intent intent = new Intent(activity, UserPresentActivity.class);
        intent.putExtra("userId", userId);
        activity.startActivity(intent);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        // A missing extra gives 0. The id is read before super.onCreate so that it is already set
        // for any overridden method called from there.
        userId = getIntent().getLongExtra("userId", 0);
        super.onCreate(savedInstanceState);
    }

    protected String getPresentsTitle() {
        return L10n.translate("user_profile_presents");
    }

    @Override
    protected List<PresentViewInfo> getPresents(int pageNumber) {
        List<PresentViewInfo> result = new ArrayList<PresentViewInfo>();
        Set<PresentInfo> pres = UserInfoStorage.get(userId).getPresents();
        // The set is locked on itself, so code that locks the same set cannot change it during the
        // walk and the size checks.
        synchronized (pres) {
            Iterator<PresentInfo> iter = pres.iterator();
            // Example: page 2 skips 204 items and shows indices 204..305, capped by the set size.
            // The set may hold fewer items than this while a page is still downloading.
            int skip = pageNumber * 102;
            for (int j = 0; j < skip && iter.hasNext(); j++) {
                iter.next();
            }
            // The second bound ends a short last page early: with 250 items, page 2 yields indices
            // 204 to 249.
            for (int i = pageNumber * 102; i < (pageNumber + 1) * 102 && i < pres.size(); i++) {
                final PresentInfo presentInfo = iter.next();
                UserPresentActivity$1 listener = new UserPresentActivity$1(this, presentInfo);
                result.add(new PresentViewInfo(presentInfo.getPresentId(), listener));
            }
        }
        return result;
    }

    @Override
    protected String getPageText(int pageNumber) {
        Long count = UserInfoStorage.get(userId).getPresentTotal();
        String txt = null;
        if (count == null) {
            txt = L10n.translate("server_doesnt_respond_try_again_later");
        } else {
            int size = UserInfoStorage.get(userId).getPresents().size();
            // With a total of 250 and 102 held, page 0 returns null because 102 is not below 102,
            // while page 1 shows the downloading text. Null means there is no status text.
            if (size < count && size < (pageNumber + 1) * 102) {
                txt = L10n.translate("downloading");
            }
        }
        return txt;
    }

    @Override
    protected boolean hasNextPage(int currentPage) {
        Long count = UserInfoStorage.get(userId).getPresentTotal();
        // This is false while the total is unknown. With 250 in all, page 1 has a next page (250 >
        // 204) and page 2 does not (250 > 306 fails).
        return count != null && count > (currentPage + 1) * 102;
    }

    @Override
    protected boolean hasPreviousPage(int currentPage) {
        return currentPage > 0;
    }

    @Override
    protected void onPageChanged(int pageNumber) {
        Long count = UserInfoStorage.get(userId).getPresentTotal();
        if (count != null) {
            int size = UserInfoStorage.get(userId).getPresents().size();
            // The next 102 are asked for only when the held set is short of both the total and the
            // end of this page. The held count is passed as the last argument.
            if (size < (int) count.longValue() && size < (pageNumber + 1) * 102) {
                new UserPresentsCommand(userId, 102L, size).send();
            }
        }
    }

    @Subscribe
    public void listenForCommandResult(UserPresentsCommand event){

        reload();
        
    }
}
