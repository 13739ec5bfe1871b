// Stand-in for yarn net.minecraft.util.hit.BlockHitResult.
package net.minecraft;

public class class_3965 {
	private final class_243 field_1329;
	private final class_2350 field_17588;
	private final class_2338 field_17589;
	private final boolean field_17591;

	public class_3965(class_243 pos, class_2350 side, class_2338 blockPos, boolean insideBlock) { field_1329 = pos; field_17588 = side; field_17589 = blockPos; field_17591 = insideBlock; }

	public class_243 method_17784() { return field_1329; }
	public class_2350 method_17780() { return field_17588; }
	public class_2338 method_17777() { return field_17589; }
	public boolean method_17781() { return field_17591; }
}
