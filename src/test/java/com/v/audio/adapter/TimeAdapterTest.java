/*
 * Checks, under Robolectric, that a TimeAdapter built with 240 lays out a ruler of 3600 items:
 * position 0 is a spacer whose image is 240 wide, and every later position shows a mm:ss label.
 * Each check creates and binds its own holder inside a horizontal RecyclerView.
 */
package com.v.audio.adapter;

import static org.junit.Assert.assertEquals;

import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.v.audio.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class TimeAdapterTest {

    /**
     * Creates a new holder of the view type for this position, binds it, and returns the text of
     * tv_time_recorder, so a check sees only the binding for that one position.
     */
    private static String time(TimeAdapter adapter, RecyclerView parent, int position) {
        RecyclerView.ViewHolder holder = adapter.createViewHolder(parent, adapter.getItemViewType(position));
        adapter.bindViewHolder(holder, position);
        return ((TextView) holder.itemView.findViewById(R.id.tv_time_recorder)).getText().toString();
    }

    @Test
    public void rulerStartsWithTheSpacerThenCountsSeconds() {
        RecyclerView parent = new RecyclerView(RuntimeEnvironment.getApplication());
        parent.setLayoutManager(new LinearLayoutManager(RuntimeEnvironment.getApplication(), LinearLayoutManager.HORIZONTAL, false));
        TimeAdapter adapter = new TimeAdapter(240);
        assertEquals(3600, adapter.getItemCount());

        RecyclerView.ViewHolder spacer = adapter.createViewHolder(parent, adapter.getItemViewType(0));
        adapter.bindViewHolder(spacer, 0);
        View image = spacer.itemView.findViewById(R.id.iv);
        assertEquals(240, image.getLayoutParams().width);

        // Position p shows p - 1 seconds because the spacer takes position 0: 75 gives 74 s, which
        // is 01:14, and the last position, 3599, gives 3598 s, which is 59:58.
        assertEquals("00:00", time(adapter, parent, 1));
        assertEquals("01:14", time(adapter, parent, 75));
        assertEquals("59:58", time(adapter, parent, 3599));
    }
}
