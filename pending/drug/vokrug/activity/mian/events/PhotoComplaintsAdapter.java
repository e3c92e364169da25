/*
 * Feeds a photo-complaint grid, padding the item count up to a whole multiple of the column count,
 * and binds each cell's avatar, nick and two action buttons. getCount and getPhotoComplaint share
 * the padding rule, so every padded position maps to a stored complaint. Button clicks find their
 * complaint through the holder kept in the button's tag.
 */
package drug.vokrug.activity.mian.events;

import android.view.View;
import android.view.ViewGroup;
import android.content.Context;

import drug.vokrug.objects.system.PhotoComplaint;
import drug.vokrug.objects.system.UserActions;
import drug.vokrug.system.ComplaintStorage;
import drug.vokrug.utils.Statistics;
import drug.vokrug.utils.UserInfoStorage;
import drug.vokrug.utils.image.AvatarStorage;
import drug.vokrug.utils.test.Assert;
import drug.vokrug.widget.BaseAdapter;
import drug.vokrug.widget.BaseViewHolder;
import drug.vokrug.widget.OrangeMenu;

import fr.im.R;

public class PhotoComplaintsAdapter extends BaseAdapter {

	final public AvatarStorage avatarStorage;

	/**
	 * Blocks the photo of the bound complaint's user, logging a statistic first.
	 */
	private View.OnClickListener blockClickListener = new View.OnClickListener() {
		@Override public void onClick(View view) {
			PhotoComplaintsAdapter$ViewHolder holder = (PhotoComplaintsAdapter$ViewHolder) view.getTag();
			Statistics.logStat("user.action", "block photo.grid menu");
			UserActions.blockPhoto(holder.photoComplaint.getUserId(), false, null);
		}
	};

	/**
	 * Reports the bound complaint's user.
	 */
	private View.OnClickListener markClickListener = new View.OnClickListener() {
		@Override public void onClick(View view) {
			PhotoComplaintsAdapter$ViewHolder holder = (PhotoComplaintsAdapter$ViewHolder) view.getTag();
			Statistics.logStat("user.action", "mark.grid menu");
			UserActions.reportUser(holder.photoComplaint.getUserId());
		}
	};

	int columnCount = 2;

	public PhotoComplaintsAdapter(Context context) {
		super(context);
		AvatarStorage avatarStorage = AvatarStorage.getInstance();
		// Fails at construction rather than on the first bind when no avatar storage exists.
		if (avatarStorage == null) throw new NullPointerException("");
		this.avatarStorage = avatarStorage;
	}

	public void setColumnCount(int columns) {
		this.columnCount = columns;
	}

	@Override public Object getItem(int position) {
		return getPhotoComplaint(position);
	}

	@Override public OrangeMenu.Identifiable getItemAt(int position) {
		return getPhotoComplaint(position);
	}

	@Override public int getCount() {
		int count = super.getCount();
		// For 5 items in 2 columns the remainder is 1, emptyCount is 1 and 6 cells are reported,
		// while 4 items stay 4.
		int emptyCount = columnCount - count % columnCount;
		return count % columnCount == 0 ? count : count + emptyCount;
	}

	public PhotoComplaint getPhotoComplaint(int position) {
		int count = super.getCount();
		int emptyCount = columnCount - count % columnCount;
		if (count % columnCount == 0) {
			return (PhotoComplaint) super.getItemAt(position);
		} else {
			// Padding puts extra copies of item 0 first and shifts the rest back: for 4 items in 3
			// columns emptyCount is 2, so positions 0 to 2 show item 0 and position 5 shows item
			// 3.
			if (position < emptyCount) {
				return (PhotoComplaint) super.getItemAt(0);
			} else {
				return (PhotoComplaint) super.getItemAt(position - emptyCount);
			}
		}
	}

	@Override
	public View getView(int position, View convertView, ViewGroup parent)
	{
		if(convertView == null)	{
			convertView=getInflater().inflate(R.layout.view_grid_photo_complaint, parent,false);
			Assert.assertNotNull(convertView);
			PhotoComplaintsAdapter$ViewHolder holder = new PhotoComplaintsAdapter$ViewHolder(this,convertView);
			convertView.setTag(holder);
		}

		PhotoComplaintsAdapter$ViewHolder holder=(PhotoComplaintsAdapter$ViewHolder) convertView.getTag();

		holder.photoComplaint = getPhotoComplaint(position);
		Long userId = holder.photoComplaint.getUserId();

		avatarStorage.showAvatarOrStub(holder.avatar, UserInfoStorage.getUser(userId), false);

		holder.nick.setText(BaseViewHolder.buildNickText(UserInfoStorage.getUser(userId), convertView.getContext()));

		// Block is off once the complaint is reported, and report is off once ComplaintStorage has
		// handled the user.
		holder.action1.setTag(holder);
		holder.action1.setOnClickListener(blockClickListener);
		holder.action1.setEnabled(!holder.photoComplaint.isReported());

		holder.action2.setTag(holder);
		holder.action2.setOnClickListener(markClickListener);
		holder.action2.setEnabled(!ComplaintStorage.getInstance().isHandled(userId));

		return convertView;
	}
}
