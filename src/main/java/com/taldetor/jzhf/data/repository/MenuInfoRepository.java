/*
 * Loads the app version record by trying a static in-memory copy, then the single stored database
 * row, then the network, and reports it through a VersionListener. A network reply also replaces
 * the stored version row and writes several server settings to preferences before calling the
 * listener. updateMenuInfo skips both caches and always fetches.
 */
package com.taldetor.jzhf.data.repository;

import com.taldetor.jzhf.MyApplication;
import com.taldetor.jzhf.data.RetrofitFactory;
import com.taldetor.jzhf.data.api.CommonService;
import com.taldetor.jzhf.data.api.DefaultSubscriber;
import com.taldetor.jzhf.model.InfoModel;
import com.taldetor.jzhf.model.VersionBean;
import com.taldetor.jzhf.model.dao.VersionBeanDao;
import com.taldetor.jzhf.util.PrefUtils;

import rx.Observable;

/**
 * 加载拉取版本及菜单信息
 *
 */
public class MenuInfoRepository extends DataRepository {
    private static MenuInfoRepository sInstance;
    private VersionListener mVersionListener;
    private VersionBeanDao mVersionBeanDao = provideDaoSession().getVersionBeanDao();
    public static MenuInfoRepository getInstance() {
        if (sInstance == null) {
            sInstance = new MenuInfoRepository();
        }
        return sInstance;
    }

    private MenuInfoRepository(){

    }
    /**
     * Static, so every instance shares it. It is only filled from the database, so after a network
     * fetch the next call finds the version through the stored row.
     */
    private static VersionBean versionBean;

    public interface VersionListener {
        void onVersionSuccess(VersionBean versionBean);
    }

    public void getVersionInfo(VersionListener listener) {
        // The listener is kept in a field for the database and network steps, and a later call
        // replaces it.
        mVersionListener = listener;
        if (versionBean != null) {
            mVersionListener.onVersionSuccess(versionBean);
        } else {
            getVersionInfoForDB();
        }
    }

    private void getVersionInfoForDB() {
        // An empty table gives null here, and the lookup falls through to the network.
        versionBean = mVersionBeanDao.queryBuilder().limit(1).unique();
        if (versionBean != null) {
            mVersionListener.onVersionSuccess(versionBean);
        } else {
            getVersionInfoForNet();
        }
    }

    private void getVersionInfoForNet() {
        try {
            // The catch covers only exceptions thrown while building or subscribing; errors from
            // the request itself reach the subscriber.
            transform(RetrofitFactory.createTestService(CommonService.class).getContentInfo()).subscribe(new MenuInfoSubscriber(mVersionListener));
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    private void saveVersion(VersionBean v) {
        // A missing Android version leaves the stored row untouched, though the listener is still
        // called with null.
        if (v == null) return;
        Observable.concat(
                mVersionBeanDao.rx().deleteAll(),
                mVersionBeanDao.rx().insert(v))
                .subscribe();
    }

    private class MenuInfoSubscriber extends DefaultSubscriber<InfoModel> {

        private VersionListener listener;

        public MenuInfoSubscriber(VersionListener listener) {
            this.listener = listener;
        }

        @Override
        public void onNext(InfoModel infoModel) {
            super.onNext(infoModel);
            VersionBean androidVersion = infoModel.getAndroidVersion();
            saveVersion(androidVersion);
            PrefUtils.setSensitiveWord(MyApplication.getContext(), infoModel.getLimitWord());
            PrefUtils.setServerDate(MyApplication.getContext(), infoModel.getServerDateTime());
            PrefUtils.setDynaPicSizeFlag(MyApplication.getContext(), infoModel.isDynaPicSizeFlag());
            PrefUtils.setLoginPageType(MyApplication.getContext(), infoModel.getLoginPageType());
            PrefUtils.setLoginPageTips(MyApplication.getContext(),infoModel.getLoginPageTips());
            listener.onVersionSuccess(androidVersion);
        }
    }


    /**
     * Always fetches, bypassing the static copy and the database. The reply still goes through
     * MenuInfoSubscriber, so the stored row and the preferences are refreshed.
     */
    public void updateMenuInfo(VersionListener listener) {
        try {
            transform(RetrofitFactory.createTestService(CommonService.class).getContentInfo()).subscribe(new MenuInfoSubscriber(listener));
        } catch (Exception e) {
            e.printStackTrace();
        }
    }
}
