/*
 * Shows each kind of preference dialog and wires it to a small listener class that turns the
 * user's action into a ResultCallback result. Every listener gets this instance as its first
 * argument. Edit-text results arrive from the confirm button, single-choice results from a row tap
 * and multi-choice results when the dialog is dismissed. Color and file results come through the
 * picker libraries' listeners.
 */
package com.renberen.mp.prefsdialog;

import android.content.Context;
import android.support.v7.app.AlertDialog;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.EditText;

import com.renberen.filepicker.view.FilePickerDialog;
import com.renberen.mp.R;

import colorpicker.ColorPickerDialog;
import app.dialogs.filepicker.model.FilePickerProperties;

import java.io.File;
import java.util.Set;

/**
 * DialogManager built on AlertDialog and the color and file picker dialogs. Every dialog shows
 * message as its title; the key argument is never used.
 */
public class MaterialDialogs implements DialogManager {
    /**
     * Kept for the life of this instance and used to inflate layouts and build every dialog.
     */
    protected Context context;

    public MaterialDialogs(Context context) {
        this.context = context;
    }

    @Override
    public void showEditTextDialog(String key, CharSequence message,
                                   CharSequence currentValue, final ResultCallback<String> callback) {
        View view = LayoutInflater.from(context).inflate(R.layout.dialog_edittext, null, false);
        EditText editText = view.findViewById(R.id.mp_text_input);
        // A null currentValue leaves the field empty; otherwise the cursor goes after the last
        // character, e.g. a length of 5 puts it at index 5.
        if (currentValue != null) {
            editText.setText(currentValue);
            editText.setSelection(currentValue.length());
        }
        // show() runs before the confirm listener is attached because that listener needs the
        // created dialog in order to dismiss it.
        AlertDialog dialog = new AlertDialog.Builder(context)
                .setTitle(message)
                .setView(view).show();
        view.findViewById(R.id.mp_btn_confirm)
                .setOnClickListener(new TextInputClickListener(this, callback, editText, dialog));
    }

    @Override
    public void showSingleChoiceDialog(String key, CharSequence message,
                                       CharSequence[] items, CharSequence[] values,
                                       int checked, final ResultCallback<String> callback) {

        // checked is the row selected at first; with no buttons the dialog stays open until the
        // listener dismisses it after a tap.
        new AlertDialog.Builder(context)
                .setTitle(message)
                .setSingleChoiceItems(items, checked, new ChoiceClickListener(this, values, callback)).show();
    }


    @Override
    public void showMultiChoiceDialog(String key, CharSequence message,
                                      CharSequence[] items, CharSequence[] values,
                                      boolean[] checked, final ResultCallback<Set<String>> dismissCallback) {

        // Both listeners share the same checked array: each tap updates it in place, and the
        // dismiss listener reads it to build the result set, so the caller's array is changed too.
        new AlertDialog.Builder(context)
                .setTitle(message)
                .setMultiChoiceItems(items, checked, new MultiChoiceListener(this, checked))
                .setOnDismissListener(new MultiChoiceDismissListener(this, values, checked, dismissCallback)).show();
    }

    @Override
    public void showColorDialog(String key, CharSequence message,
                                int colorsRes, int selectedColor,
                                int shape, int borderColor,
                                ResultCallback<Integer> callback) {

        ColorPickerDialog dialog = new ColorPickerDialog(context);
        dialog.setTitle(message);
        dialog.setShape(shape);
        dialog.setBorderColor(borderColor);
        dialog.setColorsResource(colorsRes);
                dialog.setSelectedColor(selectedColor);
        dialog.setOnColorSelectedListener(new ColorSelectedListener(this, callback));
        dialog.show();
    }

    @Override
    public void showFilePickerDialog(String key, CharSequence message,
                                     int type, int filter, String startDir, String minDir,
                                     String[] extensions, ResultCallback<String> callback) {

        // A null startDir or minDir makes new File throw NullPointerException.
        FilePickerProperties properties = new FilePickerProperties();
        properties.type = type;
        properties.filter = filter;
        properties.startDir = new File(startDir);
        properties.minDir = new File(minDir);
        properties.extensions = extensions;

        FilePickerDialog dialog = new FilePickerDialog(context, properties);
        dialog.setTitle(message);
        dialog.setSelectionListener(new FilePickedListener(this, callback));
        dialog.show();
    }
}
