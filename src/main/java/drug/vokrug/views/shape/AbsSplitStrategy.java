/*
 * Base split strategy that caches createSplit results per rectangle and piece count. split rejects
 * counts above getSplitCount, builds the list on the first request, and checks that it has exactly
 * count entries. Later calls return the same cached list object, so a change made by one caller is
 * seen by later callers.
 */
package drug.vokrug.views.shape;

import android.graphics.Path;
import android.graphics.Rect;
import android.util.Pair;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Map;

public abstract class AbsSplitStrategy implements ISplitStrategy {

	private Map<Pair<RectKey, Integer>, ArrayList<Pair<Rect, Path>>> cache = 
			new HashMap<Pair<RectKey, Integer>, ArrayList<Pair<Rect,Path>>>();

	@Override
	public final ArrayList<Pair<Rect, Path>> split(Rect rect, int count) {
		if (count > getSplitCount()) {
			throw new IllegalArgumentException("count > maxCount");
		}
		RectKey rectKey = new RectKey(rect);
		Pair<RectKey, Integer> pair = new Pair<RectKey, Integer>(rectKey, count);
		ArrayList<Pair<Rect, Path>> rects = cache.get(pair);
		if (rects == null) {
			rects = createSplit(rect, count);
			// A wrong-sized result throws before it is cached, so it is never stored.
			if (rects.size() != count) {
				throw new RuntimeException("Contract fail :(");
			}
			cache.put(pair, rects);
		}
		return rects;
	}

	protected abstract ArrayList<Pair<Rect, Path>> createSplit(Rect rect, int count);
	
}
