/*
 * A form step that collects a short house description and up to nine photos shown in a grid. The
 * host calls one of the two loaded callbacks with a step index: on a match the fragment shows
 * itself and builds the grid, pre-filling the text and server photos from the house details;
 * otherwise it hides. New photos come from an album picker or the camera via onActivityResult, are
 * compressed and added to the adapter. The host later reads the photos through getPhotoPaths or
 * getPhotoFiles and calls containsSensitiveWord before submitting, which also copies the text into
 * the registration manager.
 */
package com.taldetor.jzhf.ui.house.fragment;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Color;
import android.net.Uri;
import android.os.Bundle;
import android.provider.MediaStore;
import android.text.InputFilter;
import android.text.Spannable;
import android.text.SpannableStringBuilder;
import android.text.TextUtils;
import android.text.style.ForegroundColorSpan;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.taldetor.jzhf.R;
import com.taldetor.jzhf.data.api.DefaultSubscriber;
import com.taldetor.jzhf.data.repository.CommonRepository;
import com.taldetor.jzhf.data.repository.ImageRepository;
import com.taldetor.jzhf.data.repository.PublishdoneRepository;
import com.taldetor.jzhf.model.HouseDetailsModel;
import com.taldetor.jzhf.model.ReleaseBean;
import com.taldetor.jzhf.model.ResultDataWithInfoModel;
import com.taldetor.jzhf.ui.BaseFragment;
import com.taldetor.jzhf.ui.house.HouseRegManager;
import com.taldetor.jzhf.ui.house.RegisterSaleOrLeaseActivity;
import com.taldetor.jzhf.ui.house.RegisterSaleOrLeaseModifyActivity;
import com.taldetor.jzhf.ui.widget.CustomerPopupWindow;
import com.taldetor.jzhf.ui.widget.GridViewForScrollView;
import com.taldetor.jzhf.ui.widget.adapter.PhotoAdapter;
import com.taldetor.jzhf.ui.widget.adapter.ScrollItem;
import com.taldetor.jzhf.util.InputFilters;
import com.taldetor.jzhf.util.KeyboardHelper;
import com.taldetor.jzhf.util.MyPermissionManager;
import com.taldetor.jzhf.util.SensitiveWordFilter;

import java.io.File;
import java.io.UnsupportedEncodingException;
import java.net.URLDecoder;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

import me.calvinex.packer_lib.ui.PackerActivity;

public class RegisterUploadPhotoFragment extends BaseFragment
    implements OnRealseLoadedListener, OnLoadedListener {
  EditText mEditMessage;
  LinearLayout mFrameMessage;
  TextView mTvPhotoTips;
  GridViewForScrollView mGridView;
  /**
   * Request codes passed to startActivityForResult and matched in onActivityResult.
   */
  private static final int PICTURE = 1;
  private static final int CAMERA = 2;
  private PhotoAdapter mPhotoAdapter;
  private boolean isFilter;
  private CustomerPopupWindow customerPopupWindow;
  private String filePath;
  private ArrayList<String> picPaths;
  private List<File> files;
  /**
   * Starts with one item that has no path. The adapter treats a pathless item as the "add photo"
   * button.
   */
  private List<ScrollItem> mDatas = new ArrayList<>(Collections.singletonList(new ScrollItem(R.drawable.icon_add_photo_gray_add)));
  private HouseRegManager mReleaseBean;
  private ArrayList<String> sensitiveWord;
  private HouseDetailsModel houseDetailsModel;

  @Override public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
    View root = inflater.inflate(R.layout.fragment_upload_photo_fragment, container, false);
    ButterKnife.bind(this, root);
    return root;
  }

  @Override public void onReleaseInfoLoaded(ReleaseBean mReleaseBean1, int fragment) {
    // Step index 1 shows this fragment and builds its views. Any other index hides it.
    if (fragment == 1) {
      getActivity().getSupportFragmentManager().beginTransaction().show(this).commitAllowingStateLoss();
      initView(getView());
    } else getActivity().getSupportFragmentManager().beginTransaction().hide(this).commitAllowingStateLoss();
  }

  @Override public void onSaleRegisterInfoLoaded(HouseRegManager mReleaseBean1, int fragment, HouseDetailsModel houseDetailsModel) {
    // Step index 3 shows the fragment and stores the manager and house details before initView,
    // because initShowPhoto reads houseDetailsModel.
    if (fragment == 3) {
      getActivity().getSupportFragmentManager().beginTransaction().show(this).commitAllowingStateLoss();
      this.mReleaseBean = mReleaseBean1;
      this.houseDetailsModel = houseDetailsModel;
      initView(getView());
    } else {
      getActivity().getSupportFragmentManager().beginTransaction().hide(this).commitAllowingStateLoss();
    }
  }

  private void initShowPhoto() {
    mPhotoAdapter = new PhotoAdapter(getActivity());
    mGridView.setAdapter(mPhotoAdapter);
    mPhotoAdapter.setList(mDatas);
    if (houseDetailsModel != null) {
      if (!TextUtils.isEmpty(houseDetailsModel.getHouseDesc())) {
        try {
          // The stored description is URL-encoded UTF-8, so it is decoded before display. A failed
          // decode leaves the box empty.
          mEditMessage.setText(URLDecoder.decode(houseDetailsModel.getHouseDesc(),"UTF-8"));
        } catch (UnsupportedEncodingException e) {
          e.printStackTrace();
        }
      }
      // Each server photo is added unless a path item in mDatas already has the same photoId. This
      // stops calling initView again from adding the same photo twice.
      for (int i= 0;i < houseDetailsModel.getPhotoList().size(); i++) {
        ScrollItem item = new ScrollItem(houseDetailsModel.getPhotoList().get(i).getPicUrl(),true,
            houseDetailsModel.getPhotoList().get(i).getPhotoId());
        boolean isHave = false;
        for (int j = 0;j < mDatas.size();j++) {
          if (mDatas.get(j).isPath() && !TextUtils.isEmpty(mDatas.get(j).getPhotoId()) && mDatas.get(j).getPhotoId().equals(item.getPhotoId())) {
            isHave = true;
            break;
          }
        }
        if (!isHave) {
          mPhotoAdapter.addItem(item);
          // When the count reaches 10, the last entry is removed, keeping the grid at nine
          // entries.
          if (mPhotoAdapter.getCount() == 10) {
            mPhotoAdapter.deleteItemForIndex(mPhotoAdapter.getCount() - 1);
          }
        }
      }
    }
    mPhotoAdapter.setOnClickListener(new PhotoAdapter.OnClickListener<ScrollItem>() {
          @Override
          public void onClick(ScrollItem item) {
            // Only the pathless add button opens the chooser. Tapping a photo does nothing here.
            if (!item.isPath()) {
              setRelaChangeUserHeadImg();
            }
          }

          @Override
          public void onDelete(final ScrollItem data) {
            // A server photo is deleted on the server first and removed from the grid and from
            // houseDetailsModel only in onNext. Local photos are removed at once.
            if (data.isNetPic()) {
              showProgressBar();
              PublishdoneRepository
                  .getInstance().deletePhoto(CommonRepository.getInstance().getCurrentLocate().getCityID(), data.getPhotoId())
                  .compose(bindToLifecycle())
                  .subscribe(new DefaultSubscriber<ResultDataWithInfoModel<Object>>() {
                    @Override
                    public void onCompleted() {
                      super.onCompleted();
                    }

                    @Override
                    public void onError(Throwable e) {
                      super.onError(e);
                      dismissProgressBar();
                    }

                    @Override
                    public void onNext(ResultDataWithInfoModel<Object> objectResultDataWithInfoModel) {
                      super.onNext(objectResultDataWithInfoModel);
                      mPhotoAdapter.deleteItem(data);
                      if (houseDetailsModel != null) {
                        for (int i = 0; i < houseDetailsModel.getPhotoList().size(); i++) {
                          // The model's photoId is compared through String.valueOf, because the
                          // item holds it as a string.
                          if (data.getPhotoId().equals(String.valueOf(houseDetailsModel.getPhotoList().get(i).getPhotoId()))) {
                            houseDetailsModel.getPhotoList().remove(i);
                            break;
                          }
                        }
                      }
                      dismissProgressBar();
                      // Restores the add button if the deletion left room for it.
                      notifyAdapter();
                    }
                  });
            } else {
              mPhotoAdapter.deleteItem(data);
              boolean containAddImage = false;
              // If the last item has a path, no add button is present. With fewer than 9 items,
              // one is appended. For example, deleting one of nine photos leaves eight path items,
              // so the button returns.
              if (((ScrollItem) mPhotoAdapter.getItem(mPhotoAdapter.getCount() - 1)).isPath()) {
                containAddImage = true;
              }
              if (mPhotoAdapter.getCount() < 9 && containAddImage) {
                mPhotoAdapter.addButton(new ScrollItem(R.drawable.icon_add_photo_gray));
              }
            }
          }
        }
    );

  }

  /**
   * Applies the same add-button rule as the local delete branch, but uses a different drawable.
   */
  private void notifyAdapter() {
    boolean containAddImage = false;
    if (((ScrollItem) mPhotoAdapter.getItem(mPhotoAdapter.getCount() - 1)).isPath()) {
      containAddImage = true;
    }
    if (mPhotoAdapter.getCount() < 9 && containAddImage) {
      mPhotoAdapter.addButton(new ScrollItem(R.drawable.icon_add_photo));
    }
  }

  private void initView(View view) {
    // Limits the description to 30 characters and rejects emoji input.
    mEditMessage.setFilters(new InputFilter[]{new InputFilter.LengthFilter(30), InputFilters.EMOJI_FILTER});
    initShowPhoto();
  }

  public ArrayList<String> getPhotoPaths() {
    getPhotos(false);
    return picPaths;
  }

  public List<File> getPhotoFiles(boolean isNeedNetPic) {
    getPhotos(isNeedNetPic);
    return files;
  }

  /**
   * Rebuilds both lists on every call from mDatas, the list given to the adapter. It reads the
   * adapter's last item, so the adapter must be set and non-empty. The trailing add button is
   * excluded from the count.
   */
  private void getPhotos(boolean isNeedNetPic) {
    files = new ArrayList<>();
    picPaths = new ArrayList<>();
    boolean isContainAddBtn = !((ScrollItem) mPhotoAdapter.getItem(mPhotoAdapter.getCount() - 1)).isPath();
    int picSize = mDatas.size();
    if (isContainAddBtn){
      picSize = mDatas.size() - 1;
    }
    // With isNeedNetPic true, only items that are not network photos go into files, and picPaths
    // stays empty. With false, every item with a non-empty path goes into both lists. For example,
    // [net, local, button] gives files=[local] in the first case and two entries in each list in
    // the second.
    if (isNeedNetPic) {
      for (int i = 0; i < picSize; i++) {
        if (!mDatas.get(i).isNetPic()) {
          files.add(new File(mDatas.get(i).getPath().toString()));
        }
      }
    } else {
      for (int i = 0; i < picSize; i++) {
        if (mDatas.get(i).getPath() != null) {
          String path = mDatas.get(i).getPath().toString();
          if(!TextUtils.isEmpty(path)){
            picPaths.add(path);
            files.add(new File(path));
          }
        }
      }
    }
  }

  /**
   * 选择图片
   */
  void setRelaChangeUserHeadImg() {
    // Position 0 opens the album and position 1 opens the camera, each after its permission is
    // granted. The popup is dismissed right after the tap, before the permission result arrives.
    String[] choosePhotoWay = getResources().getStringArray(R.array.choosePhotoWay);
    (customerPopupWindow = new CustomerPopupWindow(getActivity(), getString(R.string.choosePicture), choosePhotoWay,
        -1, onClickListener, (AdapterView.OnItemClickListener) (parent, view, position, id) -> {
      switch (position) {
        case 0:
          MyPermissionManager.getInstance().requestAlbumPermissions(getActivity(),
              getString(R.string.picture), granted -> {
                if (granted) {
                  selectPhoto();
                }
              });
          break;
        case 1:
          MyPermissionManager.getInstance().requestCameraPermissions(getActivity(),
              getString(R.string.picture), granted -> {
                if (granted) {
                  gotoCamera();
                }
              });
          break;
        // 取消按钮到onclick实现点击事件
      }
      customerPopupWindow.dismiss();
    })).showCancel(false);
    // The keyboard is hidden so it does not cover the popup shown at the bottom of the screen.
    KeyboardHelper.hideKeyboard(getActivity());
    customerPopupWindow.showAtLocation(mGridView, Gravity.BOTTOM, 0, 0);
  }

  @Override public void onActivityResult(int requestCode, int resultCode, Intent data) {
    super.onActivityResult(requestCode, resultCode, data);
    // Cancelled or failed results are ignored, leaving the grid unchanged.
    if (resultCode == Activity.RESULT_OK) {
      switch (requestCode) {
        case PICTURE:
          // The picker returns the chosen images as a Uri list under "result_images". Each one is
          // compressed, and any that fail to compress (null) are skipped.
          List<Uri> selectedList = data.getParcelableArrayListExtra("result_images");
          for (Uri uri : selectedList) {
            File file = ImageRepository.getInstance().compress(uri.getPath());
            if (file != null) {
              mPhotoAdapter.addItem(new ScrollItem(file.getPath()));
              if (mPhotoAdapter.getCount() == 10) {
                mPhotoAdapter.deleteItemForIndex(mPhotoAdapter.getCount() - 1);
              }
            }
          }
          // After photos are added, the host activity's refresh flag is set to false, for either
          // of the two host activity types.
          if(getActivity() != null){
            if(getActivity() != null){
              if(getActivity() instanceof RegisterSaleOrLeaseActivity){
                ((RegisterSaleOrLeaseActivity)getActivity()).setNeedRefresh(false);
              }else if(getActivity() instanceof RegisterSaleOrLeaseModifyActivity){
                ((RegisterSaleOrLeaseModifyActivity)getActivity()).setNeedRefresh(false);
              }
            }
          }
          break;
        case CAMERA:
          // filePath was set in gotoCamera before the camera launched. The full image is saved to
          // the system album, and then the compressed copy's path replaces filePath and is added
          // to the grid.
          if (!TextUtils.isEmpty(filePath)) {
            ImageRepository.getInstance().saveImageToSystemAlbum(getActivity(), new File(filePath));
            File file = ImageRepository.getInstance().compress(filePath);
            if (file != null) {
              filePath = file.getPath();
              mPhotoAdapter.addItem(new ScrollItem(filePath));
              if (mPhotoAdapter.getCount() == 10) {
                mPhotoAdapter.deleteItemForIndex(mPhotoAdapter.getCount() - 1);
              }
              if(getActivity() != null){
                if(getActivity() instanceof RegisterSaleOrLeaseActivity){
                  ((RegisterSaleOrLeaseActivity)getActivity()).setNeedRefresh(false);
                }else if(getActivity() instanceof RegisterSaleOrLeaseModifyActivity){
                  ((RegisterSaleOrLeaseModifyActivity)getActivity()).setNeedRefresh(false);
                }
              }
            }
          }
          break;
      }
    }
  }

  /**
   * The camera writes to the given output URI, so its file path is stored in a field;
   * onActivityResult uses that field rather than the result intent.
   */
  private void gotoCamera() {
    Intent cameraIntent = new Intent(MediaStore.ACTION_IMAGE_CAPTURE);
    Uri pictureUri = ImageRepository.getInstance().getCameraPictureUri();
    cameraIntent.putExtra(MediaStore.EXTRA_OUTPUT, pictureUri);
    filePath = ImageRepository.getInstance().uriToPath(pictureUri);
    startActivityForResult(cameraIntent, CAMERA);
  }

  private void selectPhoto() {
    // The allowed count is 10 minus the grid size, counting the add button. For example, two
    // photos plus the button give 3, so up to 7 more may be picked, reaching nine.
    PackerActivity.callToPacker(this, PICTURE, 10 - mPhotoAdapter.getCount(), false);//最多添加9张图片
  }

  /**
   * Handles the popup's cancel button. List item taps are handled by the item listener instead.
   */
  private View.OnClickListener onClickListener = new View.OnClickListener() {
    public void onClick(View v) {
      if (v.getId() == R.id.pop_cancel) {
        customerPopupWindow.dismiss();
      }
    }
  };

  /**
   * setText below fires textChanged again. The isFilter flag makes that nested call skip the check
   * and reset itself, so the next real edit is checked normally.
   */
  void textChanged() {
    if (!isFilter) {
      String text = mEditMessage.getText().toString();
      sensitiveWord = SensitiveWordFilter.getInstance().getSensitiveWord(text,
          1);
      if (sensitiveWord.size() > 0) {
        isFilter = true;
        mEditMessage.setText(sensitiveWorldHighlight(text,sensitiveWord));
        // Moves the cursor back to the end, because replacing the text resets the selection.
        mEditMessage.setSelection(text.length());
      }
    } else {
      isFilter = false;
    }
  }

  /**
   * Each sensitive word is compiled as a regex, and every match in the text gets a red foreground
   * span. The text itself is unchanged.
   */
  @Override public SpannableStringBuilder sensitiveWorldHighlight(String text,List<String> sensitiveWorlds) {
    SpannableStringBuilder spannableText = new SpannableStringBuilder(text);
    for (String sensitiveWorld : sensitiveWorlds) {
      Matcher matcher = Pattern.compile(sensitiveWorld).matcher(spannableText.toString());
      while (matcher.find()) {
        ForegroundColorSpan colorSpan = new ForegroundColorSpan(Color.RED);
        spannableText.setSpan(colorSpan, matcher.start(), matcher.end(),
            Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
      }
    }
    return spannableText;
  }

  /**
   * Returns true if the last text check found sensitive words. Otherwise it copies the current
   * text into mReleaseBean, which is set only in onSaleRegisterInfoLoaded, so that callback must
   * already have run with step index 3.
   */
  public boolean containsSensitiveWord() {
    if (sensitiveWord != null && sensitiveWord.size() > 0) {
      return true;
    } else {
      mReleaseBean.setContent(mEditMessage.getText().toString());
    }
    return false;
  }
}
