/*
 * Carries the user id, the place label (text) and the activity that each action item is built
 * with.
 */
package drug.vokrug.objects.system;

import androidx.fragment.app.FragmentActivity;

public class ActionItemParam {

    public final Long userId;
    public final String text;
    public final FragmentActivity activity;

    public ActionItemParam(Long userId, String text, FragmentActivity activity) {
        this.userId = userId;
        this.text = text;
        this.activity = activity;
    }
}
