package net.cymenix.core.client.audio;

import java.io.Closeable;
import java.nio.ShortBuffer;

public interface AudioDecoder extends Closeable {

  /**
   * Decode mono 16-bit PCM into the given buffer.
   *
   * @return number of frames written. Zero or less means EOF.
   */
  int decodeMonoFrames(ShortBuffer pcmMono);

  int sampleRate();

  int alFormat();

  /**
   * Skip ahead by {@code seconds} worth of audio.
   */
  default void skipSeconds(double seconds) {
    if (seconds <= 0)
      return;
    // Truncates toward zero, so 0.5 s at 44100 Hz skips 22050 samples and a span shorter than one
    // sample skips nothing.
    long samples = (long) (seconds * sampleRate());
    if (samples > 0)
      skipSamples(samples);
  }

  /** Skip ahead by a precise sample count. */
  void skipSamples(long samples);

  @Override
  void close();
}
