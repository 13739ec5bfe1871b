package net.cymenix.core.item;

import net.cymenix.core.util.CymenixIdentifier;
import net.minecraft.class_1792;
import net.minecraft.class_1799;
import net.minecraft.class_1813;
import net.minecraft.class_2487;
import net.minecraft.class_2561;
import net.minecraft.class_3414;

import org.jetbrains.annotations.Nullable;

/**
 * A record bound to a library song through its stack NBT: the song's hash, name and length.
 */
public class CustomDiscItem extends class_1813 {
	public static final String HASH_KEY = "SongHash";
	public static final String NAME_KEY = "SongName";
	public static final String LENGTH_KEY = "SongLength";

	public CustomDiscItem(class_1792.class_1793 properties) {
		// Nominal sound and length; the bound song's own data decides what plays and for how long.
		super(1, class_3414.method_47908(new CymenixIdentifier("custom_disc")), properties, 180);
	}

	/**
	 * Every read gives null when the stack has no tag or lacks the key.
	 */
	@Nullable
	public static String readHash(class_1799 stack) {
		class_2487 tag = stack.method_7969();
		return tag != null && tag.method_10545(HASH_KEY) ? tag.method_10558(HASH_KEY) : null;
	}

	@Nullable
	public static class_2561 readDisplayName(class_1799 stack) {
		class_2487 tag = stack.method_7969();
		return tag != null && tag.method_10545(NAME_KEY) ? class_2561.method_43470(tag.method_10558(NAME_KEY)) : null;
	}

	@Nullable
	public static Integer readLengthSeconds(class_1799 stack) {
		class_2487 tag = stack.method_7969();
		// Boxed so that a missing length differs from 0.
		return tag != null && tag.method_10545(LENGTH_KEY) ? tag.method_10550(LENGTH_KEY) : null;
	}
}
