/*
 * Feeds a RecyclerView a leading spacer of a fixed width, followed by one-second time labels. Of
 * the 3600 items, position 0 is the spacer and positions 1 to 3599 show 00:00 through 59:58. The
 * view type selects the layout inflated in onCreateViewHolder. Binding clears the spacer's
 * background. For a label, binding subtracts one from the position and formats the result as
 * zero-padded minutes and seconds.
 */
package com.v.audio.adapter;

import android.graphics.Color;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.v.audio.R;

public class TimeAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

    /**
     * Spacer width, passed to every SpacerViewHolder when it is created.
     */
    private int width;

    public TimeAdapter(int width) {
        this.width = width;
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
        if (position == 0) {
            SpacerViewHolder spacerHolder = (SpacerViewHolder) holder;
            // This runs on every bind, so a recycled spacer always ends up transparent.
            spacerHolder.imageView.setBackgroundColor(Color.TRANSPARENT);
        } else {
            ItemViewHolder labelHolder = (ItemViewHolder) holder;
            // Removes the spacer from the count so the first label reads 00:00. For example,
            // position 75 becomes 74 seconds and shows 01:14.
            position--;
            int minute = position / 60;
            int second = position % 60;
            String format;
            // Positions stop at 3599, so minutes never exceed 59 and two digits always suffice.
            if (minute < 10) {
                format = "0" + minute;
            } else {
                format = "" + minute;
            }
            if (second < 10) {
                format = format + ":0" + second;
            } else {
                format = format + ":" + second;
            }
            labelHolder.time.setText(format);
        }
    }

    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup viewGroup, int viewType) {
        if (viewType == 0) {
            View view = LayoutInflater.from(viewGroup.getContext())
                    .inflate(R.layout.recycler_item, viewGroup, false);
            // The width must be known here, because the spacer applies it to its layout params as
            // soon as it is constructed.
            return new SpacerViewHolder(view, width);
        } else {
            View view = LayoutInflater.from(viewGroup.getContext())
                    .inflate(R.layout.item_time_counter, viewGroup, false);

            return new ItemViewHolder(view);
        }
    }

    @Override
    public int getItemCount() {
        // A fixed count that sets the largest label, whatever the recording length.
        return 60 * 60;
    }

    @Override
    public int getItemViewType(int position) {
        // Must agree with onCreateViewHolder and the casts in onBindViewHolder: type 0 pairs with
        // SpacerViewHolder, any other type with ItemViewHolder.
        return position == 0 ? 0 : 1;
    }

    public static final class ItemViewHolder extends RecyclerView.ViewHolder {

        public View lineLeft;
        public View lineRight;
        public TextView time;

        public ItemViewHolder(@NonNull View itemView) {
            super(itemView);

            lineLeft = itemView.findViewById(R.id.line_left);
            lineRight = itemView.findViewById(R.id.line_right);
            time = itemView.findViewById(R.id.tv_time_recorder);
        }
    }

    public static final class SpacerViewHolder extends RecyclerView.ViewHolder {

        ImageView imageView;

        public SpacerViewHolder(@NonNull View itemView, int width) {
            super(itemView);
            imageView = itemView.findViewById(R.id.iv);
            // This cast requires the view with id iv in recycler_item to sit directly inside a
            // RelativeLayout, or a ClassCastException is thrown.
            RelativeLayout.LayoutParams layoutParams =
                    (RelativeLayout.LayoutParams) imageView.getLayoutParams();
            layoutParams.width = width;
            layoutParams.height = RelativeLayout.LayoutParams.MATCH_PARENT;
            imageView.setLayoutParams(layoutParams);
        }
    }
}
