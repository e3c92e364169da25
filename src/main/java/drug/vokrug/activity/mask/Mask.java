/*
 * Holds a mask's id and the x/y positions of its left eye, right eye and mouth as final boxed Long
 * fields, set once in the constructor and possibly null.
 */
package drug.vokrug.activity.mask;

public class Mask {
	
	public final Long id;
	public final Long leftEyeX;
	public final Long leftEyeY;
	public final Long rightEyeX;
	public final Long rightEyeY;
	public final Long mouthX;
	public final Long mouthY;

	public Mask(Long id, Long leftEyeX, Long leftEyeY, Long rightEyeX, Long rightEyeY, Long mouthX, Long mouthY) {
		this.id = id;
		this.leftEyeX = leftEyeX;
		this.leftEyeY = leftEyeY;
		this.rightEyeX = rightEyeX;
		this.rightEyeY = rightEyeY;
		this.mouthX = mouthX;
		this.mouthY = mouthY;
	}
	
}
