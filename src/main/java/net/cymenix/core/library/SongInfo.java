/*
 * Immutable record of one library song: content hash, display name, whole-second length and source
 * file.
 */
package net.cymenix.core.library;

import java.nio.file.Path;

public record SongInfo(String hash, String name, int lengthSeconds, Path file) {}
