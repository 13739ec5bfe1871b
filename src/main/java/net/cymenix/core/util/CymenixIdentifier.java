package net.cymenix.core.util;

import net.minecraft.class_2960;

/**
 * An identifier in the mod's namespace.
 */
public class CymenixIdentifier extends class_2960 {
    public CymenixIdentifier(String path) {
        // The namespace is fixed to "cymenix", the same one every registry here uses.
        super("cymenix", path);
    }
}
