package drug.vokrug.activity.share;

import drug.vokrug.bus.IEvent;

/**
 * Posted on the event bus when a chooser's selection changes; subscribers re-read the selector.
 */
public class SelectorEvent implements IEvent {
}
