/*
 * Stand-in for the maker's source of audio levels that a GLAudioVisualizationView renders, with
 * its factory, which are not served. Only the members the app calls: Factory.forAudioSession gives
 * the source of an audio session.
 */
package com.renberen.audiovisualization;

public class AudioLevelSource {
  final int audioSessionId;

  AudioLevelSource(int audioSessionId) {
    this.audioSessionId = audioSessionId;
  }

  /** Releases the source. */
  void release() {
  }

  /** Factory of sources. */
  public static class Factory {
    /** The source of levels of the given audio session. */
    public static AudioLevelSource forAudioSession(int audioSessionId) {
      return new AudioLevelSource(audioSessionId);
    }
  }
}
