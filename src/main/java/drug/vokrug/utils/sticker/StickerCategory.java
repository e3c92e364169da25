/*
 * Holds one sticker category's state, parsed from a server row, together with the stickers that
 * the provider attaches later through setStickers. The active flag can only drop to false through
 * refreshActive, and only setActive can raise it again. The keyboard and the provider call
 * refreshActive to decide whether the category's stickers are usable or greyed out.
 */
package drug.vokrug.utils.sticker;

import android.widget.ImageView;

import com.ralvilin.util.ICollection;
import com.ralvilin.util.Iterator;

import drug.vokrug.utils.TimeUtils;

import java.util.ArrayList;
import java.util.List;

public class StickerCategory {

	private final long categoryId;
	private final boolean available;
	private final long groupId;
	private final long purchaseTime;
	private long expireTime;
	private long usedTime;
    private boolean active;

    private ArrayList<Sticker> stickers = new ArrayList<Sticker>();

	/**
	 * The row must be an ICollection whose iterator yields a Long[] first and a Boolean[] second.
	 * Null entries become 0 or false, so a missing expire time reads as never expiring.
	 */
	public StickerCategory(Object row) {
		ICollection c = (ICollection) row;
        Iterator iterator = c.iterator();
		Long[] longs = (Long[]) iterator.next();
		Boolean[] booleans = (Boolean[]) iterator.next();
		categoryId = toLongOrZero(longs[0]);
		groupId = toLongOrZero(longs[2]);
		purchaseTime = toLongOrZero(longs[3]);
		expireTime = toLongOrZero(longs[4]);
		usedTime = toLongOrZero(longs[5]);
		available = toBooleanOrFalse(booleans[0]);
		active = toBooleanOrFalse(booleans[1]);
	}

	private long toLongOrZero(Long value) {
		return value == null ? 0 : value;
	}

	private boolean toBooleanOrFalse(Boolean value) {
		return value == null ? false : value;
	}

	public void loadCover(ImageView imageView) {
		StickersProvider.getInstance().loadCategoryCover(this, imageView);
	}


	public long getCategoryId() {
		return categoryId;
	}

	public List<Sticker> getStickers() {
		return stickers;
	}

	public void setStickers(ArrayList<Sticker> stickers) {
		this.stickers = stickers;
	}

	public boolean isAvailable() {
		return available;
	}

	/**
	 * Clears active once the purchase has lapsed and returns the result. For example, with active
	 * true, purchaseTime 5 and usedTime behind server time, it returns false, and every later call
	 * keeps returning false.
	 */
	public boolean refreshActive() {
		active = active & !isPurchaseLapsed();
		return active;
    }

	private boolean isPurchaseLapsed() {
		return purchaseTime > 0 && usedTime < TimeUtils.getServerTime();
	}

	/**
	 * Zero means no expiry; otherwise the category counts as expired once server time passes
	 * expireTime.
	 */
	public boolean isExpired() {
		return expireTime > 0 && expireTime < TimeUtils.getServerTime();
	}

	public long getGroupId() {
		return groupId;
	}

	public long getPurchaseTime() {
		return purchaseTime;
	}

	public boolean hasPurchase() {
		return purchaseTime > 0;
	}

    public void setActive(boolean active) {
        this.active = active;
    }

	public void setUsedTime(long usedTime) {
		this.usedTime = usedTime;
	}

	public long getExpireTime() {
		return expireTime;
	}
}
