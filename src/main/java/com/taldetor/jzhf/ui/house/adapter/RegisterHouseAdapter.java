/*
 * Shows a list of IndexBean menu entries as rows with an icon, a name and a subtitle, and opens a
 * screen chosen from the entry's action type and id when a row is tapped. getView reuses rows
 * through a ViewHolder kept as the view tag, loads the icon with Glide and sets a click listener
 * that calls getIntent. getIntent may start the login screen itself and return null, and the
 * listener then starts nothing more. setIntentData adds the url, navigation and title extras for
 * web pages.
 */
package com.taldetor.jzhf.ui.house.adapter;

import android.content.Context;
import android.content.Intent;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.taldetor.jzhf.MyApplication;
import com.taldetor.jzhf.R;
import com.taldetor.jzhf.data.repository.ImageRepository;
import com.taldetor.jzhf.data.repository.PersonalRepository;
import com.taldetor.jzhf.model.IndexBean;
import com.taldetor.jzhf.ui.EmptyPageActivity;
import com.taldetor.jzhf.ui.Web2Activity;
import com.taldetor.jzhf.ui.account.LoginActivityForWechatOrAli;
import com.taldetor.jzhf.ui.entrust.EntrustActivity;
import com.taldetor.jzhf.ui.house.MapActivity;
import com.taldetor.jzhf.ui.house.RegisterSaleOrLeaseActivity;
import com.taldetor.jzhf.util.glide.CustomImageSizeModelFutureStudio;

import java.util.ArrayList;
import java.util.List;

public class RegisterHouseAdapter extends BaseAdapter{
    private final LayoutInflater inflater;
    /**
     * Filled once in the constructor with the caller's entries; later adds or removes on the
     * caller's list do not reach this adapter.
     */
    private List<IndexBean> indexBeanList;
    private Context mContext;

    public RegisterHouseAdapter(Context context,List<IndexBean> beanList){
        mContext = context;
        inflater =  LayoutInflater.from(context);
        indexBeanList = new ArrayList<>();
        // A null beanList makes addAll throw, so the list here is never null.
        indexBeanList.addAll(beanList);
    }
    @Override
    public int getCount() {
        return indexBeanList == null ? 0 : indexBeanList.size();
    }

    @Override
    public Object getItem(int i) {
        return indexBeanList.get(i);
    }

    @Override
    public long getItemId(int i) {
        // The row position doubles as the item id.
        return i;
    }

    @Override
    public View getView(int i, View view, ViewGroup viewGroup) {
        ViewHolder holder;
        // A null view means there is no row to recycle, so a new one is inflated and its holder
        // stored as the tag; otherwise the holder saved in the recycled row's tag is reused.
        if (null == view){
            view = inflater.inflate(R.layout.layout_item_regist_house,viewGroup,false);
            holder = new ViewHolder(view);
            view.setTag(holder);
        }else {
            holder = (ViewHolder) view.getTag();
        }
        final IndexBean indexBean = indexBeanList.get(i);
        // Shows a placeholder while loading. On failure it shows the drawable that ImageRepository
        // resolves from the entry's local drawable name, with icon_default_home_menu as its
        // fallback. The application context ties the load to the app rather than to mContext.
        Glide.with(MyApplication.getContext())
                .load(new CustomImageSizeModelFutureStudio(indexBean.getIndexIcon()))
                .placeholder(R.drawable.icon_default_home_menu)
                .error(ImageRepository.getInstance().getDrawableByName(mContext,indexBean.getLocalDrawable(),R.drawable.icon_default_home_menu))
                .diskCacheStrategy(DiskCacheStrategy.ALL)
                .into(holder.mImgHead);
        if (!TextUtils.isEmpty(indexBean.getIndexName())){
            holder.mTvName.setText(indexBean.getIndexName());
        }
        if (!TextUtils.isEmpty(indexBean.getIndexSubName())){
            holder.mTvDesc.setText(indexBean.getIndexSubName());
        }

        // A new listener replaces the old one on every bind, so a recycled row always acts on the
        // entry it currently shows.
        view.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {

                // Action "1" with id "20" needs a logged-in user: without user info the login
                // screen opens, otherwise getIntent returns the EntrustActivity intent. Every
                // other entry starts whatever getIntent returns; null means either no mapping or
                // login was already started.
                if ("1".equals(indexBean.getActionType()) && "20".equals(indexBean.getId())){
                    if (null == PersonalRepository.getInstance().getUserInfos()){
                        Intent loginIntent = new Intent(mContext,LoginActivityForWechatOrAli.class);
                        mContext.startActivity(loginIntent);
                    }else {
                        mContext.startActivity(getIntent(indexBean,mContext));
                    }
                }else {
                    Intent intent = getIntent(indexBean,mContext);
                    if (intent != null){
                        mContext.startActivity(intent);
                    }
                }

            }
        });

        return view;
    }

    /**
     * Picks the target by actionType, then by id. The result is null for any action type other
     * than "1" or "2", and also when the login screen was started instead. Because this is a
     * switch on strings, a null actionType or id throws NullPointerException.
     */
    protected Intent getIntent(IndexBean indexBean, Context context){
        Intent intent = null;
        switch (indexBean.getActionType()){
            case "1":
                 // For example, ids "2" and "3" both open lease registration ("2"). Ids "18" and
                 // "19" both open MapActivity and differ only in case_type, "1" or "2".
                 switch (indexBean.getId()){
                     case "1":
                         intent = RegisterSaleOrLeaseActivity.navigateToRegist(mContext,"1");
                         break;
                     case "2":
                         intent = RegisterSaleOrLeaseActivity.navigateToRegist(mContext,"2");
                         break;
                     case "3":
                         intent = RegisterSaleOrLeaseActivity.navigateToRegist(mContext,"2");
                         break;
                     case "5":
                         // Builds an implicit intent whose action is the entry's action4Android
                         // string, so the system resolves the target screen.
                         intent = new Intent(indexBean.getAction4Android());
                         intent.putExtra("case_type", "6");
                         break;
                     case "18":
                         intent = new Intent(context, MapActivity.class);
                         intent.putExtra("case_type","1");
                         break;
                     case "19":
                         intent = new Intent(context, MapActivity.class);
                         intent.putExtra("case_type","2");
                         break;
                     case "20":
                         intent = new Intent(context, EntrustActivity.class);
                         break;
                     // For any other id, a closed entry (isOpen not "1") goes to EmptyPageActivity
                     // titled with the entry name. For an open entry the target depends on
                     // action4Android: the first two listed strings open registration with "1" and
                     // "2", the third needs a logged-in user, and any other string becomes an
                     // implicit intent.
                     default:
                         if ("1".equals(indexBean.getIsOpen())){
                             if ("uuapp.action.woyaochushou".equals(indexBean.getAction4Android())){
                                 intent = RegisterSaleOrLeaseActivity.navigateToRegist(mContext,"1");
                             }else if ("uuapp.action.woyaochuzu".equals(indexBean.getAction4Android())){
                                 intent = RegisterSaleOrLeaseActivity.navigateToRegist(mContext,"2");
                             }else if ("uuapp.action.wodeweituo".equals(indexBean.getAction4Android())){
                                 if (null == PersonalRepository.getInstance().getUserInfos()){
                                     Intent loginIntent = new Intent(mContext,LoginActivityForWechatOrAli.class);
                                     mContext.startActivity(loginIntent);
                                     // Leaves the inner switch with intent still null, so the
                                     // click listener does not start a second activity.
                                     break;
                                 }
                                 intent = new Intent(indexBean.getAction4Android());
                             }else {
                                 intent = new Intent(indexBean.getAction4Android());
                             }


                         }else {
                             intent = new Intent(context,EmptyPageActivity.class);
                             intent.putExtra("title",indexBean.getIndexName());
                         }
                         break;
                 }
                break;

            case "2":
                // With no logged-in user, an item that needs the user id starts the login screen
                // and the method returns null.
                if ("1".equals(indexBean.getNeedLogin()) && "1".equals(indexBean.getNeedYouYouUserId())
                        && null == PersonalRepository.getInstance().getUserInfos()){
                    Intent loginIntent = new Intent(mContext,LoginActivityForWechatOrAli.class);
                    mContext.startActivity(loginIntent);
                    break;
                }
                // Ids "4" and "8" open Web2Activity only when isOpen is "1". When closed, id "4"
                // goes to EmptyPageActivity with int extra type 1 and id "8" with the entry name
                // as title. Every other id opens Web2Activity whether open or not.
                switch (indexBean.getId()){
                    case "4":
                        if ("1".equals(indexBean.getIsOpen())){
                            intent = new Intent(context, Web2Activity.class);
                            setIntentData(indexBean,intent);
                        }else {
                            intent = new Intent(context,EmptyPageActivity.class);
                            intent.putExtra("type",1);
                        }
                        break;
                     case "8":
                        if ("1".equals(indexBean.getIsOpen())){
                            intent = new Intent(context, Web2Activity.class);
                            setIntentData(indexBean,intent);
                        }else {
                            intent = new Intent(context, EmptyPageActivity.class);
                            intent.putExtra("title",indexBean.getIndexName());
                        }
                        break;
                    default:
                        intent = new Intent(context, Web2Activity.class);
                        setIntentData(indexBean,intent);
                        break;
                }
                break;
        }

        return intent;
    }

    /**
     * When needLogin and needYouYouUserId are both "1", the user id is appended directly to the
     * url, so a url ending in "uid=" with user id "42" becomes one ending in "uid=42".
     * getUserInfos must be non-null in that case; the login check in getIntent's case "2", which
     * tests the same two flags, ensures this. navigation is true only when needNavigation is "1".
     */
    private void setIntentData(IndexBean indexBean,Intent intent){
        String url;
        if ("1".equals(indexBean.getNeedLogin()) && !TextUtils.isEmpty(indexBean.getNeedYouYouUserId()) && "1".equals(indexBean.getNeedYouYouUserId())){
            url = indexBean.getUrl() + PersonalRepository.getInstance().getUserInfos().getUserId();
        }else {
            url = indexBean.getUrl();
        }
        intent.putExtra("url", url);
        intent.putExtra("navigation","1".equals(indexBean.getNeedNavigation()));
        intent.putExtra("title", indexBean.getIndexName());
    }

    /**
     * ButterKnife.bind fills the three fields through RegisterHouseAdapter$ViewHolder$$ViewBinder,
     * so their names must match what that binder assigns.
     */
    class ViewHolder {
        ImageView mImgHead;
        TextView mTvName;
        TextView mTvDesc;

        ViewHolder(View view) {
            ButterKnife.bind(this, view);
        }
    }
}
