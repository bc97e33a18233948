/*
 * Shows a popup of text that does not take focus. Tapping the close icon or the content area each
 * emits the popup instance on its own PublishSubject and then dismisses the popup. Callers
 * subscribe through getOnClickClose and getOnClick.
 */
package com.taldetor.jzhf.ui.house.widget;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.PopupWindow;
import android.widget.TextView;

import com.taldetor.jzhf.R;

import rx.subjects.PublishSubject;

public class LiaoGuestPopuwindow extends PopupWindow {

  private ImageView mImgClose;
  private TextView mTvContent;
  private LinearLayout mLinPopu;
  /**
   * Emits the popup each time the close icon is tapped, before it is dismissed.
   */
  private PublishSubject<Object> onClickClose = PublishSubject.create();

  public PublishSubject<Object> getOnClickClose() {
    return onClickClose;
  }

  private PublishSubject<Object> onClick = PublishSubject.create();


  public PublishSubject<Object> getOnClick() {
    return onClick;
  }

  public LiaoGuestPopuwindow(Context context) {

    View view = LayoutInflater.from(context)
        .inflate(R.layout.popuwindow_liao_guest, null);
    setContentView(view);
    mImgClose = (ImageView) view.findViewById(R.id.img_close);
    mTvContent = (TextView) view.findViewById(R.id.tv_content);
    mLinPopu = (LinearLayout) view.findViewById(R.id.lin_popu);

    mImgClose.setOnClickListener(v -> {
      onClickClose.onNext(this);
      dismiss();
    });
    mLinPopu.setOnClickListener(v -> {
      onClick.onNext(this);
      dismiss();
    });

    setHeight(ViewGroup.LayoutParams.WRAP_CONTENT);
    setWidth(ViewGroup.LayoutParams.WRAP_CONTENT);
    // With focus disabled, the popup does not take key events from the window that shows it.
    setFocusable(false);
  }

  public void setContent(String content) {
    mTvContent.setText(content);
  }
}
