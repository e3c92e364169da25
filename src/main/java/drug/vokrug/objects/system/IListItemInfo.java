/*
 * Contract that LIIAdapter rows meet: they report whether a recycled view is theirs, supply or
 * rebind a view, hide their menu, and expose their user and menu scroll.
 */
package drug.vokrug.objects.system;

import androidx.fragment.app.FragmentActivity;
import android.view.View;
import android.view.ViewGroup;

import drug.vokrug.activity.LIIAdapter;
import drug.vokrug.objects.business.UserInfo;

public interface IListItemInfo {

    public boolean isViewHolder(View view);
    public View getView(LIIAdapter adapter, FragmentActivity activity, int position, View convertView, ViewGroup parent);
    public void hideMenu(boolean animate);

    public UserInfo getUserInfo();
    public int getMenuScrollX();
}
