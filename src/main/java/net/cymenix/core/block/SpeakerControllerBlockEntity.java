/*
 * Block entity for a speaker controller. It holds a one-slot inventory for a disc, a set of at
 * most sixteen paired speaker positions, and the fields of the current playback. Callers pair
 * speakers through addSpeaker and removeSpeaker and start or end playback with beginPlayback and
 * stopPlayback, and these call method_5431 when they change something. All of this state is saved
 * in method_11007 and restored in method_11014 under fixed keys.
 */
package net.cymenix.core.block;

import java.util.HashSet;
import java.util.Set;

import net.cymenix.core.registry.EntityTypeRegistry;
import net.minecraft.class_1262;
import net.minecraft.class_1263;
import net.minecraft.class_1264;
import net.minecraft.class_1657;
import net.minecraft.class_1799;
import net.minecraft.class_2338;
import net.minecraft.class_2371;
import net.minecraft.class_2487;
import net.minecraft.class_2499;
import net.minecraft.class_2512;
import net.minecraft.class_2520;
import net.minecraft.class_2561;
import net.minecraft.class_2586;
import net.minecraft.class_2680;

import org.jetbrains.annotations.Nullable;

public class SpeakerControllerBlockEntity extends class_2586 implements class_1263 {
    public static final int DISC_SLOT = 0;
    /**
     * addSpeaker checks this cap before inserting.
     */
    private static final int MAX_SPEAKERS = 16;

    /**
     * A single slot at index DISC_SLOT that starts empty.
     */
    private final class_2371<class_1799> items = class_2371.method_10213(1, class_1799.field_8037);
    /**
     * The set lets each position be paired only once, and removeSpeaker relies on position
     * equality to find entries.
     */
    private final Set<class_2338> pairedSpeakers = new HashSet<>();
    private boolean playing;
    @Nullable
    private String playingHash;
    @Nullable
    private String playingName;
    private long playStartTick;
    /**
     * The two use different units: playStartTick holds the game time passed to beginPlayback, and
     * this field holds seconds.
     */
    private int playLengthSeconds;

    public SpeakerControllerBlockEntity(class_2338 pos, class_2680 state) {
        super(EntityTypeRegistry.SPEAKER_CONTROLLER_BLOCK_ENTITY.get(), pos, state);
    }

    public class_1799 getDisc() {
        return items.get(DISC_SLOT);
    }

    public Set<class_2338> getPairedSpeakers() {
        // Set.copyOf returns an unmodifiable snapshot, so changes must go through addSpeaker and
        // removeSpeaker, and the snapshot does not reflect later pairings.
        return Set.copyOf(pairedSpeakers);
    }

    public int getMaxSpeakers() {
        return MAX_SPEAKERS;
    }

    public boolean addSpeaker(class_2338 speakerPos) {
        // Example: with 16 speakers paired, every call returns false, even for a position already
        // in the set. With 3 paired, a new position returns true, while a repeat returns false and
        // does not call method_5431.
        if (pairedSpeakers.size() >= MAX_SPEAKERS) {
            return false;
        }
        boolean added = pairedSpeakers.add(speakerPos.method_10062());
        if (added) {
            method_5431();
        }
        return added;
    }

    public void removeSpeaker(class_2338 speakerPos) {
        if (pairedSpeakers.remove(speakerPos)) {
            method_5431();
        }
    }

    public boolean isPlaying() {
        return playing;
    }

    @Nullable
    public String getPlayingHash() {
        return playingHash;
    }

    @Nullable
    public String getPlayingName() {
        return playingName;
    }

    public long getPlayStartTick() {
        return playStartTick;
    }

    public int getPlayLengthSeconds() {
        return playLengthSeconds;
    }

    /**
     * Overwrites any playback already in progress without stopping it first.
     */
    public void beginPlayback(String hash, String displayName, int lengthSeconds, long gameTime) {
        this.playing = true;
        this.playingHash = hash;
        this.playingName = displayName;
        this.playStartTick = gameTime;
        this.playLengthSeconds = lengthSeconds;
        method_5431();
    }

    public void stopPlayback() {
        this.playing = false;
        this.playingHash = null;
        this.playingName = null;
        // Resets every playback field to the value a fresh entity holds, so when isPlaying is
        // false there is no hash or name either.
        this.playStartTick = 0;
        this.playLengthSeconds = 0;
        method_5431();
    }

    public void dropContents() {
        // Without a level there is nowhere to spawn the item, so the disc stays in the slot.
        if (field_11863 == null) {
            return;
        }
        class_1799 stack = items.get(DISC_SLOT);
        if (!stack.method_7960()) {
            // The item spawns at the block centre, with 0.5 added on each axis. The slot is then
            // emptied so the same disc cannot drop twice.
            class_1264.method_5449(field_11863, field_11867.method_10263() + 0.5, field_11867.method_10264() + 0.5, field_11867.method_10260() + 0.5, stack);
            items.set(DISC_SLOT, class_1799.field_8037);
            method_5431();
        }
    }

    @Override
    public int method_5439() {
        return items.size();
    }

    @Override
    public boolean method_5442() {
        return items.get(DISC_SLOT).method_7960();
    }

    @Override
    public class_1799 method_5438(int slot) {
        return items.get(slot);
    }

    @Override
    public class_1799 method_5434(int slot, int amount) {
        class_1799 result = class_1262.method_5430(items, slot, amount);
        if (!result.method_7960()) {
            method_5431();
        }
        return result;
    }

    @Override
    public class_1799 method_5441(int slot) {
        // Unlike method_5434, this does not call method_5431.
        return class_1262.method_5428(items, slot);
    }

    @Override
    public void method_5447(int slot, class_1799 stack) {
        items.set(slot, stack);
        // The count is capped at method_5444, which is 1. A stack of 5 put here is stored with its
        // count cut to 1, and the cut changes the passed stack object itself, since items now
        // holds it.
        if (stack.method_7947() > method_5444()) {
            stack.method_7939(method_5444());
        }
        method_5431();
    }

    @Override
    public boolean method_5437(int slot, class_1799 stack) {
        // Any stack is accepted, not only discs.
        return true;
    }

    @Override
    public boolean method_5443(class_1657 player) {
        return class_1263.method_49105(this, player);
    }

    @Override
    public void method_5448() {
        items.clear();
        method_5431();
    }

    @Override
    public int method_5444() {
        return 1;
    }

    @Override
    public void method_11014(class_2487 tag) {
        super.method_11014(tag);
        // The slot is cleared first so that if the tag has no item for it, it ends up empty
        // instead of keeping the previous one.
        items.clear();
        class_1262.method_5429(tag, items);
        pairedSpeakers.clear();
        // The list is read only when the method_10573 type check passes, and each entry is cast to
        // class_2487 before decoding. Otherwise the pairings stay empty.
        if (tag.method_10573("Speakers", class_2520.field_33259)) {
            for (class_2520 speakerTag : tag.method_10554("Speakers", class_2520.field_33260)) {
                pairedSpeakers.add(class_2512.method_10691((class_2487) speakerTag));
            }
        }
        this.playing = tag.method_10577("Playing");
        // A null hash or name round-trips as an absent key, matching method_11007.
        this.playingHash = tag.method_10545("PlayingHash") ? tag.method_10558("PlayingHash") : null;
        this.playingName = tag.method_10545("PlayingName") ? tag.method_10558("PlayingName") : null;
        this.playStartTick = tag.method_10537("PlayStartTick");
        this.playLengthSeconds = tag.method_10550("PlayLengthSeconds");
    }

    @Override
    protected void method_11007(class_2487 tag) {
        super.method_11007(tag);
        class_1262.method_5426(tag, items);
        class_2499 list = new class_2499();
        for (class_2338 pos : pairedSpeakers) {
            list.add(class_2512.method_10692(pos));
        }
        // The list is written even when empty, so loading always replaces the pairing set.
        tag.method_10566("Speakers", list);
        tag.method_10556("Playing", playing);
        if (playingHash != null) {
            tag.method_10582("PlayingHash", playingHash);
        }
        if (playingName != null) {
            tag.method_10582("PlayingName", playingName);
        }
        tag.method_10544("PlayStartTick", playStartTick);
        tag.method_10569("PlayLengthSeconds", playLengthSeconds);
    }

    public class_2561 getDisplayName() {
        // Translation key used as the controller's display title.
        return class_2561.method_43471("block.cymenix.speaker_controller");
    }
}
