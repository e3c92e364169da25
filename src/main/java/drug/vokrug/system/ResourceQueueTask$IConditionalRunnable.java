package drug.vokrug.system;

/**
 * Condition set on a task through setCondition; the task exposes it as a public field.
 */
public interface ResourceQueueTask$IConditionalRunnable {
    boolean isSatisfied();
}
