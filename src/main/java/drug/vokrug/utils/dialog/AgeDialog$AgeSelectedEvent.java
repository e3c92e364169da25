package drug.vokrug.utils.dialog;

import drug.vokrug.bus.IEvent;

/**
 * The chosen age range; both fields are -1 when the negative button was pressed.
 */
public class AgeDialog$AgeSelectedEvent implements IEvent {
    public final int from;
    public final int to;

    public AgeDialog$AgeSelectedEvent(int from, int to) {
        this.from = from;
        this.to = to;
    }

}
