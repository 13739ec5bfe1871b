// Stand-in for Minecraft's JukeboxBlockEntity (yarn net.minecraft.block.entity.JukeboxBlockEntity): bare, the fields the mod's mixin shadows.
package net.minecraft;

public class class_2619 extends class_2586 {
    private long field_39482;
    private long field_39483;
    private boolean field_39484;

    // No vanilla block entity types are registered in this stand-in, so the type stays null.
    public class_2619(class_2338 pos, class_2680 state) { super(null, pos, state); }
}
