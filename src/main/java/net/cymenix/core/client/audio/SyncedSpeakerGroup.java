/*
 * Streams one decoded mono PCM track to several OpenAL sources at once, each placed at a speaker
 * position with its own distance-based gain. The shared decoder fills an off-heap staging buffer
 * one chunk at a time. Each chunk is uploaded into one OpenAL buffer per branch and queued on that
 * branch's source. start() must run first to prime the queues. tick() is then called repeatedly to
 * set gains and refill processed buffers until every source drains. close() releases the OpenAL
 * objects, the staging memory and the decoder.
 */
package net.cymenix.core.client.audio;

import static org.lwjgl.openal.AL10.*;
import static org.lwjgl.system.MemoryUtil.memAllocShort;

import java.io.Closeable;
import java.nio.ShortBuffer;
import java.util.ArrayList;
import java.util.List;

import net.minecraft.class_1657;
import net.minecraft.class_2338;

import org.lwjgl.system.MemoryUtil;

/**
 * All speakers playing the same song simultaneously.
 * One shared decoder feeds a separate OpenAL source per speaker.
 */
public final class SyncedSpeakerGroup implements Closeable {

  public record SpeakerOutput(
          class_2338 pos,
          double x, double y, double z,
          float volumeMult,
          int fullRadius,
          int silentRadius) {
  }

  private final AudioDecoder decoder;
  private final List<Branch> branches = new ArrayList<>();
  private final ShortBuffer pcmStaging;
  private boolean eof;
  private boolean finished;

  /**
   * Each source cycles through 4 buffers of 16384 mono frames; at 44100 Hz that is about 0.37 s
   * per buffer and about 1.5 s queued ahead.
   */
  private static final int NUM_BUFFERS = 4;
  private static final int FRAMES_PER_BUFFER = 16384;

  /**
   * One OpenAL source and its buffer ring per speaker; the position is fixed, and only volumeMult
   * and the radii can change later through updateConfig.
   */
  private static final class Branch {
    final class_2338 pos;
    final int alSource;
    final int[] alBuffers = new int[NUM_BUFFERS];
    float volumeMult;
    double fullRadius, silentRadius;
    final double x, y, z;

    Branch(SpeakerOutput o) {
      this.pos = o.pos();
      this.volumeMult = o.volumeMult();
      this.fullRadius = o.fullRadius();
      this.silentRadius = o.silentRadius();
      this.x = o.x();
      this.y = o.y();
      this.z = o.z();
      this.alSource = alGenSources();
      for (int i = 0; i < NUM_BUFFERS; i++)
        alBuffers[i] = alGenBuffers();
      alSource3f(alSource, AL_POSITION, (float) x, (float) y, (float) z);
      alSource3f(alSource, AL_VELOCITY, 0, 0, 0);
      // A rolloff factor of 0 turns off OpenAL's own distance attenuation, so the only distance
      // falloff is the gain that tick sets from computeDistanceGain.
      alSourcef(alSource, AL_ROLLOFF_FACTOR, 0f);
      alSourcef(alSource, AL_GAIN, 1f);
      alSourcei(alSource, AL_SOURCE_RELATIVE, AL_FALSE);
      alSourcei(alSource, AL_LOOPING, AL_FALSE);
    }
  }

  public SyncedSpeakerGroup(AudioDecoder decoder, List<SpeakerOutput> outputs) {
    this.decoder = decoder;
    // Off-heap memory sized for one chunk; it stays allocated until close frees it, and it is
    // reused for every decode.
    this.pcmStaging = memAllocShort(FRAMES_PER_BUFFER);
    for (SpeakerOutput o : outputs) {
      branches.add(new Branch(o));
    }
  }

  public List<class_2338> positions() {
    return branches.stream().map(b -> b.pos).toList();
  }

  /**
   * Decodes up to NUM_BUFFERS chunks and uploads chunk i into buffer i of every branch, so all
   * sources begin with identical audio; if the decoder ends early, fewer buffers are queued, but
   * every source is still started.
   */
  public void start() {
    // Prime all buffers
    for (int i = 0; i < NUM_BUFFERS && !eof; i++) {
      pcmStaging.clear();
      int frames = decoder.decodeMonoFrames(pcmStaging);
      if (frames <= 0) {
        eof = true;
        break;
      }
      // The decoder's write position is discarded; position 0 and limit = frames mark exactly the
      // decoded samples for alBufferData.
      pcmStaging.position(0);
      pcmStaging.limit(frames);
      for (Branch b : branches) {
        int bufId = b.alBuffers[i];
        alBufferData(bufId, decoder.alFormat(), pcmStaging, decoder.sampleRate());
        alSourceQueueBuffers(b.alSource, bufId);
      }
    }
    // Start sources
    for (Branch b : branches)
      alSourcePlay(b.alSource);
  }

  public void tick(class_1657 player, float volumeScale) {
    if (finished)
      return;

    // The largest processed count across all sources decides how many new chunks to decode in this
    // tick.
    int maxProcessed = 0;
    for (Branch b : branches) {
      float distGain = computeDistanceGain(player, b);
      // Distance gains at or below 0.001 are forced to exactly 0 instead of being scaled by
      // volumeScale.
      float gain = distGain <= 0.001f ? 0f : volumeScale * distGain;
      alSourcef(b.alSource, AL_GAIN, Math.max(0f, gain));
      int processed = alGetSourcei(b.alSource, AL_BUFFERS_PROCESSED);
      if (processed > maxProcessed)
        maxProcessed = processed;
    }

    for (int i = 0; i < maxProcessed && !eof; i++) {
      pcmStaging.clear();
      int frames = decoder.decodeMonoFrames(pcmStaging);
      if (frames <= 0) {
        eof = true;
        break;
      }
      pcmStaging.position(0);
      pcmStaging.limit(frames);
      for (Branch b : branches) {
        // The processed count is read again per branch for each chunk, because each unqueue in
        // this loop lowers it by one.
        int processed = alGetSourcei(b.alSource, AL_BUFFERS_PROCESSED);
        if (processed <= 0)
          continue;
        int bufId = alSourceUnqueueBuffers(b.alSource);
        alBufferData(bufId, decoder.alFormat(), pcmStaging, decoder.sampleRate());
        alSourceQueueBuffers(b.alSource, bufId);
      }
    }

    // After end of input, the group counts as finished only when no source still has queued
    // buffers in a non-stopped state; the early return keeps the restart loop below from replaying
    // drained sources.
    if (eof) {
      boolean allStopped = true;
      for (Branch b : branches) {
        int state = alGetSourcei(b.alSource, AL_SOURCE_STATE);
        int queued = alGetSourcei(b.alSource, AL_BUFFERS_QUEUED);
        if (queued > 0 && state != AL_STOPPED) {
          allStopped = false;
          break;
        }
      }
      if (allStopped)
        finished = true;
      return;
    }

    // Restart any source that is neither playing nor paused, so a source that
    // ran out of queued data resumes once its queue has been refilled.
    for (Branch b : branches) {
      int state = alGetSourcei(b.alSource, AL_SOURCE_STATE);
      if (state != AL_PLAYING && state != AL_PAUSED) {
        alSourcePlay(b.alSource);
      }
    }
  }

  public void updateConfig(class_2338 pos, float volumeMult, int fullRadius, int silentRadius) {
    for (Branch b : branches) {
      if (b.pos.equals(pos)) {
        b.volumeMult = volumeMult;
        b.fullRadius = fullRadius;
        b.silentRadius = silentRadius;
        return;
      }
    }
  }

  public boolean isFinished() {
    return finished;
  }

  public boolean hasPosition(class_2338 pos) {
    for (Branch b : branches)
      if (b.pos.equals(pos))
        return true;
    return false;
  }

  /**
   * The gain is 1 inside fullRadius, 0 at or beyond silentRadius and linear in between, then
   * scaled by volumeMult; e.g. full 8, silent 24, distance 16 gives span 16 and 1 - 8/16 = 0.5. A
   * null player gives 0.
   */
  private float computeDistanceGain(class_1657 player, Branch b) {
    if (player == null)
      return 0f;
    double dx = player.method_23317() - b.x;
    double dy = player.method_23320() - b.y;
    double dz = player.method_23321() - b.z;
    double d = Math.sqrt(dx * dx + dy * dy + dz * dz);
    float g;
    if (d <= b.fullRadius) {
      g = 1f;
    } else if (d >= b.silentRadius) {
      g = 0f;
    } else {
      double span = Math.max(1, b.silentRadius - b.fullRadius);
      g = (float) (1.0 - (d - b.fullRadius) / span);
    }
    return g * b.volumeMult;
  }

  @Override
  public void close() {
    MemoryUtil.memFree(pcmStaging);
    for (Branch b : branches) {
      // A stopped source marks all its queued buffers as processed, so they can be unqueued; a
      // buffer still attached to a source cannot be deleted.
      alSourceStop(b.alSource);
      int queued = alGetSourcei(b.alSource, AL_BUFFERS_QUEUED);
      for (int i = 0; i < queued; i++) {
        alSourceUnqueueBuffers(b.alSource);
      }
      alDeleteSources(b.alSource);
      for (int id : b.alBuffers)
        alDeleteBuffers(id);
    }
    branches.clear();
    decoder.close();
    finished = true;
  }
}
