/*
 * The contract both disk stores fulfil: read, write with an edit time, check for and remove an
 * image by its ResourceRef.
 */
package drug.vokrug.utils.cache;

import drug.vokrug.utils.cache.mem.ResourceRef;

import java.io.InputStream;

public interface IBitmapStorage {
	InputStream read(ResourceRef resourceRef);
	boolean write(InputStream input, ResourceRef resourceRef, long lastEditedTime);
	boolean exists2(ResourceRef resourceRef);
	boolean remove(ResourceRef resourceRef);
}
