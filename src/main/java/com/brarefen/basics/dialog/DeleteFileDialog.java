/*
 * Confirmation dialog that deletes one file path on confirm and reports whether the deletion
 * succeeded. setFilePath or setFile must run before show, because it stores the path, inflates the
 * layout and sizes the window. onClick then either dismisses, or deletes, notifies the optional
 * listener and dismisses.
 */
package com.brarefen.basics.dialog;

import android.app.Dialog;
import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;

import androidx.annotation.NonNull;

import com.blankj.utilcode.util.ClickUtils;
import com.blankj.utilcode.util.FileUtils;
import com.blankj.utilcode.util.ScreenUtils;
import com.txjsq.mfwnbsq.R;
import com.brarefen.basics.databinding.DialogDeleteFileBinding;

import java.io.File;

/**
 * 删除文件弹窗
 */
public class DeleteFileDialog extends Dialog implements View.OnClickListener {

    private DialogDeleteFileBinding binding;

    private String filePath;

    private DeleteListener listener;

    public DeleteFileDialog(@NonNull Context context) {
        super(context, R.style.NormalDialogStyle);
    }

    public void setListener(DeleteListener listener) {
        this.listener = listener;
    }

    public interface DeleteListener {
        void onDeleteResult(boolean isDeleted);
    }

    public DeleteFileDialog setFile(File file) {
        // The file must not be null; only its path is kept.
        return setFilePath(file.getPath());
    }

    public DeleteFileDialog setFilePath(String filePath) {
        this.filePath = filePath;
        binding = DialogDeleteFileBinding.inflate(LayoutInflater.from(getContext()), null, false);
        setContentView(binding.getRoot());
        WindowManager.LayoutParams params = getWindow().getAttributes();
        // Width is 80% of the screen width truncated to int, so 1080 px gives 864 px; height wraps
        // the content.
        params.width = (int) (ScreenUtils.getScreenWidth() * 0.8);
        params.height = ViewGroup.LayoutParams.WRAP_CONTENT;
        getWindow().setAttributes(params);
        binding.setOnCLickListener(this);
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
                // FileUtils.delete returns false when deletion fails; the listener gets that
                // result either way, and then the dialog closes.
                boolean isDeleted = FileUtils.delete(filePath);
                if (listener != null) {
                    listener.onDeleteResult(isDeleted);
                }
                dismiss();
                break;
        }
    }
}
