/*
 * Shows FeedItem entries in a RecyclerView widget through a FeedAdapter and reports scrolling and
 * exposure to a ListListener. Child widgets added with addChild are recorded in a cache keyed by
 * key hash code. build() hands that cache, the template, the listeners and the current items to a
 * new adapter. It also installs the layout manager, the item spacing, and an
 * ExposureScrollListener whose hooks forward to the ListListener, looking up each exposed item by
 * position in the local items list. Items added after build() go into both that list and the
 * adapter.
 */
package app.sdk.core.ad.feed;

import app.sdk.core.ad.model.WidgetNode;
import app.sdk.core.ad.util.DisplayUtils;
import app.sdk.core.ad.widget.BaseGroupWidget;
import app.sdk.core.ad.widget.DynamicBaseWidget;

import android.annotation.SuppressLint;
import android.content.Context;
import android.graphics.Rect;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;

import com.bytedance.sdk.component.widget.recycler.RecyclerView;
import com.bytedance.sdk.component.widget.recycler.s;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.json.JSONObject;

//信息流列表
public class FeedListView extends BaseGroupWidget<RecyclerView> {


    /**
     * Positions from the scroll listener index into this list, so it must hold the same items in
     * the same order as the adapter.
     */
    private List<FeedItem> items;
    private FeedAdapter adapter;
    private ExposureListener exposureListener;
    private FeedAdapter.ItemCallback itemCallback;
    /**
     * Chosen by the layoutType attribute, or defaulted to s in build().
     */
    private RecyclerView.kk layoutManager;

    private ListListener listListener;

    /**
     * Shared with the adapter in build(). Because it is keyed by the child key's hash code, a
     * repeated key, or two keys with equal hash codes, keeps only the last info.
     */
    private Map<Integer, WidgetNode.Info> cache = new HashMap<>();

    public FeedListView(Context context) {
        super(context);
    }

    /**
     * Does nothing before build() or for a null or empty list. Example: with 4 items held and 3
     * added, the adapter is told about the range (4, 7).
     */
    @SuppressLint("NotifyDataSetChanged")
    public void addItems(List<FeedItem> items) {
        if (adapter != null && items != null && !items.isEmpty()) {
            if (this.items == null) {
                this.items = new ArrayList<>();
            }
            int oldSize = this.items.size();
            this.items.addAll(items);
            adapter.appendItems(items);
            adapter.notifyRangeAppended(oldSize, this.items.size());
        }
    }

    public void setListListener(ListListener listListener) {
        this.listListener = listListener;
    }

    /**
     * The item goes to the adapter and, at the same position, to the local items list that
     * onItemExposed reads.
     */
    public void insertItem(int position, Object item) {
        if (adapter != null) {
            if (this.items == null) {
                this.items = new ArrayList<>();
            }
            // A non-FeedItem throws ClassCastException, and a position outside 0 to size throws
            // IndexOutOfBoundsException, both before the adapter is changed.
            this.items.add(position, (FeedItem) item);
            adapter.addItem(item);
            adapter.notifyItemAdded(position, item);
        }

    }

    public void setItems(List<FeedItem> items) {
        // Keeps the given list itself. Set before build(), it becomes the adapter's initial
        // content; set later, only exposure lookups see it.
        this.items = items;
    }


    @Override
    public void applyJson(JSONObject json) {
        super.applyJson(json);
    }


    /**
     * Requires build() to have run, because the adapter is created there.
     */
    public void setHolderListener(FeedAdapter.HolderListener holderListener) {
        adapter.setHolderListener(holderListener);
    }

    public void setExposureListener(ExposureListener listener) {
        this.exposureListener = listener;
    }

    @Override
    public View createView() {
        return new RecyclerView(context);
    }

    /**
     * Listeners and the layout manager are read once here, so setExposureListener and the
     * layoutType attribute must be set before build(). Without a layout manager by then, s is used.
     */
    @Override
    public void build() {
        super.build();
        // The adapter is created here, so addItems, insertItem and setHolderListener have no
        // adapter to use before build().
        adapter = new FeedAdapter(context);
        adapter.setTemplate(template);
        adapter.setRenderContext(renderContext);
        adapter.setInteractListener(interactListener);
        adapter.setExposureListener(exposureListener);
        adapter.setItemCallback(itemCallback);
        adapter.setInfoCache(cache);
        adapter.appendItems(items);

        if (layoutManager == null) {
            layoutManager = new s(context);
        }
        view.setLayoutManager(layoutManager);
        view.setAdapter(adapter);
        // The spacing is 10dp, converted to pixels once at build time.
        view.dq(new ItemSpacing((int) DisplayUtils.dpToPx(context, 10.0F)));

        // Each build gets its own ScrollStateTracker. The hooks below read listListener when they
        // are called, so a listener set after build() still takes effect; until one is set, they
        // do nothing.
        view.dq(new ExposureScrollListener(new ScrollStateTracker()) {
            @Override
            public void onReachBottom() {
                if (listListener != null) {
                    listListener.onReachBottom();
                }
            }

            @Override
            public void onStateChanged(RecyclerView view, int newState) {
                if (listListener != null) {
                    listListener.onStateChanged(view, newState);
                }
            }

            @Override
            public void onItemExposed(int position, View view) {
                // Positions outside the local list, such as -1 from the scroll listener, are
                // dropped.
                if (listListener != null && position >= 0 && items != null && position < items.size()) {
                    FeedItem item = items.get(position);
                    listListener.onItemExposed(position,view,item);
                }
            }

            @Override
            public void onScrolled(int dx, int dy) {
                if (listListener != null) {
                    listListener.onScrolled(dx, dy);
                }
            }
        });

    }

    @Override
    public void addChild(DynamicBaseWidget dynamicBaseWidget) {
        // Null widgets are ignored, and a widget without a key is added to children but gets no
        // cache entry.
        if (dynamicBaseWidget == null) {
            return;
        }
        children.add(dynamicBaseWidget);
        if (dynamicBaseWidget.getKey() != null) {
            cache.put(dynamicBaseWidget.getKey().hashCode(), dynamicBaseWidget.getInfo());
        }
    }


    @Override
    public void setAttribute(String key, String value) {
        super.setAttribute(key, value);
        // The key must not be null, because a switch on a null String throws NullPointerException.
        switch (key) {
            // Any value other than "grid" installs s; "grid" leaves layoutManager as it was, and
            // build() falls back to s if it is still unset.
            case "layoutType":
                if (!TextUtils.equals("grid", value)) {
                    layoutManager = new s(context);
                }
                break;
        }
    }

    // 暂不支持
    @Override
    public void applyLayoutParams(ViewGroup.LayoutParams layoutParams) {

    }

    @Override
    public void addChild(DynamicBaseWidget dynamicBaseWidget, ViewGroup.LayoutParams layoutParams) {
        // Unlike the one-argument form, this needs a non-null widget with a non-null key, and
        // layoutParams is not used.
        children.add(dynamicBaseWidget);
        cache.put(dynamicBaseWidget.getKey().hashCode(), dynamicBaseWidget.getInfo());

    }

    @Override
    public BaseGroupWidget.LayoutHelper getLayoutHelper() {
        return null;
    }


    /**
     * Receives the scroll listener's hooks; onItemExposed fires only for positions that exist in
     * the local items list.
     */
    public interface ListListener {

        void onReachBottom();

        void onScrolled(int dx, int dy);

        void onItemExposed(int position, View view, FeedItem item);

        void onStateChanged(RecyclerView view, int newState);

    }


    //简单处理
    private static class ItemSpacing extends RecyclerView.ia implements FeedAdapter.ItemLifecycle {
        private int spacing;

        public ItemSpacing(int spacing) {
            super();
            this.spacing = spacing;
        }

        /**
         * Adds spacing pixels to the left, right and bottom of every item, and to the top only
         * when parent.iw(view) is 0, so only that item also gets a top gap.
         */
        @Override
        public void dq(Rect outRect, View view, RecyclerView parent, RecyclerView.r state) {
            super.dq(outRect, view, parent, state);
            outRect.left = spacing;
            outRect.right = spacing;
            outRect.bottom = spacing;
            if (parent.iw(view) == 0) {
                outRect.top = spacing;
            }
        }


        /**
         * The ItemLifecycle methods do nothing here, and getView returns null because the
         * decoration has no view of its own.
         */
        @Override
        public View getView() {
            return null;
        }

        @Override
        public void onResume() {

        }

        @Override
        public void onPause() {

        }
    }
}
