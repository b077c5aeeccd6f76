/*
 * Reports list positions as exposed after a callback with zero vertical movement and again each
 * time the scroll state becomes 0. The state callback computes a range from the stored lastVisible
 * to the last position that is at least half visible, and calls onItemExposed for each position in
 * it. It then tells the shared ScrollStateTracker that scrolling is idle and may call
 * onReachBottom. The scroll callback records the direction in scrolledDown, which the next idle
 * pass reads for its bottom check.
 */
package app.sdk.core.ad.feed;

import android.graphics.Rect;
import android.view.View;

import com.bytedance.sdk.component.widget.recycler.RecyclerView;
import com.bytedance.sdk.component.widget.recycler.s;

public abstract class ExposureScrollListener extends RecyclerView.q {

    private ScrollStateTracker listener;

    private int lastVisible;
    private boolean scrolledDown = false;


    public ExposureScrollListener(ScrollStateTracker listener) {
        this.listener = listener;
    }

    /**
     * Returns the visible height as a whole percent of the measured height, for example 150 of 400
     * px gives 37; returns -1 when no part is visible locally or the measured height is 0, which
     * also avoids dividing by zero.
     */
    private int visiblePercent(View view) {
        Rect visibleRect = new Rect();
        if (view.getLocalVisibleRect(visibleRect) && view.getMeasuredHeight() > 0) {
            return visibleRect.height() * 100 / view.getMeasuredHeight();
        } else {
            return -1;
        }
    }

    /**
     * A null view, a view not in the View.VISIBLE state, or one below visibleLimit percent counts
     * as not visible; with the limit of 50 used here, a -1 from visiblePercent always fails.
     */
    private boolean isVisible(View view, int visibleLimit) {
        if (view == null) {
            return false;
        }
        Rect visibleRect = new Rect();
        return view.getLocalVisibleRect(visibleRect) && view.getVisibility() == View.VISIBLE && visiblePercent(view) >= visibleLimit;
    }

    @Override
    public void dq(RecyclerView recyclerView, int newState) {
        super.dq(recyclerView, newState);


        s layoutManager = (s) recyclerView.getLayoutManager();

        if (newState == 0) {

            //滚动结束，重新计算可见的item

            int end = layoutManager.ig();
            // Starting at the smaller of the old and new end re-exposes positions back to where
            // the last pass stopped, even after scrolling back up.
            int begin = Math.min(lastVisible, end);

            //末尾item可见不足一半，不作曝光处理
            if (!isVisible(layoutManager.d(end), 50)) {
                // If end was 0 this gives -1, which is later stored as lastVisible.
                end -= 1;
            }


            // Example: lastVisible 3 and end 7 expose 3 to 7; after scrolling up to end 2 with
            // lastVisible 5, begin is 2 and positions 2 to 5 are exposed.
            int exposeEnd = Math.max(0, Math.max(end, lastVisible));

            // 通知重新曝光之前曝光过的
            for (int i = begin; i <= exposeEnd; i++) {
                onItemExposed(i, layoutManager.d(i));
            }

            // The next idle pass starts from this value unless a zero-dy scroll callback first
            // resets it from o().
            lastVisible = end;


            int lastIndex = layoutManager.op() - 1;
            // The tracker is told about idle before onReachBottom runs.
            listener.onScrollIdle(recyclerView);

            // 到达最后一项，则认为到达底部
            if (lastIndex == end && scrolledDown || lastIndex == 0) {
                //必须调用了onScrolled
                onReachBottom();
            }
        }


        // Runs for every state, including 0, after the idle handling above.
        onStateChanged(recyclerView, newState);
    }


    @Override
    public void dq(RecyclerView recyclerView, int dx, int dy) {
        super.dq(recyclerView, dx, dy);

        // Only a callback with no vertical movement re-exposes here; callbacks with a non-zero dy
        // just update the direction and notify.
        if (dy == 0) {

            s layoutManager = (s) recyclerView.getLayoutManager();

            lastVisible = layoutManager.o();


            int end = layoutManager.ig();

            //末尾item可见不足一半，不作曝光处理
            if (!isVisible(layoutManager.d(end), 50)) {
                end -= 1;
            }

            end = Math.max(0, Math.max(end, lastVisible));
            // Unlike the idle path, this loop starts at the freshly read lastVisible, so positions
            // before it are not reported.
            for (int i = lastVisible; i <= end; i++) {
                onItemExposed(i, layoutManager.d(i));
            }

        }

        //滑动方向
        scrolledDown = dy > 0;

        // By now scrolledDown holds this call's direction, which the next idle pass uses for its
        // bottom check.
        listener.onScrolling();
        onScrolled(dx, dy);
    }

    /**
     * 到达底部
     */
    public abstract void onReachBottom();

    public abstract void onStateChanged(RecyclerView recyclerView, int newState);

    /**
     * item 曝光
     *
     * @param position：位置
     * @param view：       曝光的view
     */
    public abstract void onItemExposed(int position, View view);

    public abstract void onScrolled(int dx, int dy);
}
