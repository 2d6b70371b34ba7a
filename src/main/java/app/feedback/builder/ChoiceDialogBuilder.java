/*
 * Builds list dialogs on top of BaseDialogBuilder. A single-choice list closes and reports the
 * tapped position and its item at once. A multi-choice list records each tick into a boolean array
 * shared by the tick listener and the OK listener. OK then reports every ticked position with its
 * item, in list order.
 */
package app.feedback.builder;

import android.content.Context;
import android.content.DialogInterface;
import android.support.annotation.NonNull;

import java.util.ArrayList;
import java.util.List;

/**
 * Dialog with a list of choices. A single choice is reported as soon as it is tapped; multiple
 * choices when OK is pressed.
 */
public class ChoiceDialogBuilder extends BaseDialogBuilder {

    public ChoiceDialogBuilder(@NonNull Context context) {
        super(context);
    }

    /**
     * An AlertDialog shows either a message or a list, so the message of a choice dialog becomes
     * its title.
     */
    @Override
    public ChoiceDialogBuilder setMessage(CharSequence message) {
        setTitle(message);
        return this;
    }

    /**
     * checkedItem is the position marked when the dialog opens, -1 for none.
     */
    public ChoiceDialogBuilder setSingleChoiceItems(
            CharSequence[] items, int checkedItem, OnItemSelectedListener<CharSequence> listener) {
        // The listener keeps the item array so it can turn the tapped position into its item.
        super.setSingleChoiceItems(items, checkedItem, new SingleClickListener(items, listener));
        return this;
    }

    public ChoiceDialogBuilder setMultiChoiceItems(
            CharSequence[] items, boolean[] checkedItems, OnItemsSelectedListener<CharSequence> listener) {
        // A fresh array the length of items: a shorter checkedItems is padded with false and a
        // longer one is cut. For example, 3 items with {true} give {true, false, false}, and the
        // caller's array is never written.
        boolean[] checked = new boolean[items.length];
        if (checkedItems != null) {
            System.arraycopy(checkedItems, 0, checked, 0, Math.min(checkedItems.length, items.length));
        }
        super.setMultiChoiceItems(items, checked, new MultiClickListener(checked));
        // OK reads the same array the tick listener writes, so it sees every tick made while the
        // dialog was open.
        super.setPositiveButton(android.R.string.ok, new MultiOkListener(items, checked, listener));
        return this;
    }

    private static class SingleClickListener implements DialogInterface.OnClickListener {

        final CharSequence[] items;
        final OnItemSelectedListener<CharSequence> listener;

        SingleClickListener(CharSequence[] items, OnItemSelectedListener<CharSequence> listener) {
            this.items = items;
            this.listener = listener;
        }

        @Override
        public void onClick(DialogInterface dialog, int which) {
            // The dialog is dismissed first, so a selection closes it even if the listener throws.
            dialog.dismiss();
            listener.onItemSelected(which, items[which]);
        }
    }

    private static class MultiClickListener implements DialogInterface.OnMultiChoiceClickListener {

        final boolean[] checked;

        MultiClickListener(boolean[] checked) {
            this.checked = checked;
        }

        @Override
        public void onClick(DialogInterface dialog, int which, boolean isChecked) {
            // Keeps the shared array in step with each tick and untick.
            checked[which] = isChecked;
        }
    }

    private static class MultiOkListener implements DialogInterface.OnClickListener {

        final CharSequence[] items;
        final boolean[] checked;
        final OnItemsSelectedListener<CharSequence> listener;

        MultiOkListener(CharSequence[] items, boolean[] checked, OnItemsSelectedListener<CharSequence> listener) {
            this.items = items;
            this.checked = checked;
            this.listener = listener;
        }

        @Override
        public void onClick(DialogInterface dialog, int which) {
            List<Integer> positions = new ArrayList<>();
            List<CharSequence> selected = new ArrayList<>();
            // Walks all items in order, so positions come out ascending and selected stays
            // parallel to positions. With nothing ticked, both lists are empty.
            for (int i = 0; i < items.length; i++) {
                if (checked[i]) {
                    positions.add(i);
                    selected.add(items[i]);
                }
            }
            listener.onItemsSelected(positions, selected);
        }
    }

    public interface OnItemSelectedListener<T> {
        void onItemSelected(int which, T item);
    }

    public interface OnItemsSelectedListener<T> {
        void onItemsSelected(List<Integer> which, List<T> items);
    }

}
