/*
 * Shows the VIP products, one cell each, and marks the product whose vip type equals selectType;
 * setSelectType redraws every cell so the mark moves.
 */
package com.brarefen.modulepay.adapter;

import android.content.Context;
import android.graphics.Paint;
import android.view.View;
import android.widget.TextView;

import com.brarefen.common.base.BaseRecylerAdapter;
import com.brarefen.modulepay.R;
import com.brarefen.modulepay.bean.ProductInfo;

import java.util.List;

/**
 * A cell per VIP product: name, price, struck-through original price and description; the cell of
 * the selected vip type shows selected.
 */
public class AppProductAdapter extends BaseRecylerAdapter<ProductInfo> {
    /**
     * Starts at 0, so until setSelectType is called, a product with vip type 0 shows as selected.
     */
    private int selectType;

    public AppProductAdapter(Context context, List<ProductInfo> list, int layoutId) {
        super(context, list, layoutId);
    }

    public void setSelectType(int selectType) {
        this.selectType = selectType;
        notifyDataSetChanged();
    }

    @Override
    protected void convert(View itemView, ProductInfo item, int position) {
        ((TextView) itemView.findViewById(R.id.tv_product_name)).setText(item.getProductName());
        ((TextView) itemView.findViewById(R.id.tv_price)).setText(context.getString(R.string.price, item.getPrice()));
        TextView originalPrice = itemView.findViewById(R.id.tv_original_price);
        originalPrice.setText(context.getString(R.string.price, item.getOriginalPrice()));
        // The strike flag is ORed into the view's current flags, so no other paint flag is lost.
        originalPrice.setPaintFlags(originalPrice.getPaintFlags() | Paint.STRIKE_THRU_TEXT_FLAG);
        ((TextView) itemView.findViewById(R.id.tv_context)).setText(item.getContext());
        // Set on every bind, so a recycled cell does not keep the selection of the product it
        // showed before.
        itemView.setSelected(item.getVipType() == selectType);
    }
}
