/*
 * Turns the checked indices of a multi-choice dialog into the set of matching value strings and
 * passes that set to the callback. The displayed item list is ignored.
 */
package app.feedback.dialog;

import app.feedback.builder.ChoiceDialogBuilder;

import com.renberen.mp.prefsdialog.DialogManager;

import java.util.HashSet;
import java.util.List;
import java.util.Set;

class MultiChoiceListener implements ChoiceDialogBuilder.OnItemsSelectedListener<CharSequence> {

    final FeedbackDialog dialog;
    final CharSequence[] values;
    final DialogManager.ResultCallback callback;

    MultiChoiceListener(
            FeedbackDialog _dialog,
            CharSequence[] _values,
            DialogManager.ResultCallback _callback) {

        dialog = _dialog;
        values = _values;
        callback = _callback;
    }

    @Override
    public void onItemsSelected(List<Integer> which_list, List<CharSequence> item_list) {
        // A HashSet drops order and duplicates. With values {"a","b","a"} and indices [0, 2], the
        // callback gets {"a"}. With nothing checked, it gets an empty set.
        Set<String> value_set = new HashSet<>();
        for(int idx : which_list) {
            // Every index must be within values.
            value_set.add(values[idx].toString());
        }
        callback.onResult(value_set);
    }

}
