/*
 * Shows a centered, full-width dialog that collects a name, phone and message and, when isHeZu is
 * set, a room picked from a grid. The isHeZu flag given at construction decides in onCreate
 * whether the grid gets an adapter or its section is hidden, and commit later uses the same flag
 * to decide whether a picked room is reported. Views are bound only in onCreate, so the setters
 * must be called after the dialog has been shown or created. The commit button hands the current
 * inputs to the registered listener, and the close view dismisses the dialog.
 */
package com.taldetor.jzhf.ui.apartment.widget;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.os.Bundle;
import android.view.Gravity;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.widget.EditText;
import android.widget.GridView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.taldetor.jzhf.R;
import com.taldetor.jzhf.model.ApartmentDetailModel;
import com.taldetor.jzhf.ui.apartment.adapter.AppointmentDialogGridViewAdapter;
import com.taldetor.jzhf.ui.apartment.model.ChoseHouseTypeBean;
import com.taldetor.jzhf.util.KeyboardHelper;

import java.util.ArrayList;
import java.util.List;

public class AppointmentDialog extends Dialog{




    /**
     * Assigned by ButterKnife.bind in onCreate and null before it; they are package-private so the
     * binder in this package can assign them.
     */
    TextView tvCommit;
    GridView gvHouses;
    EditText edName;
    EditText edPhone;
    EditText edMessage;
    TextView tvTitle;
    RelativeLayout relHouses;

    private AppointmentDialogGridViewAdapter adapter;
    /**
     * Reused across setRoomList calls and handed to the adapter each time; it is cleared and
     * refilled rather than replaced.
     */
    private List<ChoseHouseTypeBean> mList = new ArrayList<>();

    private OnAppointmentListener listener;

    /**
     * Also cast to Activity when hiding the keyboard, so the dialog expects an Activity context.
     */
    private Context mContext;

    /**
     * Fixed at construction; it decides both the grid setup in initData and the room argument in
     * commit.
     */
    private boolean isHeZu;


    public AppointmentDialog(Context context, int themeResId,boolean isHeZu) {
        super(context, themeResId);
        this.mContext = context;
        this.isHeZu = isHeZu;
        // The window already exists in the constructor, so its layout is set here: centered, no
        // decor padding, full width, and height following the content.
        Window window = this.getWindow();
        window.setGravity(Gravity.CENTER);
        View view = window.getDecorView();
        view.setPadding(0, 0, 0, 0);
        WindowManager.LayoutParams wl = window.getAttributes();
        wl.width= ViewGroup.LayoutParams.MATCH_PARENT;
        wl.height= ViewGroup.LayoutParams.WRAP_CONTENT;
        window.setAttributes(wl);
    }

    public AppointmentDialog(Context context,boolean isHeZu) {
        this(context, R.style.DefaultDialog,isHeZu);
    }


    @Override
    public boolean dispatchTouchEvent(MotionEvent ev) {
        // Only a finger-down is checked; when KeyboardHelper.isHideInput reports it for the
        // focused view and this event, the soft keyboard is hidden using that view's window token,
        // and the event always goes on to super.
        if (ev.getAction() == MotionEvent.ACTION_DOWN) {
            View v = getCurrentFocus();
            if (KeyboardHelper.isHideInput(v, ev))
                KeyboardHelper.HideSoftInput(v.getWindowToken(), (Activity) mContext);
        }

        return super.dispatchTouchEvent(ev);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The layout must be set before ButterKnife.bind, because bind looks up the required views
        // in it; initData then needs gvHouses and relHouses already bound.
        setContentView(R.layout.dialog_appointment);
        ButterKnife.bind(this);
        initData();
    }

    private void initData() {

        // adapter is created only when isHeZu is true; otherwise the room section is hidden and
        // adapter stays null, so setRoomList and setSelectRoom belong to the isHeZu case only.
        if(isHeZu){
            adapter = new AppointmentDialogGridViewAdapter(mContext);
            gvHouses.setAdapter(adapter);
        }else{
            relHouses.setVisibility(View.GONE);
        }
    }


    public void setRoomList(List<ApartmentDetailModel.ApartmentRoomListBean> roomList){
        // A null list leaves the current rooms untouched, while an empty list clears them.
        if(roomList == null){
            return;
        }
        if(mList != null)
            mList.clear();
        for (int i = 0;i < roomList.size();i ++){
            ApartmentDetailModel.ApartmentRoomListBean bean = roomList.get(i);
            // Each room becomes its house number plus 房间, a flag that is true only when roomStatus
            // equals "2", its uuid and its house number; house number "301" with status "2" gives
            // "301房间" and true.
            mList.add(new ChoseHouseTypeBean(bean.getHouseNum()+"房间","2".equals(bean.getRoomStatus()),bean.getUuid(),bean.getHouseNum()));
        }

        adapter.setData(mList);
    }


    /**
     * Takes a String, so calls with a String pick this overload and set the title view inside the
     * layout instead of the window title set by Dialog's setTitle(CharSequence).
     */
    public void setTitle(String title){
        tvTitle.setText(title);
    }

    public void setSelectRoom(boolean isAppointmented,String roomNO){
        adapter.setIsAppointmented(isAppointmented,roomNO);
    }

    public void setName(String name){
        edName.setText(name);
    }
    public void setPhone(String phone){
        edPhone.setText(phone);
    }

    public void setMsg(String msg){
        edMessage.setText(msg);
    }

    /**
     * Passing false hides the commit button and turns off focus and input on all three text
     * fields, leaving them read-only; only name and phone also have their clickable flag changed.
     */
    public void setIsEdit(boolean isEdit){
        tvCommit.setVisibility(isEdit?View.VISIBLE:View.GONE);
        edName.setClickable(isEdit);
        edPhone.setClickable(isEdit);
        edName.setFocusable(isEdit);
        edName.setEnabled(isEdit);
        edPhone.setFocusable(isEdit);
        edPhone.setEnabled(isEdit);
        edMessage.setFocusable(isEdit);
        edMessage.setEnabled(isEdit);
    }


    void commit(){
        if(listener!=null){
            // The texts are read as they stand at tap time; with no listener set, the tap does
            // nothing and the dialog stays open.
            if(isHeZu){
                listener.onCommit(adapter.getCheckHouseTypeBean(),edName.getText().toString(),edPhone.getText().toString(),edMessage.getText().toString());
            }else{
                // Outside the isHeZu case no room was offered, so the room argument is null.
                listener.onCommit(null,edName.getText().toString(),edPhone.getText().toString(),edMessage.getText().toString());
            }

        }
    }

    public void setOnAppointmentListener(OnAppointmentListener listener){
        this.listener = listener;
    }

    public interface OnAppointmentListener{
        /**
         * houseBean is whatever the adapter reports as checked, or null when the dialog was built
         * without isHeZu.
         */
        void onCommit(ChoseHouseTypeBean houseBean,String username,String phone,String message);
    }

    void close(){
        // Only dismisses the dialog; the inputs are not passed to the listener.
        dismiss();
    }

}
