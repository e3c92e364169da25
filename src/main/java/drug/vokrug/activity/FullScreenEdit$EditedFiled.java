package drug.vokrug.activity;

/**
 * Which profile field FullScreenEdit edits. It is passed as a Serializable intent extra.
 */
public enum FullScreenEdit$EditedFiled {
        STATUS, NICK, ABOUT
    }
