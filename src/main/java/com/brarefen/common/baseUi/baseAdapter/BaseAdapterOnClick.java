package com.brarefen.common.baseUi.baseAdapter;

import android.view.View;

/**
 * Hears a click on an item: the view, the item's position and its data.
 */
public interface BaseAdapterOnClick {
    void baseOnClick(View view, int position, Object data);
}
