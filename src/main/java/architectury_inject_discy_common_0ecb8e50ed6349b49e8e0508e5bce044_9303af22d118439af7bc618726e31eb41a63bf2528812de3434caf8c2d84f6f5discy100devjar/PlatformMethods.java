/*
 * Reports the platform this build targets; getCurrentTarget always returns the fixed string
 * "fabric".
 */
package architectury_inject_discy_common_0ecb8e50ed6349b49e8e0508e5bce044_9303af22d118439af7bc618726e31eb41a63bf2528812de3434caf8c2d84f6f5discy100devjar;

public final class PlatformMethods {
    public static String getCurrentTarget() {
        return "fabric";
    }
}
