package unnamed;

import java.util.Vector;

/**
 * A frame of an AnimatedImage: its time from the start of the animation, and its pixels, either
 * whole or as changed rows over earlier pixels. Rows startY to endY (exclusive) are the ones it
 * changes.
 */
final class Frame {

    private final int time;

    private byte[] pixels;

    /** The changed rows by their index, null where a row is the earlier pixels'. */
    private byte[][] rows;

    int startY;

    int endY;

    /** A key frame: all its pixels are its own. */
    Frame(int time, byte[] pixels) {
        this.time = time;
        this.pixels = pixels;
        // endY MAX_VALUE with startY 0 makes a key frame count as changing every row.
        endY = Integer.MAX_VALUE;
    }

    /**
     * Changed rows over earlier pixels. With completeReuse the frame keeps reusing the earlier
     * pixels and only holds the rows; otherwise it writes the rows into a copy of its own.
     */
    Frame(int time, byte[] pixels, Vector rowIndexes, Vector rows, boolean completeReuse) {
        this(time, pixels);
        // The bounds start inverted, so the first index sets both.
        startY = Integer.MAX_VALUE;
        endY = 0;
        for (int i = 0; i < rowIndexes.size(); i++) {
            int y = ((Integer) rowIndexes.elementAt(i)).intValue();
            startY = Math.min(startY, y);
            endY = Math.max(endY, y + 1);
        }
        // With no row indexes startY stays at MAX_VALUE. Clamping it to endY 0 gives an empty
        // band.
        startY = Math.min(startY, endY);
        // Indexed by row number, so it spans 0 to endY. Rows outside the given indexes stay null.
        this.rows = new byte[endY][];
        for (int i = 0; i < rowIndexes.size(); i++) {
            this.rows[((Integer) rowIndexes.elementAt(i)).intValue()] = (byte[]) rows.elementAt(i);
        }
        if (!completeReuse) {
            byte[] own = new byte[pixels.length];
            System.arraycopy(pixels, 0, own, 0, pixels.length);
            for (int y = startY; y < endY; y++) {
                if (this.rows[y] != null) {
                    // Row y starts at y times the row length, so every row is taken to be one
                    // image row long. With 20 byte rows, row 3 starts at 60.
                    System.arraycopy(this.rows[y], 0, own, y * this.rows[y].length, this.rows[y].length);
                }
            }
            this.pixels = own;
            // The rows now live in own, so rowOf returns null and pixelsOf holds the whole frame.
            this.rows = null;
        }
    }

    /**
     * A copy of frame at width x height over the scaled pixels; steps are the source pixels a
     * target pixel moves on, in 16.16 fixed point.
     */
    Frame(int time, byte[] pixels, Frame frame, int widthStep, int heightStep, int width, int height) {
        this(time, pixels);
        // Rows scale by 65536 / heightStep, with startY rounded down and endY up so the band
        // covers every changed row. Halving (0x20000), rows 3 to 7 become 1 to 4. The long shift
        // cannot overflow.
        startY = (int) Math.min(height, ((long) frame.startY << 16) / heightStep);
        endY = (int) Math.min(height, (((long) frame.endY << 16) + heightStep - 1) / heightStep);
        if (frame.rows != null) {
            // Only rows inside the band are filled. The others stay null.
            rows = new byte[endY][];
            for (int y = startY; y < endY; y++) {
                // The nearest source row, rounded down.
                byte[] row = rowOf(frame, (y * heightStep) >> 16);
                if (row != null) {
                    rows[y] = new byte[width];
                    for (int x = 0; x < width; x++) {
                        rows[y][x] = row[(x * widthStep) >> 16];
                    }
                }
            }
        }
    }

    /** The frame's time from the start of the animation. */
    int getDelay() {
        return time;
    }

    static byte[] pixelsOf(Frame frame) {
        return frame.pixels;
    }

    /** The frame's own row y, or null where the row is that of its pixels. */
    static byte[] rowOf(Frame frame, int y) {
        return frame.rows != null && y < frame.rows.length ? frame.rows[y] : null;
    }
}
