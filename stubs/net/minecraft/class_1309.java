// Stand-in for Minecraft's LivingEntity (yarn net.minecraft.entity.LivingEntity): hand stacks.
package net.minecraft;

public abstract class class_1309 extends class_1297 {
    protected class_1309(class_1937 world, float width, float height) { super(world, width, height); }

    public abstract class_1799 method_5998(class_1268 hand);

    public abstract void method_6122(class_1268 hand, class_1799 stack);
}
