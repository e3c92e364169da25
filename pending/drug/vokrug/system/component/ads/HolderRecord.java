package drug.vokrug.system.component.ads;

import drug.vokrug.utils.random.WeighRandomChoice$Weight;

/**
 * Pairs an ad holder with its configured weight for weighted random choice.
 */
final class HolderRecord implements WeighRandomChoice$Weight {
	final AdsComponent owner;
	final IAdHolder holder;
	final int weight;

	public HolderRecord(AdsComponent component, IAdHolder holder, int weight) {
		this.owner = component;
		this.holder = holder;
		this.weight = weight;
	}

	@Override
	public int getWeight() {
		return weight;
	}
}
