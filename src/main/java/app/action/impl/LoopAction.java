/*
 * Reports the action to the tracker repeatedly on the main looper, waiting duration milliseconds
 * before each report, for the loop count read from params.
 */
package app.action.impl;

import app.dynamic.render.core.util.NumberUtils;
import app.dynamic.render.core.util.WeakHandler;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.os.Message;

public class LoopAction extends BaseAction implements WeakHandler.MessageListener {

    private int duration = 0;

    private Handler handler = new WeakHandler(Looper.getMainLooper(), this);

    private int loopCount;

    /**
     * Reports still left, or -1 and below when looping without end.
     */
    private int tempLoopCount = 0;

    public LoopAction(Context context) {
        super(context);
    }

    @Override
    public boolean start(Object... objects) {
        if (this.params != null) {
            this.loopCount = NumberUtils.toInt(this.params.get("loop"), 0);
            // a non-positive loop count repeats without end
            if (this.loopCount <= 0) {
                this.tempLoopCount = -1;
            } else {
                this.tempLoopCount = this.loopCount;
            }
            this.duration = NumberUtils.toInt(this.params.get("duration"), 0);
        }
        this.handler.sendEmptyMessageDelayed(1001, this.duration);
        return true;
    }

    @Override
    public void handleMessage(Message message) {
        if (message.what == 1001) {
            this.tracker.track(this.adItem, this.slotId, this.config.getPayload());
            this.tempLoopCount--;
            // With loop 3 and duration 500, the count after each report goes 2 and 1, which
            // reschedule, then 0, which stops, so there are three reports. Negative counts keep
            // rescheduling. A zero duration stops after the first report, which is also what
            // happens when params was null.
            if (this.tempLoopCount < 0 && this.duration != 0) {
                this.handler.sendEmptyMessageDelayed(1001, this.duration);
            } else if (this.tempLoopCount <= 0 || this.duration == 0) {
                this.handler.removeMessages(1001);
            } else {
                this.handler.sendEmptyMessageDelayed(1001, this.duration);
            }
        }
    }
}
