/*
 * Stand-in for the maker's com.renberen.seekbarcompat.SeekBarCompat (a themed SeekBar), which is
 * not served: a plain AppCompat SeekBar with the XML constructor.
 */
package com.renberen.seekbarcompat;

import android.content.Context;
import android.support.v7.widget.AppCompatSeekBar;
import android.util.AttributeSet;

public class SeekBarCompat extends AppCompatSeekBar {
  public SeekBarCompat(Context context, AttributeSet attrs) {
    super(context, attrs);
  }
}
