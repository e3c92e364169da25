/*
 * Holds one geographic region's codes, phone numbering data, type and parent region codes. A
 * region is built either from an ICollection of four arrays read in a fixed order or from explicit
 * values, and both paths end by computing the plus-prefixed phone prefix. Parents can be added
 * after construction without duplicates, and equality depends on the code alone.
 */
package drug.vokrug.regions.data;

import com.ralvilin.util.ICollection;
import com.ralvilin.util.Iterator;

import java.util.ArrayList;
import java.util.List;

public class RegionInfo {
	public static final String WORLD_CODE = "world";

	private final String code;
	private final String phonePrefix;
	private String phonePrefixWithPlus;
	private final long phoneLength;
	/**
	 * Parent region codes in order of first addition; addParent keeps each code here once.
	 */
	private final List<String> parents = new ArrayList<String>();
	private final RegionType regionType;
	private final boolean hasChild;
	private final boolean liveAvailable;
	private final String isoCode;
	private final String payCode;

	@SuppressWarnings({ "unchecked", "rawtypes" })
	public RegionInfo(ICollection regionData) {
		// The iterator must yield these arrays in this order: String[] {code, phonePrefix,
		// payCode, isoCode}, Long[] {phoneLength, type code}, Boolean[] {hasChild, liveAvailable},
		// then a String[] of parent codes that may be null; an element of another array type fails
		// with ClassCastException.
		Iterator it = regionData.iterator();

		String[] strings = (String[]) it.next();
		code = strings[0];
		phonePrefix = strings[1];
		payCode = strings[2];
		isoCode = strings[3];
		Long[] longs = (Long[]) it.next();
		// Auto-unboxing means a null element here or in the Boolean array throws
		// NullPointerException.
		phoneLength = longs[0];
		// The type number goes through RegionType.getType, so an unknown value such as 7 becomes
		// COUNTRY instead of failing.
		regionType = RegionType.getType(longs[1].intValue());

		Boolean[] bools = (Boolean[]) it.next();
		hasChild = bools[0];
		liveAvailable = bools[1];

		strings = (String[]) it.next();
		// A null parent array leaves parents empty, and duplicate codes in it are dropped by
		// addParent.
		if (strings != null) {
			for (String string : strings) {
				addParent(string);
			}
		}

		setupExtendedPrefix();
	}

	/**
	 * This path sets no parents; add them afterwards with addParents.
	 */
	public RegionInfo(String code, String phonePrefix, String payCode, long phoneLength, boolean hasChild, boolean liveAvailable , RegionType regionType, String isoCode) {
		this.code = code;
		this.payCode = payCode;
		this.phoneLength = phoneLength;
		this.phonePrefix = phonePrefix;
		this.hasChild = hasChild;
		this.liveAvailable = liveAvailable;
		this.regionType = regionType;
		this.isoCode = isoCode;
		setupExtendedPrefix();
	}

	/**
	 * Runs last in both constructors, after phonePrefix is set; a prefix "7" gives "+7".
	 */
	private void setupExtendedPrefix() {
		phonePrefixWithPlus = "+" + phonePrefix;
	}

	public String getPhonePrefixWithPlus() {
		return phonePrefixWithPlus;
	}

	/**
	 * Returns the liveAvailable flag, which is the second Boolean of the collection data.
	 */
	public boolean isWallAvailable() {
		return liveAvailable;
	}

	public boolean hasChild() {
		return hasChild;
	}

	public String getCode() {
		return code;
	}

	public long getPhoneLength() {
		return phoneLength;
	}

	public String getPhonePrefix() {
		return phonePrefix;
	}

	/**
	 * Returns the backing list itself, so a caller's edits change this region and do not pass
	 * through the duplicate check.
	 */
	public List<String> getParents() {
		return parents;
	}

	public RegionType getRegionType() {
		return regionType;
	}

	public String getIsoCode() {
		return isoCode;
	}

	/**
	 * The linear contains check keeps each code once; adding "a", "b", "a" leaves [a, b].
	 */
	public void addParent(String code) {
		if (!parents.contains(code)) {
			parents.add(code);
		}
	}

	/**
	 * A null list is ignored, and each element goes through the same duplicate check.
	 */
	public void addParents(List<String> parents) {
		if (parents == null) return;
		for (String code : parents) {
			addParent(code);
		}
	}

	public String getPayCode() {
		return payCode;
	}

	@Override
	public boolean equals(Object obj) {
		if (obj == null) {
			return false;
		}
		if (!(obj instanceof RegionInfo)) {
			return false;
		}
		return code.equals(((RegionInfo) obj).code);
	}

	public static enum RegionType {
		CONTINENT(1), COUNTRY(2), REGION(3), CITY(4);
		
		private final int typeCode;
		RegionType(int typeCode) {
			this.typeCode = typeCode;
		}
		
		public int getTypeCode() {
			return typeCode;
		}

		/**
		 * Codes 1, 3 and 4 map directly; 2 and every other value fall through to COUNTRY, so
		 * getType(t.getTypeCode()) returns t for all four constants.
		 */
		public static RegionType getType(int code) {
			switch (code) {
			case 1:
				return CONTINENT;
			case 3:
				return REGION;
			case 4:
				return CITY;
			case 2:
			default:
				return COUNTRY;
			}
		}
	}

	@Override
	public String toString() {
		return "Region [" + code + "]: " ;
	}
}
