package io.safeclose

import java.io.Closeable

/**
 * 关闭工具
 */
object CloseUtils {

    /**
     * 安全关闭（如果原始异常不为空，关闭时的异常会 addSuppressed）
     *
     * @param closeable Closeable
     * @param primary   业务代码抛出的异常
     */
    fun closeWithSuppressed(closeable: Closeable?, primary: Throwable?) {
        // With no primary exception a close failure propagates to the caller; otherwise it is
        // added as suppressed so the primary exception stays visible.
        if (closeable == null) return
        if (primary == null) {
            closeable.close()
        } else {
            try {
                closeable.close()
            } catch (closeErr: Throwable) {
                // 主异常 addSuppressed 关闭异常
                primary.addSuppressed(closeErr)
            }
        }
    }
}
