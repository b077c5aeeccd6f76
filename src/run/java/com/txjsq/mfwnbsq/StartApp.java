/*
 * Runs one launch end to end: both pay URLs are pointed at a local PayServer before any activity
 * exists, the activity the package manager names for the launcher intent is created and set up,
 * the run waits for the product list to fill, lays the window out at a fixed size, then walks the
 * content view tree and prints its text.
 */
package com.txjsq.mfwnbsq;

import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.brarefen.modulepay.vip.PayConfig;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import stubs.PayServer;

/**
 * Starts the app under Robolectric as a launcher would, against the pay stand-in, and prints what
 * its launcher screen, the VIP screen, shows. Run it with the command in the README.
 */
@RunWith(RobolectricTestRunner.class)
public class StartApp {

    @Test
    public void start() throws Exception {
        try (PayServer pay = new PayServer()) {
            // The backup URL is set too, so a request that falls back also reaches the local
            // server. Both must be set before buildActivity, so that requests made during setup()
            // already go there.
            PayConfig.payBaseUrl = pay.url();
            PayConfig.payBackupUrl = pay.url();
            // The screen class comes from the manifest's launcher entry rather than being named
            // here, so it follows whatever activity the app launches first.
            Intent launch = RuntimeEnvironment.getApplication().getPackageManager()
                    .getLaunchIntentForPackage(RuntimeEnvironment.getApplication().getPackageName());
            Class<?> screen = Class.forName(launch.getComponent().getClassName());
            android.app.Activity activity = Robolectric.buildActivity(screen.asSubclass(android.app.Activity.class), launch).setup().get();
            RecyclerView products = activity.findViewById(com.brarefen.modulepay.R.id.rvPayProduct);
            // Blocks until the adapter reports at least one row, so the printout includes the
            // products.
            Await.until(() -> products.getAdapter().getItemCount() > 0);
            View root = activity.getWindow().getDecorView();
            // Measuring and laying out at 1080×1920 gives the RecyclerView a size, and only then
            // does it create item views; without this pass the list would have no children to
            // print.
            root.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY),
                    View.MeasureSpec.makeMeasureSpec(1920, View.MeasureSpec.EXACTLY));
            root.layout(0, 0, 1080, 1920);
            System.out.println("Screen: " + screen.getSimpleName());
            print(activity.findViewById(android.R.id.content), "");
        }
    }

    /**
     * Depth-first walk: a view that is not VISIBLE is skipped together with its whole subtree.
     * Indentation grows by two spaces only when descending into a RecyclerView, so list rows stand
     * out, and a text is tagged [selected] when its direct parent is selected.
     */
    private static void print(View view, String indent) {
        if (view.getVisibility() != View.VISIBLE) {
            return;
        }
        if (view instanceof TextView && ((TextView) view).getText().length() > 0) {
            System.out.println(indent + ((TextView) view).getText() + (view.getParent() instanceof View
                    && ((View) view.getParent()).isSelected() ? "  [selected]" : ""));
        }
        if (view instanceof ViewGroup) {
            ViewGroup group = (ViewGroup) view;
            for (int i = 0; i < group.getChildCount(); i++) {
                print(group.getChildAt(i), group instanceof RecyclerView ? indent + "  " : indent);
            }
        }
    }
}
