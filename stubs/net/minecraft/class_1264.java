// Stand-in for Minecraft's ItemScatterer (yarn net.minecraft.util.ItemScatterer): spawns item entities, split like the game.
package net.minecraft;

public class class_1264 {
    /**
     * Drops get no velocity here, unlike the game's scattered ones.
     */
    public static void method_5449(class_1937 world, double x, double y, double z, class_1799 stack) {
        double width = 0.25, span = 1.0 - width, half = width / 2;
        double px = Math.floor(x) + world.random.nextDouble() * span + half;
        double py = Math.floor(y) + world.random.nextDouble() * span;
        double pz = Math.floor(z) + world.random.nextDouble() * span + half;
        while (!stack.method_7960()) world.method_8649(new class_1542(world, px, py, pz, stack.method_7971(world.random.nextInt(21) + 10)));
    }
}
