package util;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

/**
 * Picks distinct random indices.
 */
public class RandomIndexPicker {

    /**
     * Returns count distinct random ints from from (inclusive) to toExclusive, in random order.
     */
    public static int[] pickIndices(int from, int toExclusive, int count) {
        List<Integer> pool = new ArrayList<>();
        for (int i = from; i < toExclusive; i++) {
            pool.add(i);
        }
        Collections.shuffle(pool);
        int[] picked = new int[count];
        for (int i = 0; i < count; i++) {
            picked[i] = pool.get(i);
        }
        return picked;
    }
}
