/*
 * Shows a shared-location card: title and subtitle from the attachment, a map preview loaded with
 * Glide, and a right margin that differs for sent and received messages. Each bind keeps the
 * attachment in a field, so a later tap can open the location details screen with its title,
 * subtitle and coordinates.
 */
package com.taldetor.jzhf.yunxin.ui.viewholder;

import android.graphics.Bitmap;
import android.graphics.Matrix;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.bumptech.glide.Glide;
import com.taldetor.jzhf.R;
import com.taldetor.jzhf.yunxin.ui.activity.LocationInformationActivity;
import com.taldetor.jzhf.yunxin.ui.extension.LocationAttchment;
import com.netease.nim.uikit.common.util.sys.ScreenUtil;
import com.netease.nim.uikit.session.viewholder.MsgViewHolderBase;

import java.io.File;

public class LocationViewholder extends MsgViewHolderBase {
  private TextView mTvContent;
  private TextView mTvSubTitle;
  private ImageView mImgPic;
  private RelativeLayout mRelImg;
  /**
   * Set by bindContentView and read by onItemClick. It stays null until the first bind, and a tap
   * before then does nothing.
   */
  private LocationAttchment attachment;

  @Override
  protected int getContentResId() {
    return R.layout.location_viewholder;
  }

  @Override
  protected void inflateContentView() {
    mTvContent = findViewById(R.id.tv_content);
    mTvSubTitle = findViewById(R.id.tv_sub_title);
    mImgPic = findViewById(R.id.img_pic);
    mRelImg = findViewById(R.id.rel_img);
  }


  @Override
  protected void bindContentView() {
    attachment = (LocationAttchment) message.getAttachment();
    message.getRemoteExtension();

    // A title that is null, empty or only whitespace hides the view; the trimmed check catches
    // strings such as "  ".
    if (TextUtils.isEmpty(attachment.getAddTitle()) || TextUtils.isEmpty(attachment.getAddTitle().trim())) {
      mTvContent.setVisibility(View.GONE);
    } else {
      mTvContent.setText(attachment.getAddTitle());
      mTvContent.setVisibility(View.VISIBLE);
    }
    if (TextUtils.isEmpty(attachment.getSubTilte()) || TextUtils.isEmpty(attachment.getSubTilte().trim())) {
      mTvSubTitle.setVisibility(View.GONE);
    } else {
      mTvSubTitle.setText(attachment.getSubTilte());
      mTvSubTitle.setVisibility(View.VISIBLE);
    }

    // Both loads target the same view. When both path and URL are set, the URL request is issued
    // last and replaces the path request.
    if (!TextUtils.isEmpty(attachment.getPath())) {
      Glide.with(context).load(attachment.getPath())
          .error(R.drawable.img_location_default)
          .placeholder(R.drawable.img_location_default).into(mImgPic);
    }
    if (!TextUtils.isEmpty(attachment.getImgUrl())) {
      Glide.with(context).load(attachment.getImgUrl())
          .error(R.drawable.img_location_default)
          .placeholder(R.drawable.img_location_default).into(mImgPic);
    }

    // Received cards get no margin, while sent ones get a 9dp right margin converted to pixels.
    if (isReceivedMessage()) {
      setMargins(mRelImg, 0, 0, 0, 0);
    } else {
      setMargins(mRelImg, 0, 0, ScreenUtil.dip2px(9), 0);
    }

  }

  @Override
  protected void onItemClick() {
    super.onItemClick();
    if (attachment == null) return;
    context.startActivity(LocationInformationActivity.call2LocationInformationActivity(context, attachment.getAddTitle(), attachment.getSubTilte(), attachment.getLongitude(), attachment.getLatitude()));
  }

  private boolean isInstallByread(String packageName) {
    return new File("/data/data/" + packageName).exists();
  }

  /**
   * Scales the bitmap uniformly, using the smaller ratio, to fit within 40 by 60 pixels. A 200x100
   * image gives ratios 0.2 and 0.6, so it becomes 40x20. A 20x30 image gives ratio 2 and is
   * enlarged to 40x60.
   */
  private Bitmap zoomBitmap(Bitmap bit) {
    int w = bit.getWidth();
    int h = bit.getHeight();
    int newW = 40;
    int newH = 60;
    float scaleW = (float) newW / (float) w;
    float scaleH = (float) newH / (float) h;
    float scale = Math.min(scaleW, scaleH);
    Matrix matrix = new Matrix();
    matrix.postScale(scale, scale);
    Bitmap newBit = Bitmap.createBitmap(bit, 0, 0, w, h, matrix, true);
    return newBit;
  }

  /**
   * Margins are applied only when the view's layout params support them; otherwise the call
   * changes nothing.
   */
  public static void setMargins(View v, int l, int t, int r, int b) {
    if (v.getLayoutParams() instanceof ViewGroup.MarginLayoutParams) {
      ViewGroup.MarginLayoutParams p = (ViewGroup.MarginLayoutParams) v.getLayoutParams();
      p.setMargins(l, t, r, b);
      v.requestLayout();
    }
  }
}
