package net.cymenix.core.screen;

/** Holds the opener for the disc design studio screen so common code never references client-only classes. */
public final class DiscDesignStudioScreens {
	/**
	 * The no-op default lets open() be called safely before anything is registered.
	 */
	private static Runnable opener = () -> {};

	private DiscDesignStudioScreens() {
	}

	public static void registerOpener(Runnable openAction) {
		// A null action turns back into a no-op, so open() never runs null.
		opener = openAction != null ? openAction : () -> {};
	}

	public static void open() {
		opener.run();
	}
}
