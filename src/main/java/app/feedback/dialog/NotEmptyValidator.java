/*
 * Accepts input text only when it is non-null and has at least one character, so text of only
 * whitespace passes.
 */
package app.feedback.dialog;

import android.text.TextUtils;

import app.feedback.builder.InputDialogBuilder;

class NotEmptyValidator implements InputDialogBuilder.Validator {

    final FeedbackDialog dialog;

    NotEmptyValidator(FeedbackDialog _dialog) {
        dialog = _dialog;
    }

    @Override
    public boolean isValid(String text) {
        return !TextUtils.isEmpty(text);
    }

}
