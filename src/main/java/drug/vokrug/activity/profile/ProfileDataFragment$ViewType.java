package drug.vokrug.activity.profile;

/**
 * Picks profile_data_horizontal or profile_data_vertical in addRow.
 */
public enum ProfileDataFragment$ViewType
    {
	HORIZONTAL, VERTICAL
    }
