/*
 * Wraps an stb_vorbis handle opened on a file and serves its audio as 16-bit mono frames at the
 * file's own sample rate. Mono files decode straight into the caller's buffer; other channel
 * counts decode interleaved shorts into a reusable scratch buffer and are averaged per frame.
 * position counts frames read or skipped so skipSamples can seek to an absolute sample, and close
 * frees the native handle, so it must be the last call.
 */
package net.cymenix.core.client.audio;

import static org.lwjgl.stb.STBVorbis.*;
import static org.lwjgl.system.MemoryUtil.NULL;

import java.nio.IntBuffer;
import java.nio.ShortBuffer;
import java.nio.file.Path;

import org.lwjgl.BufferUtils;
import org.lwjgl.openal.AL10;
import org.lwjgl.stb.STBVorbisInfo;
import org.lwjgl.system.MemoryStack;

/** Decodes an Ogg Vorbis file with stb_vorbis, mixing every channel down to mono. */
public final class OggVorbisDecoder implements AudioDecoder {

  private final long handle;
  private final int channels;
  private final int sampleRate;
  /**
   * Grows to the largest request seen and is never shrunk.
   */
  private ShortBuffer interleaved;
  /**
   * Frames consumed so far, kept here because stb_vorbis_seek takes an absolute sample index.
   */
  private long position;

  public OggVorbisDecoder(Path file) {
    try (MemoryStack stack = MemoryStack.stackPush()) {
      IntBuffer error = stack.mallocInt(1);
      handle = stb_vorbis_open_filename(file.toString(), error, null);
      // A failed open throws with the error code stb_vorbis wrote.
      if (handle == NULL)
        throw new IllegalStateException("stb_vorbis error " + error.get(0) + " opening " + file);
      STBVorbisInfo info = STBVorbisInfo.malloc(stack);
      stb_vorbis_get_info(handle, info);
      channels = info.channels();
      sampleRate = info.sample_rate();
    }
  }

  @Override
  public int decodeMonoFrames(ShortBuffer pcmMono) {
    int frames;
    if (channels == 1) {
      frames = stb_vorbis_get_samples_short_interleaved(handle, 1, pcmMono);
    } else {
      // Room for as many frames as pcmMono has left: 1024 remaining with 2 channels asks for 2048
      // shorts.
      int shorts = pcmMono.remaining() * channels;
      if (interleaved == null || interleaved.capacity() < shorts)
        interleaved = BufferUtils.createShortBuffer(shorts);
      interleaved.clear().limit(shorts);
      frames = stb_vorbis_get_samples_short_interleaved(handle, channels, interleaved);
      // Each mono frame is the average of its channels.
      for (int f = 0; f < frames; f++) {
        int sum = 0;
        for (int c = 0; c < channels; c++)
          sum += interleaved.get(f * channels + c);
        // Absolute puts leave pcmMono's position where it was; a stereo frame of 1000 and 3000
        // becomes 2000, and integer division rounds toward zero.
        pcmMono.put(pcmMono.position() + f, (short) (sum / channels));
      }
    }
    position += frames;
    return frames;
  }

  @Override
  public int sampleRate() {
    return sampleRate;
  }

  @Override
  public int alFormat() {
    return AL10.AL_FORMAT_MONO16;
  }

  /**
   * Adds to position and seeks there, so repeated skips accumulate instead of each starting from
   * zero.
   */
  @Override
  public void skipSamples(long samples) {
    // Clamped to the stream's end, which stb_vorbis still accepts as a seek target.
    position = Math.min(position + samples, stb_vorbis_stream_length_in_samples(handle));
    stb_vorbis_seek(handle, (int) position);
  }

  @Override
  public void close() {
    stb_vorbis_close(handle);
  }
}
