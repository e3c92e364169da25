package drug.vokrug.utils.random;

/**
 * Pairs an entry with the sum of its own weight and all earlier weights.
 */
class WeighRandomChoice$Record {
        final WeighRandomChoice choice;
        final WeighRandomChoice$Weight weight;
        final int cumulativeWeight;

        WeighRandomChoice$Record(WeighRandomChoice choice, WeighRandomChoice$Weight weight, int weightSum) {
            this.choice = choice;
            this.weight = weight;
            this.cumulativeWeight = weightSum;
        }
    }
