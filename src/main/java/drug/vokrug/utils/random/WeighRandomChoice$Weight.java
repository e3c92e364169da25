package drug.vokrug.utils.random;

/**
 * Relative chance of being chosen; zero means choose never returns it.
 */
public interface WeighRandomChoice$Weight {
        int getWeight();
    }
