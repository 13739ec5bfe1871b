package net.cymenix.core.screen;

/**
 * Layout constants for the speaker controller screen.
 */
public final class SpeakerControllerLayout {
	/** Width of the vanilla container panel. */
	public static final int PANEL_WIDTH = 176;

	/** Height of the vanilla container panel. */
	public static final int VANILLA_PANEL_H = 166;

	/** Full panel height, including the top extension. */
	public static final int PANEL_HEIGHT = 240;

	/** Extra height above the vanilla panel. */
	public static final int TOP_EXTENSION = PANEL_HEIGHT - VANILLA_PANEL_H;

	/** Disc/CD slot — top-right of the extended panel. */
	public static final int DISC_SLOT_X = 152;

	public static final int DISC_SLOT_Y = 22;

	/** Play — top-left of network section. */
	public static final int PLAY_X = 8;

	public static final int PLAY_Y = 16;

	/** Stop — below play. */
	public static final int STOP_X = 8;

	public static final int STOP_Y = 36;

	public static final int BUTTON_W = 56;

	public static final int BUTTON_H = 18;

	/** Paired speakers list header. */
	public static final int LIST_HEADER_Y = 58;

	public static final int LIST_X = 8;

	public static final int LIST_Y = 70;

	public static final int LIST_W = 160;

	/** Height per speaker row. */
	public static final int ROW_HEIGHT = 18;

	public static final int MAX_VISIBLE_ROWS = 3;

	/** Height of the list region. */
	public static final int LIST_H = MAX_VISIBLE_ROWS * ROW_HEIGHT;

	/** Control buttons on each speaker row. */
	public static final int ROW_BUTTON_W = 11;

	public static final int ROW_BUTTON_H = 14;

	public static final int ROW_BUTTON_GAP = 1;

	public static final int ROW_BUTTON_COUNT = 5;

	/** Width of the row buttons: {@link #ROW_BUTTON_COUNT} buttons separated by {@link #ROW_BUTTON_GAP}. */
	public static final int ROW_CONTROLS_W = 59;

	/**
	 * 107 + 59 = 166, which leaves 10 pixels before the 176 wide panel edge.
	 */
	public static final int ROW_CONTROLS_X = 107;

	/** Range and volume columns of each row. */
	public static final int ROW_RNG_COL_W = 20;

	public static final int ROW_VOL_COL_W = 24;

	public static final int ROW_RNG_X = 86;

	public static final int ROW_VOL_X = 61;

	/** Player inventory section, below the speaker list. */
	public static final int INV_SECTION_Y = 145;

	/**
	 * Positions below are relative to the top of the extended panel.
	 */
	public static final int INV_LABEL_Y = INV_SECTION_Y + 1;

	public static final int INV_Y = INV_SECTION_Y + 13;

	/**
	 * Three inventory rows of 18 plus a 4 pixel gap: 158 + 58 = 216.
	 */
	public static final int HOTBAR_Y = INV_Y + 3 * 18 + 4;

	/** Source of the inventory strip in the panel texture. */
	public static final int INV_TEXTURE_U = 0;

	/**
	 * Takes the bottom 95 pixel strip of the vanilla panel, starting at 166 - 95 = 71.
	 */
	public static final int INV_TEXTURE_V = VANILLA_PANEL_H - 95; // 71

	public static final int INV_TEXTURE_H = 95;

	private SpeakerControllerLayout() {
	}
}
