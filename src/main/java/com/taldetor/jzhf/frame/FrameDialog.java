package com.taldetor.jzhf.frame;

import android.content.Context;
import android.support.v7.app.AppCompatDialog;

import androidx.viewbinding.ViewBinding;

/**
 * 对话框基类，内容由ViewBinding创建
 */
public class FrameDialog<VB extends ViewBinding> extends AppCompatDialog {

    private VB mBinding;

    /**
     * The binding is built from this class's generic argument and becomes the content at once, so
     * subclasses may use it before the dialog is shown.
     */
    public FrameDialog(Context context, int theme) {
        super(context, theme);
        mBinding = ViewBindingCreator.createViewBinding(getClass(), getLayoutInflater());
        setContentView(mBinding.getRoot());
    }

    public VB getViewBinding() {
        return mBinding;
    }
}
