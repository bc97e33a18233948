/*
 * Bottom sheet dialog whose content is the ViewBinding that ViewBindingCreator builds for the
 * runtime subclass; it is created in the constructor and exposed through getViewBinding.
 */
package com.taldetor.jzhf.frame;

import android.content.Context;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;

import com.google.android.material.bottomsheet.BottomSheetDialog;

/**
 * 基于{@link BottomSheetDialog}，内容由ViewBinding创建
 */
public class FrameBottomSheetDialog <VB extends ViewBinding>extends BottomSheetDialog {

    private VB mBinding;

    public FrameBottomSheetDialog(@NonNull Context context) {
        // Passes theme 0, leaving the theme choice to BottomSheetDialog.
        this(context, 0);
    }

    public FrameBottomSheetDialog(@NonNull Context context, int theme) {
        super(context, theme);
        mBinding = ViewBindingCreator.createViewBinding(getClass(), getLayoutInflater());
        setContentView(mBinding.getRoot());
    }

    public VB getViewBinding(){
        return mBinding;
    }

}
