/*
 * Stand-in for the maker's com.renberen.audiovisualization.GLAudioVisualizationView (an OpenGL
 * renderer of bubbles and waves driven by the audio session), which is not served and not rebuilt
 * here: a plain view filled with its background colour, with only the members the app calls.
 */
package com.renberen.audiovisualization;

import android.content.Context;
import android.view.View;

public class GLAudioVisualizationView extends View {
  private d source;

  GLAudioVisualizationView(b_2 builder) {
    super(builder.context);
    setBackgroundColor(builder.backgroundColor);
  }

  /** Resumes rendering. */
  public void onResume() {
  }

  /** Pauses rendering. */
  public void onPause() {
  }

  /** Releases the renderer and its source. */
  public void c() {
    if (source != null) {
      source.a();
      source = null;
    }
  }

  /** Links the view to a source of audio levels. */
  public void a(d source) {
    this.source = source;
  }

  /** Builder of the view. */
  public static class b_2 {
    final Context context;
    int backgroundColor;
    int bubblesPerLayer;
    boolean randomBubbleSize;
    int bubbleSizeRes;
    int layersCount;
    int[] layerColors;
    int wavesCount;
    float footerHeight;
    int waveHeightRes;

    public b_2(Context context) {
      this.context = context;
    }

    /** Background colour. */
    public b_2 a(int color) {
      backgroundColor = color;
      return this;
    }

    /** Bubbles per layer. */
    public b_2 b(int count) {
      bubblesPerLayer = count;
      return this;
    }

    /** Random bubble sizes. */
    public b_2 a(boolean random) {
      randomBubbleSize = random;
      return this;
    }

    /** Bubble size (dimension resource). */
    public b_2 c(int dimenRes) {
      bubbleSizeRes = dimenRes;
      return this;
    }

    /** Number of layers. */
    public b_2 d(int count) {
      layersCount = count;
      return this;
    }

    /** Layer colours. */
    public b_2 a(int[] colors) {
      layerColors = colors;
      return this;
    }

    /** Number of waves. */
    public b_2 e(int count) {
      wavesCount = count;
      return this;
    }

    /** Footer height in pixels. */
    public b_2 b(float height) {
      footerHeight = height;
      return this;
    }

    /** Wave height (dimension resource). */
    public b_2 f(int dimenRes) {
      waveHeightRes = dimenRes;
      return this;
    }

    /** Builds the view. */
    public GLAudioVisualizationView d() {
      return new GLAudioVisualizationView(this);
    }
  }
}
