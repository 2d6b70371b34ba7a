/*
 * Stand-in for the maker's com.renberen.androidlame.AndroidLame (JNI binding of the native LAME
 * encoder), which is not served. Only the members RecorderService.recordMp3 calls; the encoding is
 * done by the pure-Java LAME port de.sciss:jump3r, wired up as its own LameEncoder does.
 */
package com.renberen.androidlame;

import de.sciss.jump3r.mp3.BitStream;
import de.sciss.jump3r.mp3.GainAnalysis;
import de.sciss.jump3r.mp3.ID3Tag;
import de.sciss.jump3r.mp3.Lame;
import de.sciss.jump3r.mp3.LameGlobalFlags;
import de.sciss.jump3r.mp3.MPEGMode;
import de.sciss.jump3r.mp3.Presets;
import de.sciss.jump3r.mp3.Quantize;
import de.sciss.jump3r.mp3.QuantizePVT;
import de.sciss.jump3r.mp3.Reservoir;
import de.sciss.jump3r.mp3.Takehiro;
import de.sciss.jump3r.mp3.VBRTag;
import de.sciss.jump3r.mp3.Version;
import de.sciss.jump3r.mpg.Common;
import de.sciss.jump3r.mpg.Interface;
import de.sciss.jump3r.mpg.MPGLib;

public class AndroidLame {
  private final Lame lame = new Lame();
  private final LameGlobalFlags flags;
  private int[] left = new int[0];
  private int[] right = new int[0];

  AndroidLame(LameBuilder builder) {
    GainAnalysis ga = new GainAnalysis();
    BitStream bs = new BitStream();
    Presets p = new Presets();
    QuantizePVT qupvt = new QuantizePVT();
    Quantize qu = new Quantize();
    VBRTag vbr = new VBRTag();
    Version ver = new Version();
    ID3Tag id3 = new ID3Tag();
    Reservoir rv = new Reservoir();
    Takehiro tak = new Takehiro();
    MPGLib mpg = new MPGLib();
    Interface intf = new Interface();
    Common common = new Common();
    lame.setModules(ga, bs, p, qupvt, qu, vbr, ver, id3, mpg);
    bs.setModules(ga, mpg, ver, vbr);
    id3.setModules(bs, ver);
    p.setModules(lame);
    qu.setModules(bs, rv, qupvt, tak);
    qupvt.setModules(tak, rv, lame.enc.psy);
    rv.setModules(bs);
    tak.setModules(qupvt);
    vbr.setModules(lame, bs, ver);
    mpg.setModules(intf, common);
    intf.setModules(vbr, common);

    flags = lame.lame_init();
    flags.in_samplerate = builder.inSampleRate;
    flags.num_channels = builder.outChannels;
    if (builder.outSampleRate > 0) {
      flags.out_samplerate = builder.outSampleRate;
    }
    switch (builder.mode) {
      case MONO: flags.mode = MPEGMode.MONO; break;
      case STEREO: flags.mode = MPEGMode.STEREO; break;
      case JSTEREO: flags.mode = MPEGMode.JOINT_STEREO; break;
      default: break;
    }
    flags.brate = builder.outBitrate;
    flags.scale = builder.scaleInput;
    flags.quality = 5;
    flags.bWriteVbrTag = false;

    id3.id3tag_init(flags);
    if (builder.id3Title != null) id3.id3tag_set_title(flags, builder.id3Title);
    if (builder.id3Artist != null) id3.id3tag_set_artist(flags, builder.id3Artist);
    if (builder.id3Album != null) id3.id3tag_set_album(flags, builder.id3Album);
    if (builder.id3Comment != null) id3.id3tag_set_comment(flags, builder.id3Comment);
    if (builder.id3Year != null) id3.id3tag_set_year(flags, builder.id3Year);

    if (lame.lame_init_params(flags) < 0) {
      throw new IllegalArgumentException("parameters not supported by LAME");
    }
  }

  /** Encodes {@code samples} samples per channel; returns the number of MP3 bytes written. */
  public int encode(short[] leftBuf, short[] rightBuf, int samples, byte[] mp3buf) {
    if (left.length < samples) {
      left = new int[samples];
      right = new int[samples];
    }
    for (int i = 0; i < samples; i++) {
      left[i] = leftBuf[i] << 16;
      right[i] = rightBuf[i] << 16;
    }
    return lame.lame_encode_buffer_int(flags, left, right, samples, mp3buf, 0, mp3buf.length);
  }

  /** Flushes the last frames (and the ID3v1 tag); returns the number of bytes written. */
  public int flush(byte[] mp3buf) {
    return lame.lame_encode_flush(flags, mp3buf, 0, mp3buf.length);
  }

  /** Releases the encoder. */
  public void close() {
    lame.lame_close(flags);
  }
}
