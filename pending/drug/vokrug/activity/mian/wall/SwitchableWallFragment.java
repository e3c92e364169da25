/*
 * Shows a placeholder with a single button that switches a wall on for the wall id passed in the
 * arguments. Pressing it enables the wall in preferences and then asks the host MainActivity to
 * reopen at its current position, so the page can be rebuilt with the wall enabled.
 */
package drug.vokrug.activity.mian.wall;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import drug.vokrug.activity.mian.MainActivity;
import drug.vokrug.activity.profile.PageFragment;
import drug.vokrug.system.component.PreferencesComponent;

import fr.im.R;

public class SwitchableWallFragment extends PageFragment {

    String wallId;

    public SwitchableWallFragment() {
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Missing arguments or a missing wall id fail immediately in onCreate rather than at the
        // button press.
        if (getArguments() == null || !getArguments().containsKey(EXTRA_WALL_ID)) {
            throw new NullPointerException("args hasn't been passed");
        }

        wallId = getArguments().getString(EXTRA_WALL_ID);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View root = inflater.inflate(R.layout.fragment_switchable_wall, container, false);
        return root;
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        view.findViewById(R.id.btn_switch_on_wall).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The host must be a MainActivity; any other activity makes the cast fail. The
                // reopen follows the preference change so the reopened screen sees the wall
                // enabled.
                PreferencesComponent.get().enableWall(wallId);
                ((MainActivity) getActivity()).reopenWithCurrentPosition();
            }
        });
    }


    private static final String EXTRA_WALL_ID = "SwitchableWallFragment.WALL_ID";
}
