/*
 * Feeds a sticky-header list of nearby Bluetooth devices. Each BluetoothDeviceItem reports view
 * type 0 for a device row or 2 for a footer, and getView builds that row before passing it to the
 * base adapter. Device rows take their text from buildDeviceDescription, which pairs a time line
 * with either meeting details or the owner's first name, and owned and ownerless devices are
 * styled differently. Headers are grouped by each item's headerId and show that item's title and
 * count.
 */
package drug.vokrug.activity.mian.bluetooth;

import android.content.Context;
import android.graphics.Typeface;
import android.text.SpannableString;
import android.text.format.DateUtils;
import android.view.View;
import android.view.ViewGroup;

import drug.vokrug.L10n;
import drug.vokrug.activity.mian.GroupViewHolder;
import drug.vokrug.l10n.app.views.LocalizedTextView;
import drug.vokrug.objects.business.BTDeviceInfo;
import drug.vokrug.system.BluetoothService;
import drug.vokrug.utils.MessageBuilder;
import drug.vokrug.utils.StringUtils;
import drug.vokrug.utils.TimeUtils;
import drug.vokrug.utils.UserInfoStorage;
import drug.vokrug.utils.test.Assert;
import drug.vokrug.views.sticky.StickyListHeadersAdapter;
import drug.vokrug.widget.BaseAdapter;

import fr.im.R;

public class BluetoothDevicesAdapter extends BaseAdapter<BluetoothDeviceItem> implements StickyListHeadersAdapter {

	public BluetoothDevicesAdapter(Context context) {
		super(context);
	}

	@Override
	public int getItemViewType(int position) {
		return getItemAt(position).getViewType();
	}

	@Override
	public int getViewTypeCount() {
		// Android needs every view type to fall between 0 and count minus one, and
		// BluetoothDeviceItem returns 0 or 2, so the count must be at least 3.
		return 3;
	}


	@Override
	public View getView(int position, View convertView, ViewGroup parent) {
		switch (getItemViewType(position)) {
		case 0:
			convertView = bindDeviceView(position, convertView, parent);
			break;
		case 2:
			convertView = bindFooterView(position, convertView, parent);
			break;
		// Any other type passes convertView to the base adapter unchanged.
		default:
			break;
		}

		return super.getView(position, convertView, parent);
	}


	private View bindDeviceView(int position, View convertView, ViewGroup parent) {
		if (convertView == null) {
			convertView = getInflater().inflate(R.layout.list_item, parent, false);
			Assert.assertNotNull(convertView);
			// The holder is stored as the tag so a recycled view can reuse it instead of building
			// a new one.
			convertView.setTag(new BluetoothDevicesAdapter$DeviceViewHolder(this, convertView));
		}
		BluetoothDevicesAdapter$DeviceViewHolder holder = (BluetoothDevicesAdapter$DeviceViewHolder) convertView.getTag();
		BluetoothDeviceItem item = getItemAt(position);
		holder.setItem(item.deviceInfo);
		holder.bind();
		// This is set after bind, so this text is what the row shows even if bind also wrote
		// mainText.
		holder.mainText.setText(buildDeviceDescription(item.deviceInfo));
		if (item.deviceInfo.hasOwner()) {
			holder.bindAfterNick();
			holder.nickText.setTypeface(null, Typeface.BOLD);
		} else {
			holder.nickText.setTextColor(0xff5e5e5e);
			holder.afterNickText.setText(null);
			holder.nickText.setTypeface(null, Typeface.NORMAL);
		}
		return convertView;
	}

	private View bindFooterView(int position, View convertView, ViewGroup parent) {
		View root;
		if (convertView == null) {
			root = getInflater().inflate(R.layout.view_searching_footer, parent, false);
		} else {
			root = convertView;
		}
		((LocalizedTextView) root).setText(getItemAt(position).footerText);
		return root;
	}

	/**
	 * Builds two lines joined by a <br> tag and passes the markup string to MessageBuilder with
	 * TAGS_AND_SMILES. For an active device the first line is near_since plus the last-seen time.
	 * For any other device it is the relative date of the last sync.
	 */
	public CharSequence buildDeviceDescription(BTDeviceInfo item) {
		Context context = getContext();
		StringBuilder stringBuilder = new StringBuilder();
		if (BluetoothService.isActiveDevice(item)) {
			stringBuilder.append(L10n.translate("near_since")).append(" ");
			// A relative date followed by since is added before the formatted date-time only when
			// the last-seen moment, converted to server time, is not today.
			if (!DateUtils.isToday(TimeUtils.toServerTimeMillis(item.getLastSeen()))) {
				stringBuilder.append(StringUtils.formatRelativeDate(item.getLastSeen(), true)).append(" ")
				.append(L10n.translate("since")).append(" ");
			}
			stringBuilder.append(StringUtils.formatDateTime(item.getLastSeen(), true));
		} else {
			stringBuilder.append(StringUtils.formatRelativeDate(item.getLastSync(), true));
		}

		stringBuilder.append("<br>");
		// Ownerless devices show pairing state and signal strength through the
		// device_meetings_descr format. Owned devices show the owner's first name instead.
		if (!item.hasOwner()) {
			stringBuilder.append(L10n.translateFormat(
					"device_meetings_descr", item.getPairingState(), item.getRssi()));
		} else {
			stringBuilder.append(UserInfoStorage.getUser(item.getOwnerId()).getFirstName());
		}
		return new SpannableString(MessageBuilder.build(context, stringBuilder.toString(), MessageBuilder.BuildType.TAGS_AND_SMILES));
	}


	@Override
	public View getHeaderView(int position, View convertView, ViewGroup parent) {
		if (convertView == null) {
			convertView = getInflater().inflate(R.layout.view_list_group, parent, false);
			Assert.assertNotNull(convertView);
			convertView.setTag(new GroupViewHolder(convertView));
		}
		GroupViewHolder viewHolder = (GroupViewHolder) convertView.getTag();
		BluetoothDeviceItem item = getItemAt(position);
		// Each item carries its group's count and title, so the header reads them from whichever
		// item sits at the position.
		viewHolder.count.setText(String.format("%d", item.headerCount));
		viewHolder.title.setText(item.headerTitle);
		return convertView;
	}

	@Override
	public long getHeaderId(int position) {
		// Items with equal headerId are grouped under one sticky header.
		return getItemAt(position).headerId;
	}

}
