/*
 * Identifies a cached resource by folder name and number, with an optional variant that defaults
 * to 0. Equality and hash use only folder and number, so refs differing just in variant are the
 * same key in maps and caches.
 */
package drug.vokrug.utils.cache.mem;

public class ResourceRef {
	public final String folder;
	public final long number;
	public final short variant;

	public ResourceRef(String folder, long number) {
		this(folder, number, (short)0);
	}

	public ResourceRef(String folder, long number, short variant) {
		this.folder = folder;
		this.number = number;
		this.variant = variant;
	}

	@Override
	public boolean equals(Object o) {
		if (this == o) {
			return true;
		}
		if (!(o instanceof ResourceRef)) {
			return false;
		}

		ResourceRef ref = (ResourceRef) o;
		return number == ref.number && folder.equals(ref.folder);
	}

	@Override
	public int hashCode() {
		// Folds the two halves of the long together, the same way Long.hashCode does.
		return 31 * folder.hashCode() + (int)(number ^ (number >>> 32));
	}

	public static boolean isNonZero(long n) {
		return n != 0;
	}
}
