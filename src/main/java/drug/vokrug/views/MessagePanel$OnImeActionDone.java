package drug.vokrug.views;

/**
 * Told when the soft keyboard's action key is pressed in the panel's input.
 */
public interface MessagePanel$OnImeActionDone
{

    void onImeActionDone();
}
