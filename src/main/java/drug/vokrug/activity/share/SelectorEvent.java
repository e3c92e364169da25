package drug.vokrug.activity.share;

/**
 * Posted on the event bus when a chooser's selection changes; subscribers re-read the selector.
 */
public class SelectorEvent {
}
