/*
 * Renders a wall's live chat items as list rows of three kinds: text, sticker and ad.
 * getItemViewType picks the kind from the item's position flag and its template param. getView
 * reuses or inflates a row for that kind, binds the shared holder, and fills either the styled
 * text or the sticker image. It then sets the row's highlight level. Ad rows branch off to
 * getAdView, which fills the ad's texts and icon, binds the ad view, and may record an impression
 * depending on the ads configuration.
 */
package drug.vokrug.activity.mian.wall;

import android.content.Context;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.InjectView;
import butterknife.Views;

import com.squareup.picasso.Picasso;

import drug.vokrug.activity.mian.events.EventsAdapter;
import drug.vokrug.activity.mian.wall.photowall.select.chunk.LiveTemplate;
import drug.vokrug.objects.system.AdLiveChatItem;
import drug.vokrug.objects.system.LiveChatItem;
import drug.vokrug.system.ClientCore;
import drug.vokrug.system.component.ImageCacheComponent;
import drug.vokrug.system.component.ads.AdsComponent;
import drug.vokrug.system.component.ads.IAd;
import drug.vokrug.utils.MessageBuilder;
import drug.vokrug.utils.MessageBuilder.BuildType;
import drug.vokrug.utils.UserInfoStorage;
import drug.vokrug.utils.sticker.StickersProvider;
import drug.vokrug.widget.BaseAdapter;
import drug.vokrug.widget.BaseViewHolder;
import drug.vokrug.widget.OrangeMenu;

import fr.im.R;

import java.util.ArrayList;

public class WallAdapter extends BaseAdapter<LiveChatItem>{

	/**
	 * Read once when the adapter is built, so a later change in VIP status does not affect rows
	 * drawn by this instance.
	 */
	private final boolean vipHighlight = UserInfoStorage.getInstance().isVip();
	private final AdsComponent adsComponent;
	private final StickersProvider stickersProvider;

	public WallAdapter(Context context, ArrayList<LiveChatItem> items) {
		super(context);
		setItems(items);
		adsComponent = ClientCore.getInstance().getComponent(AdsComponent.class);
		stickersProvider = ImageCacheComponent.get().getStickersProvider();
	}

	@Override
	public int getViewTypeCount() {
		// Must equal the number of distinct values getItemViewType returns (0, 1 and 2), so the
		// list recycles a row only into a row of the same kind.
		return 3;
	}

	@Override
	public int getItemViewType(int position) {
		LiveChatItem item = getItemAt(position);

		int type;
		// Position flag 1 marks an ad row whatever its param is; getView casts such items to
		// AdLiveChatItem, so they must be of that class.
		if (item.getPosition() == 1) {
			type = 2;
		} else {
			final LiveTemplate.Param param = item.getParam();
			if (param instanceof LiveTemplate.Text) {
				type = 0;
			} else if (param instanceof LiveTemplate.Sticker) {
				type =  1;
			} else {
				// Every non-ad item therefore needs a Text or Sticker param.
				throw new RuntimeException("unknown view type");
			}
		}
		return type;
	}

	@Override
	public View getView(int position, View convertView, ViewGroup parent) {
		final int type = getItemViewType(position);
		final LiveChatItem item = getItemAt(position);
		final LiveTemplate.Param param = item.getParam();
		// Ad rows return here, skipping holder binding, highlighting and the base adapter's
		// getView.
		if (type == 2) {
			return getAdView((AdLiveChatItem) item, convertView, parent);
		}

		if (convertView == null) {
			if (type == 0) {
				convertView = getInflater().inflate(R.layout.list_item, parent, false);
				convertView.setTag(new BaseViewHolder(convertView));
			} else {
				convertView = getInflater().inflate(R.layout.list_item_wall_sticker, parent, false);
				convertView.setTag(new StickerViewHolder(convertView));
			}
		}

		// StickerViewHolder extends BaseViewHolder, so both row kinds share the binding below; a
		// recycled view always carries the holder of its own kind.
		BaseViewHolder holder = (BaseViewHolder) convertView.getTag();
		holder.setItem(item);
		holder.bind();
		holder.bindAfterNick();

		if (param instanceof LiveTemplate.Text) {
			holder.mainText.setText(((LiveTemplate.Text) param).getStyledText());
		} else {
			LiveTemplate.Sticker sticker = (LiveTemplate.Sticker) param;
			// Type 1 rows were inflated with a StickerViewHolder tag, which this cast relies on.
			StickerViewHolder stickerHolder = (StickerViewHolder) holder;
			stickersProvider.loadStickerImage(sticker.stickerId, stickerHolder.stickerImage);
		}

		// у VIP-пользователя прочитанные сообщения выделяем
		if (vipHighlight && item.isRead()) {
			// The VIP check runs first, so for a VIP viewer a read message that is also their own
			// gets level 2, not 1.
			holder.itemView.setColorLevel(2);
		// свои сообщения в стене выделяем
		} else if (item.getExtra().equals(UserInfoStorage.getInstance().getUserId())) {
			holder.itemView.setColorLevel(1);
		// остальные стандартным цветом
		} else {
			// Resetting is required because a recycled row may still carry the level of the item
			// it showed before.
			holder.itemView.resetColorLevel();
		}

		return super.getView(position, convertView, parent);
	}

	private View getAdView(AdLiveChatItem item, View convertView, ViewGroup parent) {
		if (convertView == null) {
			convertView = getInflater().inflate(R.layout.list_item_text_ad, parent, false);
			convertView.setTag(new AdViewHolder(convertView));
		}
		AdViewHolder adHolder = (AdViewHolder) convertView.getTag();

		adHolder.setAdItem(item);
		IAd ad = item.ad;

		CharSequence description = ad.getDescription2();
		// A null or empty description is replaced by the configured text, built with smiles.
		if (TextUtils.isEmpty(description)) {
			description = MessageBuilder.build(getContext(), adsComponent.getEmptyDescriptionReplacement(), BuildType.SMILES_AND_SYS_SMILES);
		}
		adHolder.description.setText(description);
		adHolder.title.setText(ad.getTitle2());
		adHolder.cta.setText(ad.getCtaText2());
		EventsAdapter.AdViewHolder.applyAppearance(adHolder.title, adHolder.cta, adsComponent.getWallAppearanceConfig());
		Picasso.with(getContext()).load(ad.getIconUrl()).into(adHolder.icon);

		// The ad binds to the whole row with the placement name "wall".
		ad.bindView(convertView, "wall", getContext());

		// The impression is recorded here only when the configured call point is the string
		// "getView"; otherwise this class never marks the ad shown.
		if ("getView".equals(adsComponent.getCallImpressionWallAd())) {
			item.markShown();
		}
		return convertView;
	}

	public class StickerViewHolder extends BaseViewHolder {

		final ImageView stickerImage;

		public StickerViewHolder(View itemView) {
			super(itemView);
			stickerImage = (ImageView) itemView.findViewById(R.id.img_sticker);
		}
	}

	/**
	 * Not a BaseViewHolder; its four views are injected from the row by id. As an Identifiable it
	 * exposes only the ad's message id and returns null for data and user id.
	 */
	public class AdViewHolder implements OrangeMenu.Identifiable {

		@InjectView(R.id.title)
		TextView title;
		@InjectView(R.id.description)
		TextView description;
		@InjectView(R.id.cta)
		TextView cta;
		@InjectView(R.id.icon)
		ImageView icon;

		private AdLiveChatItem adItem;

		public AdViewHolder(View itemView) {
			Views.inject(this, itemView);
		}

		@Override
		public Long getId() {
			// adItem is set by setAdItem in getAdView, so this is only valid once the row has been
			// bound.
			return adItem.getMsgId();
		}

		@Override
		public OrangeMenu.Identifiable getData() {
			return null;
		}

		@Override
		public Long getUserId() {
			return null;
		}

		public void setAdItem(AdLiveChatItem item) {
			adItem = item;
		}
	}
}
