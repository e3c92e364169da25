/*
 * Manages a presents strip inside a given container. It picks a layout from the user's present
 * total and from whether the profile is the current user's, inflates that layout, and fills the
 * present slots with preview images. presentCount records how many presents the current layout was
 * built for, and refresh rebuilds the layout at the same container position when the shown count
 * changes, then rewires the click handlers. Taps lead to sending a present, to a present info
 * dialog, or to the user's gifts list. The constructor adds the layout and runs refresh once, so
 * presentsView is set from then on.
 */
package drug.vokrug.activity.profile.presents;

import androidx.fragment.app.FragmentActivity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import drug.vokrug.dagger.Components;
import drug.vokrug.objects.business.PresentInfo;
import drug.vokrug.objects.business.UserInfo;
import drug.vokrug.objects.system.UserActions;
import drug.vokrug.system.component.ImageCacheComponent;
import drug.vokrug.utils.Statistics;
import drug.vokrug.utils.UserInfoStorage;
import drug.vokrug.utils.dialog.PresentInfoDialog;

import fr.im.R;

import java.util.Iterator;

/**
 * Tools to show presents below main photo
 */
public class PresentViewsHolder {
    final UserInfo userInfo;
    private final ViewGroup container;
    /**
     * Computed once; it picks the layout variants and decides whether buy-a-present actions are
     * offered.
     */
    private final boolean isMine;
    private final String packageName;
    /**
     * Upper bound on the slots filled; presents beyond it are not shown.
     */
    private final int maxPresents;

    /**
     * Holds -1 until the first layout is added; addPresentsLayout then sets it to the shown count,
     * which refresh compares against.
     */
    private int presentCount = -1;
    private View presentsView;
    final FragmentActivity activity;
    
    public PresentViewsHolder(UserInfo userInfo, ViewGroup container, int maxPresents,
            FragmentActivity activity) {
        this.userInfo = userInfo;
        this.container = container;
        this.maxPresents = maxPresents;
        this.activity = activity;
        isMine = UserInfoStorage.isCurrentUser(userInfo);
        packageName = activity.getPackageName();
        
        // An index of -1 appends the layout at the end of the container; refresh relies on
        // presentsView existing.
        addPresentsLayout(-1);
        refresh();
    }

    private int getShownPresentCount() {
        // e.g. 7 presents with maxPresents 4 gives 4.
        return Math.min(userInfo.getPresents().size(), maxPresents);
    }
    
    public void refresh() {
        // if presents count changed, add new layout
        if (getShownPresentCount() != presentCount) {
            // The old view's index is reused so the new layout sits where the old one was. A
            // change in the total that leaves the shown count unchanged keeps the old layout.
            int index = container.indexOfChild(presentsView);
            container.removeViewAt(index);
            addPresentsLayout(index);
        }

        // Separate button to buy a present, if the layout has one: hidden on own profile
        View newPresentButton = presentsView.findViewById(R.id.profile_present_new);
        if (newPresentButton != null) {
            if (isMine) {
                newPresentButton.setVisibility(View.GONE);
            } else {
                newPresentButton.setOnClickListener(newPresentClickListener);
            }
        }

        // presentCount matches the shown count after any rebuild above, so zero means there are no
        // presents to show.
        if (presentCount == 0) {
            if (isMine) {
                presentsView.setVisibility(View.GONE);
            } else {
                // Without presents, all areas of the layout lead to buying a present
                ViewGroup layout = (ViewGroup) presentsView;
                for (int i = 0; i < layout.getChildCount(); i++) {
                    View presentArea = layout.getChildAt(i);
                    presentArea.setOnClickListener(newPresentClickListener);
                }
            }
        } else {
            // Takes the first presentCount presents in iteration order; presentCount is capped by
            // the list size when it is set.
            Iterator<PresentInfo> presents = userInfo.getPresents().iterator();
            for (int i = 0; i < presentCount; i++) {
                final PresentInfo info = presents.next();
                Long presentId = info.getPresentId();
                int viewId = presentViewId(i);
                ImageView presentView = (ImageView) presentsView.findViewById(viewId);
                // Slots that the chosen layout does not have are skipped.
                if (presentView != null) {
                    ImageCacheComponent.getPresentsCache().loadPreview(presentId, presentView);
                    presentView.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            PresentInfoDialog.showPresentInfo(info, activity);
                        }
                    });
                }
            }
            
            int numberId = R.id.profile_present_count;
            TextView numberView = (TextView) presentsView.findViewById(numberId);
            if (numberView != null) {
                // Shows getPresentTotal, which can be larger than the number of previews filled.
                numberView.setText(String.format("%d", userInfo.getPresentTotal()));
                numberView.setOnClickListener(countClickListener);
            }
        }
    }
    
    private final View.OnClickListener newPresentClickListener = new View.OnClickListener() {
        @Override
        public void onClick(View v) {
            Statistics.logStat("user.action", "profile." + "data.present");
            UserActions.sendPresent(userInfo.getUserId(), activity);
        }
    };

    private final View.OnClickListener countClickListener = new View.OnClickListener() {
        @Override public void onClick(View v) {
            Components.getGiftsNavigator().showUserGifts(activity, userInfo.getUserId(), isMine ? "CurrentUserProfile" : "Profile");
        }
    };

    private int presentViewId(int i) {
        // Slot ids are 1-based names resolved at runtime, e.g. index 0 maps to profile_present_1;
        // an unknown name gives 0.
        String presentId = "profile_present_" + (i+1);
        return activity.getResources().getIdentifier(presentId, "id", packageName);
    }

    private void addPresentsLayout(int index) {
        // Recorded before inflating, so refresh compares against the count this layout was built
        // for.
        presentCount = getShownPresentCount();
        
        int layoutId;
        // The layout follows the present total, not the shown count. Totals 0, 1 and 3 use the
        // same layout for any profile, totals 2 and 4 have own-profile variants, and 5 or more use
        // a many layout, with an own-profile one of its own. E.g. a total of 4 on another user's
        // profile uses profile_presents_many.
        switch (userInfo.getPresentTotal().intValue()) {
            case 0:
                layoutId = R.layout.profile_presents_empty;
                break;
            case 1:
                layoutId = R.layout.profile_presents_one;
                break;
            case 2:
                if (isMine) {
                    layoutId = R.layout.profile_presents_mine_two;
                } else {
                    layoutId = R.layout.profile_presents_two;
                }
                break;
            case 3:
                layoutId = R.layout.profile_presents_three;
                break;
            case 4:
                if (isMine) {
                    layoutId = R.layout.profile_presents_mine_four;
                } else {
                    layoutId = R.layout.profile_presents_many;
                }
                break;
            default:
                if (isMine) {
                    layoutId = R.layout.profile_presents_mine_many;
                } else {
                    layoutId = R.layout.profile_presents_many;
                }
        }
        
        // Inflated without attaching, so it can be inserted at a chosen index.
        presentsView = LayoutInflater.from(activity).inflate(layoutId, container, false);

        if (index >= 0) {
            container.addView(presentsView, index);
        } else {
            container.addView(presentsView);
        }

        // The strip is hidden whenever userInfo reports loaded, at every inflation, including
        // rebuilds done by refresh.
        if (userInfo.isLoaded()) {
            presentsView.setVisibility(View.GONE);
        }
    }
}
