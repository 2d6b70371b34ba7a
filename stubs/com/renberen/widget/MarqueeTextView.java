/*
 * Stand-in for the maker's com.renberen.widget.MarqueeTextView (a TextView that scrolls a long
 * text), which is not served: a single-line AppCompat TextView whose marquee always runs.
 */
package com.renberen.widget;

import android.content.Context;
import android.support.v7.widget.AppCompatTextView;
import android.text.TextUtils;
import android.util.AttributeSet;

public class MarqueeTextView extends AppCompatTextView {
  public MarqueeTextView(Context context, AttributeSet attrs) {
    super(context, attrs);
    setSingleLine(true);
    setEllipsize(TextUtils.TruncateAt.MARQUEE);
    setMarqueeRepeatLimit(-1);
    setSelected(true);
  }

  /** The marquee runs only in a focused (or selected) view; this one counts as focused. */
  @Override public boolean isFocused() {
    return true;
  }
}
