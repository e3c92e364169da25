/*
 * Declares an empty public class; it holds no state or behavior.
 */
package drug.vokrug;

public class DataBindingTriggerClass {
}
