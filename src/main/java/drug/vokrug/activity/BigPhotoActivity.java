package drug.vokrug.activity;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.view.Menu;
import android.view.View;
import android.widget.ImageView;

import drug.vokrug.dagger.Components;
import drug.vokrug.objects.system.ActionItem;
import drug.vokrug.objects.system.ActionItemFactory;
import drug.vokrug.uikit.widget.image.ImageHelperKt;
import drug.vokrug.uikit.widget.shape.ShapeProvider;

/**
 * A user's photo at full size, opened from the profile's big avatar, the search list and the events
 * feed. ActionItemFactory gives the action menu of this screen votes, a present and a photo complaint.
 */
public class BigPhotoActivity extends BaseFragmentActivity {
    private static final String USER_ID = "userId";

    public static void start(Activity activity, long userId) {
        activity.startActivity(new Intent(activity, BigPhotoActivity.class).putExtra(USER_ID, userId));
    }

    /**
     * The clicked view is the small photo that this screen shows at full size.
     */
    public static void start(View view, Activity activity, long userId) {
        start(activity, userId);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        ImageView photo = new ImageView(this);
        setContentView(photo);
        long userId = getIntent().getLongExtra(USER_ID, 0L);
        ImageHelperKt.showBigUserAva(photo, Components.getIUserUseCases().getSharedUser(userId), ShapeProvider.ORIGINAL);
    }

    /** The menu holds ActionItemFactory's actions for this user, whose titles are already translated. */
    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        long userId = getIntent().getLongExtra(USER_ID, 0L);
        for (ActionItem action : ActionItemFactory.getInstance().createActionMap(userId, this, null, "big photo").values()) {
            menu.add(action.getTitle()).setOnMenuItemClickListener(item -> {
                action.onClick(null);
                return true;
            });
        }
        return true;
    }
}
