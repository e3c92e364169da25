/*
 * Base shape strategy that memoizes createPair per rectangle: createPath wraps the Rect in a
 * RectKey, builds the path and effect pair on the first request, and returns the cached path after
 * that. Nothing in this class removes entries from the cache.
 */
package drug.vokrug.views.shape;

import android.graphics.Path;
import android.graphics.PathEffect;
import android.graphics.Rect;
import android.util.Pair;

import java.util.HashMap;
import java.util.Map;

public abstract class AbsShapeStrategy implements IShapeStrategy {

	private Map<RectKey, Pair<Path, ? extends PathEffect>> cache = 
			new HashMap<RectKey, Pair<Path,? extends PathEffect>>();

	@Override
	public Path createPath(Rect rect) {
		return getCachedPair(rect).first;
	}
	
	private Pair<Path, ? extends PathEffect> getCachedPair(Rect rect) {
		RectKey key = new RectKey(rect);
		Pair<Path, ? extends PathEffect> pair = cache.get(key);
		if (pair == null) {
			pair = createPair(rect);
			cache.put(key, pair);
		}
		return pair;
	}

	protected abstract Pair<Path, ? extends PathEffect> createPair(Rect rect);
	
}
