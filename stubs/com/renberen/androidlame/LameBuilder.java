/*
 * Stand-in for the maker's com.renberen.androidlame.LameBuilder (builder of the native LAME
 * binding), which is not served. Only the members RecorderService.recordMp3 calls; the encoder it
 * builds hands the work to the pure-Java LAME port de.sciss:jump3r.
 */
package com.renberen.androidlame;

public class LameBuilder {

  /** Channel mode of the MP3 stream. */
  public enum Mode { STEREO, JSTEREO, MONO, DEFAULT }

  int inSampleRate = 44100;
  int outChannels = 2;
  Mode mode = Mode.DEFAULT;
  int outBitrate = 128;
  int outSampleRate;
  float scaleInput = 1f;
  String id3Title;
  String id3Artist;
  String id3Album;
  String id3Comment;
  String id3Year;

  /** Input sample rate in Hz. */
  public LameBuilder a(int inSampleRate) {
    this.inSampleRate = inSampleRate;
    return this;
  }

  /** Number of channels. */
  public LameBuilder c(int outChannels) {
    this.outChannels = outChannels;
    return this;
  }

  public LameBuilder a(Mode mode) {
    this.mode = mode;
    return this;
  }

  /** Bit rate in kbps. */
  public LameBuilder b(int outBitrate) {
    this.outBitrate = outBitrate;
    return this;
  }

  /** Output sample rate in Hz. */
  public LameBuilder d(int outSampleRate) {
    this.outSampleRate = outSampleRate;
    return this;
  }

  /** Input scale (volume boost). */
  public LameBuilder a(float scaleInput) {
    this.scaleInput = scaleInput;
    return this;
  }

  /** ID3 title. */
  public LameBuilder d(String title) {
    this.id3Title = title;
    return this;
  }

  /** ID3 artist. */
  public LameBuilder b(String artist) {
    this.id3Artist = artist;
    return this;
  }

  /** ID3 album. */
  public LameBuilder a(String album) {
    this.id3Album = album;
    return this;
  }

  /** ID3 comment. */
  public LameBuilder c(String comment) {
    this.id3Comment = comment;
    return this;
  }

  /** ID3 year. */
  public LameBuilder e(String year) {
    this.id3Year = year;
    return this;
  }

  /** Builds the encoder. */
  public AndroidLame a() {
    return new AndroidLame(this);
  }
}
