package app.feedback.dialog;

import app.feedback.builder.ChoiceDialogBuilder;

import com.renberen.mp.prefsdialog.DialogManager;

/**
 * Maps the picked position to the stored values array, not to the displayed label.
 */
class SingleChoiceListener implements ChoiceDialogBuilder.OnItemSelectedListener<CharSequence> {

    final FeedbackDialog dialog;
    final DialogManager.ResultCallback callback;
    final CharSequence[] choices;

    SingleChoiceListener(
            FeedbackDialog _dialog,
            DialogManager.ResultCallback _callback,
            CharSequence[] _choices) {

        dialog = _dialog;
        callback = _callback;
        choices = _choices;
    }

    @Override
    public void onItemSelected(int which, CharSequence value) {
        // which must be a valid index into choices; the value argument holds the displayed label
        // and is ignored. A choices array shorter than the labels throws here.
        callback.onResult(choices[which].toString());
    }

}
