/*
 * Stand-in for the maker's lib.common.dialog.ProgressDialog (not served): the platform's progress
 * dialog, whose setIcon(int) the callers use as it is.
 */
package lib.common.dialog;

import android.content.Context;

public class ProgressDialog extends android.app.ProgressDialog {

    public ProgressDialog(Context context) {
        super(context);
    }
}
