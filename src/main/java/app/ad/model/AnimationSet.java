/*
 * Parses a JSON animation description into a set of timing values and a list of per-property
 * animation items, resolving some fields against the node's data. parse reads a string, and
 * fromJsonObject parses without settings. fromJson merges settings with each animator before
 * AnimationItem.fromJsonObject reads it. Items convert translate values from dp to pixels when the
 * node has a view to supply a context, and turn background colors into color ints. Loop fields
 * share one rule: "infinite" becomes -1, a number is parsed and anything else becomes 0.
 */
package app.ad.model;

import app.dynamic.render.core.expression.ValueResolver;
import app.dynamic.render.core.node.RenderNode;
import app.dynamic.render.core.util.ColorUtils;
import app.dynamic.render.core.util.DimensionUtils;
import app.dynamic.render.core.util.JsonUtils;
import app.dynamic.render.core.util.NumberUtils;

import android.content.Context;
import android.text.TextUtils;
import android.util.Log;
import android.view.View;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class AnimationSet {

    private String ordering;
    private long startDelay;

    private long duration;

    private float loopCount;

    private String loopMode;

    private List<AnimationItem> animators;

    /**
     * An empty or null string, or text that is not valid JSON, gives null; the error is printed
     * rather than thrown.
     */
    public static AnimationSet parse(String animData, RenderNode adItem) {
        if (TextUtils.isEmpty(animData)) {
            return null;
        }
        try {
            return fromJsonObject(new JSONObject(animData), adItem);
        } catch (JSONException ex) {
            ex.printStackTrace();
            return null;
        }
    }

    /**
     * Strings are resolved against the settings and parsed, with 0.0 passed as the fallback.
     * Double, Long and Integer convert directly, and any other type, including null, gives 0.0.
     * AnimationItem reads its values with optString, so its calls always take the String branch.
     */
    public static double toDouble(Object object, JSONObject settingData) {
        if (object instanceof String) {
            return NumberUtils.toDouble(ValueResolver.resolve((String) object, settingData), 0.0d);
        } else if (object instanceof Double) {
            return ((Double) object).doubleValue();
        } else {
            if (object instanceof Long) {
                return ((Long) object).doubleValue();
            }
            if (object instanceof Integer) {
                return ((Integer) object).doubleValue();
            }
            return 0.0d;
        }
    }

    /**
     * adItem must not be null, since its data is used to resolve startDelay here and again in each
     * item.
     */
    public static AnimationSet fromJson(JSONObject jSONObject,
                                        JSONObject settingData, RenderNode adItem) {
        if (jSONObject == null) {
            return null;
        }
        AnimationSet animationSet = new AnimationSet();
        animationSet.setOrdering(jSONObject.optString("ordering"));
        String loopCount = jSONObject.optString("loop");
        if (TextUtils.equals("infinite", loopCount)) {
            animationSet.setLoopCount(-1.0f);
        } else {
            try {
                // For example, "2" gives 2.0, while the empty string from a missing key throws and
                // falls back to 0.
                animationSet.setLoopCount(Float.parseFloat(loopCount));
            } catch (NumberFormatException ignored) {
                animationSet.setLoopCount(0.0f);
            }
        }
        // Unlike startDelay, duration is read as a plain number and is not resolved; it defaults
        // to 0.
        animationSet.setDuration(jSONObject.optLong("duration", 0L));
        animationSet.setStartDelay(NumberUtils.toLong(ValueResolver.resolve(jSONObject.optString("startDelay"), adItem.getData()), 0L));
        animationSet.setLoopMode(jSONObject.optString("loopMode"));

        JSONArray animators = jSONObject.optJSONArray("animators");
        if (animators != null) {
            ArrayList<AnimationItem> animItemList = new ArrayList<>();
            for (int i = 0; i < animators.length(); i++) {
                // optJSONObject returns null for an entry that is not an object. Without settings,
                // fromJsonObject then adds a null element to the list.
                JSONObject jsonObject = animators.optJSONObject(i);
                // Settings are merged only when given; fromJsonObject passes null, so that path
                // uses each animator as it is.
                if (settingData != null) {
                    JsonUtils.merge(settingData, jsonObject);
                }
                animItemList.add(AnimationItem.fromJsonObject(jsonObject, adItem));
            }
            // When there is no animators array, the list stays null rather than empty.
            animationSet.setAnimators(animItemList);
        }
        return animationSet;
    }

    public static AnimationSet fromJsonObject(JSONObject obj, RenderNode adItem) {
        return fromJson(obj, null, adItem);
    }

    public void setLoopMode(String loopMode) {
        this.loopMode = loopMode;
    }

    public float getLoopCount() {
        return this.loopCount;
    }

    public void setOrdering(String ordering) {
        this.ordering = ordering;
    }

    public void setStartDelay(long startDelay) {
        this.startDelay = startDelay;
    }

    public List<AnimationItem> getAnimators() {
        return this.animators;
    }

    public String getOrdering() {
        return this.ordering;
    }

    public long getDuration() {
        return this.duration;
    }

    public long getStartDelay() {
        return this.startDelay;
    }

    public void setAnimators(List<AnimationItem> arrayList) {
        this.animators = arrayList;
    }

    public void setLoopCount(float loop) {
        this.loopCount = loop;
    }

    public String getLoopMode() {
        return this.loopMode;
    }

    public void setDuration(long duration) {
        this.duration = duration;
    }

    /**
     * One property animation: its timing, loop rule and start and end values, plus an optional
     * keyframe array in values.
     */
    public static class AnimationItem {
        private long duration;

        private String interpolator;

        private String type;

        private long startDelay;

        /**
         * Holds pixels for translate types when a context was available, a color int for
         * backgroundColor, and the raw JSON number otherwise.
         */
        private float valueFrom;

        private float valueTo;

        private String rippleColor;

        private float loop;

        private float[] values;

        private String loopMode;

        public static AnimationItem fromJsonObject(JSONObject obj, RenderNode adItem) {
            Context context = null;
            if (obj == null) {
                return null;
            }
            AnimationItem animationItem = new AnimationItem();
            animationItem.setDuration(obj.optLong("duration"));
            String loopCount = obj.optString("loop");
            if (TextUtils.equals("infinite", loopCount)) {
                animationItem.setLoop(-1.0f);
            } else {
                try {
                    animationItem.setLoop(Float.parseFloat(loopCount));
                } catch (NumberFormatException ignored) {
                    animationItem.setLoop(0.0f);
                }
            }

            animationItem.setLoopMode(obj.optString("loopMode"));
            animationItem.setType(obj.optString("type"));
            if (TextUtils.equals(animationItem.getType(), "ripple")) {
                animationItem.setRippleColor(obj.optString("rippleColor"));
            }
            // The view may be absent, in which case context stays null and translate values keep
            // their dp numbers.
            View view = adItem.getView();
            if (view != null) {
                context = view.getContext();
            }
            //如果类型是色值渐变的动画
            if (TextUtils.equals(animationItem.getType(), "backgroundColor")) {
                // Only valueTo is resolved against the node's data; valueFrom is parsed as
                // written. Both ints are stored through the float setters.
                String valueToStr = ValueResolver.resolve(obj.optString("valueTo"), adItem.getData());
                int valueFrom = ColorUtils.parseColor(obj.optString("valueFrom"));
                int valueTo = ColorUtils.parseColor(valueToStr);
                animationItem.setValueFrom(valueFrom);
                animationItem.setValueTo(valueTo);
                // 如果类型是上下左右移动动画，但是单位是dp所以需要转换一下 transfer
            } else if (TextUtils.equals(animationItem.getType(), "translateX") || TextUtils.equals(animationItem.getType(), "translateY")
            ) {
                if (context != null) {
                    try {
                        // A missing valueFrom or valueTo gives NaN from optDouble, which is passed
                        // to dpToPx as is.
                        float valueFrom =
                                DimensionUtils.dpToPx(context, (float) obj.optDouble("valueFrom"));
                        float valueTo =
                                DimensionUtils.dpToPx(context, (float) obj.optDouble("valueTo"));
                        animationItem.setValueFrom(valueFrom);
                        animationItem.setValueTo(valueTo);
                    } catch (Exception e) {
                        Log.e("animation", "animation ");
                    }
                } else {
                    animationItem.setValueFrom((float) obj.optDouble("valueFrom"));
                    animationItem.setValueTo((float) obj.optDouble("valueTo"));
                }
            } else {
                // Other types store the JSON numbers unchanged; a missing key gives NaN.
                animationItem.setValueFrom((float) obj.optDouble("valueFrom"));
                animationItem.setValueTo((float) obj.optDouble("valueTo"));
            }
            animationItem.setInterpolator(obj.optString("interpolator"));
            // Like the set's startDelay, this is resolved against the node's data and falls back
            // to 0.
            animationItem.setStartDelay(NumberUtils.toLong(ValueResolver.resolve(obj.optString("startDelay"), adItem.getData()), 0L));
            JSONArray valueArray = obj.optJSONArray("values");
            // An empty or missing array leaves values null. Otherwise there is one entry per
            // element, converted with the same dp rule as valueFrom and valueTo.
            if (valueArray != null && valueArray.length() > 0) {
                float[] result = new float[valueArray.length()];
                if (TextUtils.equals(animationItem.getType(), "translateX") || TextUtils.equals(animationItem.getType(), "translateY")) {
                    if (context != null) {
                        for (int i = 0; i < valueArray.length(); i++) {
                            // Each element is read as a string, resolved, parsed to a double and
                            // then converted from dp to pixels.
                            result[i] = DimensionUtils.dpToPx(context, (float) toDouble(valueArray.optString(i), adItem.getData()));
                        }
                    } else {
                        for (int i = 0; i < valueArray.length(); i++) {
                            result[i] = (float) toDouble(valueArray.optString(i), adItem.getData());
                        }
                    }
                } else {
                    for (int i = 0; i < valueArray.length(); i++) {
                        result[i] = (float) toDouble(valueArray.optString(i), adItem.getData());
                    }
                }
                animationItem.setValues(result);
            }
            return animationItem;
        }

        public void setStartDelay(long startDelay) {
            this.startDelay = startDelay;
        }

        public float getLoop() {
            return this.loop;
        }

        public String getInterpolator() {
            return this.interpolator;
        }

        public void setValueFrom(float valueFrom) {
            this.valueFrom = valueFrom;
        }

        public float[] getValues() {
            return this.values;
        }

        public long getDuration() {
            return this.duration;
        }

        public void setType(String type) {
            this.type = type;
        }

        public void setDuration(long duration) {
            this.duration = duration;
        }

        public String getLoopMode() {
            return this.loopMode;
        }

        public void setValueTo(float valueTo) {
            this.valueTo = valueTo;
        }

        public float getValueTo() {
            return this.valueTo;
        }

        public void setLoopMode(String loopMode) {
            this.loopMode = loopMode;
        }

        public void setInterpolator(String interpolator) {
            this.interpolator = interpolator;
        }

        public float getValueFrom() {
            return this.valueFrom;
        }

        public void setLoop(float loop) {
            this.loop = loop;
        }

        public String getRippleColor() {
            return this.rippleColor;
        }

        public long getStartDelay() {
            return this.startDelay;
        }

        public void setRippleColor(String rippleColor) {
            this.rippleColor = rippleColor;
        }

        public void setValues(float[] values) {
            this.values = values;
        }

        public String getType() {
            return this.type;
        }
    }
}
