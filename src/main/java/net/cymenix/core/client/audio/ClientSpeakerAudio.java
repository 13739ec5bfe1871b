/*
 * Keeps the client's live speaker groups and turns play and stop packets into them. onPlay sends a
 * repeat for a speaker already in a live group to that group as a config change, and otherwise
 * files the speaker in PENDING under a Key of playback id, start tick and length; tick turns each
 * Key's speakers into one group, feeds every group the player and the volume read for
 * class_3419.field_15247, and closes groups that report finished. A playback id
 * DiscPlaybackResolver marks as a sound becomes a VanillaSyncedSpeakerGroup; any other is looked
 * up as a song hash and streamed through an OggVorbisDecoder into a SyncedSpeakerGroup. All state
 * lives in static collections with no locking.
 */
package net.cymenix.core.client.audio;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.Optional;
import java.util.function.BiConsumer;
import java.util.function.BooleanSupplier;
import java.util.function.Predicate;

import net.cymenix.core.library.SongInfo;
import net.cymenix.core.library.SongLibrary;
import net.cymenix.integration.DiscPlaybackResolver;
import net.minecraft.class_1657;
import net.minecraft.class_2338;
import net.minecraft.class_310;
import net.minecraft.class_3419;

/**
 * Client holder of the speaker groups. Play packets of one song and start tick that arrive within
 * one client tick are collected and become one group on the next tick, since a group cannot grow.
 */
public final class ClientSpeakerAudio {

  /**
   * Speakers share a group only when all three fields match, so two controllers playing the same
   * song from the same tick fold into one group.
   */
  private record Key(String playbackId, long startTick, int lengthSeconds) {
  }

  private interface ConfigUpdate {
    void update(class_2338 pos, float volumeMult, int fullRadius, int silentRadius);
  }

  /**
   * Wraps either group class's methods as functions, so the rest of this class never needs the
   * concrete type.
   */
  private record Group(Object group, Predicate<class_2338> holds, ConfigUpdate update,
          BiConsumer<class_1657, Float> tick, BooleanSupplier finished, Runnable close) {
  }

  /**
   * Insertion-ordered, so groups start in the order their first packet arrived and speakers keep
   * their arrival order within a key.
   */
  private static final Map<Key, Map<class_2338, SyncedSpeakerGroup.SpeakerOutput>> PENDING = new LinkedHashMap<>();
  private static final List<Group> GROUPS = new ArrayList<>();

  private ClientSpeakerAudio() {
  }

  /**
   * A play for a position already held by a live group only changes that speaker's volume and
   * radii; a second play for the same key and position within one tick replaces the first.
   */
  public static void onPlay(class_2338 pos, String playbackId, String name, float volume, int fullRadius,
          int silentRadius, long startTick, int lengthSeconds) {
    for (Group g : GROUPS) {
      if (g.holds().test(pos)) {
        g.update().update(pos, volume, fullRadius, silentRadius);
        return;
      }
    }
    // Each speaker sounds from the centre of its block: pos (3,0,0) gives (3.5, 0.5, 0.5).
    PENDING.computeIfAbsent(new Key(playbackId, startTick, lengthSeconds), k -> new LinkedHashMap<>())
        .put(pos, new SyncedSpeakerGroup.SpeakerOutput(pos, pos.method_10263() + 0.5, pos.method_10264() + 0.5,
            pos.method_10260() + 0.5, volume, fullRadius, silentRadius));
  }

  public static void onStop(class_2338 pos) {
    // A pending key whose last speaker is removed is dropped whole, so an empty group is never
    // started; a position not pending changes nothing.
    PENDING.values().removeIf(outputs -> outputs.remove(pos) != null && outputs.isEmpty());
    // Every live group holding pos is closed, not just the first one found.
    for (Iterator<Group> it = GROUPS.iterator(); it.hasNext(); ) {
      Group g = it.next();
      if (g.holds().test(pos)) {
        g.close().run();
        it.remove();
      }
    }
  }

  public static void tick(class_310 client) {
    // List.copyOf fixes each key's speakers before PENDING is cleared.
    PENDING.forEach((key, outputs) -> start(client, key, List.copyOf(outputs.values())));
    PENDING.clear();
    float volume = client.field_1690.method_1630(class_3419.field_15247);
    for (Iterator<Group> it = GROUPS.iterator(); it.hasNext(); ) {
      Group g = it.next();
      g.tick().accept(client.field_1724, volume);
      // A group is closed in the same tick it reports finished, right after its last tick call.
      if (g.finished().getAsBoolean()) {
        g.close().run();
        it.remove();
      }
    }
  }

  /** The live groups (SyncedSpeakerGroup or VanillaSyncedSpeakerGroup), for hosts. */
  public static List<Object> groups() {
    return GROUPS.stream().map(Group::group).toList();
  }

  private static void start(class_310 client, Key key, List<SyncedSpeakerGroup.SpeakerOutput> outputs) {
    if (DiscPlaybackResolver.isSoundPlayback(key.playbackId())) {
      VanillaSyncedSpeakerGroup g = new VanillaSyncedSpeakerGroup(
          DiscPlaybackResolver.soundIdFromPlaybackId(key.playbackId()),
          outputs.stream().map(o -> new VanillaSyncedSpeakerGroup.SpeakerOutput(o.pos(), o.x(), o.y(), o.z(),
              o.volumeMult(), o.fullRadius(), o.silentRadius())).toList(),
          key.lengthSeconds(), key.startTick());
      GROUPS.add(new Group(g, g::hasPosition, g::updateConfig, g::tick, g::isFinished, g::close));
      return;
    }
    // A song missing from this client's library stays silent.
    Optional<SongInfo> song = SongLibrary.get().byHash(key.playbackId());
    if (song.isEmpty())
      return;
    // The offset is client.field_1687.method_8510() minus the start tick over 20 ticks per second:
    // a start 100 ticks ago skips 5.0 seconds.
    OggVorbisDecoder decoder = new OggVorbisDecoder(song.get().file());
    // Joins the song where the others are: the time elapsed since the start tick.
    decoder.skipSeconds((client.field_1687.method_8510() - key.startTick()) / 20.0);
    SyncedSpeakerGroup g = new SyncedSpeakerGroup(decoder, outputs);
    g.start();
    GROUPS.add(new Group(g, g::hasPosition, g::updateConfig, g::tick, g::isFinished, g::close));
  }
}
