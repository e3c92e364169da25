/*
 * Renders each live complaint as a row with a translated title, a highlight when it has been
 * reported, and a block action. getView reuses a row's ViewHolder through the view tag and fills
 * it. It also stores the holder on the action button. This lets one shared click listener read
 * back the complaint and pass its target id to ActionItem.blockLiveChat.
 */
package drug.vokrug.activity.mian.events;

import android.content.Context;
import android.text.TextUtils;
import android.view.View;
import android.view.View.OnClickListener;
import android.view.ViewGroup;
import android.widget.TextView;

import butterknife.InjectView;
import butterknife.Views;

import drug.vokrug.L10n;
import drug.vokrug.objects.system.ActionItem;
import drug.vokrug.objects.system.LiveComplaint;
import drug.vokrug.utils.MessageBuilder;
import drug.vokrug.utils.test.Assert;
import drug.vokrug.widget.BaseAdapter;
import drug.vokrug.widget.BaseViewHolder;

import fr.im.R;

/**
 * Adapter for the list of live complaints, each with a block button.
 */
public class WallComplaintAdapter extends BaseAdapter<LiveComplaint> {
	public WallComplaintAdapter(Context ctx) {
		super(ctx);
	}

	@Override
    public View getView(final int pos, View convertview, ViewGroup parent) {
        ViewHolder vh;
        View view = convertview;
		// Only a freshly inflated row gets a new holder; a recycled row already carries its holder
		// in its tag.
		if (view == null) {
            view = getInflater().inflate(R.layout.list_item_with_fast_menu, parent, false);
            Assert.assertNotNull(view);
            vh = new ViewHolder(view);
			view.setTag(vh);
        } else {
            vh = (ViewHolder) view.getTag();
		}
		final LiveComplaint complaint = (LiveComplaint) getItemAt(pos);
		vh.setData(complaint);
        vh.setupViews();
        vh.updateViews();
		vh.mainText.setText(buildTitle(complaint));
		// Reported complaints get colour level 2, and all others are reset so a recycled row does
		// not keep an earlier row's highlight.
		if(complaint.isReported()){
			vh.itemView.setColorLevel(2);
		} else {
			vh.itemView.resetColorLevel();
		}
		// The holder is tagged on the button so that the single shared listener below can tell
		// which row's complaint was clicked.
		vh.actionButton.setTag(vh);
		vh.actionButton.setCompoundDrawablesWithIntrinsicBounds(0, R.drawable.ic_om_delete_message, 0, 0);
		vh.actionButton.setText(L10n.translate("action_button_block"));
		vh.actionButton.setOnClickListener(clickListener2);
		return super.getView(pos, view, parent);
	}

	private OnClickListener clickListener2 = new OnClickListener() {
		@Override
		public void onClick(View v) {
			// The tag set in getView is the only link back to the row's data, so this cast relies
			// on getView having tagged the button.
			ViewHolder vh = (ViewHolder) v.getTag();
			LiveComplaint complaint = (LiveComplaint) vh.getData();
			Long liveChatId = complaint.getTargetId();
			ActionItem.blockLiveChat(vh.getContext(), liveChatId, complaint, "fast menu");
		}
	};

	public class ViewHolder extends BaseViewHolder {
		@InjectView(value = R.id.btn_fast_action) TextView actionButton;

		public ViewHolder(View view) {
			super(view);
			Views.inject(this, view);
		}
	}

	/**
	 * The translated complaint_live text is followed directly by the reason, which MessageBuilder
	 * builds in SMILES mode.
	 */
	public CharSequence buildTitle(final LiveComplaint complaint) {
		return TextUtils.concat(L10n.translate("complaint_live"), 
																						MessageBuilder.build(getContext(), complaint.getReason(),
																														 MessageBuilder.BuildType.SMILES) );
	}


}
