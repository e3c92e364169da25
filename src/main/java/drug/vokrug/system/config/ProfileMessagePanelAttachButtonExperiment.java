package drug.vokrug.system.config;

/**
 * Which action the message panel's attach button takes (config PROFILE_MESSAGE_PANEL_ICON holds the
 * variant). An unknown variant shows no attach action.
 */
public enum ProfileMessagePanelAttachButtonExperiment implements IExperiment {

    EMPTY(0), ATTACH(1), CAMERA(2), GALLERY(3);

    private final int variant;

    private ProfileMessagePanelAttachButtonExperiment(int variant) {
        this.variant = variant;
    }

    @Override
    public int getVariant() {
        return variant;
    }

    public static ProfileMessagePanelAttachButtonExperiment fromId(int id) {
        for (ProfileMessagePanelAttachButtonExperiment experiment : values()) {
            if (experiment.variant == id) {
                return experiment;
            }
        }
        return EMPTY;
    }

    public static ProfileMessagePanelAttachButtonExperiment fromValue(int value) {
        return fromId(value);
    }
}
