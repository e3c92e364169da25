package drug.vokrug.objects.business;

public enum RegionInfo$RegionType {
		CONTINENT(1),
		COUNTRY(2),
		REGION(3),
		CITY(4);

		private final int value;
		RegionInfo$RegionType(int value) {
			this.value = value;
		}

		public int getValue() {
			return value;
		}

		/**
		 * 1, 3 and 4 map directly. 2 and every unknown value yield COUNTRY.
		 */
		public static RegionInfo$RegionType fromValue(int value) {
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
