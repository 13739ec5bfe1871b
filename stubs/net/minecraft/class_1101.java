// Stand-in for Minecraft's MovingSoundInstance (yarn net.minecraft.client.sound.MovingSoundInstance): a tickable sound with a done flag.
package net.minecraft;

public abstract class class_1101 extends class_1102 implements class_1117 {
    private boolean field_5438;

    protected class_1101(class_3414 sound, class_3419 category, class_5819 random) { super(sound, category, random); }
    public boolean method_4793() { return field_5438; }
    protected final void method_24876() { field_5438 = true; }
}
