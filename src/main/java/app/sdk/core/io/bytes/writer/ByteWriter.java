package app.sdk.core.io.bytes.writer;

import java.nio.ByteBuffer;

/**
 * Writes bytes into a buffer made by init.
 */
public class ByteWriter {

    protected ByteBuffer buffer;

    /**
     * Makes a new buffer holding the given number of bytes.
     */
    public void init(int capacity) {
        buffer = ByteBuffer.allocate(capacity);
    }

    public void writeByte(byte b) {
        buffer.put(b);
    }
}
