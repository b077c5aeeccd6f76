/*
 * Turns a Java crash into an uploaded report by building a body from the time, context, thread and
 * throwable, marking the crash, running the body through the assembler and uploading the resulting
 * JSON. It accepts every throwable.
 */
package app.crash.dispatch;

import app.monitor.crash.core.CrashComponents.Uploader;
import app.monitor.crash.core.CrashType;
import app.monitor.crash.core.model.CrashBody;
import app.monitor.crash.core.runtime.assembly.CrashAssembler;
import app.monitor.crash.core.util.CrashMarkUtil;

import android.content.Context;

public class CrashDispatcher implements CrashDispatchListener {
    private Context appContext;

    public CrashDispatcher(Context ctx) {
        this.appContext = ctx;
    }

    @Override
    public boolean shouldDispatch(Throwable e) {
        return true;
    }

    @Override
    public void onCrash(long timestamp, Thread thread, Throwable reason) {
        // 收集基础信息
        CrashBody body = CrashBody.create(timestamp, appContext, thread, reason);

        // The mark uses the name of the thread running this callback, which need not be the
        // crashed thread passed in.
        CrashMarkUtil.markCrash(appContext, CrashType.JAVA.getName(), Thread.currentThread().getName());

        body = CrashAssembler.getInstance().assemble(CrashType.JAVA, body);

        Uploader.getInstance().uploadJavaCrash(body.getJson());
    }
}
