package com.taldetor.jzhf.ui.newhouse.widget;

import android.app.Dialog;
import android.content.Context;
import android.os.Bundle;
import android.view.Gravity;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.ListView;

import com.taldetor.jzhf.R;
import com.taldetor.jzhf.model.AgentModel;
import com.taldetor.jzhf.ui.newhouse.adapter.CallSalesDepeartmentAdapter;

import java.util.List;

/**
 * 联系售楼部：列出楼盘的置业顾问，可发消息、网络电话或拨打400电话
 */
public class CallSalesDepartmentDialog extends Dialog {
    private Context mContext;
    private ListView mListSales;

    public CallSalesDepartmentDialog(Context context) {
        this(context, R.style.DefaultDialog);
    }

    /**
     * The dialog sits at the bottom of the screen and fills its width.
     */
    public CallSalesDepartmentDialog(Context context, int themeResId) {
        super(context, themeResId);
        // The rows cast this context to the hosting activity; getContext() is only a theme wrapper.
        mContext = context;
        Window dialogWindow = getWindow();
        dialogWindow.setGravity(Gravity.BOTTOM);
        WindowManager.LayoutParams lp = dialogWindow.getAttributes();
        lp.width = WindowManager.LayoutParams.MATCH_PARENT;
        lp.height = WindowManager.LayoutParams.WRAP_CONTENT;
        dialogWindow.setAttributes(lp);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.dialog_call_sales_department);
        mListSales = (ListView) findViewById(R.id.list_sales);
        findViewById(R.id.img_close).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dismiss();
            }
        });
    }

    /**
     * Must run after show(), which creates the list. A 400 call closes this dialog before its
     * confirmation appears, and the number goes to onClick400Phone first.
     */
    public void setData(List<AgentModel> list, String buildId, CallSalesDepeartmentAdapter.OnClick400Phone onClick400Phone) {
        CallSalesDepeartmentAdapter adapter = new CallSalesDepeartmentAdapter(mContext, list, buildId, this);
        adapter.setOnClick400Phone(onClick400Phone);
        mListSales.setAdapter(adapter);
    }
}
