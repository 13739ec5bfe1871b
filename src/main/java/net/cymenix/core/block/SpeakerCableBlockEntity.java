/*
 * Block entity stored in each speaker cable that holds an optional controller position and speaker
 * position, which together form its link. assignLink sets both and clearLink empties both, each
 * signalling the change through method_5431. The pair is saved and loaded under the Controller and
 * Speaker tag keys.
 */
package net.cymenix.core.block;

import net.cymenix.core.registry.EntityTypeRegistry;
import net.minecraft.class_2338;
import net.minecraft.class_2487;
import net.minecraft.class_2512;
import net.minecraft.class_2586;
import net.minecraft.class_2680;

import org.jetbrains.annotations.Nullable;

public class SpeakerCableBlockEntity extends class_2586 {
    @Nullable
    private class_2338 controllerPos;
    @Nullable
    private class_2338 speakerPos;

    public SpeakerCableBlockEntity(class_2338 pos, class_2680 state) {
        super(EntityTypeRegistry.SPEAKER_CABLE_BLOCK_ENTITY.get(), pos, state);
    }

    @Nullable
    public class_2338 getControllerPos() {
        return controllerPos;
    }

    @Nullable
    public class_2338 getSpeakerPos() {
        return speakerPos;
    }

    /**
     * A cable counts as linked only when both ends are set. A half-filled pair, which method_11014
     * can produce from a tag holding only one key, reports as unlinked.
     */
    public boolean isLinked() {
        return controllerPos != null && speakerPos != null;
    }

    public void assignLink(class_2338 controller, class_2338 speaker) {
        // Both positions go through method_10062 before they are stored.
        this.controllerPos = controller.method_10062();
        this.speakerPos = speaker.method_10062();
        method_5431();
    }

    public void clearLink() {
        this.controllerPos = null;
        this.speakerPos = null;
        method_5431();
    }

    @Override
    public void method_11014(class_2487 tag) {
        super.method_11014(tag);
        // A missing key loads as null, so a tag from an unlinked cable loads as unlinked instead
        // of keeping the old positions.
        this.controllerPos = tag.method_10545("Controller")
                ? class_2512.method_10691(tag.method_10562("Controller"))
                : null;
        this.speakerPos = tag.method_10545("Speaker")
                ? class_2512.method_10691(tag.method_10562("Speaker"))
                : null;
    }

    @Override
    protected void method_11007(class_2487 tag) {
        super.method_11007(tag);
        // A null end is left out of the tag, which matches the key checks in method_11014.
        if (controllerPos != null) {
            tag.method_10566("Controller", class_2512.method_10692(controllerPos));
        }
        if (speakerPos != null) {
            tag.method_10566("Speaker", class_2512.method_10692(speakerPos));
        }
    }
}
