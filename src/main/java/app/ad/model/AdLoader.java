/*
 * Wraps another dispatcher and, when async loading is allowed, rewrites each render request with
 * data obtained through the library call built in loadAsync before passing it on. dispatch checks
 * canLoadAsync, and if that fails or the request has no data, the request goes straight to the
 * delegate. Otherwise a per-call LoadTask holds the request, responder and callback. On a result,
 * fillResponse replaces the task's request and the task is handed to the result; the task's dq()
 * forwards its stored request to the delegate. While paused, results are dropped.
 */
package app.ad.model;

import app.dynamic.render.core.action.ActionConfig;
import app.dynamic.render.core.node.RenderNode;

import com.bytedance.sdk.component.no.dq.d;
import com.bytedance.sdk.component.no.dq.dq_2;
import com.bytedance.sdk.component.no.ox.dq;
import com.bytedance.sdk.component.no.p.ox;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.json.JSONException;
import org.json.JSONObject;

public class AdLoader implements RenderDispatcher {

    private String sdkVersion;

    private RenderDispatcher delegate;

    private JSONObject extras;
    private boolean enabled = true;

    private boolean paused = false;

    public AdLoader(RenderDispatcher delegate) {
        this.delegate = delegate;
    }

    private void forwardRequest(RenderRequest request, RenderDispatcher.Responder responder, RenderDispatcher.Callback callback) {
        if (this.delegate == null) {
            return;
        }
        this.delegate.dispatch(request, responder, callback);
    }

    private void onLoaded(LoadTask task, dq_2 result) {
        // A result that arrives while paused is dropped, so this path never forwards its task to
        // the delegate.
        if (this.paused) {
            return;
        }
        // The task's request is replaced first, so the task's dq() sends the rewritten request
        // rather than the original.
        task.setRequest(fillResponse(task.request, result));
        result.dq(task);
    }

    private void loadAsync(RenderRequest request, RenderDispatcher.Responder responder,
                           RenderDispatcher.Callback callback) {
        // Each dispatch gets its own task, so a later one cannot overwrite what an earlier load
        // forwards.
        final LoadTask task = new LoadTask();
        task.setRequest(request);
        task.setResponder(responder);
        task.setCallback(callback);
        JSONObject localData = request.getData();
        // Without data the request is forwarded unchanged.
        if (localData == null) {
            forwardRequest(request, responder, callback);
            return;
        }
        // optString yields an empty type when the data has no "type" key. The callback routes the
        // result back to onLoaded with this call's own task.
        new d.dq(localData.optString("type")).d(this.extras).dq(new ox() {
            @Override
            public void dq(dq_2 result) {
                AdLoader.this.onLoaded(task, result);
            }
        }).dq().dq();
    }

    public void setPaused(boolean paused) {
        this.paused = paused;
    }

    public void setEnabled(boolean enabled) {
        this.enabled = enabled;
    }

    /**
     * Builds a new request from the old template, data from the result's main bean, and optional
     * primary and secondary requests, each made from the first bean of the lists the manager
     * returns for the node's data. The old request comes back unchanged when either argument or
     * its node is null.
     */
    protected RenderRequest fillResponse(RenderRequest localAdModel, dq_2 localAdGetter) {
        if (localAdModel == null || localAdGetter == null) {
            return localAdModel;
        }
        RenderRequest newModel = new RenderRequest();
        RenderNode ad = localAdModel.getNode();
        if (ad == null) {
            return localAdModel;
        }
        newModel.setTemplate(localAdModel.getTemplate());
        dq adBean = localAdGetter.mn();
        JSONObject requestData = buildRequestJson(ad, newModel, adBean);
        com.bytedance.sdk.component.no.ox.ox nativeAdGetterManager =
                com.bytedance.sdk.component.no.ox.d.INSTANCE.dq(localAdGetter.p());
        List<dq> primaryBeans = nativeAdGetterManager.dq(adBean, ad.getData(), new HashMap());
        newModel.setData(requestData);
        if (!primaryBeans.isEmpty()) {
            dq primaryBean = primaryBeans.get(0);
            // A null first primary bean ends the build here, so no secondary request is added
            // either.
            if (primaryBean == null) {
                return newModel;
            }
            RenderRequest primaryRequest = new RenderRequest();
            primaryRequest.setData(buildRequestJson(ad, primaryRequest, primaryBean));
            primaryRequest.setNode(ad);
            newModel.setPrimary(primaryRequest);
        }
        List<dq> secondaryBeans = nativeAdGetterManager.d(adBean, ad.getData(), new HashMap());
        if (!secondaryBeans.isEmpty()) {
            dq secondaryBean = secondaryBeans.get(0);
            if (secondaryBean == null) {
                return newModel;
            }
            RenderRequest secondaryRequest = new RenderRequest();
            secondaryRequest.setData(buildRequestJson(ad, secondaryRequest, secondaryBean));
            secondaryRequest.setNode(ad);
            newModel.setSecondary(secondaryRequest);
            return newModel;
        }
        return newModel;
    }

    /**
     * Needs an SDK version whose major number is 3 or more, such as "3.2" or "10".
     */
    public boolean canLoadAsync() {
        // For example, "3.2" and "10" pass, while "2.9", "03" and "3beta" fail: the major part
        // cannot start with 0 and may be followed only by a dot. Extras must also be set and
        // enabled must be true, which is its default.
        return this.enabled && this.sdkVersion != null && this.sdkVersion.matches("([3-9]|[1-9][0-9]+)(\\..*)?") && this.extras != null;
    }

    public void setSdkVersion(String sdkVersion) {
        this.sdkVersion = sdkVersion;
    }

    @Override
    public void dispatch(RenderRequest request, RenderDispatcher.Responder responder, RenderDispatcher.Callback callback) {
        if (canLoadAsync()) {
            loadAsync(request, responder, callback);
        } else {
            forwardRequest(request, responder, callback);
        }
    }

    public void setExtras(JSONObject extra) {
        this.extras = extra;
    }

    @Override
    public void handleAction(RenderNode ad, String tag, ActionConfig.Item materialData) {
        if (this.delegate == null) {
            return;
        }
        this.delegate.handleAction(ad, tag, materialData);
    }

    /**
     * Writes the bean's type and then every extra entry, so an extra keyed "type" overwrites it. A
     * null bean gives an empty object and leaves the request's node unset, and a JSONException
     * gives an empty object.
     */
    private JSONObject buildRequestJson(RenderNode node,
                                        RenderRequest request, dq adBean) {
        JSONObject requestJson;
        Map<String, String> extra;
        try {
            requestJson = new JSONObject();
            if (adBean == null) {
                return requestJson;
            }
            extra = adBean.ox();
            String type = adBean.dq();
            request.setNode(node);
            requestJson.put("type", type);
            if (extra == null || extra.isEmpty()) {
                return requestJson;
            }
            for (Map.Entry<String, String> entry : extra.entrySet()) {
                requestJson.put(entry.getKey(), entry.getValue());
            }
        } catch (JSONException e) {
            return new JSONObject();
        }
        return requestJson;
    }

    /**
     * Carries one dispatch's request, responder and callback. dq() hands them to forwardRequest,
     * which does nothing when there is no delegate.
     */
    class LoadTask implements com.bytedance.sdk.component.no.p.d {
        private RenderRequest request;

        private RenderDispatcher.Responder responder;

        RenderDispatcher.Callback callback;

        public void setCallback(RenderDispatcher.Callback callback) {
            this.callback = callback;
        }

        public void setResponder(RenderDispatcher.Responder responder) {
            this.responder = responder;
        }

        public void setRequest(RenderRequest request) {
            this.request = request;
        }

        @Override
        public void dq() {
            forwardRequest(this.request, this.responder, this.callback);
        }
    }
}
