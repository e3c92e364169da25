/*
 * Picks items at random, each with a chance proportional to its integer weight. It can also
 * produce a full weighted shuffle by drawing repeatedly, without replacement, from a working copy
 * of the list.
 */
package drug.vokrug.random;

import java.util.ArrayList;
import java.util.Collections;
import java.util.LinkedList;
import java.util.List;
import java.util.Random;

public class WeighRandomChoice<T extends WeighRandomChoice.Weight> {
    private Random random = new Random();
    private final List<T> data;

    public static interface Weight {
        int getWeight();
    }

    public WeighRandomChoice(List<T> data) {
        this.data = Collections.unmodifiableList(data);
    }

    public List<T> createRandomList() {
        List<T> result = new LinkedList<>();
        List<T> rest = new ArrayList<>(data);
        for (int i = 0; i < data.size(); i++) {
            T current = getRandom(rest);
            rest.remove(current);
            result.add(current);
        }
        return result;
    }

    public T getRandom() {
        return getRandom(data);
    }

    public T getRandom(List<T> list) {
        if (list.isEmpty()) return null;
        int weightSum = 0;
        for (T current : list) {
            weightSum += current.getWeight();
        }
        // Example: weights 1 and 3 give weightSum 4. A draw of 0 picks the first item, and draws 1
        // to 3 pick the second. A total weight of zero makes nextInt throw
        // IllegalArgumentException.
        int currentRandom = random.nextInt(weightSum);
        for (T current : list) {
            currentRandom -= current.getWeight();
            if (currentRandom < 0) {
                return current;
            }
        }
        return null;
    }
}
