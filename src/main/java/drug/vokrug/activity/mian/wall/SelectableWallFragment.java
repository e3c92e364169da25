/*
 * Shows a placeholder whose button starts wall region selection through RegionActivity, passing 43
 * and the current user's region key as the starting point.
 */
package drug.vokrug.activity.mian.wall;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import drug.vokrug.activity.material.main.RegionActivity;
import drug.vokrug.activity.profile.PageFragment;
import drug.vokrug.utils.UserInfoStorage;

import fr.im.R;

public class SelectableWallFragment extends PageFragment {
    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        return inflater.inflate(R.layout.fragment_selectable_wall, container, false);
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        view.findViewById(R.id.btn_adjust_wall).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The region key is read at click time, so it reflects the user's current region,
                // not the one at creation.
                String key = UserInfoStorage.getCurrentUserInfo().getRegionKey();
                RegionActivity.startWallSelection(getActivity(), 43, key);
            }
        });
    }
}
