/*
 * After the pack repository is constructed, adds one more repository source that offers the
 * dynamic sound pack. The source set is copied into an insertion-ordered set, extended and stored
 * back as an immutable set, which is why the final field is shadowed as mutable. The added lambda
 * reads DynamicSoundPackManager each time it runs, so it offers nothing while no pack exists and
 * picks up a pack created later.
 */
package net.cymenix.mixin;

import com.google.common.collect.ImmutableSet;

import java.util.LinkedHashSet;
import java.util.Set;

import net.cymenix.core.client.resource.DynamicSoundPack;
import net.cymenix.core.client.resource.DynamicSoundPackManager;
import net.minecraft.class_2561;
import net.minecraft.class_3264;
import net.minecraft.class_3283;
import net.minecraft.class_3285;
import net.minecraft.class_3288;
import net.minecraft.class_5352;

import org.spongepowered.asm.mixin.Final;
import org.spongepowered.asm.mixin.Mixin;
import org.spongepowered.asm.mixin.Mutable;
import org.spongepowered.asm.mixin.Shadow;
import org.spongepowered.asm.mixin.injection.At;
import org.spongepowered.asm.mixin.injection.Inject;
import org.spongepowered.asm.mixin.injection.callback.CallbackInfo;

@Mixin(value = class_3283.class)
public abstract class PackRepositoryMixin {

    @Mutable
    @Final
    @Shadow
    private Set<class_3285> field_14227;

    @Inject(method = "<init>([Lnet/minecraft/server/packs/repository/RepositorySource;)V", at = @At("RETURN"))
    private void cymenix$injectDynamicSoundSource(class_3285[] originalSources, CallbackInfo ci) {
        // LinkedHashSet keeps the existing sources in order and appends the dynamic source last.
        Set<class_3285> mutable = new LinkedHashSet<>(this.field_14227);
        mutable.add((consumer) -> {
            DynamicSoundPack dynamicPack = DynamicSoundPackManager.getPack();
            if (dynamicPack == null) {
                return;
            }

            // Ignores the requested id and always returns the same pack instance.
            class_3288.class_7680 supplier = (id) -> dynamicPack;
            // Builds a required client resource pack; creation can yield null when the pack's
            // metadata cannot be read, which the check below handles.
            class_3288 pack = class_3288.method_45275(
                "cymenix/dynamic_sounds",
                class_2561.method_43470("Cymenix Songs"),
                true,
                supplier,
                class_3264.field_14188,
                class_3288.class_3289.field_14280,
                class_5352.field_25348
            );

            if (pack != null) {
                consumer.accept(pack);
            }
        });

        this.field_14227 = ImmutableSet.copyOf(mutable);
    }
}
