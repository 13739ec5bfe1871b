// Stand-in for Minecraft's SoundManager (yarn net.minecraft.client.sound.SoundManager): opens OpenAL like the sound engine, tracks playing instances.
package net.minecraft;

import java.nio.ByteBuffer;
import java.nio.IntBuffer;
import java.util.ArrayList;
import java.util.List;
import org.lwjgl.openal.AL;
import org.lwjgl.openal.ALC;
import org.lwjgl.openal.ALC10;
import org.lwjgl.openal.ALCCapabilities;

public class class_1144 {
    public final List<class_1113> playing = new ArrayList<>();
    private final long device, context;

    public class_1144(class_315 options) {
        device = ALC10.alcOpenDevice((ByteBuffer) null);
        if (device == 0L) throw new IllegalStateException("Failed to open OpenAL device");
        ALCCapabilities caps = ALC.createCapabilities(device);
        context = ALC10.alcCreateContext(device, (IntBuffer) null);
        ALC10.alcMakeContextCurrent(context);
        AL.createCapabilities(caps);
    }

    /**
     * Only records the instance and plays nothing, unlike the game, which plays the sound through
     * OpenAL.
     */
    public void method_4873(class_1113 sound) { if (!playing.contains(sound)) playing.add(sound); }
    public void method_4870(class_1113 sound) { playing.remove(sound); }
    public boolean method_4877(class_1113 sound) { return playing.contains(sound); }

    public void method_18670(boolean paused) {
        if (paused) return;
        for (class_1113 s : List.copyOf(playing)) {
            if (!(s instanceof class_1117 t)) continue;
            t.method_16896();
            if (t.method_4793()) playing.remove(s);
        }
    }

    public void method_4882() {
        playing.clear();
        ALC10.alcMakeContextCurrent(0L);
        ALC10.alcDestroyContext(context);
        ALC10.alcCloseDevice(device);
    }
}
