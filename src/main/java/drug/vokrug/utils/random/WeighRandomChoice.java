/*
 * Picks one entry at random with probability in proportion to its integer weight: the constructor
 * builds a table of running weight sums once, and each choose call draws a number below the total
 * and returns the first entry whose sum exceeds it.
 */
package drug.vokrug.utils.random;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.Random;

public class WeighRandomChoice<T extends WeighRandomChoice.Weight> {

    private Random random = new Random();
    private final List<T> items;
    private final ArrayList<Record> records;
    private final int totalWeight;

    public WeighRandomChoice(List<T> entries) {
        this.items = Collections.unmodifiableList(entries);
        records = new ArrayList<>();
        int weight = 0;
        for (T entry : entries) {
            weight += entry.getWeight();
            // Sums for weights 2, 3 and 5 are 2, 5 and 10, so draws 0–1 pick the first entry, 2–4
            // the second and 5–9 the third.
            records.add(new Record(this, entry, weight));
        }
        totalWeight = weight;
    }

    @SuppressWarnings("unchecked")
    public T choose() {
        // Returns null when there is nothing to draw, since nextInt rejects a zero bound.
        if (items.isEmpty() || totalWeight == 0) return null;
        int next = random.nextInt(totalWeight);
        for (Record record : records) {
            if (next < record.cumulativeWeight) {
                return (T) record.weight;
            }
        }
        return null;
    }

    public List<T> getItems() {
        return items;
    }

    static class Record {
        final WeighRandomChoice choice;
        final Weight weight;
        final int cumulativeWeight;

        Record(WeighRandomChoice choice, Weight weight, int weightSum) {
            this.choice = choice;
            this.weight = weight;
            this.cumulativeWeight = weightSum;
        }
    }

    public interface Weight {
        int getWeight();
    }
}
