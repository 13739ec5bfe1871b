// Stand-in for yarn net.minecraft.network.PacketByteBuf over a Netty ByteBuf.
package net.minecraft;

import io.netty.buffer.ByteBuf;
import java.nio.charset.StandardCharsets;

public class class_2540 {
	private final ByteBuf parent;

	public class_2540(ByteBuf parent) { this.parent = parent; }

	public class_2540 method_10804(int v) {
		for (; (v & -128) != 0; v >>>= 7) parent.writeByte(v & 127 | 128);
		parent.writeByte(v);
		return this;
	}

	public int method_10816() {
		int v = 0, i = 0;
		byte b;
		do {
			b = parent.readByte();
			v |= (b & 127) << i++ * 7;
			if (i > 5) throw new RuntimeException("VarInt too big");
		} while ((b & 128) != 0);
		return v;
	}

	public class_2540 method_10807(class_2338 p) { parent.writeLong(p.method_10063()); return this; }
	public class_2338 method_10811() { return class_2338.method_10092(parent.readLong()); }

	public class_2540 method_10814(String s) {
		byte[] b = s.getBytes(StandardCharsets.UTF_8);
		method_10804(b.length).parent.writeBytes(b);
		return this;
	}

	/**
	 * Strings are read and written here with no length limit; the game throws for a string longer
	 * than 32767 characters.
	 */
	public String method_19772() {
		byte[] b = new byte[method_10816()];
		parent.readBytes(b);
		return new String(b, StandardCharsets.UTF_8);
	}

	public class_2540 writeInt(int v) { parent.writeInt(v); return this; }
	public int readInt() { return parent.readInt(); }
	public class_2540 writeLong(long v) { parent.writeLong(v); return this; }
	public long readLong() { return parent.readLong(); }
	public class_2540 writeFloat(float v) { parent.writeFloat(v); return this; }
	public float readFloat() { return parent.readFloat(); }
	public class_2540 writeBoolean(boolean v) { parent.writeBoolean(v); return this; }
	public boolean readBoolean() { return parent.readBoolean(); }
}
