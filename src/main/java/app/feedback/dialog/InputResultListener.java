/*
 * Passes the text reported by the input dialog straight to the result callback as its String
 * result, with no trimming or checks of its own.
 */
package app.feedback.dialog;

import app.feedback.builder.InputDialogBuilder;

import com.renberen.mp.prefsdialog.DialogManager;

class InputResultListener implements InputDialogBuilder.OnInputListener {

    final FeedbackDialog dialog;
    final DialogManager.ResultCallback callback;

    InputResultListener(FeedbackDialog _dialog, DialogManager.ResultCallback _callback) {
        dialog = _dialog;
        callback = _callback;
    }

    @Override
    public void onInput(String _input) {
        callback.onResult(_input);
    }

}
