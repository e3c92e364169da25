/*
 * Text-sending callback extended with sending a sticker by id and managing rich content.
 */
package drug.vokrug.utils.sticker;

import drug.vokrug.utils.OnSendText;

public interface OnSendRichMessage extends OnSendText {
    void sendSticker(long id);
    boolean hasRichContent();
    void clearRichText();
}
