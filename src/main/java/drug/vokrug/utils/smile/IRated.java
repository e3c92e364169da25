/*
 * Items ranked by use count and position; the shared comparator orders the most-used first and,
 * for equal counts, the larger position first.
 */
package drug.vokrug.utils.smile;

import java.util.Comparator;

public interface IRated {

    int getUseCount();

    int getPosition();

    final Comparator<IRated> comparator = new Comparator<IRated>() {
        @Override
        public int compare(IRated lhs, IRated rhs) {
            return compareRated(lhs, rhs);
        }
        public int compareRated(IRated x, IRated y) {
            int xc = x.getUseCount();
            int yc = y.getUseCount();
            if (xc == yc)
                return y.getPosition() - x.getPosition();

            return yc - xc;
        }
    };

}
