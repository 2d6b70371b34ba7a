/*
 * Base view for settings rows: a clickable horizontal row with a title and an optional summary.
 * Its key, title, summary and default come from the layout's mp_* attributes. Subclasses read
 * their own attributes through readAttributes and add widgets to textLayout or to the row. They
 * reach storage and dialogs through getPreferences and getDialogs, both resolved from the view's
 * context on each call.
 */
package com.renberen.mp;

import android.content.Context;
import android.content.res.TypedArray;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.renberen.mp.prefsdialog.DialogManager;
import com.renberen.mp.prefsdialog.PreferenceDialogs;
import com.renberen.mp.prefsdialog.PreferenceStore;

/**
 * Base of the preference views: a row with a title and a summary (and a widget at its end), set
 * from the layout's app:mp_* attributes. The value lives under mp_key in
 * PreferenceDialogs.getPreferences; dialogs come from PreferenceDialogs.getDialogs with the key as
 * their key argument and the shown title as their message.
 */
public abstract class MaterialPreference extends LinearLayout {

    protected final String key;
    /**
     * Not final, so a subclass can change it after inflation.
     */
    protected String defaultValue;
    protected final CharSequence title;
    protected final LinearLayout textLayout;
    private final TextView titleView;
    private final TextView summaryView;

    public MaterialPreference(Context context, AttributeSet attrs) {
        super(context, attrs);
        TypedArray a = context.obtainStyledAttributes(attrs, R.styleable.MaterialPreference);
        key = a.getString(R.styleable.MaterialPreference_mp_key);
        title = a.getText(R.styleable.MaterialPreference_mp_title);
        CharSequence summary = a.getText(R.styleable.MaterialPreference_mp_summary);
        defaultValue = a.getString(R.styleable.MaterialPreference_mp_defaultValue);
        // Called from this constructor, before subclass field initializers run, so a subclass
        // field set here keeps its value only if declared without an initializer. The TypedArray
        // is recycled right after, so it must not be kept.
        readAttributes(a);
        a.recycle();

        TypedArray theme = context.obtainStyledAttributes(new int[]{android.R.attr.selectableItemBackground});
        // The theme's selectable background gives the row its touch feedback.
        setBackgroundDrawable(theme.getDrawable(0));
        theme.recycle();
        int padding = dp(16);
        setPadding(padding, dp(12), padding, dp(12));
        setMinimumHeight(dp(56));
        setOrientation(HORIZONTAL);
        setGravity(android.view.Gravity.CENTER_VERTICAL);
        setClickable(true);

        textLayout = new LinearLayout(context);
        textLayout.setOrientation(VERTICAL);
        // Zero width with weight 1 lets the text take all the space left after any widget a
        // subclass adds at the row's end.
        addView(textLayout, new LayoutParams(0, LayoutParams.WRAP_CONTENT, 1f));
        titleView = new TextView(context);
        titleView.setTextAppearance(context, android.support.v7.appcompat.R.style.TextAppearance_AppCompat_Subhead);
        titleView.setText(title);
        textLayout.addView(titleView);
        summaryView = new TextView(context);
        summaryView.setTextAppearance(context, android.support.v7.appcompat.R.style.TextAppearance_AppCompat_Body1);
        summaryView.setAlpha(0.7f);
        textLayout.addView(summaryView);
        // A missing summary leaves the line hidden through setSummary.
        setSummary(summary == null ? null : summary.toString());
    }

    /**
     * For the subclasses' own attributes, read before the views are made.
     */
    protected void readAttributes(TypedArray a) {
    }

    protected int dp(int value) {
        // Converts dp to pixels and truncates, e.g. 16dp at density 1.5 is 24px.
        return (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, value,
                getResources().getDisplayMetrics());
    }

    protected PreferenceStore getPreferences() {
        return PreferenceDialogs.getPreferences(getContext());
    }

    protected DialogManager getDialogs() {
        return PreferenceDialogs.getDialogs(getContext());
    }

    public String getKey() {
        return key;
    }

    public void setSummary(int resId) {
        setSummary(getContext().getString(resId));
    }

    public void setSummary(String summary) {
        summaryView.setText(summary);
        // A null or empty summary hides the line, so the title alone is centred in the row.
        summaryView.setVisibility(TextUtils.isEmpty(summary) ? View.GONE : View.VISIBLE);
    }

    public CharSequence getSummary() {
        return summaryView.getText();
    }

}
