// Stand-in for Minecraft's Entity (yarn net.minecraft.entity.Entity): world, position, yaw, UUID, bounding box.
package net.minecraft;

import java.util.UUID;

public abstract class class_1297 {
    private final class_1937 world;
    protected UUID field_6021 = UUID.randomUUID();
    private double x, y, z;
    private float field_6031;
    private boolean sneaking;
    private final float width, height;

    protected class_1297(class_1937 world, float width, float height) { this.world = world; this.width = width; this.height = height; }

    public class_1937 method_37908() { return world; }

    public UUID method_5667() { return field_6021; }

    public void method_23327(double x, double y, double z) { this.x = x; this.y = y; this.z = z; }

    public double method_23317() { return x; }
    public double method_23318() { return y; }
    public double method_23321() { return z; }

    public float method_5751() { return height * 0.85f; }

    public double method_23320() { return y + method_5751(); }

    public float method_36454() { return field_6031; }

    public void method_36456(float yaw) { field_6031 = yaw; }

    public boolean method_5715() { return sneaking; }

    public void method_5660(boolean sneaking) { this.sneaking = sneaking; }

    public class_2350 method_5735() { return class_2350.method_10150(field_6031); }

    public double method_5649(double x, double y, double z) {
        double dx = this.x - x, dy = this.y - y, dz = this.z - z;
        return dx * dx + dy * dy + dz * dz;
    }

    public class_238 method_5829() { return new class_238(x - width / 2, y, z - width / 2, x + width / 2, y + height, z + width / 2); }
}
