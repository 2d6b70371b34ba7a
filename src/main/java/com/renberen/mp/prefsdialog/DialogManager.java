/*
 * Declares the dialogs a preference screen can request; each method shows a dialog and reports the
 * user's choice through a typed ResultCallback. Implementations are built per Context by a
 * DialogManagerFactory, so the dialog style can be swapped without changing callers.
 */
package com.renberen.mp.prefsdialog;

import android.content.Context;

import java.util.Set;

public interface DialogManager {
    void showEditTextDialog(String key, CharSequence message,
                            CharSequence currentValue,
                            final DialogManager.ResultCallback<String> callback);

    /**
     * In MaterialDialogs, items are the labels shown, values is a parallel array, and the callback
     * gets the values entry at the tapped index.
     */
    void showSingleChoiceDialog(String key, CharSequence message,
                                CharSequence[] items, CharSequence[] values,
                                int checked, ResultCallback<String> callback);

    void showMultiChoiceDialog(String key, CharSequence message,
                               CharSequence[] items, CharSequence[] values,
                               boolean[] checked, ResultCallback<Set<String>> callback);

    void showColorDialog(String key, CharSequence message,
                         int colorsRes, int selectedColor, int shape, int borderColor,
                         ResultCallback<Integer> callback);

    void showFilePickerDialog(String key, CharSequence message,
                         int type, int filter, String startDir, String minDir,
                         String[] extensions, ResultCallback<String> callback);

    interface ResultCallback<T> {
        void onResult(T result);
    }

    interface DialogManagerFactory {
        DialogManager create(Context context);
    }
}
