package app.feedback.builder;

import android.content.Context;
import android.content.DialogInterface;
import android.support.annotation.NonNull;
import android.support.v7.app.AlertDialog;
import android.text.InputType;
import android.util.TypedValue;
import android.view.View;
import android.widget.EditText;
import android.widget.FrameLayout;

import java.util.ArrayList;
import java.util.List;

/**
 * Dialog with one text field. OK checks the validators in the order they were added; the first
 * that fails shows its message on the field and the dialog stays open. Text that passes them all
 * goes to the OnInputListener and the dialog closes.
 */
public class InputDialogBuilder extends BaseDialogBuilder {

    private final EditText input;
    private final List<Integer> errorTextIds = new ArrayList<>();
    private final List<Validator> validators = new ArrayList<>();
    private OnInputListener inputListener;

    public InputDialogBuilder(@NonNull Context context) {
        super(context);
        input = new EditText(getContext());
        input.setInputType(InputType.TYPE_CLASS_TEXT);
        input.setSingleLine(true);
        int padding = (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 20,
                getContext().getResources().getDisplayMetrics());
        FrameLayout container = new FrameLayout(getContext());
        container.setPadding(padding, padding / 2, padding, 0);
        container.addView(input);
        setView(container);
    }

    public InputDialogBuilder setInputText(String text) {
        input.setText(text);
        if (text != null) {
            input.setSelection(text.length());
        }
        return this;
    }

    public InputDialogBuilder addValidator(int errorTextId, Validator validator) {
        errorTextIds.add(errorTextId);
        validators.add(validator);
        return this;
    }

    public InputDialogBuilder setPositiveButton(int textId, OnInputListener listener) {
        inputListener = listener;
        // The click is taken over once the dialog shows, so that a failed check keeps it open.
        super.setPositiveButton(textId, null);
        return this;
    }

    @Override
    public AlertDialog create() {
        AlertDialog dialog = super.create();
        dialog.setOnShowListener(new PositiveButtonListener(dialog));
        return dialog;
    }

    void onPositiveClicked(AlertDialog dialog) {
        String text = input.getText().toString();
        for (int i = 0; i < validators.size(); i++) {
            if (!validators.get(i).isValid(text)) {
                input.setError(getContext().getText(errorTextIds.get(i)));
                input.requestFocus();
                return;
            }
        }
        input.setError(null);
        dialog.dismiss();
        if (inputListener != null) {
            inputListener.onInput(text);
        }
    }

    /** Once the dialog shows, takes over its positive button's clicks. */
    private class PositiveButtonListener implements DialogInterface.OnShowListener, View.OnClickListener {

        final AlertDialog dialog;

        PositiveButtonListener(AlertDialog dialog) {
            this.dialog = dialog;
        }

        @Override
        public void onShow(DialogInterface dialogInterface) {
            View button = dialog.getButton(DialogInterface.BUTTON_POSITIVE);
            if (button != null) {
                button.setOnClickListener(this);
            }
        }

        @Override
        public void onClick(View view) {
            onPositiveClicked(dialog);
        }
    }

    public interface Validator {
        boolean isValid(String text);
    }

    public interface OnInputListener {
        void onInput(String text);
    }

}
