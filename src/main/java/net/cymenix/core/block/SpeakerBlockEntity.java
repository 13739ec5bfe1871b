/*
 * Stores a speaker's link to a controller position, its link type, the cable positions between
 * them, a pairing deadline in game ticks, and its volume and distance settings, and saves all of
 * these to block data. Every mutator marks the entity dirty. Linking clears any pending pairing,
 * and unlink resets controller, type, pairing and cables together. Setters clamp their values and
 * keep the silent radius at least 4 above the full radius.
 */
package net.cymenix.core.block;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

import net.cymenix.core.registry.EntityTypeRegistry;
import net.cymenix.core.speaker.SpeakerLinkType;
import net.minecraft.class_2338;
import net.minecraft.class_2487;
import net.minecraft.class_2499;
import net.minecraft.class_2512;
import net.minecraft.class_2520;
import net.minecraft.class_2586;
import net.minecraft.class_2680;

import org.jetbrains.annotations.Nullable;

public class SpeakerBlockEntity extends class_2586 {

    public static final float DEFAULT_VOLUME = 1.0F;
    public static final int DEFAULT_FULL_RADIUS = 20;
    public static final int DEFAULT_SILENT_RADIUS = 72;

    @Nullable
    private class_2338 controllerPos;
    private SpeakerLinkType linkType = SpeakerLinkType.NONE;
    private float volumeScale = DEFAULT_VOLUME;
    private int fullRadius = DEFAULT_FULL_RADIUS;
    private int silentRadius = DEFAULT_SILENT_RADIUS;
    /**
     * Game tick until which pairing stays open; 0 means no pairing window.
     */
    private long pairingUntilTick;
    private final List<class_2338> cablePath = new ArrayList<>();

    public SpeakerBlockEntity(class_2338 pos, class_2680 state) {
        super(EntityTypeRegistry.SPEAKER_BLOCK_ENTITY.get(), pos, state);
    }

    @Nullable
    public class_2338 getControllerPos() {
        return controllerPos;
    }

    public SpeakerLinkType getLinkType() {
        return linkType;
    }

    public float getVolumeScale() {
        return volumeScale;
    }

    public int getFullRadius() {
        return fullRadius;
    }

    public int getSilentRadius() {
        return silentRadius;
    }

    public boolean isPairing(long gameTime) {
        // Strict comparison: after startPairing(1000, 200) the deadline is 1200, so tick 1199 is
        // pairing and tick 1200 is not.
        return pairingUntilTick > gameTime;
    }

    public void startPairing(long gameTime, int durationTicks) {
        this.pairingUntilTick = gameTime + durationTicks;
        method_5431();
    }

    public void clearPairing() {
        this.pairingUntilTick = 0L;
        method_5431();
    }

    public void linkTo(class_2338 controller, SpeakerLinkType type) {
        // Stores an immutable copy of the position, so a mutable position passed in can change
        // later without moving the link.
        this.controllerPos = controller.method_10062();
        this.linkType = type;
        this.pairingUntilTick = 0L;
        method_5431();
    }

    public void linkTo(class_2338 controller, SpeakerLinkType type, List<class_2338> cables) {
        linkTo(controller, type);
        cablePath.clear();
        // Null cables leave the path empty; each position is copied immutably before being kept.
        if (cables != null) {
            for (class_2338 pos : cables) {
                cablePath.add(pos.method_10062());
            }
        }
        method_5431();
    }

    public List<class_2338> getCablePath() {
        // Read-only view of the live list, so callers see later changes but cannot edit it.
        return Collections.unmodifiableList(cablePath);
    }

    public void unlink() {
        this.controllerPos = null;
        this.linkType = SpeakerLinkType.NONE;
        this.pairingUntilTick = 0L;
        this.cablePath.clear();
        method_5431();
    }

    public void clearCablePath() {
        this.cablePath.clear();
        method_5431();
    }

    public void setVolumeScale(float volumeScale) {
        this.volumeScale = Math.max(0.0F, Math.min(2.0F, volumeScale));
        method_5431();
    }

    public void setFullRadius(int fullRadius) {
        // Clamps to 4..64, then raises the silent radius if needed: setting 70 gives 64, and a
        // silent radius of 60 is lifted to 68.
        this.fullRadius = Math.max(4, Math.min(64, fullRadius));
        if (this.silentRadius < this.fullRadius + 4) {
            this.silentRadius = this.fullRadius + 4;
        }
        method_5431();
    }

    public void setSilentRadius(int silentRadius) {
        // The range is fullRadius + 4 up to 128; with fullRadius 20, a request of 10 becomes 24.
        this.silentRadius = Math.max(this.fullRadius + 4, Math.min(128, silentRadius));
        method_5431();
    }

    @Override
    public void method_11014(class_2487 tag) {
        super.method_11014(tag);
        if (tag.method_10545("Controller")) {
            this.controllerPos = class_2512.method_10691(tag.method_10562("Controller"));
        } else {
            this.controllerPos = null;
        }
        // Link type is stored by ordinal, so reordering SpeakerLinkType's constants would change
        // what saved speakers load as.
        this.linkType = SpeakerLinkType.fromOrdinal(tag.method_10550("LinkType"));
        // Missing settings fall back to the defaults; loaded values are not clamped the way the
        // setters clamp them.
        this.volumeScale = tag.method_10545("Volume") ? tag.method_10583("Volume") : DEFAULT_VOLUME;
        this.fullRadius = tag.method_10545("FullRadius") ? tag.method_10550("FullRadius") : DEFAULT_FULL_RADIUS;
        this.silentRadius = tag.method_10545("SilentRadius") ? tag.method_10550("SilentRadius") : DEFAULT_SILENT_RADIUS;
        this.pairingUntilTick = tag.method_10537("PairingUntil");
        this.cablePath.clear();
        // Checks that CablePath is a list; its elements are then read as compounds.
        if (tag.method_10573("CablePath", class_2520.field_33259)) {
            class_2499 list = tag.method_10554("CablePath", class_2520.field_33260);
            for (int i = 0; i < list.size(); i++) {
                this.cablePath.add(class_2512.method_10691(list.method_10602(i)));
            }
        }
    }

    @Override
    protected void method_11007(class_2487 tag) {
        super.method_11007(tag);
        if (controllerPos != null) {
            tag.method_10566("Controller", class_2512.method_10692(controllerPos));
        }
        tag.method_10569("LinkType", linkType.ordinal());
        tag.method_10548("Volume", volumeScale);
        tag.method_10569("FullRadius", fullRadius);
        tag.method_10569("SilentRadius", silentRadius);
        tag.method_10544("PairingUntil", pairingUntilTick);
        // An empty path writes no CablePath key, and load treats a missing key as an empty path.
        if (!cablePath.isEmpty()) {
            class_2499 list = new class_2499();
            for (class_2338 cablePos : cablePath) {
                list.add(class_2512.method_10692(cablePos));
            }
            tag.method_10566("CablePath", list);
        }
    }
}
