/*
 * Builds a full-screen dialog with a transparent status bar, where the user types report text and
 * submits it. Builder holds the confirm listener. create inflates the layout, configures the
 * window, and wires cancel to dismiss and submit to validate the text and hand it to the listener.
 * The submit handler reads the builder's listener at click time, so setOnClickListener may be
 * called before or after create.
 */
package com.brarefen.basics.dialog;

import android.app.Dialog;
import android.content.Context;
import android.graphics.Color;
import android.os.Build;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.WindowManager;
import android.widget.EditText;
import android.widget.TextView;
import android.widget.Toast;

import androidx.annotation.NonNull;

import com.txjsq.mfwnbsq.R;
import com.brarefen.common.baseUi.baseAdapter.BaseAdapterOnClick;

import java.lang.reflect.Field;

public class ReportDialog extends Dialog{
    public ReportDialog(@NonNull Context context, int themeResId) {
        super(context, themeResId);
    }

    public static class Builder {
        private BaseAdapterOnClick clickListener;//确认按钮的点击事件
        private Context context;
        View bgView;

        private boolean cancelable = false;


        public Builder(Context context){
            this.context = context;
        }

        public ReportDialog create() {
            // instantiate the dialog with the custom Theme
            LayoutInflater inflater = LayoutInflater.from(context);
            final ReportDialog  dialog = new ReportDialog(context, R.style.ActionSheetDialogStyle);
            View layout = inflater.inflate(R.layout.dialog_report_input, null);
            dialog.setContentView(layout);


            WindowManager.LayoutParams lp = dialog.getWindow().getAttributes();
            lp.gravity = Gravity.CENTER;
            lp.width = WindowManager.LayoutParams.MATCH_PARENT;//设置宽度，让其填充到右侧
            lp.height = WindowManager.LayoutParams.MATCH_PARENT;


            // Zero decor padding plus MATCH_PARENT on both axes lets the layout cover the whole
            // window.
            dialog.getWindow().getDecorView().setPadding(0, 0, 0, 0);
            dialog.getWindow().setAttributes(lp);
            // The back key can cancel the dialog.
            dialog.setCancelable(true);
            int sdkInt = Build.VERSION.SDK_INT;
            // On API 21 and above, the window draws its own system-bar background and the status
            // bar is made translucent with color 0, which is fully transparent.
            if (sdkInt >= Build.VERSION_CODES.LOLLIPOP) {
                dialog.getWindow().addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS);
                dialog.getWindow().addFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS);
                dialog.getWindow().setStatusBarColor(0);
                if (sdkInt >= Build.VERSION_CODES.N) {
                    // On API 24 and above, a private DecorView field is set to transparent by
                    // reflection. Any exception, such as the field not existing, is caught and
                    // ignored, so create still returns the dialog.
                    try {
                        Class<?> decorViewClazz = Class.forName("com.android.internal.policy.DecorView");
                        Field field = decorViewClazz.getDeclaredField("mSemiTransparentStatusBarColor");
                        field.setAccessible(true);
                        field.setInt(dialog.getWindow().getDecorView(), Color.TRANSPARENT);  //改为透明
                    } catch (Exception e) {
                    }
                }
            }


            bgView = layout.findViewById(R.id.view_bg);
            EditText inputContent = layout.findViewById(R.id.et_filename);
            TextView cancel = layout.findViewById(R.id.tv_no);
            cancel.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    dialog.dismiss();
                }
            });


            TextView submit = layout.findViewById(R.id.tv_yes);
            submit.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    String input = inputContent.getText().toString();
                    // Empty input shows a long toast and keeps the dialog open.
                    if(TextUtils.isEmpty(input)){
                        Toast.makeText(context,"请输入需要举报的问题及原因", Toast.LENGTH_LONG).show();
                        return;
                    }
                    // Index 0 is passed as the position argument together with the text. The
                    // dialog closes only when a listener is set, so without one, submit leaves it
                    // open.
                    if (clickListener != null) {
                        clickListener.baseOnClick(view, 0,input);
                        dialog.dismiss();
                    }
                }
            });


            return dialog;
        }


        /*
          设置确认按钮点击事件
         */
        public ReportDialog.Builder setOnClickListener(BaseAdapterOnClick listener) {
            this.clickListener = listener;
            return this;
        }
    }
}
