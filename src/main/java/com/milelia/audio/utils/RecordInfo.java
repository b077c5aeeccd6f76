/*
 * Serializable metadata for one recording file, whose equality and hash depend only on the name,
 * ignoring case, and the last-modified time.
 */
package com.milelia.audio.utils;

import java.io.Serializable;

public class RecordInfo implements Serializable {

    /**
     * 文件（夹）名称
     */
    public String name;
    /**
     * 文件创建时间
     */
    public long createdTime;
    /**
     * 文件最后修改时间
     */
    public long lastModified;
    /**
     * 文件类型
     */
    public int type;
    /**
     * 文件大小
     */
    public long size;
    /**
     * 文件路径（绝对，包括子路径）
     */
    public String path;
    /**
     * 分组名称
     */
    public String title;
    /**
     * 索引
     */
    public int index;

    /**
     * 按名称（忽略大小写）和最后修改时间比较
     */
    @Override
    public boolean equals(Object obj) {
        try {
            RecordInfo info = (RecordInfo) obj;
            return this.name.equalsIgnoreCase(info.name) && this.lastModified==(info.lastModified);
        } catch (ClassCastException e) {
            e.printStackTrace();
            // Any argument that is not a RecordInfo falls back to identity comparison after its
            // stack trace is printed.
            return super.equals(obj);
        }
    }

    /**
     * Equal records share lastModified, so they hash alike.
     */
    @Override
    public int hashCode() {
        // Hashing only lastModified keeps this consistent with equals even when names differ only
        // in case. For example, "A.wav" and "a.wav" with the same time are equal and hash alike.
        return Long.hashCode(lastModified);
    }

}
