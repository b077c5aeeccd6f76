package app.monitor.crash.core.util;

import java.io.PrintWriter;
import java.io.StringWriter;

public final class ThrowableUtil {

    /**
     * The full stack trace, causes included, as printed.
     */
    public static String getStackInfo(Throwable throwable) {
        StringWriter writer = new StringWriter();
        throwable.printStackTrace(new PrintWriter(writer));
        return writer.toString();
    }
}
