/*
 * Plays one registered sound event from several speaker positions by creating a sound instance per
 * speaker and handing each to the game's sound manager. The manager plays these sounds on its own.
 * tick() only overwrites each instance's volume from the player's distance and resubmits any sound
 * the manager no longer reports. The group ends when a tick count derived from the given length
 * has passed since startGameTick, or when no world is present.
 */
package net.cymenix.core.client.audio;

import java.io.Closeable;
import java.util.ArrayList;
import java.util.List;

import net.minecraft.class_1101;
import net.minecraft.class_1113;
import net.minecraft.class_1657;
import net.minecraft.class_2338;
import net.minecraft.class_2960;
import net.minecraft.class_310;
import net.minecraft.class_3414;
import net.minecraft.class_3419;
import net.minecraft.class_7923;

/**
 * All speakers playing the same vanilla sound event simultaneously, with one
 * positioned sound instance per speaker.
 */
public final class VanillaSyncedSpeakerGroup implements Closeable {

  public record SpeakerOutput(
          class_2338 pos,
          double x, double y, double z,
          float volumeMult,
          int fullRadius,
          int silentRadius) {
  }

  private final List<SpeakerSound> sounds = new ArrayList<>();
  private final int lengthTicks;
  private final long startGameTick;
  private boolean finished;

  /**
   * Sound instance whose volume is set only through tickVolume.
   */
  private static final class SpeakerSound extends class_1101 {
    SpeakerOutput output;
    SpeakerSound(class_3414 event, SpeakerOutput output) {
      super(event, class_3419.field_15247, class_1113.method_43221());
      this.field_5439 = output.x();
      this.field_5450 = output.y();
      this.field_5449 = output.z();
      this.output = output;
      this.field_5446 = false;
      this.field_5451 = 0;
      this.field_5442 = 1.0f;
      this.field_18936 = false;
    }

    void tickVolume(class_1657 player, float volumeScale) {
      float distGain = computeDistanceGain(player, output);
      if (distGain <= 0.001f) {
        this.field_5442 = 0f;
      } else {
        this.field_5442 = volumeScale * distGain;
      }
    }

    @Override
    public void method_16896() {
      // Volume is owned by VanillaSyncedSpeakerGroup.tick.
    }

    /**
     * Uses the same falloff as the streaming group: for example, full radius 4, silent radius 14
     * and distance 9 give a span of 10 and a gain of 1 - 5/10 = 0.5, which is then multiplied by
     * volumeMult.
     */
    private static float computeDistanceGain(class_1657 player, SpeakerOutput output) {
      if (player == null) return 0f;
      double dx = player.method_23317() - output.x();
      double dy = player.method_23320() - output.y();
      double dz = player.method_23321() - output.z();
      double d = Math.sqrt(dx * dx + dy * dy + dz * dz);
      float g;
      if (d <= output.fullRadius()) {
        g = 1f;
      } else if (d >= output.silentRadius()) {
        g = 0f;
      } else {
        double span = Math.max(1, output.silentRadius() - output.fullRadius());
        g = (float) (1.0 - (d - output.fullRadius()) / span);
      }
      return g * output.volumeMult();
    }
  }

  public VanillaSyncedSpeakerGroup(class_2960 soundId,
                                    List<SpeakerOutput> outputs,
                                    int lengthSeconds,
                                    long startGameTick) {
    // The id is looked up in the sound registry; a null result aborts construction before any
    // sound is created or submitted.
    class_3414 event = class_7923.field_41172.method_10223(soundId);
    if (event == null) {
      throw new IllegalArgumentException("Unknown sound event: " + soundId);
    }
    // Converts seconds to ticks at 20 per second with a floor of 20, so 0 seconds gives 20 ticks
    // and 180 seconds gives 3600.
    this.lengthTicks = Math.max(20, lengthSeconds * 20);
    this.startGameTick = startGameTick;
    class_310 mc = class_310.method_1551();
    for (SpeakerOutput o : outputs) {
      SpeakerSound s = new SpeakerSound(event, o);
      sounds.add(s);
      // Each sound is submitted as soon as it is built, with the initial 1.0 value in field_5442
      // until the first tick overwrites it.
      mc.method_1483().method_4873(s);
    }
  }

  public List<class_2338> positions() {
    return sounds.stream().map(s -> s.output.pos()).toList();
  }

  public boolean hasPosition(class_2338 pos) {
    for (SpeakerSound s : sounds)
      if (s.output.pos().equals(pos)) return true;
    return false;
  }

  public void updateConfig(class_2338 pos, float volumeMult, int fullRadius, int silentRadius) {
    for (SpeakerSound s : sounds) {
      if (s.output.pos().equals(pos)) {
        // Records are immutable, so a new SpeakerOutput is built that keeps the position and
        // coordinates; only the first speaker at pos is changed.
        s.output = new SpeakerOutput(pos, s.output.x(), s.output.y(), s.output.z(),
                volumeMult, fullRadius, silentRadius);
        return;
      }
    }
  }

  public void tick(class_1657 player, float volumeScale) {
    if (finished) return;
    class_310 mc = class_310.method_1551();
    // With no world there is no tick value to measure against, so the group marks itself finished
    // and returns.
    if (mc.field_1687 == null) {
      finished = true;
      return;
    }
    // The elapsed count is the world's current value minus startGameTick; once it reaches
    // lengthTicks, close() removes every sound.
    long elapsed = mc.field_1687.method_8510() - startGameTick;
    if (elapsed >= lengthTicks) {
      close();
      return;
    }
    for (SpeakerSound s : sounds) {
      s.tickVolume(player, volumeScale);
      // Any sound for which method_4877 returns false is passed to method_4873 again, so a speaker
      // keeps sounding until the length runs out.
      if (!mc.method_1483().method_4877(s)) {
        mc.method_1483().method_4873(s);
      }
    }
  }

  public boolean isFinished() {
    return finished;
  }

  @Override
  public void close() {
    class_310 mc = class_310.method_1551();
    for (SpeakerSound s : sounds) {
      mc.method_1483().method_4870(s);
    }
    sounds.clear();
    finished = true;
  }
}
