/*
 * Tests whether a millisecond timestamp meets some condition.
 */
package drug.vokrug.utils.timeformat;

public interface TimeMatcher {
	boolean matches(long time);
}
