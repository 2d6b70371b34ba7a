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
  public LameBuilder setInSampleRate(int inSampleRate) {
    this.inSampleRate = inSampleRate;
    return this;
  }

  /** Number of channels. */
  public LameBuilder setOutChannels(int outChannels) {
    this.outChannels = outChannels;
    return this;
  }

  public LameBuilder setMode(Mode mode) {
    this.mode = mode;
    return this;
  }

  /** Bit rate in kbps. */
  public LameBuilder setOutBitrate(int outBitrate) {
    this.outBitrate = outBitrate;
    return this;
  }

  /** Output sample rate in Hz. */
  public LameBuilder setOutSampleRate(int outSampleRate) {
    this.outSampleRate = outSampleRate;
    return this;
  }

  /** Input scale (volume boost). */
  public LameBuilder setScaleInput(float scaleInput) {
    this.scaleInput = scaleInput;
    return this;
  }

  /** ID3 title. */
  public LameBuilder setId3tagTitle(String title) {
    this.id3Title = title;
    return this;
  }

  /** ID3 artist. */
  public LameBuilder setId3tagArtist(String artist) {
    this.id3Artist = artist;
    return this;
  }

  /** ID3 album. */
  public LameBuilder setId3tagAlbum(String album) {
    this.id3Album = album;
    return this;
  }

  /** ID3 comment. */
  public LameBuilder setId3tagComment(String comment) {
    this.id3Comment = comment;
    return this;
  }

  /** ID3 year. */
  public LameBuilder setId3tagYear(String year) {
    this.id3Year = year;
    return this;
  }

  /** Builds the encoder. */
  public AndroidLame build() {
    return new AndroidLame(this);
  }
}
