// Stand-in for Minecraft's SoundInstance (yarn net.minecraft.client.sound.SoundInstance): only the members the mod calls.
package net.minecraft;

public interface class_1113 {
    static class_5819 method_43221() { return class_5819.method_43047(); }
    class_2960 method_4775();
    float method_4781();
    double method_4784();
    double method_4779();
    double method_4778();
}
