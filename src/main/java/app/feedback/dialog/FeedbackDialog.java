/*
 * Shows text-input, single-choice and multi-choice dialogs through the builder classes. Each
 * dialog gets a listener from this package that turns the user's answer into a call on the given
 * result callback. Each show method first builds its dialog, then passes it through config, which
 * adds the per-key message, subtitle and icon from the three maps held on the instance, and only
 * then calls show. The maps are state that every show call reads. FeedbackDialogFactory.create
 * fills all three before handing the instance out.
 */
package app.feedback.dialog;

import android.content.Context;
import android.text.TextUtils;

import app.feedback.builder.BaseDialogBuilder;
import app.feedback.builder.ChoiceDialogBuilder;
import app.feedback.builder.InputDialogBuilder;

import com.renberen.mp.prefsdialog.DialogManager;
import com.renberen.mp.prefsdialog.MaterialDialogs;

import java.util.Map;
import java.util.Set;

/**
 * Applies per-key messages, subtitles and icons on top of the dialogs it shows; the three maps
 * must be set before any show call.
 */
public class FeedbackDialog extends MaterialDialogs {

    private Map<String, CharSequence> subtitles;
    private Map<String, CharSequence> messages;
    private Map<String, Integer> iconResIds;

    public FeedbackDialog(Context context) {
        super(context);
    }

    /**
     * Each setter stores the caller's map object itself, so entries put into that map later are
     * seen by later show calls.
     */
    public FeedbackDialog setIconResIds(Map<String, Integer> iconResIds_map) {
        iconResIds = iconResIds_map;
        return this;
    }

    public FeedbackDialog setSubtitles(Map<String, CharSequence> subtitle_map) {
        subtitles = subtitle_map;
        return this;
    }

    public FeedbackDialog setMessages(Map<String, CharSequence> message_map) {
        messages = message_map;
        return this;
    }

    @Override
    public void showEditTextDialog(
            String key,
            CharSequence message,
            CharSequence default_value,
            DialogManager.ResultCallback<String> callback) {
        InputDialogBuilder builder = new InputDialogBuilder(context);
        builder.setPositiveButton(android.R.string.ok, new InputResultListener(this, callback));
        // toString is called on default_value directly, so a null default throws before the dialog
        // is shown.
        builder.setInputText(default_value.toString());
        // StringIds resolves to this package's class, not app.resources.StringIds, because only
        // the same-package one is in scope. NotEmptyValidator rejects null or zero-length text, so
        // a lone space still passes.
        builder.addValidator(StringIds.ex_msg_text_input_dialog_empty, new NotEmptyValidator(this));
        config(builder, key, message);
        builder.show();
    }

    @Override
    public void showSingleChoiceDialog(
            String key,
            CharSequence message,
            CharSequence[] choices,
            CharSequence[] values,
            int default_which,
            DialogManager.ResultCallback<String> callback) {
        ChoiceDialogBuilder builder = new ChoiceDialogBuilder(context);
        // The labels are shown, but values is what the listener reports back.
        builder.setSingleChoiceItems(choices, default_which, new SingleChoiceListener(this, callback, values));
        config(builder, key, message);
        builder.show();
    }

    @Override
    public void showMultiChoiceDialog(
            String key,
            CharSequence message,
            CharSequence[] choices,
            CharSequence[] values,
            boolean[] default_checks,
            DialogManager.ResultCallback<Set<String>> callback) {
        ChoiceDialogBuilder builder = new ChoiceDialogBuilder(context);
        // default_checks goes to the builder for the initial state. values goes to the listener,
        // which maps each checked index back to its value string.
        builder.setMultiChoiceItems(choices, default_checks, new MultiChoiceListener(this, values, callback));
        config(builder, key, message);
        builder.show();
    }

    /**
     * Looks up the message, subtitle and icon by the key, so two dialogs with the same key share
     * them.
     */
    private BaseDialogBuilder config(BaseDialogBuilder _dialog, String key, CharSequence message) {
        CharSequence msg = resolveMessage(key, message);
        CharSequence subtitle = subtitles.get(key);
        // TextUtils.isEmpty treats null and zero-length text alike, so a missing subtitle or an
        // empty message just skips the matching setter.
        if(!TextUtils.isEmpty(msg)) {
            _dialog.setMessage(msg);
        }
        if(!TextUtils.isEmpty(subtitle)) {
            _dialog.setSubtitle(subtitle);
        }
        _dialog.setIcon(iconResIds.get(key));
        return _dialog;
    }

    // a message configured for this key takes precedence over the given one
    private CharSequence resolveMessage(String key, CharSequence message) {
        // Checking keySet rather than the value means a key mapped to null returns null. With
        // messages {"a" -> null}, resolveMessage("a", "Hi") gives null, and config then sets no
        // message at all, dropping "Hi".
        return (
                messages.keySet().contains(key) ?
                        messages.get(key) :
                        message
        );
    }

}
