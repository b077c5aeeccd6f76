/*
 * Links an action to a custom event source registered on its node under the action's slot id, and
 * reports to the tracker whenever that source calls back.
 */
package app.action.impl;

import app.dynamic.render.core.action.CustomEventListener;
import app.dynamic.render.core.action.CustomEventPlaceholder;
import app.dynamic.render.core.action.CustomEventRegistry;
import app.dynamic.render.core.action.CustomEventSource;

import android.content.Context;

public class CustomAction extends BaseAction implements CustomEventListener {

    private CustomEventSource listener;

    public CustomAction(Context context) {
        super(context);
    }

    @Override
    public boolean start(Object... objects) {
        CustomEventRegistry adDispatcher = this.adItem.getCustomEventRegistry();
        if (adDispatcher != null && (this.listener = adDispatcher.getSource(this.slotId)) != null) {
            this.listener.setListener(this);
        } else if (adDispatcher != null) {
            adDispatcher.register(this.slotId, new CustomEventPlaceholder());
        }
        return false;
    }

    @Override
    public void reportEvent(String source) {
        this.tracker.track(this.adItem, this.slotId, this.config.getPayload());
    }
}
