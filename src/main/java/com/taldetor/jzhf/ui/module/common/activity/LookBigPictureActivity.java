/*
 * Shows a list of image URLs full screen in a swipeable pager, and lets the user close it, save an
 * image after a storage-permission prompt, or confirm a deletion. Callers build the launch Intent
 * with one of the getIntent overloads. onCreate binds the injected adapter to the pager and sends
 * its tap, long-press and page-selection events either to finish or to the injected presenter. The
 * presenter drives the screen back through the contract callbacks such as showPhotoList,
 * showTopTitleIndex, setCurrentItem and showWatchPictureAction. Of the extras, this class itself
 * reads back only the delete flag.
 */
package com.taldetor.jzhf.ui.module.common.activity;

import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.view.Menu;
import android.view.MenuItem;

import androidx.annotation.Nullable;
import androidx.viewpager.widget.ViewPager;

import com.taldetor.jzhf.R;
import com.taldetor.jzhf.databinding.ActivityLookBigPhotoBinding;
import com.taldetor.jzhf.frame.FrameActivity;
import com.taldetor.jzhf.frame.Presenter;
import com.taldetor.jzhf.ui.module.common.adapter.LookBigPictureAdapter;
import com.taldetor.jzhf.ui.module.common.presenter.LookBigPictureContract;
import com.taldetor.jzhf.ui.module.common.presenter.LookBigPicturePresenter;
import com.taldetor.jzhf.ui.widget.CenterTipsDialog;
import com.taldetor.jzhf.ui.widget.ChoiceDialog;
import com.taldetor.jzhf.utils.Lists;
import com.taldetor.jzhf.utils.PermissionGuideUtil;

import java.util.ArrayList;
import java.util.List;

import javax.inject.Inject;

public class LookBigPictureActivity extends FrameActivity<ActivityLookBigPhotoBinding>
        implements LookBigPictureContract.View {
    public static final String INTENT_PARAMS_PHOTO_LIST = "intent_params_photo_list";
    public static final String INTENT_PARAMS_PHOTO_TYPE_NAME_LIST = "intent_params_photo_type_name_list";
    public static final String INTENT_PARAMS_DEFAULT_CHECKED_POSITION = "intent_params_default_checked_position";
    public static final String INTENT_PARAMS_CAN_SAVE_PHOTO = "intent_params_can_save_photo";
    public static final String INTENT_PARAMS_TITLE = "intent_params_title";
    public static final String INTENT_PARAMS_DELETE = "intent_params_delete";
    @Presenter
    @Inject
    LookBigPicturePresenter lookBigPicturePresenter;
    @Inject
    LookBigPictureAdapter lookBigPictureAdapter;

    /**
     * Each list is copied into a new ArrayList so that putExtra takes the Serializable overload. A
     * null imgUrls throws NullPointerException here, and the same happens in the title and delete
     * overloads.
     */
    public static Intent getIntent(Context context, boolean canSavePhoto, List<String> imgUrls, int position) {
        Intent intent = new Intent(context, LookBigPictureActivity.class);
        intent.putExtra(INTENT_PARAMS_CAN_SAVE_PHOTO, canSavePhoto);
        intent.putExtra(INTENT_PARAMS_PHOTO_LIST, new ArrayList<>(imgUrls));
        intent.putExtra(INTENT_PARAMS_DEFAULT_CHECKED_POSITION, position);
        return intent;
    }

    public static Intent getIntent(Context context, boolean canSavePhoto, List<String> imgUrls, int position, String title) {
        Intent intent = new Intent(context, LookBigPictureActivity.class);
        intent.putExtra(INTENT_PARAMS_CAN_SAVE_PHOTO, canSavePhoto);
        intent.putExtra(INTENT_PARAMS_PHOTO_LIST, new ArrayList<>(imgUrls));
        intent.putExtra(INTENT_PARAMS_DEFAULT_CHECKED_POSITION, position);
        intent.putExtra(INTENT_PARAMS_TITLE, title);
        return intent;
    }


    /**
     * 带图片分类的界面
     */
    public static Intent getIntent(Context context, boolean canSavePhoto, List<String> imgUrls, List<String> imgTypeList, int position, String title) {
        Intent intent = new Intent(context, LookBigPictureActivity.class);
        intent.putExtra(INTENT_PARAMS_CAN_SAVE_PHOTO, canSavePhoto);
        // Unlike the other overloads, this one adds each list only when Lists.notEmpty accepts it,
        // so the photo extra or the category extra may be missing from the Intent.
        if (Lists.notEmpty(imgUrls)) {
            intent.putExtra(INTENT_PARAMS_PHOTO_LIST, new ArrayList<>(imgUrls));
        }
        if (Lists.notEmpty(imgTypeList)) {
            intent.putExtra(INTENT_PARAMS_PHOTO_TYPE_NAME_LIST, new ArrayList<>(imgTypeList));
        }
        intent.putExtra(INTENT_PARAMS_DEFAULT_CHECKED_POSITION, position);
        intent.putExtra(INTENT_PARAMS_TITLE, title);
        return intent;
    }

    /**
     * The delete flag added here is what onCreateOptionsMenu checks before it shows the delete
     * action.
     */
    public static Intent getIntent(Context context, boolean canSavePhoto, List<String> imgUrls, int position, String title, boolean delete) {
        Intent intent = new Intent(context, LookBigPictureActivity.class);
        intent.putExtra(INTENT_PARAMS_CAN_SAVE_PHOTO, canSavePhoto);
        intent.putExtra(INTENT_PARAMS_PHOTO_LIST, new ArrayList<>(imgUrls));
        intent.putExtra(INTENT_PARAMS_DEFAULT_CHECKED_POSITION, position);
        intent.putExtra(INTENT_PARAMS_TITLE, title);
        intent.putExtra(INTENT_PARAMS_DELETE, delete);
        return intent;
    }

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        getActionBarToolbar().setNavigationIcon(R.drawable.ic_up_white);
        setImmersiveStatusBar(true, Color.BLACK);
        // The injected adapter and presenter are both dereferenced from here on, so the injector
        // must have filled them before this point.
        getViewBinding().pagerHousePhoto.setAdapter(lookBigPictureAdapter);
        // A long press hands the tapped URL to the presenter, which may answer through
        // showWatchPictureAction. A plain tap just closes the screen.
        lookBigPictureAdapter.getLongClickSubject().subscribe(imgUrl -> lookBigPicturePresenter.onItemLongClick(imgUrl));
        lookBigPictureAdapter.getClickSubject().subscribe(imgUrl -> finish());
        getViewBinding().pagerHousePhoto.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
            }

            @Override
            public void onPageSelected(int position) {
                // Only a settled page selection is forwarded; scroll offsets and scroll-state
                // changes are ignored.
                pageChange(position);
            }

            @Override
            public void onPageScrollStateChanged(int state) {

            }
        });
    }

    void pageChange(int position) {
        lookBigPicturePresenter.onPageChanged(position);
    }

    @Override
    public void showPhotoList(List<String> photoList, int position) {
        lookBigPictureAdapter.setImgUrls(photoList);

        // A pager that already shows index 0 does not fire onPageSelected when set to 0 again, so
        // the presenter is told directly. Any other index goes through setCurrentItem, which fires
        // the listener. For example, position 3 scrolls to page 3, and onPageSelected(3) then
        // calls onPageChanged(3).
        if (position == 0) {   //后页调用pageChang事件，当前Index变为0
            pageChange(0);
        } else {
            getViewBinding().pagerHousePhoto.setCurrentItem(position);
        }
    }

    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        // The delete item is inflated only when the launching Intent carried the delete flag as
        // true. A missing flag counts as false.
        if (getIntent().getBooleanExtra(INTENT_PARAMS_DELETE, false)) {
            getMenuInflater().inflate(R.menu.menu_delete_white, menu);
        }
        return super.onCreateOptionsMenu(menu);
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        // Confirming deletes nothing in this class. It only sets RESULT_OK and closes the screen,
        // so the caller learns of the choice from the result code. Cancelling just closes the
        // dialog.
        if (item.getItemId() == R.id.action_delete) {
            final CenterTipsDialog centerTipsDialog = new CenterTipsDialog(this);
            centerTipsDialog.setDialogTitle("");
            centerTipsDialog.setNegative("再等等");
            centerTipsDialog.setPositive("删除");
            centerTipsDialog.setContents("确定删除带看确认书？");
            centerTipsDialog.show();
            centerTipsDialog.setOnSelectListener(new CenterTipsDialog.OnSelectWhichListener() {
                @Override
                public void onSelectedCancel() {
                    centerTipsDialog.dismiss();
                }

                @Override
                public void onSelectedOk() {
                    centerTipsDialog.dismiss();
                    setResult(RESULT_OK);
                    finish();
                }
            });
        }
        return super.onOptionsItemSelected(item);
    }

    @Override
    public void showTopTitleIndex(String s) {
        // The presenter's text becomes the activity title unchanged.
        setTitle(s);
    }

    @Override
    public void setCurrentItem(int index) {  //使页面滚动到index的位置
        getViewBinding().pagerHousePhoto.setCurrentItem(index);
    }

    @Override
    public void showWatchPictureAction(final String imageUrl) {
        // The permission item pairs the storage permission group with display texts for the guide.
        // The save choice is offered only when the callback's result equals "1", ignoring case;
        // any other result does nothing.
        List<PermissionGuideUtil.PermissionsItem> permissionsItemList = new ArrayList<>();
        permissionsItemList.add(new PermissionGuideUtil.PermissionsItem(PermissionGuideUtil.PERMISSIONS_STORAGE, "存储权限", "保存图片到相册", "查看大图保存图片"));
        PermissionGuideUtil.requestPermission(this, permissionsItemList, pass -> {
            if ("1".equalsIgnoreCase(pass)) {
                ChoiceDialog dialog = new ChoiceDialog(LookBigPictureActivity.this);
                dialog.show();
                // The list holds only the save option, so the clicked index is ignored and any
                // click saves the image whose URL the presenter passed in.
                dialog.setItemClickListener(index -> {
                    dialog.dismiss();
                    lookBigPicturePresenter.savePicture(imageUrl);
                });

                String[] choiceList = new String[1];
                choiceList[0] = "保存图片";
                dialog.setListData(choiceList);
            }
        });

    }

    @Override
    public void finishActivity() {
        finish();
    }

}
