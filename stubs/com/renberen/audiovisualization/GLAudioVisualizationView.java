/*
 * Stand-in for the maker's com.renberen.audiovisualization.GLAudioVisualizationView (an OpenGL
 * renderer of bubbles and waves driven by the audio session), which is not served and not rebuilt
 * here: a plain view filled with its background colour, with only the members the app calls.
 */
package com.renberen.audiovisualization;

import android.content.Context;
import android.view.View;

public class GLAudioVisualizationView extends View {
  private AudioLevelSource source;

  GLAudioVisualizationView(Builder builder) {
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
  public void release() {
    if (source != null) {
      source.release();
      source = null;
    }
  }

  /** Links the view to a source of audio levels. */
  public void linkTo(AudioLevelSource source) {
    this.source = source;
  }

  /** Builder of the view. */
  public static class Builder {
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

    public Builder(Context context) {
      this.context = context;
    }

    /** Background colour. */
    public Builder setBackgroundColor(int color) {
      backgroundColor = color;
      return this;
    }

    /** Bubbles per layer. */
    public Builder setBubblesPerLayer(int count) {
      bubblesPerLayer = count;
      return this;
    }

    /** Random bubble sizes. */
    public Builder setRandomBubbleSize(boolean random) {
      randomBubbleSize = random;
      return this;
    }

    /** Bubble size (dimension resource). */
    public Builder setBubbleSize(int dimenRes) {
      bubbleSizeRes = dimenRes;
      return this;
    }

    /** Number of layers. */
    public Builder setLayersCount(int count) {
      layersCount = count;
      return this;
    }

    /** Layer colours. */
    public Builder setLayerColors(int[] colors) {
      layerColors = colors;
      return this;
    }

    /** Number of waves. */
    public Builder setWavesCount(int count) {
      wavesCount = count;
      return this;
    }

    /** Footer height in pixels. */
    public Builder setFooterHeight(float height) {
      footerHeight = height;
      return this;
    }

    /** Wave height (dimension resource). */
    public Builder setWavesHeight(int dimenRes) {
      waveHeightRes = dimenRes;
      return this;
    }

    /** Builds the view. */
    public GLAudioVisualizationView build() {
      return new GLAudioVisualizationView(this);
    }
  }
}
