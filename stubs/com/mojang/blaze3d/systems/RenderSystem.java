// Stand-in for Mojang's RenderSystem (com.mojang.blaze3d.systems.RenderSystem): only the depth-test flag.
package com.mojang.blaze3d.systems;

public final class RenderSystem {
    public static boolean depthTest;

    /**
     * Only sets this flag; the real call changes GL depth-test state.
     */
    public static void disableDepthTest() { depthTest = false; }
    public static void enableDepthTest() { depthTest = true; }
}
