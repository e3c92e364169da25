package drug.vokrug.views;

/**
 * Told of a touch released on the panel; isInputTouch says whether it was on the input area.
 */
public interface MessagePanel$UpListener
{

    void up(boolean isInputTouch);
}
