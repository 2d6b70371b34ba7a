/*
 * Builds AlertDialogs whose title can carry a second, smaller line. setTitle records the title and
 * also passes it on. When a subtitle is set, create() replaces the standard title with a custom
 * view, and that view has to draw the title itself. Without a subtitle, the builder's plain dialog
 * is returned unchanged.
 */
package app.feedback.builder;

import android.content.Context;
import android.support.annotation.NonNull;
import android.support.v7.app.AlertDialog;
import android.text.TextUtils;
import android.util.TypedValue;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

/**
 * AlertDialog.Builder with a subtitle under the title and an icon that may be left out (null).
 */
public class BaseDialogBuilder extends AlertDialog.Builder {

    private CharSequence title;
    private CharSequence subtitle;

    public BaseDialogBuilder(@NonNull Context context) {
        super(context);
    }

    @Override
    public BaseDialogBuilder setTitle(CharSequence title) {
        this.title = title;
        super.setTitle(title);
        return this;
    }

    @Override
    public BaseDialogBuilder setTitle(int titleId) {
        // Resolves the resource here so the text goes through setTitle(CharSequence), gets
        // recorded, and can reach the custom title view.
        return setTitle(getContext().getText(titleId));
    }

    /**
     * Shown in a smaller line under the title.
     */
    public BaseDialogBuilder setSubtitle(CharSequence subtitle) {
        this.subtitle = subtitle;
        return this;
    }

    /**
     * A null id leaves the dialog without an icon.
     */
    public BaseDialogBuilder setIcon(Integer iconResId) {
        // Only non-null ids are passed on, so callers can forward an optional icon without a
        // branch of their own.
        if (iconResId != null) {
            super.setIcon(iconResId);
        }
        return this;
    }

    @Override
    public AlertDialog create() {
        // A null or empty subtitle gives the plain dialog, so no custom title appears with a blank
        // second line.
        if (!TextUtils.isEmpty(subtitle)) {
            AlertDialog dialog = super.create();
            // The custom title replaces the standard one, so it carries the title too.
            dialog.setCustomTitle(createTitleView());
            return dialog;
        }
        return super.create();
    }

    private View createTitleView() {
        Context context = getContext();
        // 24dp converted to pixels for this screen, e.g. 48px at density 2. There is no bottom
        // padding, so the dialog content follows straight on.
        int padding = (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 24,
                context.getResources().getDisplayMetrics());
        LinearLayout layout = new LinearLayout(context);
        layout.setOrientation(LinearLayout.VERTICAL);
        layout.setPadding(padding, padding, padding, 0);
        if (!TextUtils.isEmpty(title)) {
            TextView titleView = new TextView(context);
            titleView.setTextAppearance(context, android.support.v7.appcompat.R.style.TextAppearance_AppCompat_Title);
            titleView.setText(title);
            layout.addView(titleView);
        }
        TextView subtitleView = new TextView(context);
        subtitleView.setTextAppearance(context, android.support.v7.appcompat.R.style.TextAppearance_AppCompat_Subhead);
        subtitleView.setText(subtitle);
        layout.addView(subtitleView);
        return layout;
    }

}
