/*
 * Builds and encodes the data used to open the speaker controller menu: the controller position
 * followed by a count-prefixed list of SpeakerRow entries. Rows come from the controller's paired
 * speaker positions, read from their current speaker block entities. The write and read methods
 * must handle the same fields in the same order, because SpeakerControllerMenu's buffer
 * constructor reads the position and then readSpeakerRows. createServerMenu builds a menu from the
 * same row list.
 */
package net.cymenix.core.screen;

import java.util.ArrayList;
import java.util.List;

import net.cymenix.core.block.SpeakerBlockEntity;
import net.cymenix.core.block.SpeakerControllerBlockEntity;
import net.cymenix.core.speaker.SpeakerLinkType;
import net.minecraft.class_1657;
import net.minecraft.class_1661;
import net.minecraft.class_1703;
import net.minecraft.class_2338;
import net.minecraft.class_2540;
import net.minecraft.class_2561;
import net.minecraft.class_2586;

/**
 * Shared menu open-data and helpers for the speaker controller in-world screen.
 */
public final class SpeakerControllerMenuData {
	private SpeakerControllerMenuData() {
	}

	/**
	 * Snapshot of one paired speaker: its position, link type, volume scale and two radii.
	 */
	public record SpeakerRow(class_2338 pos, SpeakerLinkType linkType, float volumeScale, int fullRadius, int silentRadius) {
	}

	public static class_2561 title() {
		return class_2561.method_43471("block.cymenix.speaker_controller");
	}

	public static void writeOpeningData(SpeakerControllerBlockEntity controller, class_2540 buf) {
		// The position must be written first, because the buffer constructor reads it before the
		// rows.
		buf.method_10807(controller.method_11016());
		List<SpeakerRow> rows = rowsForController(controller);
		writeSpeakerRows(buf, rows);
	}

	public static void writeSpeakerRows(class_2540 buf, List<SpeakerRow> rows) {
		// The count prefix tells readSpeakerRows how many rows to read.
		buf.method_10804(rows.size());
		for (SpeakerRow row : rows) {
			writeSpeakerRow(buf, row);
		}
	}

	public static List<SpeakerRow> readSpeakerRows(class_2540 buf) {
		int count = buf.method_10816();
		List<SpeakerRow> rows = new ArrayList<>(count);
		for (int i = 0; i < count; i++) {
			rows.add(readSpeakerRow(buf));
		}
		return rows;
	}

	private static void writeSpeakerRow(class_2540 buf, SpeakerRow row) {
		buf.method_10807(row.pos());
		// The link type is sent as its ordinal and turned back with fromOrdinal, so both sides
		// need the same enum order.
		buf.method_10804(row.linkType().ordinal());
		buf.writeFloat(row.volumeScale());
		buf.method_10804(row.fullRadius());
		buf.method_10804(row.silentRadius());
	}

	private static SpeakerRow readSpeakerRow(class_2540 buf) {
		// Java evaluates arguments left to right, so the fields are read as position, link type,
		// volume, full radius, silent radius, matching writeSpeakerRow.
		return new SpeakerRow(buf.method_10811(),
				SpeakerLinkType.fromOrdinal(buf.method_10816()),
				buf.readFloat(), buf.method_10816(), buf.method_10816());
	}

	public static class_1703 createServerMenu(int syncId, class_1661 inv, class_1657 player,
			SpeakerControllerBlockEntity controller) {
		List<SpeakerRow> rows = rowsForController(controller);
		return new SpeakerControllerMenu(syncId, inv, controller, rows);
	}

	public static List<SpeakerRow> rowsForController(SpeakerControllerBlockEntity controller) {
		List<SpeakerRow> rows = new ArrayList<>();
		// A controller with no level gives an empty list.
		if (controller.method_10997() == null) {
			return rows;
		}
		for (class_2338 speakerPos : controller.getPairedSpeakers()) {
			class_2586 be = controller.method_10997().method_8321(speakerPos);
			// Paired positions whose block entity is missing or is not a speaker are left out, so
			// there can be fewer rows than paired positions.
			if (be instanceof SpeakerBlockEntity speaker) {
				rows.add(new SpeakerRow(speakerPos, speaker.getLinkType(), speaker.getVolumeScale(),
						speaker.getFullRadius(), speaker.getSilentRadius()));
			}
		}
		return rows;
	}
}
