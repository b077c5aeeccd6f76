/*
 * A menu of five actions, anchored to the bottom of the screen, for one item in a list. The layout
 * is inflated in onCreate, which Dialog runs on the first show. Calling show(int) records the
 * item's position first, so each later click reports the item that opened the menu. Each click
 * closes the menu and then forwards that position to the listener method for the tapped row: clip,
 * rename, ring, share or delete. With no listener set, a click only closes the menu.
 */
package com.brarefen.basics.ui.dialog;

import android.app.Dialog;
import android.content.Context;
import android.os.Bundle;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;

import com.brarefen.basics.R;
import com.brarefen.basics.databinding.DialogFileEditBinding;

public class DialogItemFileEdit extends Dialog implements View.OnClickListener {
    
    private DialogFileEditBinding binding;
    private OnFileEditClickListener onFileEditClickListener;
    /**
     * The position is kept between shows until the next show(int) replaces it. A plain show()
     * therefore reuses the last position, or 0 if none was ever set.
     */
    private int mPosition;
    
    public DialogItemFileEdit(Context context) {
        super(context, R.style.NormalDialogStyle);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        binding = DialogFileEditBinding.inflate(getLayoutInflater());
        binding.setOnClickListener(this::onClick);
        setContentView(binding.getRoot());
        // Full width together with bottom gravity makes the menu span the screen's lower edge.
        getWindow().getAttributes().width = ViewGroup.LayoutParams.MATCH_PARENT;
        getWindow().getAttributes().gravity = Gravity.BOTTOM;
    }

    public void show(int position) {
        // This is set before super.show(), so onCreate and any click already see the new position.
        this.mPosition = position;
        super.show();
    }

    public OnFileEditClickListener getOnFileEditClickListener() {
        return onFileEditClickListener;
    }

    public void setOnFileEditClickListener(OnFileEditClickListener onFileEditClickListener) {
        this.onFileEditClickListener = onFileEditClickListener;
    }

    @Override
    public void onClick(View v) {
        // Dismissing first means every click closes the menu, including ids not listed below.
        // Listeners that open another dialog do so after this one starts closing.
        dismiss();
        switch (v.getId()) {
            case R.id.layout_1:
                if (onFileEditClickListener != null) {
                    onFileEditClickListener.clipFile(mPosition);
                }
                break;
            case R.id.layout_2:
                if (onFileEditClickListener != null) {
                    onFileEditClickListener.reNameFile(mPosition);
                }
                break;
            case R.id.layout_3:
                if (onFileEditClickListener != null) {
                    onFileEditClickListener.setRing(mPosition);
                }
                break;
            case R.id.layout_4:
                if (onFileEditClickListener != null) {
                    onFileEditClickListener.shareFile(mPosition);
                }
                break;
            case R.id.layout_5:
                if (onFileEditClickListener != null) {
                    onFileEditClickListener.deleteFile(mPosition);
                }
                break;
        }
    }

    public interface OnFileEditClickListener{
        void clipFile(int index);

        void reNameFile(int index);

        void setRing(int index);

        void shareFile(int index);

        void deleteFile(int index);
    }
}
