/*
 * Lets gift-related events share one way to expose the present id.
 */
package drug.vokrug.objects.system.events;

public interface IPresentEvent {
	public long getPresentId();
}
