// Stand-in for Minecraft's ClientWorld (yarn net.minecraft.client.world.ClientWorld): a client-side world with its own time.
package net.minecraft;

public class class_638 extends class_1937 {
    public class_638(long time) { super(true); this.time = time; }

    public void method_29090() { time++; }
}
