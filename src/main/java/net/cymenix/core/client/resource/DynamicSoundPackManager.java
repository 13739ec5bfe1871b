/*
 * Holds the last DynamicSoundPack built from the current SongLibrary; getPack returns null until
 * rebuild has run once.
 */
package net.cymenix.core.client.resource;

import net.cymenix.core.library.SongLibrary;

import org.jetbrains.annotations.Nullable;

public final class DynamicSoundPackManager {
    private static DynamicSoundPack pack;

    private DynamicSoundPackManager() {}

    public static void rebuild() {
        pack = new DynamicSoundPack(SongLibrary.get().songs());
    }

    @Nullable
    public static DynamicSoundPack getPack() {
        return pack;
    }
}
