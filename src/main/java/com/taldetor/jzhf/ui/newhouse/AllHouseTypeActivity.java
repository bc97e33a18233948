/*
 * Shows the house layouts of one new-house project in a list, with radio buttons that filter the
 * list by bedroom count. The project model arrives through the launch Intent and is kept in a
 * static field. initData requests the project's layout list, and calculateRooms and addRoom sort
 * the beans into six buckets (one to five rooms, plus everything else) while counting distinct
 * layout ids per bucket. initChildViews labels and reveals one button per non-empty bucket,
 * setData attaches the adapter, and onClick maps each button to its bucket by position and swaps
 * the adapter's data. The views must be bound before the response is handled, since that handling
 * writes to them.
 */
package com.taldetor.jzhf.ui.newhouse;

import android.content.Context;
import android.content.Intent;
import android.os.Build;
import android.os.Bundle;
import android.support.v4.content.ContextCompat;
import android.view.View;
import android.widget.ListView;
import android.widget.RadioButton;
import android.widget.RadioGroup;

import butterknife.ButterKnife;

import com.taldetor.jzhf.R;
import com.taldetor.jzhf.data.api.DefaultSubscriber;
import com.taldetor.jzhf.data.repository.NewHouseRepository;
import com.taldetor.jzhf.model.AllHouseTypeModel;
import com.taldetor.jzhf.model.NewHouseDetailModel;
import com.taldetor.jzhf.ui.BaseActivity;
import com.taldetor.jzhf.ui.newhouse.adapter.AllHouseTypeAdapter;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import java.util.Set;
import java.util.TreeSet;

public class AllHouseTypeActivity extends BaseActivity {

    /**
     * Assigned by the view binder in ButterKnife.bind and set back to null by its unbinder.
     */
    ListView listAllHouseType;
    RadioGroup mRadioGroup;
    RadioButton radioAllType;
    RadioButton radioFirstPosition;
    RadioButton radioSecondPosition;
    RadioButton radioThiredPosition;
    RadioButton radioFourPosition;
    RadioButton radioFivePosition;
    RadioButton radioOtherPosition;
    View statusBar;

    /*本页面所属NewHouseDetailModel对象,供newInstance获取startActivity的Intent*/
    private static NewHouseDetailModel newHouseDetailModel;

    /*存放所有户型名称model集合，主要在AllHouseTypeAdapter使用*/
    private List<AllHouseTypeModel.AllHouseTypeBean> allHouseTypeBeenList = new ArrayList<>();

    /*存放所有房屋数量的Set集合，按从小到大排序*/
    private Set roomSet = new TreeSet();
    /**
     * Holds the distinct layout ids across every bean; its size is the count shown on the all
     * button.
     */
    private Set allHouseType = new TreeSet();

    /*存放一居室户型名称的集合*/
    private List<AllHouseTypeModel.AllHouseTypeBean> oneRoomType = new ArrayList<>();
    /**
     * Each room-count bucket pairs a bean list, shown when its button is picked, with a set of
     * distinct layout ids whose size goes into the button label. The two can differ when several
     * beans share a layout id.
     */
    private Set oneHouseType = new TreeSet();

    /*存放二居室户型名称的集合*/
    private List<AllHouseTypeModel.AllHouseTypeBean> twoRoomType = new ArrayList<>();
    private Set twoHouseType = new TreeSet();

    /*存放三居室户型名称的集合*/
    private List<AllHouseTypeModel.AllHouseTypeBean> threeRoomType = new ArrayList<>();
    private Set threeHouseType = new TreeSet();

    /*存放四居室户型名称的集合*/
    private List<AllHouseTypeModel.AllHouseTypeBean> fourRoomType = new ArrayList<>();
    private Set fourHouseType = new TreeSet();

    /*存放五居室户型名称的集合*/
    private List<AllHouseTypeModel.AllHouseTypeBean> fiveRoomType = new ArrayList<>();
    private Set fiveHouseType = new TreeSet();

    /*存放其他户型名称的集合*/
    private List<AllHouseTypeModel.AllHouseTypeBean> otherRoomType = new ArrayList<>();
    private Set otherHouseType = new TreeSet();

    /*存放所有的户型集合，共设有六个房屋数量的集合*/
    private List<List<AllHouseTypeModel.AllHouseTypeBean>> mTypeList;

    /*存放除去不存在房屋数量集合的房屋数量集合*/
    private List<List<AllHouseTypeModel.AllHouseTypeBean>> mCurrentTypeList = new ArrayList<>();

    private AllHouseTypeAdapter allHouseTypeAdapter;
    /**
     * Holds the seven buttons in display order, including the all button; it is built in setData
     * and walked by changeBackground to restyle them.
     */
    private List<RadioButton> mRadioList;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_all_house_type);
        setImmersiveStatusBar(true, 0);
        // Reads the model before initData, which makes no request when no model was passed.
        getIntentData();
        // Binding must come before initData because the response handling sets text and visibility
        // on the bound buttons and list.
        ButterKnife.bind(this);
        // The status bar placeholder is made visible only on API 21 and above.
        if (Build.VERSION.SDK_INT >= 21) {
            statusBar.setVisibility(View.VISIBLE);
        }
        initData();
    }

    private void getIntentData() {
        // Assigns the static field, so launching another instance replaces the model that earlier
        // instances and setCollected see.
        newHouseDetailModel = (NewHouseDetailModel) getIntent().getSerializableExtra("newHouseDetailmodel");
    }

    /**
     * 获取启动本页面的Intent
     *
     * @param context             上下文
     * @param newHouseDetailModel 存储所属newhouse基本信息对象
     * @return all House Type Intent对象
     */
    public static Intent getAllHouseType(Context context, NewHouseDetailModel newHouseDetailModel) {
        Intent intent = new Intent(context, AllHouseTypeActivity.class);
        Bundle bundle = new Bundle();
        // The key must match the one read in getIntentData; the model travels as a Serializable
        // extra.
        bundle.putSerializable("newHouseDetailmodel", newHouseDetailModel);
        intent.putExtras(bundle);
        return intent;
    }

    private void initData() {
        if (newHouseDetailModel == null) {
            return;
        }
        showProgressBar();
        // Loads the layout list by build id and platform type. The progress bar shown just before
        // is dismissed in onCompleted or onError, so it also closes when onNext returns early.
        NewHouseRepository.getInstance().getBuildLayoutList(newHouseDetailModel.getBuildId(), newHouseDetailModel.getPlateformType()).compose(this.<AllHouseTypeModel>bindToLifecycle()).subscribe(new DefaultSubscriber<AllHouseTypeModel>() {

            @Override
            public void onCompleted() {
                super.onCompleted();
                dismissProgressBar();
            }

            @Override
            public void onError(Throwable e) {
                super.onError(e);
                dismissProgressBar();
            }

            @Override
            public void onNext(AllHouseTypeModel allHouseTypeModel) {
                super.onNext(allHouseTypeModel);
                // A null model or an empty list stops here, leaving the buttons and list
                // untouched.
                if (allHouseTypeModel == null || allHouseTypeModel.getList().size() <= 0) {
                    return;
                }
                allHouseTypeBeenList = allHouseTypeModel.getList();
                if (roomSet == null || allHouseTypeBeenList.size() <= 0) {
                    return;
                }
                // roomSet is emptied before it is refilled from this response.
                roomSet.clear();

                // Bucketing must finish before initChildViews, which reads the bucket lists and
                // layout sets to build the labels.
                calculateRooms(allHouseTypeBeenList);

                initChildViews();
                setData();
            }

            // Collects the distinct room values and layout ids, then calls addRoom once per
            // distinct room value. Example: room values 1, 2, 2, 6 and 7 give roomSet {1, 2, 6,
            // 7}; 1 and 2 fill their own buckets, while 6 and 7 both reach the default and each
            // appends into the other bucket.
            private void calculateRooms(List<AllHouseTypeModel.AllHouseTypeBean> beanList) {
                for (AllHouseTypeModel.AllHouseTypeBean bean : beanList) {
                    if (bean.getRooms() != null) {
                        roomSet.add(bean.getRooms());    /*将房屋数量加入到set中，内部会自动去重并从小到大排序*/
                    }
                    if (bean.getLayoutId() != null) {
                        allHouseType.add(bean.getLayoutId());     /*将户型名称加入到set中，内部会自动去重并从小到大排序*/
                    }
                }

                for (Object num : roomSet) {
                    String rooms = num.toString();
                    // rooms is compared as text, so only the exact strings 1 to 5 reach the
                    // numbered buckets; every other value goes to the other bucket.
                    switch (rooms) {
                        case "1":
                            addRoom(beanList, oneRoomType, rooms, oneHouseType);
                            break;

                        case "2":
                            addRoom(beanList, twoRoomType, rooms, twoHouseType);
                            break;
                        case "3":
                            addRoom(beanList, threeRoomType, rooms, threeHouseType);
                            break;
                        case "4":
                            addRoom(beanList, fourRoomType, rooms, fourHouseType);
                            break;
                        case "5":
                            addRoom(beanList, fiveRoomType, rooms, fiveHouseType);
                            break;
                        default:
                            addRoom(beanList, otherRoomType, rooms, otherHouseType);
                            break;
                    }
                }
            }
        });
    }

    /*设定启动数据、数据指向、数据刷新*/
    private void setData() {

        // Lists all seven buttons, the all button included, so changeBackground can restyle them
        // in one pass.
        mRadioList = Arrays.asList(radioAllType, radioFirstPosition, radioSecondPosition, radioThiredPosition, radioFourPosition,
                radioFivePosition, radioOtherPosition);

        // The adapter starts with the full bean list, matching the all button that initChildViews
        // checks.
        allHouseTypeAdapter = new AllHouseTypeAdapter(this, allHouseTypeBeenList);
        allHouseTypeAdapter.setOnClickListener(new AllHouseTypeAdapter.OnClickListener() {
            @Override
            public void onClick(int position, List radioList, List typeList, List<AllHouseTypeModel.AllHouseTypeBean> beanList) {
                // Opens the layout viewer with the data the adapter passes back, plus the shared
                // project model.
                startActivity(AllHouseTypeViewActivity.newInstance(AllHouseTypeActivity.this, beanList, newHouseDetailModel, position, radioList, typeList));
            }
        });

        listAllHouseType.setAdapter(allHouseTypeAdapter);
    }

    /**
     * 收藏状态变化时调用此方法，更新本页面所属newHouse的收藏状态
     */
    public static void setCollected(boolean collected) {
        // Updates the static model shared by every instance, and does nothing while that model is
        // null.
        if (newHouseDetailModel != null) {
            newHouseDetailModel.setIsCollected(collected);
        }
    }

    /**
     * Appends to typeList each bean whose rooms text equals s and adds its non-null layout id to
     * set. Because it appends rather than replaces, several calls with different values fill one
     * bucket with all of them, each in beanList order.
     */
    private void addRoom(List<AllHouseTypeModel.AllHouseTypeBean> beanList, List<AllHouseTypeModel.AllHouseTypeBean> typeList, String s, Set set) {
        for (AllHouseTypeModel.AllHouseTypeBean bean : beanList) {
            if (s.equals(bean.getRooms())) {
                typeList.add(bean);
                if (bean.getLayoutId() != null) {
                    set.add(bean.getLayoutId());   /*将户型名称加入到set中，内部会自动去重并从小到大排序*/
                }
            }
        }
    }

    /*初始化（除全部按钮外）各个radioButton的可见性和显示内容*/
    private void initChildViews() {

        /*将所有房屋数量集合加入到一个总集合中*/
        mTypeList = Arrays.asList(oneRoomType, twoRoomType, threeRoomType, fourRoomType, fiveRoomType, otherRoomType);

        /*判空（是否为0）并将所有房屋数量集合去除不存在数据的集合*/
        for (List<AllHouseTypeModel.AllHouseTypeBean> typeList : mTypeList) {
            // Only non-empty buckets are kept, in the fixed order one to five and then other, so
            // button positions close the gaps. Example: data with only 2-room and 4-room layouts
            // puts the 2-room bucket at index 0 and the 4-room bucket at index 1, shown on the
            // first and second buttons.
            if (typeList.size() > 0) {
                mCurrentTypeList.add(typeList);
            }
        }

        // The all label counts distinct layout ids, not beans.
        radioAllType.setText("全部(" + allHouseType.size() + ")");
        radioAllType.setChecked(true);

        // For n non-empty buckets, the matching branch makes the first n buttons visible and
        // labels button i from bucket i. No branch hides a button, and when there are no buckets
        // only the all button is set up.
        if (mCurrentTypeList.size() == 1) {
            radioFirstPosition.setVisibility(View.VISIBLE);

            // A label is the prefix, then the distinct layout count, then a closing bracket.
            // Example: a 2-room bucket with layout ids A, B, B gives 2居( plus 2 plus ), shown as
            // 2居(2).
            radioFirstPosition.setText(getHouseTypes(0) + screenTypeByRoom(Integer.parseInt(mCurrentTypeList.get(0).get(0).getRooms())) + ")");

        } else if (mCurrentTypeList.size() == 2) {
            radioFirstPosition.setVisibility(View.VISIBLE);
            radioSecondPosition.setVisibility(View.VISIBLE);
            radioFirstPosition.setText(getHouseTypes(0) + screenTypeByRoom(Integer.parseInt(mCurrentTypeList.get(0).get(0).getRooms())) + ")");
            radioSecondPosition.setText(getHouseTypes(1) + screenTypeByRoom(Integer.parseInt(mCurrentTypeList.get(1).get(0).getRooms())) + ")");

        } else if (mCurrentTypeList.size() == 3) {
            radioFirstPosition.setVisibility(View.VISIBLE);
            radioSecondPosition.setVisibility(View.VISIBLE);
            radioThiredPosition.setVisibility(View.VISIBLE);
            radioFirstPosition.setText(getHouseTypes(0) + screenTypeByRoom(Integer.parseInt(mCurrentTypeList.get(0).get(0).getRooms())) + ")");
            radioSecondPosition.setText(getHouseTypes(1) + screenTypeByRoom(Integer.parseInt(mCurrentTypeList.get(1).get(0).getRooms())) + ")");
            radioThiredPosition.setText(getHouseTypes(2) + screenTypeByRoom(Integer.parseInt(mCurrentTypeList.get(2).get(0).getRooms())) + ")");

        } else if (mCurrentTypeList.size() == 4) {
            radioFirstPosition.setVisibility(View.VISIBLE);
            radioSecondPosition.setVisibility(View.VISIBLE);
            radioThiredPosition.setVisibility(View.VISIBLE);
            radioFourPosition.setVisibility(View.VISIBLE);
            radioFirstPosition.setText(getHouseTypes(0) + screenTypeByRoom(Integer.parseInt(mCurrentTypeList.get(0).get(0).getRooms())) + ")");
            radioSecondPosition.setText(getHouseTypes(1) + screenTypeByRoom(Integer.parseInt(mCurrentTypeList.get(1).get(0).getRooms())) + ")");
            radioThiredPosition.setText(getHouseTypes(2) + screenTypeByRoom(Integer.parseInt(mCurrentTypeList.get(2).get(0).getRooms())) + ")");
            radioFourPosition.setText(getHouseTypes(3) + screenTypeByRoom(Integer.parseInt(mCurrentTypeList.get(3).get(0).getRooms())) + ")");

        } else if (mCurrentTypeList.size() == 5) {
            radioFirstPosition.setVisibility(View.VISIBLE);
            radioSecondPosition.setVisibility(View.VISIBLE);
            radioThiredPosition.setVisibility(View.VISIBLE);
            radioFourPosition.setVisibility(View.VISIBLE);
            radioFivePosition.setVisibility(View.VISIBLE);
            radioFirstPosition.setText(getHouseTypes(0) + screenTypeByRoom(Integer.parseInt(mCurrentTypeList.get(0).get(0).getRooms())) + ")");
            radioSecondPosition.setText(getHouseTypes(1) + screenTypeByRoom(Integer.parseInt(mCurrentTypeList.get(1).get(0).getRooms())) + ")");
            radioThiredPosition.setText(getHouseTypes(2) + screenTypeByRoom(Integer.parseInt(mCurrentTypeList.get(2).get(0).getRooms())) + ")");
            radioFourPosition.setText(getHouseTypes(3) + screenTypeByRoom(Integer.parseInt(mCurrentTypeList.get(3).get(0).getRooms())) + ")");
            radioFivePosition.setText(getHouseTypes(4) + screenTypeByRoom(Integer.parseInt(mCurrentTypeList.get(4).get(0).getRooms())) + ")");

        } else if (mCurrentTypeList.size() == 6) {
            radioFirstPosition.setVisibility(View.VISIBLE);
            radioSecondPosition.setVisibility(View.VISIBLE);
            radioThiredPosition.setVisibility(View.VISIBLE);
            radioFourPosition.setVisibility(View.VISIBLE);
            radioFivePosition.setVisibility(View.VISIBLE);
            radioOtherPosition.setVisibility(View.VISIBLE);
            radioFirstPosition.setText(getHouseTypes(0) + screenTypeByRoom(Integer.parseInt(mCurrentTypeList.get(0).get(0).getRooms())) + ")");
            radioSecondPosition.setText(getHouseTypes(1) + screenTypeByRoom(Integer.parseInt(mCurrentTypeList.get(1).get(0).getRooms())) + ")");
            radioThiredPosition.setText(getHouseTypes(2) + screenTypeByRoom(Integer.parseInt(mCurrentTypeList.get(2).get(0).getRooms())) + ")");
            radioFourPosition.setText(getHouseTypes(3) + screenTypeByRoom(Integer.parseInt(mCurrentTypeList.get(3).get(0).getRooms())) + ")");
            radioFivePosition.setText(getHouseTypes(4) + screenTypeByRoom(Integer.parseInt(mCurrentTypeList.get(4).get(0).getRooms())) + ")");
            radioOtherPosition.setText(getHouseTypes(5) + screenTypeByRoom(Integer.parseInt(mCurrentTypeList.get(5).get(0).getRooms())) + ")");
        }

    }

    /**
     * The view binder attaches this to all seven buttons. Numbered buttons index mCurrentTypeList
     * by position, so each button shows the same bucket its label was built from in
     * initChildViews.
     */
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.radio_all_type:
                changeBackground();
                changeData(allHouseTypeBeenList);
                break;

            case R.id.radio_first_position:
                changeBackground();
                changeData(mCurrentTypeList.get(0));
                break;

            case R.id.radio_second_position:
                changeBackground();
                changeData(mCurrentTypeList.get(1));
                break;

            case R.id.radio_thired_position:
                changeBackground();
                changeData(mCurrentTypeList.get(2));
                break;

            case R.id.radio_four_position:
                changeBackground();
                changeData(mCurrentTypeList.get(3));
                break;

            case R.id.radio_five_position:
                changeBackground();
                changeData(mCurrentTypeList.get(4));
                break;

            case R.id.radio_other_position:
                changeBackground();
                changeData(mCurrentTypeList.get(5));
                break;
        }
    }

    /*切换是所有的radioButton恢复默认样式，并设置被点击的radioButton为被选中的样式*/
    private void changeBackground() {
        // Relies on isChecked already reflecting the click, which CompoundButton toggles before it
        // calls click listeners. The checked button gets the tab background and orange text, and
        // every other button gets no background and the title colour.
        for (RadioButton radioButton : mRadioList) {
            if (radioButton.isChecked()) {
                radioButton.setBackgroundResource(R.drawable.tab_house_type);
                radioButton.setTextColor(ContextCompat.getColor(this, R.color.orange));
            } else {
                radioButton.setBackgroundResource(0);
                radioButton.setTextColor(ContextCompat.getColor(this, R.color.tagview_title));
            }
        }
    }

    /*通过传递的整数参数获取房屋数量*/
    private String getHouseTypes(int positionValue) {
        // Reads the first bean of the bucket to stand for the whole bucket. Example: rooms 3 gives
        // 3居(, while rooms 6 is above five and gives 5居以上(.
        return Integer.parseInt(mCurrentTypeList.get(positionValue).get(0).getRooms()) > 5 ? "5居以上(" :
                mCurrentTypeList.get(positionValue).get(0).getRooms() + "居(";
    }

    /*通过房屋数量确定所占户型*/
    private int screenTypeByRoom(int num) {
        // Maps a room count to the size of its bucket's layout id set; any count outside 1 to 5
        // uses the other set, matching the default branch in calculateRooms.
        int roomSize;
        switch (num) {
            case 1:
                roomSize = oneHouseType.size();
                break;
            case 2:
                roomSize = twoHouseType.size();
                break;
            case 3:
                roomSize = threeHouseType.size();
                break;
            case 4:
                roomSize = fourHouseType.size();
                break;
            case 5:
                roomSize = fiveHouseType.size();
                break;
            default:
                roomSize = otherHouseType.size();
                break;
        }
        return roomSize;
    }

    /*切换不同分类下的数据，并刷新*/
    private void changeData(List<AllHouseTypeModel.AllHouseTypeBean> houseTypeBeenList) {
        // Hands the chosen bucket, or the full list, to the adapter.
        allHouseTypeAdapter.setData(houseTypeBeenList);
    }

}
