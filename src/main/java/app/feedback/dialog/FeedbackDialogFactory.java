/*
 * Creates FeedbackDialog instances for DialogManager. Each one gets the icon map set through the
 * nested Builder plus the empty message and subtitle maps.
 */
package app.feedback.dialog;

import android.content.Context;

import com.renberen.mp.prefsdialog.DialogManager;

import java.util.Collections;
import java.util.Map;

public class FeedbackDialogFactory implements DialogManager.DialogManagerFactory {

    public static class Builder  {

        private FeedbackDialogFactory factory;

        public Builder() {
            factory = new FeedbackDialogFactory();
        }

        public Builder setIconResIds(Map<String, Integer> iconResIds) {
            factory.iconResIds = iconResIds;
            return this;
        }

        /**
         * Returns the same factory the builder wraps, so calling setIconResIds after build changes
         * the icons of dialogs that factory creates later.
         */
        public FeedbackDialogFactory build() {
            return factory;
        }

    }

    /**
     * Empty maps rather than null let config look up any key without a null check; only icons
     * can be set from the builder.
     */
    private Map<String, CharSequence> subtitles = Collections.emptyMap();
    private Map<String, CharSequence> messages = Collections.emptyMap();
    private Map<String, Integer> iconResIds = Collections.emptyMap();

    private FeedbackDialogFactory() { }

    @Override
    public DialogManager create(Context context) {
        // Every dialog created receives the factory's own map objects, so all of them share the
        // same three maps.
        return new FeedbackDialog(context)
                .setIconResIds(iconResIds)
                .setMessages(messages)
                .setSubtitles(subtitles);
    }

}
