/*
 * Dialog that renames a file in place, keeping its directory and extension. setFilePath or setFile
 * must run before show: it stores the path, inflates and sizes the dialog, and prefills the input
 * with the current base name. On confirm, onClick validates the source and the new name and shows
 * any problem in the error text while staying open. If both pass, it renames, then notifies the
 * listener with the new File on success or shows a toast on failure, and dismisses.
 */
package com.brarefen.basics.dialog;

import android.app.Dialog;
import android.content.Context;
import android.text.Editable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;

import androidx.annotation.NonNull;

import com.blankj.utilcode.util.ClickUtils;
import com.blankj.utilcode.util.FileUtils;
import com.blankj.utilcode.util.ObjectUtils;
import com.blankj.utilcode.util.ScreenUtils;
import com.blankj.utilcode.util.StringUtils;
import com.blankj.utilcode.util.ToastUtils;
import com.txjsq.mfwnbsq.R;
import com.brarefen.basics.databinding.DialogRenameBinding;

import java.io.File;

/**
 * 重命名修改名称弹窗
 */
public class RenameDialog extends Dialog implements View.OnClickListener {

    private DialogRenameBinding binding;

    private String filePath;

    private RenameListener listener;

    public RenameDialog(@NonNull Context context) {
        super(context, R.style.NormalDialogStyle);
    }

    public void setListener(RenameListener listener) {
        this.listener = listener;
    }

    public interface RenameListener {
        void onRenamed(File newFile);
    }

    public RenameDialog setFile(File file) {
        return setFilePath(file.getPath());
    }

    public RenameDialog setFilePath(String filePath) {
        this.filePath = filePath;
        binding = DialogRenameBinding.inflate(LayoutInflater.from(getContext()), null, false);
        setContentView(binding.getRoot());
        WindowManager.LayoutParams params = getWindow().getAttributes();
        // 80% of the screen width, so 1080 px gives 864 px.
        params.width = (int) (ScreenUtils.getScreenWidth() * 0.8);
        params.height = ViewGroup.LayoutParams.WRAP_CONTENT;
        getWindow().setAttributes(params);
        binding.setOnCLickListener(this);
        // Only the base name is editable: "song.mp3" prefills "song".
        binding.etNewName.setText(FileUtils.getFileNameNoExtension(filePath));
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
                // 新文件名校验
                Editable newNameEdit = binding.etNewName.getText();
                // Checked before the name, so a missing source is reported even when the input is
                // also blank.
                if (!FileUtils.isFileExists(filePath)) {
                    binding.tvErrorMessage.setText(R.string.filename_noexist);
                    return;
                }
                // Rejects empty input and input made only of whitespace, such as "   ".
                if (ObjectUtils.isEmpty(newNameEdit) || StringUtils.isTrimEmpty(newNameEdit.toString()) || StringUtils.isSpace(newNameEdit.toString())) {
                    binding.tvErrorMessage.setText(R.string.filename_notnull);
                    return;
                }
                // The original extension is always added back, so "song.mp3" with input "a"
                // becomes "a.mp3"; a file without one keeps none.
                String extension = FileUtils.getFileExtension(filePath);
                String newName = extension.isEmpty() ? newNameEdit.toString() : newNameEdit + "." + extension;
                File newFile = new File(FileUtils.getDirName(filePath), newName);
                // A clash only counts if it is a different file; keeping the same name passes this
                // check and goes on to rename.
                if (FileUtils.isFileExists(newFile) && !StringUtils.equals(newFile.getPath(), filePath)) {
                    binding.tvErrorMessage.setText(R.string.filename_exist);
                    return;
                }
                // 执行重命名
                if (FileUtils.rename(filePath, newName)) {
                    if (listener != null) {
                        listener.onRenamed(newFile);
                    }
                } else {
                    ToastUtils.showShort(R.string.filename_error);
                }
                // Reached after both outcomes, so a failed rename also closes the dialog.
                dismiss();
        }
    }
}
