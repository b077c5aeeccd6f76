/*
 * Base for media filters. Subclasses supply the constraint type set and the filter result.
 * needFiltering returns true as soon as any constraint type's ILil check passes for the item, and
 * false when the set is empty or no check passes.
 */
package com.zhihu.matisse.filter;

import android.content.Context;

import com.zhihu.matisse.ILil_2;
import com.zhihu.matisse.internal.entity.Item;

import java.util.Set;

/**
 * 媒体文件过滤器，按约束类型判断文件是否需要过滤。
 */
public abstract class Filter {

    public static final int MIN = 0;
    public static final int K = 1024;
    /**
     * Equals Integer.MAX_VALUE.
     */
    public static final int MAX = 0x7fffffff;

    protected abstract Set<ILil_2> constraintTypes();

    public abstract com.zhihu.matisse.internal.entity.ILil_2 filter(Context context, Item item);

    protected boolean needFiltering(Context context, Item item) {
        for (ILil_2 type : constraintTypes()) {
            if (type.ILil(context.getContentResolver(), item.IL1Iii())) {
                return true;
            }
        }
        return false;
    }
}
