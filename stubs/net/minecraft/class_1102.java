// Stand-in for Minecraft's AbstractSoundInstance (yarn net.minecraft.client.sound.AbstractSoundInstance): only the members the mod calls.
package net.minecraft;

public abstract class class_1102 implements class_1113 {
    protected final class_2960 field_5448;
    protected final class_3419 field_5447;
    protected final class_5819 field_38800;
    protected float field_5442 = 1.0f;
    protected double field_5439, field_5450, field_5449;
    protected boolean field_5446, field_18936;
    protected int field_5451;

    protected class_1102(class_3414 sound, class_3419 category, class_5819 random) {
        field_5448 = sound.method_14833();
        field_5447 = category;
        field_38800 = random;
    }

    public class_2960 method_4775() { return field_5448; }
    /**
     * Returns the field as is; the game multiplies it by the resolved sound's own volume.
     */
    public float method_4781() { return field_5442; }
    public double method_4784() { return field_5439; }
    public double method_4779() { return field_5450; }
    public double method_4778() { return field_5449; }
}
