/*
 * Bottom-anchored action sheet offering five operations on one list item, identified by the
 * position given to showAtPosition. The layout is inflated in onCreate. Any click routed to
 * onClick closes the dialog first, then forwards the stored position to the matching
 * FileEditListener method; with no listener set, a click only closes it.
 */
package com.brarefen.basics.dialog;

import android.app.Dialog;
import android.content.Context;
import android.os.Bundle;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;

import com.txjsq.mfwnbsq.R;
import com.brarefen.basics.databinding.DialogFileEditBinding;

/**
 * 文件编辑弹窗
 */
public class FileEditDialog extends Dialog implements View.OnClickListener {

    private DialogFileEditBinding binding;

    private FileEditListener listener;

    /**
     * Stays 0 until showAtPosition sets it, so showing through plain show() would report position
     * 0.
     */
    private int position;

    public FileEditDialog(@NonNull Context context) {
        super(context, R.style.NormalDialogStyle);
    }

    public void setListener(FileEditListener listener) {
        this.listener = listener;
    }

    /**
     * The position is stored before show so onClick can read it later; reusing the dialog for
     * another item overwrites it.
     */
    public void showAtPosition(int position) {
        this.position = position;
        super.show();
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        binding = DialogFileEditBinding.inflate(getLayoutInflater());
        binding.setOnClickListener(this::onClick);
        setContentView(binding.getRoot());
        getWindow().getAttributes().width = ViewGroup.LayoutParams.MATCH_PARENT;
        getWindow().getAttributes().gravity = Gravity.BOTTOM;
    }

    @Override
    public void onClick(View v) {
        dismiss();
        // Rows map in order: layout_1 clip, layout_2 rename, layout_3 ring, layout_4 share,
        // layout_5 delete.
        switch (v.getId()) {
            case R.id.layout_1:
                if (listener != null) {
                    listener.clipFile(position);
                }
                break;
            case R.id.layout_2:
                if (listener != null) {
                    listener.reNameFile(position);
                }
                break;
            case R.id.layout_3:
                if (listener != null) {
                    listener.setRing(position);
                }
                break;
            case R.id.layout_4:
                if (listener != null) {
                    listener.shareFile(position);
                }
                break;
            case R.id.layout_5:
                if (listener != null) {
                    listener.deleteFile(position);
                }
                break;
        }
    }

    public interface FileEditListener {
        void clipFile(int position);

        void reNameFile(int position);

        void setRing(int position);

        void shareFile(int position);

        void deleteFile(int position);
    }
}
