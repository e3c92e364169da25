/*
 * Single-method callback interface whose implementers receive onRemoteConfigReady with no
 * arguments.
 */
package drug.vokrug.system.component;

public interface IRemoteConfigListener {
	void onRemoteConfigReady();
}
