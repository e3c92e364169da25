/*
 * Adapts a list of users to grid cells, with an optional trailing footer cell and a stub mode that
 * shows 100 placeholder cells instead of the data. Each user cell and its avatar gradient carry
 * the user in their view tag, which the click listeners read back. A cell click opens the profile.
 * An avatar click opens the big photo, or the profile when the user has no avatar.
 */
package drug.vokrug.activity.search;

import android.graphics.drawable.Drawable;
import androidx.fragment.app.FragmentActivity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import drug.vokrug.activity.BigPhotoActivity;
import drug.vokrug.activity.profile.ProfileActivity;
import drug.vokrug.objects.business.UserInfo;
import drug.vokrug.utils.test.Assert;
import drug.vokrug.widget.BaseArrayAdapter;

import fr.im.R;

import timber.log.Timber;

class SearchAdapter extends BaseArrayAdapter<UserInfo> {

    private final LayoutInflater inflater;
    private View.OnClickListener itemClickListener = new View.OnClickListener() {
        @Override
        public void onClick(View v) {
            UserInfo user = (UserInfo) v.getTag();
            if (user != null) {
                ProfileActivity.start(activity, user.getId(), null, true);
            }
        }
    };
    private View.OnClickListener avatarClickListener = new View.OnClickListener() {
        @Override
        public void onClick(View v) {
            UserInfo userInfo = (UserInfo) v.getTag();
            if (userInfo != null) {
                if (userInfo.hasNoAvatar()) {
                    ProfileActivity.start(activity, userInfo.getId(), null, true);
                } else {
                    BigPhotoActivity.start(v, activity, userInfo.getId());
                }
            }
        }
    };
    final FragmentActivity activity;
    final Drawable pressedDrawable;
    private boolean hasFooter = false;

    public SearchAdapter(FragmentActivity activity) {
        super(activity);
        inflater = LayoutInflater.from(activity);
        this.activity = activity;
        pressedDrawable = this.activity.getResources().getDrawable(R.drawable.fg_list_item_avatar_pressed);
    }

    @Override
    public int getCount() {
        // With a footer the count is the data size plus one, but an empty list stays at 0, so a
        // footer never appears alone.
        if(stubMode) return 100;
        if(!hasFooter) return super.getCount();
        int dataSize = super.getCount();
        return dataSize == 0?0:dataSize+1;
    }

    /**
     * Counts only real items, unlike getCount, which may include the footer or the stubs.
     */
    public int getDataSize() {
        return items.size();
    }

    @Override
    public int getItemViewType(int position) {

        // Stub mode makes every cell type 2, the footer is type 1 at the last position, and user
        // cells are type 0. getViewTypeCount must stay 3 to cover these types.
        return stubMode ? 2 :
                hasFooter && position == getCount()-1 ? 1 : 0;
    }

    @Override
    public int getViewTypeCount() {
        return 3;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        int itemViewType = getItemViewType(position);

        View v = convertView;
        if (itemViewType == 1) {
            v = createFooter(convertView, parent);
        } else
        if(itemViewType==2) {
            v = createSquareStub(convertView, parent);
        }
        else {
            // A recycled type-0 view is reused as is and only rebound. A new one gets both click
            // listeners once, at inflation.
            SearchItemView searchItemView = (SearchItemView) convertView;
            if (v == null) {
                searchItemView = (SearchItemView) inflater.inflate(R.layout.view_grid_search, parent, false);
                Assert.assertNotNull(searchItemView);
                searchItemView.setOnClickListener(itemClickListener);
                searchItemView.gradient.setOnClickListener(avatarClickListener);
                v = searchItemView;
            }
            if(stubMode) {
                searchItemView.clear();
                searchItemView.setTag(null);
            } else {
                UserInfo info = getItem(position);
                searchItemView.bind(info);

                // The cell and its gradient both get the user so that each listener can read it
                // from the clicked view.
                searchItemView.setTag(info);
                searchItemView.gradient.setTag(info);
            }
        }
        return v;
    }

    private View createSquareStub(View v, ViewGroup parent) {
        if (v == null) {
            v = inflater.inflate(R.layout.view_grid_square_stub, parent, false);
        }
        return v;
    }

    private View createFooter(View v, ViewGroup parent) {
        if (v == null) {
            v = inflater.inflate(R.layout.view_search_footer, parent, false);
        }
        return v;
    }

    /**
     * Unlike setStubMode, this does not call notifyDataSetChanged.
     */
    public void setFooterEnabled(boolean enabled) {

        this.hasFooter = enabled;
    }

    public boolean isFooterEnabled() {
        return hasFooter;
    }

    private boolean stubMode = false;

    public void setStubMode(boolean active) {
        Timber.a("StubMode = "+active, new Object[0]);
        // Notifies only on a real change, since switching modes alters the count and the view
        // types.
        if(active!=stubMode) {
            stubMode = active;
            notifyDataSetChanged();
        }
    }
}
