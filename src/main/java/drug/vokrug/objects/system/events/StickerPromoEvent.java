/*
 * Announces a sticker pack, possibly as a promo or a new pack. Pack details are unpacked from an
 * info array at construction. When fired, a sticker category is built from them and added to the
 * sticker use cases. Two events are equal when they are the same class, pass base equality and
 * share a pack id.
 */
package drug.vokrug.objects.system.events;

import drug.vokrug.dagger.Components;
import drug.vokrug.objects.system.Event;
import drug.vokrug.sticker.IStickersUseCases;
import drug.vokrug.sticker.StickerCategory;

public class StickerPromoEvent extends Event {
	private final Long packId;
	private final Long packCover;
	private final Long packPrice;
	private final Long subscriptionDays;
	private final Long packValidTime;
	public final boolean promo;
	private final Long[] stickerIds;
	public final Boolean newPack;

	/**
	 * packInfo must hold at least five entries in this order: pack id, cover, price, subscription
	 * days and valid time. A shorter array throws on construction.
	 */
	public StickerPromoEvent(Long uid, Long time, Long[] packInfo, boolean promo, Long[] stickerIds, Boolean newPack) {
		super(uid, time);
		this.packId = packInfo[0];
		this.packCover = packInfo[1];
		this.packPrice = packInfo[2];
		this.subscriptionDays = packInfo[3];
		this.packValidTime = packInfo[4];
		this.promo = promo;
		this.stickerIds = stickerIds;
		this.newPack = newPack;
	}

	@Override
	public void onEventHappens() {
		// Builds the category from id, price, subscription days, valid time and the promo flag,
		// with false as the final argument. The cover and sticker ids are not passed.
		StickerCategory category = new StickerCategory(packId, packPrice, subscriptionDays, packValidTime, promo, false);
		IStickersUseCases useCases = Components.getStickersUseCases();
		// Adding is skipped when the sticker use cases are not available.
		if (useCases != null) {
			useCases.addCategory(category);
		}
	}

	public Long getPackId() {
		return packId;
	}

	@Override
	public boolean equals(Object o) {
		if (this == o) return true;
		// Compares exact classes, so a subclass instance never equals a StickerPromoEvent.
		if (o == null || getClass() != o.getClass()) return false;
		if (! super.equals(o)) return false;

		StickerPromoEvent that = (StickerPromoEvent) o;

		return packId != null ? packId.equals(that.packId) : that.packId == null;
	}

	@Override
	public int hashCode() {
		// Combines the base hash with the pack id hash, matching the fields that equals compares.
		int result = super.hashCode();
		result = 31 * result + (packId != null ? packId.hashCode() : 0);
		return result;
	}

	public Long[] getStickerIds() {
		return stickerIds;
	}
}
