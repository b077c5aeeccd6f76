/*
 * Holds what every render action shares: the node it acts on, its parsed config and tracker, and
 * the id, name and parameter map that load copies out of the config's item. The nested factory
 * turns JSON into a config and picks CustomAction when the item's name is "custom"; otherwise it
 * asks the registry for a creator by item id. It then sets node and config and calls load, so
 * start can read slotId and params.
 */
package app.action.impl;

import app.dynamic.render.core.action.ActionConfig;
import app.dynamic.render.core.action.ActionCreator;
import app.dynamic.render.core.action.ActionRegistry;
import app.dynamic.render.core.action.ActionTracker;
import app.dynamic.render.core.node.RenderNode;

import android.content.Context;
import android.text.TextUtils;

import java.util.Map;

import org.json.JSONObject;

public abstract class BaseAction {
    protected Context context;

    protected ActionTracker tracker;

    protected RenderNode adItem;

    protected String slotId;

    protected ActionConfig config;

    protected ActionConfig.Item configData;

    protected String slotName;

    protected Map<String, String> params;

    public BaseAction(Context context) {
        this.context = context;
    }

    public void setAdItem(RenderNode adItem) {
        this.adItem = adItem;
    }

    public abstract boolean start(Object... objects);

    /**
     * setConfig must run first, because the config is read before anything else. With a null item,
     * the id, name and params stay as they were.
     */
    public void load() {
        this.configData = this.config.getItem();
        if (this.config == null) {
            return;
        }
        this.configData = this.config.getItem();
        if (this.configData == null) {
            return;
        }
        this.params = this.configData.getParams();
        this.slotId = this.configData.getId();
        this.slotName = this.configData.getName();
    }

    public String getSlotId() {
        return this.slotId;
    }

    public void setConfig(ActionConfig config) {
        this.config = config;
    }

    public void setTracker(ActionTracker tracker) {
        this.tracker = tracker;
    }

    public static class ActionFactory {
        /**
         * Returns null when the node or dynamic data is null, when parsing gives no config or no
         * item, or when no creator is registered for the item's id. No tracker is set here, and
         * both subclasses call tracker.track, so setTracker must come before any report.
         */
        public static BaseAction create(Context context, RenderNode adItem, JSONObject dynamicData, JSONObject settingData) {
            if (adItem == null || dynamicData == null) {
                return null;
            }
            ActionConfig actionConfig = ActionConfig.parse(dynamicData, settingData);
            if (actionConfig == null) {
                return null;
            }
            ActionConfig.Item item = actionConfig.getItem();
            if (item == null) {
                return null;
            }
            if (TextUtils.equals(item.getName(), "custom")) {
                BaseAction action = new CustomAction(context);
                action.setAdItem(adItem);
                action.setConfig(actionConfig);
                action.load();
                return action;
            }
            ActionCreator creator = ActionRegistry.getCreator(item.getId());
            if (creator == null) {
                return null;
            }
            BaseAction action = creator.create(context);
            action.setAdItem(adItem);
            action.setConfig(actionConfig);
            action.load();
            return action;
        }
    }
}
