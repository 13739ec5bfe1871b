/*
 * Lists how a speaker is tied to a controller. fromOrdinal maps a number back to a constant and
 * sends any out-of-range value, such as -1 or 3, to NONE.
 */
package net.cymenix.core.speaker;

public enum SpeakerLinkType {
    NONE,
    WIRELESS,
    WIRED;

    public static SpeakerLinkType fromOrdinal(int i) {
        SpeakerLinkType[] values = values();
        return i >= 0 && i < values.length ? values[i] : NONE;
    }
}
