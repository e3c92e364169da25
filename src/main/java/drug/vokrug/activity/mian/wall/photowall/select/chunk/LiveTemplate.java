/*
 * Models one live template as an id, a numeric type and a parameter that is either a sticker id or
 * a text, all Serializable so instances can be put into fragment argument bundles. The text
 * variant keeps a styled form built from its raw string with smile rendering. That form is
 * transient, so setText builds it at once and getStyledText builds it on first use when it is
 * missing.
 */
package drug.vokrug.activity.mian.wall.photowall.select.chunk;

import drug.vokrug.app.DVApplication;
import drug.vokrug.utils.MessageBuilder;

import java.io.Serializable;

public class LiveTemplate implements Serializable {
    public long id;
    public long type;
    public Param param;

    public LiveTemplate(long id, long type, Param param) {
        this.id = id;
        this.type = type;
        this.param = param;
    }

    public LiveTemplate() {
    }

    @Override
    public String toString() {
        return "LiveTemplate{" +
                "id=" + id +
                ", type=" + type +
                ", param=" + param +
                '}';
    }

    public static abstract class Param implements Serializable {
    }

    public static class Sticker extends Param {
        public long stickerId;

        public Sticker(long stickerId) {
            this.stickerId = stickerId;
        }

        public Sticker() {
        }

        @Override
        public String toString() {
            return "Sticker{" +
                    "stickerId=" + stickerId +
                    '}';
        }
    }

    public static class Text extends Param {
        public String text;
        // built lazily again after deserialization
        private transient CharSequence styledText;

        public Text(String text) {
            setText(text);
        }

        public Text() {

        }

        /**
         * Rebuilds the styled form immediately, so it matches the new text as soon as this
         * returns.
         */
        public void setText(String text) {
            this.text = text;
            styledText = MessageBuilder.build(DVApplication.getInstance(), text, MessageBuilder.BuildType.SMILES);
        }

        /**
         * Builds only when the cache is empty, as after the no-argument constructor. Assigning the
         * public text field directly skips the rebuild and leaves any cached styled form stale.
         */
        public CharSequence getStyledText() {
            if (styledText == null) {
                styledText = MessageBuilder.build(DVApplication.getInstance(), text, MessageBuilder.BuildType.SMILES);
            }
            return styledText;
        }

        @Override
        public String toString() {
            return "Text{" +
                    "text='" + text + '\'' +
                    '}';
        }
    }
}
