/*
 * Describes one region in a continent, country, region and city hierarchy, linked to its parent by
 * key and built either from plain values or from a server collection. Display names come from L10n
 * under keys built from the region key, and each short or full variant is cached on first use.
 * Equality and hashing use the key alone.
 */
package drug.vokrug.objects.business;

import com.ralvilin.util.ICollection;
import com.ralvilin.util.Iterator;

import drug.vokrug.L10n;

import java.util.ArrayList;
import java.util.List;

public class RegionInfo {

	/** Ключ региона */
	private final String key;
	/** Код */
	private final String code;
	/** Ключ родительского региона */
	private final String parentKey;
	/** Идентификатор региона */
	private final long id;
	private final RegionType type;
	/** Доступна ли возможность выбора региона */
	private final boolean selectable;
	/** Популярный регион */
	private final boolean popular;
	/** Относящиеся к этому региону {@link #key} */
	private final List<String> subregionNames = new ArrayList<>();
	/** Дополнительная информация */
	private final String extraInfo;

	/**
	 * Each is filled on the first getLocalizedName call for its variant and never reset, so a
	 * later translation change is not picked up.
	 */
	private String nameCache;
	private String shortNameCache;

	private String getShortKey() {
		return shortKey(key);
	}

	public String getResourceKey() {
		return resourceKey(key);
	}

	/**
	 * For the key xy, resourceKey gives region.xy and shortKey gives region.xy.short.
	 */
	public static String shortKey(String regionKey) {
		return resourceKey(regionKey).concat(".short");
	}

	public static String resourceKey(String regionKey) {
		return TEMPLATE_KEY.concat(regionKey);
	}

	private static final String TEMPLATE_KEY = "region.";

	public RegionInfo(String key, String code, String parentKey, long regionGlobalId, boolean selectable, boolean popular, RegionType type, final String extraInfo) {
		this.key = key;
		this.parentKey = parentKey;
		this.id = regionGlobalId;
		this.code = code;
		this.selectable = selectable;
		this.popular = popular;
		this.type = type;
		this.extraInfo = extraInfo;
	}

	/**
	 * Reads four arrays from the iterator in a fixed order: the strings key, code, parentKey and
	 * extraInfo; the longs id and type value; the booleans selectable and popular; then the
	 * subregion names, which may be null.
	 */
	public RegionInfo(ICollection info) {
		Iterator itr = info.iterator();

		String[] strs = (String[]) itr.next();
		key = strs[0];
		code = strs[1];
		parentKey = strs[2];
		extraInfo = strs[3];
		Long[] longs = (Long[]) itr.next();
		id = longs[0];
		// The long type value is narrowed to int before mapping, and fromValue maps any unknown
		// value, such as 0 or 7, to COUNTRY.
		type = RegionType.fromValue((int) (long) longs[1]);
		Boolean[] booleans = (Boolean[]) itr.next();
		selectable = booleans[0];
		popular = booleans[1];
		String[] subregions = (String[]) itr.next();
		if(subregions != null) {
			for (String subregion : subregions) {
				addSubregion(subregion);
			}
		}
	}

	private String buildLocalizedName(boolean shortName){
		// A short name falls back to the full name when the .short key has no translation.
		if (shortName) {
			final String shortKey = getShortKey();
			if (L10n.hasTranslation(shortKey)) {
				return L10n.translate(shortKey);
			}
		}
		return L10n.translate(getResourceKey());
	}

	public String getLocalizedName(boolean shortName){
		String name = shortName ? shortNameCache : nameCache;
		if (name == null) {
			name = buildLocalizedName(shortName);
			if (shortName) {
				shortNameCache = name;
			} else {
				nameCache = name;
			}
		}
		return name;
	}

	public boolean isPopular() {
		return popular;
	}

	public boolean isSelectable() {
		return selectable;
	}

	public String getKey() {
		return key;
	}

	public long getId() {
		return id;
	}

	public String getCode() {
		return code;
	}

	/**
	 * Returns the live list, so changes made through it bypass the duplicate check in
	 * addSubregion.
	 */
	public List<String> getSubregionNames() {
		return subregionNames;
	}

	public RegionType getType() {
		return type;
	}

	public String getExtraInfo() {
		return extraInfo;
	}

	public void addSubregion(String name) {
		// A linear scan keeps the names unique and in insertion order.
		if(!subregionNames.contains(name)) {
			subregionNames.add(name);
		}
	}

	public void addSubregions(List<String> names) {
		if(names != null) {
			for (String name : names) {
				addSubregion(name);
			}
		}
	}

	public String getParentKey() {
		return parentKey;
	}

	@Override
	public boolean equals(Object o) {
		return o != null && (o instanceof RegionInfo) && key.equals(((RegionInfo) o).key);
	}

	@Override
	public int hashCode() {
		return key.hashCode();
	}

	@Override
	public String toString() {
		// Calling this fills the short-name cache as a side effect.
		return "Region [" + key + "]: " + getLocalizedName(true);
	}

	public enum RegionType {
		CONTINENT(1),
		COUNTRY(2),
		REGION(3),
		CITY(4);

		private final int value;
		RegionType(int value) {
			this.value = value;
		}

		public int getValue() {
			return value;
		}

		public static RegionType fromValue(int value) {
			switch (value) {
				case 1:
					return CONTINENT;
				case 3:
					return REGION;
				case 4:
					return CITY;
				default:
					return COUNTRY;
			}
		}
	}
}
