/*
 * Holds shared one-element InputFilter arrays that cap text length at 140, 14, 6, 15, 25 or 500
 * characters. Each array is ready to pass to a text field's setFilters.
 */
package drug.vokrug.system;

import android.text.InputFilter;

public class InputFilters {

	/**
	 * The arrays are final, but each single slot is filled in the static block below, so a field
	 * holds its filter once the class has initialized.
	 */
	public static final InputFilter[] TEXT_140_FILTERS = new InputFilter[1];
	public static final InputFilter[] TEXT_14_FILTERS = new InputFilter[1];
	public static final InputFilter[] TEXT_6_FILTERS = new InputFilter[1];
	public static final InputFilter[] TEXT_15_FILTERS_A = new InputFilter[1];
	public static final InputFilter[] TEXT_15_FILTERS_B = new InputFilter[1];
	public static final InputFilter[] TEXT_15_FILTERS_C = new InputFilter[1];
	public static final InputFilter[] TEXT_25_FILTERS = new InputFilter[1];
	public static final InputFilter[] TEXT_500_FILTERS_A = new InputFilter[1];
	public static final InputFilter[] TEXT_500_FILTERS_B = new InputFilter[1];

	static {
		TEXT_140_FILTERS[0] = new InputFilter.LengthFilter(140);
		TEXT_14_FILTERS[0] = new InputFilter.LengthFilter(14);
		TEXT_6_FILTERS[0] = new InputFilter.LengthFilter(6);
		// The three 15-length arrays and the two 500-length arrays each hold their own filter
		// object, so each one can be referenced separately.
		TEXT_15_FILTERS_A[0] = new InputFilter.LengthFilter(15);
		TEXT_15_FILTERS_B[0] = new InputFilter.LengthFilter(15);
		TEXT_15_FILTERS_C[0] = new InputFilter.LengthFilter(15);
		TEXT_25_FILTERS[0] = new InputFilter.LengthFilter(25);
		TEXT_500_FILTERS_A[0] = new InputFilter.LengthFilter(500);
		TEXT_500_FILTERS_B[0] = new InputFilter.LengthFilter(500);
	}
}
