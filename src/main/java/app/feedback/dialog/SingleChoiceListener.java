package app.feedback.dialog;

import app.feedback.builder.ChoiceDialogBuilder;

import com.renberen.mp.prefsdialog.DialogManager;

/**
 * Maps the picked position to the stored values array, not to the displayed label.
 */
class SingleChoiceListener implements ChoiceDialogBuilder.OnItemSelectedListener<CharSequence> {

    final FeedbackDialog dialog;
    final DialogManager.ResultCallback callback;
    final CharSequence[] values;

    SingleChoiceListener(
            FeedbackDialog _dialog,
            DialogManager.ResultCallback _callback,
            CharSequence[] _values) {

        dialog = _dialog;
        callback = _callback;
        values = _values;
    }

    @Override
    public void onItemSelected(int which, CharSequence item) {
        // which must be a valid index into values; the item argument holds the displayed label
        // and is ignored. A values array shorter than the labels throws here.
        callback.onResult(values[which].toString());
    }

}
