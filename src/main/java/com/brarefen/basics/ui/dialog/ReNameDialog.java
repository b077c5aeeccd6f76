/*
 * A dialog that renames a file in place, keeping its directory and extension. initView stores the
 * path, builds and sizes the view and prefills the name field, so it must run before show. Confirm
 * checks three things in order: the source still exists, the new name is not blank, and no other
 * file already has that name. A failed check writes a message to tvErrorMessage and leaves the
 * dialog open. A successful rename passes the new File to the listener; a failed rename shows a
 * toast; both outcomes close the dialog.
 */
package com.brarefen.basics.ui.dialog;

import android.app.Dialog;
import android.content.Context;
import android.text.Editable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;

import com.blankj.utilcode.util.ClickUtils;
import com.blankj.utilcode.util.FileUtils;
import com.blankj.utilcode.util.ObjectUtils;
import com.blankj.utilcode.util.ScreenUtils;
import com.blankj.utilcode.util.StringUtils;
import com.blankj.utilcode.util.ToastUtils;
import com.brarefen.basics.R;
import com.brarefen.basics.databinding.DialogRenameBinding;

import java.io.File;

public class ReNameDialog extends Dialog implements View.OnClickListener {
    private DialogRenameBinding dialogRenameBinding;
    private String filePath;
    private ReNameCallBackListener reNameCallBackListener;


    public ReNameDialog(Context context) {
        super(context, R.style.NormalDialogStyle);
    }

    public ReNameDialog initView(File file) {
        return initView(file.getPath());
    }

    public ReNameDialog initView(String filePath) {
        this.filePath = filePath;
        dialogRenameBinding = DialogRenameBinding.inflate(LayoutInflater.from(getContext()), null, false);
        setContentView(dialogRenameBinding.getRoot());

        WindowManager.LayoutParams attributes = getWindow().getAttributes();
        attributes.width = (int) (ScreenUtils.getScreenWidth() * 0.8);
        attributes.height = ViewGroup.LayoutParams.WRAP_CONTENT;
        getWindow().setAttributes(attributes);
        dialogRenameBinding.setOnCLickListener(this);

        // Only the base name is editable, e.g. "/music/track.mp3" prefills "track". The extension
        // is added back on confirm.
        dialogRenameBinding.etNewName.setText(FileUtils.getFileNameNoExtension(filePath));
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
                Editable text = dialogRenameBinding.etNewName.getText();
                // Checking this first means a file removed while the dialog was open shows the
                // "does not exist" message instead of an attempted rename.
                if (FileUtils.isFileExists(filePath)){
                    // This rejects an empty field and one holding only whitespace, e.g. "   ".
                    if (ObjectUtils.isEmpty(text) || StringUtils.isTrimEmpty(text.toString()) || StringUtils.isSpace(text.toString())) {
                        dialogRenameBinding.tvErrorMessage.setText(R.string.filename_notnull);
                        return;
                    }
                    // The old extension is re-attached, e.g. "track" + "." + "mp3" gives
                    // "track.mp3" in the same directory; a file without one gets no dot.
                    String extension = FileUtils.getFileExtension(filePath);
                    String endFileName = extension.isEmpty() ? text.toString() : text + "." + extension;
                    File file = new File(FileUtils.getDirName(filePath), endFileName);
                    // A name that resolves to the current path is not a clash, so keeping the same
                    // name continues on to the rename call.
                    if (FileUtils.isFileExists(file) && !StringUtils.equals(file.getPath(), filePath)) {
                        dialogRenameBinding.tvErrorMessage.setText(R.string.filename_exist);
                        return;
                    }
                    // rename takes just the new file name, so the file stays in its original
                    // directory.
                    if (FileUtils.rename(filePath, endFileName)) {
                        if (reNameCallBackListener != null) {
                            // The listener receives the File built above from the directory and
                            // new name, not one read back from disk.
                            reNameCallBackListener.reNameSucceed(file);
                        }
                    } else {
                        ToastUtils.showShort(R.string.filename_error);
                    }
                    // Reached after both success and failure, so only the validation errors above
                    // keep the dialog open.
                    dismiss();
                }else {
                    // Unlike the other outcomes of confirm, this message leaves the dialog open.
                    dialogRenameBinding.tvErrorMessage.setText(R.string.filename_noexist);
                }
                break;
        }
    }

    public void setReNameCallBackListener(ReNameCallBackListener reNameCallBackListener) {
        this.reNameCallBackListener = reNameCallBackListener;
    }

    public interface ReNameCallBackListener {
        void reNameSucceed(File file);
    }
}
