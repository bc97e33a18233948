/*
 * Shows a centered confirm dialog with a message and hands that message back to the host activity
 * when the user confirms. newInstance stores the message in the fragment arguments, and
 * onCreateDialog inflates center_tips_dialog into an AlertDialog. The confirm button passes the
 * message to the activity through DialogFragmentDataImp before dismissing; cancel only dismisses.
 */
package com.taldetor.jzhf.ui.widget;

import android.app.AlertDialog;
import android.app.Dialog;
import android.os.Bundle;
import android.support.v4.app.DialogFragment;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.TextView;

import com.taldetor.jzhf.R;

public class AlertDialogFragment extends DialogFragment {
    /**
     * 创建弹窗
     *
     * @param message 信息
     * @return 弹窗实例
     */
    public static AlertDialogFragment newInstance(String message) {
        AlertDialogFragment fragment = new AlertDialogFragment();
        // The message is kept in arguments rather than a field so that it survives the fragment
        // being recreated; onCreateDialog and the confirm click both read it from there.
        Bundle bundle = new Bundle();
        bundle.putString("message", message);
        fragment.setArguments(bundle);
        return fragment;
    }

    @Override
    public Dialog onCreateDialog(Bundle savedInstanceState) {
        // Inflated without a parent, so layout params on the layout's root are ignored;
        // AlertDialog.Builder.setView supplies the container.
        View view = LayoutInflater.from(getActivity()).inflate(R.layout.center_tips_dialog, null);
        TextView dialog_positive = (TextView) view.findViewById(R.id.dialog_positive);
        TextView dialog_negative = (TextView) view.findViewById(R.id.dialog_negative);
        TextView dialog_contens = (TextView) view.findViewById(R.id.dialog_contens);

        //显示
        dialog_contens.setText(getArguments().getString("message"));

        // The host activity must implement DialogFragmentDataImp, or the cast throws
        // ClassCastException on confirm; the callback runs before dismiss.
        dialog_positive.setOnClickListener(new View.OnClickListener() {//确认
            @Override
            public void onClick(View v) {
                ((DialogFragmentDataImp) getActivity()).showMessage(getArguments().getString("message"));
                AlertDialogFragment.this.dismiss();
            }
        });

        //取消
        dialog_negative.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                AlertDialogFragment.this.dismiss();
            }
        });

        return new AlertDialog.Builder(getActivity())//活动对象
                .setView(view)
                .create();

    }


    // 接口，用于返回数据到Activity
    public interface DialogFragmentDataImp {
        //传入内容
        void showMessage(String message);
    }
}
