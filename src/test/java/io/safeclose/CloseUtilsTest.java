/*
 * Tests closeWithSuppressed with a Closeable whose close always throws the same IOException. With
 * a null primary, that IOException itself leaves the call. With a primary, it is added to the
 * primary's suppressed list and the call returns normally.
 */
package io.safeclose;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.fail;

import java.io.Closeable;
import java.io.IOException;

import org.junit.Test;

public class CloseUtilsTest {
    private final IOException closeError = new IOException("close");
    private final Closeable failing = () -> {
        throw closeError;
    };

    @Test
    public void closeFailurePropagatesWithoutPrimary() {
        try {
            CloseUtils.INSTANCE.closeWithSuppressed(failing, null);
            // fail() throws an AssertionError, which is not an Exception, so the catch below lets
            // it through and the test fails if nothing was thrown.
            fail();
        } catch (Exception e) {
            assertSame(closeError, e);
        }
    }

    @Test
    public void closeFailureIsSuppressedIntoPrimary() {
        RuntimeException primary = new RuntimeException("work");
        CloseUtils.INSTANCE.closeWithSuppressed(failing, primary);
        assertArrayEquals(new Throwable[]{closeError}, primary.getSuppressed());
    }
}
