/*
 * Writes the same int both ways into an 8-byte buffer: the little-endian call gives 4,3,2,1 and
 * the big-endian call 1,2,3,4, while the buffer's own order stays BIG_ENDIAN.
 */
package app.sdk.core.io.bytes.writer;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;

import java.nio.ByteOrder;

import org.junit.Test;

public class BigEndianByteWriterTest {

    @Test
    public void writesIntsInBothByteOrders() {
        BigEndianByteWriter writer = new BigEndianByteWriter();
        writer.init(8);
        writer.writeIntLittleEndian(0x01020304);
        writer.writeIntBigEndian(0x01020304);
        assertEquals(ByteOrder.BIG_ENDIAN, writer.buffer.order());
        assertArrayEquals(new byte[]{4, 3, 2, 1, 1, 2, 3, 4}, writer.buffer.array());
    }
}
