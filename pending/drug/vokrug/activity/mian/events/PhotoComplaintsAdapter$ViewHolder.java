/*
 * Holds the views of one photo-complaint grid cell and the complaint it currently shows, and gives
 * that complaint to OrangeMenu through the Identifiable methods. The adapter builds one holder for
 * each inflated cell and stores it as the cell's tag. It reassigns photoComplaint on every bind,
 * so the three getters need it set first.
 */
package drug.vokrug.activity.mian.events;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import drug.vokrug.objects.system.PhotoComplaint;
import drug.vokrug.widget.OrangeMenu;

import fr.im.R;

public class PhotoComplaintsAdapter$ViewHolder implements OrangeMenu.Identifiable {
    final PhotoComplaintsAdapter owner;
    final public ImageView avatar;
    final public ImageView action1;
    final public ImageView action2;
    final public TextView nick;
    final public View view;

    /**
     * Set by the adapter's getView on every bind, and null until the first bind.
     */
    public PhotoComplaint photoComplaint;

    @Override
    public Long getId() {
        return photoComplaint.getId();
    }

    @Override
    public OrangeMenu.Identifiable getData() {
        return photoComplaint;
    }

    @Override
    public Long getUserId() {
        return photoComplaint.getUserId();
    }

    public PhotoComplaintsAdapter$ViewHolder(PhotoComplaintsAdapter owner, View view) {
        this.owner = owner;
        avatar = (ImageView) view.findViewById(R.id.avatar);
        action1 = (ImageView) view.findViewById(R.id.action_1);
        action2 = (ImageView) view.findViewById(R.id.action_2);
        nick = (TextView) view.findViewById(R.id.nick);
        this.view = view;
    }
}
