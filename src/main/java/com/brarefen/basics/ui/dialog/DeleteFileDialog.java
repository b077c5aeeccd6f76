/*
 * A confirmation dialog that deletes one file path. initView stores the path, builds the content
 * view and routes clicks to this dialog, so it must run before show; onClick reads both the path
 * and the binding. Cancel only closes the dialog. Confirm deletes the path, reports the result to
 * the listener if one is set, then closes.
 */
package com.brarefen.basics.ui.dialog;

import android.app.Dialog;
import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;

import com.blankj.utilcode.util.ClickUtils;
import com.blankj.utilcode.util.FileUtils;
import com.blankj.utilcode.util.ScreenUtils;
import com.brarefen.basics.R;
import com.brarefen.basics.databinding.DialogDeleteFileBinding;

import java.io.File;

public class DeleteFileDialog extends Dialog implements View.OnClickListener {
    private DialogDeleteFileBinding dialogDeleteFileBinding;


    private String filePath;
    private DeleteFileCallBackListener deleteFileCallBackListener;

    public DeleteFileDialog(Context context) {
        super(context, R.style.NormalDialogStyle);
    }

    public DeleteFileDialog initView(File file) {
        return initView(file.getPath());
    }

    public DeleteFileDialog initView(String filePath) {
        this.filePath = filePath;

        // The root is inflated with no parent, so the window size below is applied after
        // setContentView to control the dialog's width and height.
        dialogDeleteFileBinding = DialogDeleteFileBinding.inflate(LayoutInflater.from(getContext()), null, false);
        setContentView(dialogDeleteFileBinding.getRoot());
        WindowManager.LayoutParams attributes = getWindow().getAttributes();
        // 80% of the screen width, e.g. 1080 px gives 864 px.
        attributes.width = (int) (ScreenUtils.getScreenWidth() * 0.8);
        attributes.height = ViewGroup.LayoutParams.WRAP_CONTENT;
        getWindow().setAttributes(attributes);

        // Both buttons share this one listener, and onClick tells them apart by view id.
        dialogDeleteFileBinding.setOnCLickListener(this);
        return this;
    }


    @Override
    public void onClick(View v) {
        ClickUtils.applyPressedViewAlpha(v);
        switch (v.getId()) {
            case R.id.tv_cancel:
                dismiss();
                break;
            case R.id.tv_commit:
                // A failed deletion is reported as false rather than thrown. The listener runs
                // before dismiss, so it sees the dialog still open.
                boolean isDeleted = FileUtils.delete(filePath);
                if (deleteFileCallBackListener != null) {
                    deleteFileCallBackListener.deleteFileBack(isDeleted);
                }
                dismiss();
                break;
        }
    }

    /**
     * This may be called before or after initView, as long as it happens before confirm is tapped.
     * With no listener, the file is still deleted silently.
     */
    public void setDeleteFileCallBackListener(DeleteFileCallBackListener deleteFileCallBackListener) {
        this.deleteFileCallBackListener = deleteFileCallBackListener;
    }

    public interface DeleteFileCallBackListener {
        void deleteFileBack(boolean isDeleted);
    }
}
