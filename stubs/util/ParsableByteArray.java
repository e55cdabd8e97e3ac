// Stand-in for the media player's byte reader (ExoPlayer-like ParsableByteArray, obfuscated names).
package util;

public final class ParsableByteArray {
    /** The data. */
    public byte[] a = new byte[0];
    /** Position. */
    public int b;
    /** Limit. */
    public int c;

    /** Bytes left before the limit. */
    public int a() {
        return c - b;
    }

    /** Reads an unsigned byte. */
    public int u() {
        return a[b++] & 0xFF;
    }

    /** Reads an unsigned big-endian short. */
    public int z() {
        int value = (a[b] & 0xFF) << 8 | (a[b + 1] & 0xFF);
        b += 2;
        return value;
    }

    /** Skips bytes. */
    public void G(int count) {
        b += count;
    }

    /** Sets the position. */
    public void F(int position) {
        // There is no range check here, whereas ExoPlayer's setPosition, and skipBytes through it,
        // rejects a position outside zero to the limit.
        b = position;
    }

    /** Empties the array for size bytes, growing it when needed. */
    public void C(int size) {
        if (a.length < size) a = new byte[size];
        b = 0;
        c = size;
    }

    public void readBytes(byte[] target, int offset, int length) {
        System.arraycopy(a, b, target, offset, length);
        b += length;
    }

    public void reset(byte[] data, int limit) {
        a = data;
        b = 0;
        c = limit;
    }
}
