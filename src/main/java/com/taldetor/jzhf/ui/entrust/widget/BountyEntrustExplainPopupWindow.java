/*
 * Popup that explains a bounty entrustment and dims the host activity while it is up. The
 * description is filled with the given amount, formatted through NumberHelper. The constructor
 * inflates the layout, makes the popup full width, content height, focusable and
 * outside-touchable, and lowers the activity window alpha to 0.7. A dismiss listener restores the
 * alpha to 1. The popup closes on a tap on tv_know or on a touch released above the pop view. The
 * context must be an Activity, because it is cast both for dimming and for restoring.
 */
package com.taldetor.jzhf.ui.entrust.widget;

import android.app.Activity;
import android.content.Context;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.PopupWindow;
import android.widget.TextView;

import com.taldetor.jzhf.R;
import com.taldetor.jzhf.util.NumberHelper;

public class BountyEntrustExplainPopupWindow extends PopupWindow {

    private final View view;

    /**
     * Kept so showAsDropDown can reach the host activity's window.
     */
    private Context mContext;
    TextView mTvKnow;

    public BountyEntrustExplainPopupWindow(final Context context, String amonut) {
        mContext = context;
        // 获取自定义布局文件的视图
        view = LayoutInflater.from(mContext).inflate(R.layout.layout_bounty_entrust_explain, null);
        // 设置自定义布局为PopupWindow的显示内容
        setContentView(view);
        TextView tv=(TextView)view.findViewById(R.id.tv_desc);
        // amonut is already a String, so String.valueOf passes it through unchanged, except that
        // null becomes the text "null".
        tv.setText(mContext.getString(R.string.bounty_entrust_desc1,NumberHelper.formatNumber(String.valueOf(amonut),"##0")));

        // 设置窗口的大小
        setWidth(ViewGroup.LayoutParams.MATCH_PARENT);
        setHeight(ViewGroup.LayoutParams.WRAP_CONTENT);
        // 设置PopupWindow是否能响应外部点击事件
        setFocusable(true);
        setOutsideTouchable(true);
        //添加背景色
        Activity a = (Activity) context;
        WindowManager.LayoutParams lp = a.getWindow().getAttributes();
        // An alpha of 0.7 on the activity window dims everything behind the popup; the dismiss
        // listener below resets it to 1.
        lp.alpha = (float) 0.7;
        a.getWindow().setAttributes(lp);

        //设置当pop dismiss的时候去修改背景的透明度
        this.setOnDismissListener(new OnDismissListener() {
            @Override
            public void onDismiss() {
                WindowManager.LayoutParams lp = ((Activity) context)
                        .getWindow().getAttributes();
                lp.alpha = 1;
                ((Activity) context).getWindow().setAttributes(lp);
            }
        });


        // Returning true consumes every touch that reaches the root view itself, so the popup's
        // root never passes touches on.
        view.setOnTouchListener(new View.OnTouchListener() {
            public boolean onTouch(View v, MotionEvent event) {

                // getTop of the pop view and event.getY are both measured within the root view, so
                // y < height means the release landed above the panel; with a top of 300, a
                // release at y 120 dismisses and one at 450 does not.
                int height = view.findViewById(R.id.pop).getTop();
                int y = (int) event.getY();
                if(event.getAction() == MotionEvent.ACTION_UP){
                    if(y<height){
                        dismiss();
                    }
                }
                return true;
            }
        });

        mTvKnow=(TextView)view.findViewById(R.id.tv_know);
        mTvKnow.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dismiss();
            }
        });

        // 更新popupWindow的状态
        update();
    }

    @Override
    public void showAsDropDown(View anchor, int xoff, int yoff) {
        //添加背景色
        Activity a = (Activity) mContext;
        WindowManager.LayoutParams lp = a.getWindow().getAttributes();
        lp.alpha = (float) 0.7;
        a.getWindow().setAttributes(lp);
        // Dims the activity again before showing, because an earlier dismiss restored the alpha to
        // 1.
        super.showAsDropDown(anchor, xoff, yoff);
    }
}
