/*
 * Sets the inherited buffer to big-endian order on init and adds two int writers that emit one
 * byte at a time in a fixed order, whatever that buffer order is.
 */
package app.sdk.core.io.bytes.writer;

import java.nio.ByteOrder;

public class BigEndianByteWriter extends ByteWriter {


    @Override
    public void init(int order) {
        super.init(order);
        // Set after super.init, so this order wins over any order set there.
        buffer.order(ByteOrder.BIG_ENDIAN);
    }


    /**
     * For 0x11223344 this writes 44, 33, 22, 11, while writeIntBigEndian writes 11, 22, 33, 44.
     */
    public void writeIntLittleEndian(int v) {
        writeByte((byte) (v & 0xFF));
        writeByte((byte) ((v >> 8) & 0xFF));
        writeByte((byte) ((v >> 16) & 0xFF));
        writeByte((byte) ((v >> 24) & 0xFF));
    }

    public void writeIntBigEndian(int v) {
        writeByte((byte) ((v >> 24) & 0xFF));
        writeByte((byte) ((v >> 16) & 0xFF));
        writeByte((byte) ((v >> 8) & 0xFF));
        writeByte((byte) (v & 0xFF));
    }
}
