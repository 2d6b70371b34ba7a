/*
 * Stand-in for the maker's com.renberen.audiovisualization.d (the source of audio levels a
 * GLAudioVisualizationView renders) and its factory d.a_2, which are not served. Only the members
 * the app calls: a_2.a(audioSessionId) gives the source of that audio session.
 */
package com.renberen.audiovisualization;

public class d {
  final int audioSessionId;

  d(int audioSessionId) {
    this.audioSessionId = audioSessionId;
  }

  /** Releases the source. */
  void a() {
  }

  /** Factory of sources. */
  public static class a_2 {
    /** The source of levels of the given audio session. */
    public static d a(int audioSessionId) {
      return new d(audioSessionId);
    }
  }
}
