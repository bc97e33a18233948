/*
 * Base for the repositories: it opens the app database session and turns raw API reply observables
 * into typed results or typed errors. Each transform variant subscribes on the io scheduler,
 * delivers on the Android main thread and maps a null reply to NetworkErrorException. transform,
 * transformWithUrl and transformWithInfo share one status switch in which 1 is success and 0, 2,
 * 3, 4 and any other value each map to their own exception. transformForData checks errCode before
 * status, and transformSingle wraps transform in an RxJava 2 Single.
 */
package com.taldetor.jzhf.data.repository;

import android.accounts.NetworkErrorException;
import android.database.sqlite.SQLiteDatabase;

import com.taldetor.jzhf.MyApplication;
import com.taldetor.jzhf.data.exception.AccessTokenException;
import com.taldetor.jzhf.data.exception.ResultFailException;
import com.taldetor.jzhf.data.exception.UUAccountsException;
import com.taldetor.jzhf.data.exception.UnknownException;
import com.taldetor.jzhf.data.exception.UpdateException;
import com.taldetor.jzhf.model.ApiResult;
import com.taldetor.jzhf.model.ApiResultData;
import com.taldetor.jzhf.model.ResultDataWithInfoModel;
import com.taldetor.jzhf.model.ResultDataWithUrlModel;
import com.taldetor.jzhf.model.dao.AppDataBaseOpenHelper;
import com.taldetor.jzhf.model.dao.DaoMaster;
import com.taldetor.jzhf.model.dao.DaoSession;

import org.greenrobot.greendao.database.DatabaseOpenHelper;

import io.reactivex.Single;

import rx.Observable;
import rx.Subscription;
import rx.android.schedulers.AndroidSchedulers;
import rx.functions.Func2;
import rx.schedulers.Schedulers;

public abstract class DataRepository {
  private DatabaseOpenHelper getDatabaseOpenHelper(String dbName) {
    return new AppDataBaseOpenHelper(MyApplication.getContext(), dbName, null);
  }

  /**
   * Each call builds a new open helper, opens a writable database and returns a new DaoSession on
   * it.
   */
  protected DaoSession provideDaoSession() {
    SQLiteDatabase db =
        getDatabaseOpenHelper("uuhf.db").getWritableDatabase();
    DaoMaster daoMaster = new DaoMaster(db);
    return daoMaster.newSession();
  }

  /**
   * On success the payload is chosen in order: data if non-null, else the first listData element
   * if the list has any, else a new Object. The cast to T is unchecked, so that fallback Object
   * reaches callers typed as T.
   */
  protected <T> Observable<T> transform(Observable<ApiResult<T>> apiResultObservable ) {
    return apiResultObservable
        .subscribeOn(Schedulers.io())
        .unsubscribeOn(Schedulers.io())
        .observeOn(AndroidSchedulers.mainThread())
        .flatMap(apiResult -> {
          if (apiResult == null){
            return Observable.error(new NetworkErrorException());
          }
          // Status 0 and 2 carry the reply's info text into the exception; status 3 always uses
          // its fixed message instead.
          switch (apiResult.getStatus()){
            case 0:
              return Observable.error(new ResultFailException(apiResult.getInfo()));
            case 1:
              // Example: data null and listData [a, b] emits a; data null and listData empty emits
              // a bare Object.
              return Observable.just((T)
                      (apiResult.getData() != null
                          ? apiResult.getData()
                          : (apiResult.getListData() != null && apiResult.getListData().size() > 0)
                                 ? apiResult.getListData().get(0)
                                 : new Object())
              );
            case 2:
              return Observable.error(new AccessTokenException(apiResult.getInfo()));
            case 3:
              return Observable.error(new UUAccountsException("账户异地登录"));
            case 4:
              return Observable.error(new UpdateException());
            default:
              return Observable.error(new UnknownException());
          }
        });
  }

  // 先按errCode处理，200成功，300/500失败，其余按status处理
  protected <T> Observable<T> transformForData(Observable<ApiResultData<T>> apiResultObservable) {
    return apiResultObservable
        .subscribeOn(Schedulers.io())
        .unsubscribeOn(Schedulers.io())
        .observeOn(AndroidSchedulers.mainThread())
        .flatMap(apiResultData -> {
          if (apiResultData == null) {
            return Observable.error(new NetworkErrorException());
          }
          if (200 == apiResultData.getErrCode()) {
            return Observable.just((T) (apiResultData.getData() != null ? apiResultData.getData() : new Object()));
          } else if (300 == apiResultData.getErrCode() || 500 == apiResultData.getErrCode()) {
            return Observable.error(new ResultFailException(apiResultData.getInfo()));
          }

          switch (apiResultData.getStatus()) {
            case 0:
              return Observable.error(new ResultFailException(apiResultData.getInfo()));
            case 1:
              return Observable.just((T) (apiResultData.getData() != null ? apiResultData.getData() : new Object()));
            case 2:
              return Observable.error(new AccessTokenException(apiResultData.getInfo()));
            case 3:
              return Observable.error(new UUAccountsException("账户异地登录"));
            case 4:
              return Observable.error(new UpdateException());
            default:
              return Observable.error(new UnknownException());
          }
        });
  }

  /**
   * Same rules as transform, but a success pairs the payload with the reply's url in a
   * ResultDataWithUrlModel.
   */
  protected <T> Observable<ResultDataWithUrlModel<T>> transformWithUrl(Observable<ApiResult<T>> apiResultObservable ) {
    return apiResultObservable
        .subscribeOn(Schedulers.io())
        .unsubscribeOn(Schedulers.io())
        .observeOn(AndroidSchedulers.mainThread())
        .flatMap(apiResult -> {
          if (apiResult == null){
            return Observable.error(new NetworkErrorException());
          }
          switch (apiResult.getStatus()){
            case 0:
              return Observable.error(new ResultFailException(apiResult.getInfo()));
            case 1:

              // Both sources emit exactly once, so zip produces one combined model and then
              // completes.
              return Observable.zip(
                      Observable.just((T)
                              (apiResult.getData() != null
                                      ? apiResult.getData()
                                      : (apiResult.getListData() != null && apiResult.getListData().size() > 0)
                                      ? apiResult.getListData().get(0)
                                      : new Object())
                      ),
                      Observable.just(apiResult.getUrl())
                      ,
                      new Func2<T, String, ResultDataWithUrlModel<T>>() {
                        @Override
                        public ResultDataWithUrlModel<T> call(T t, String url) {
                          return new ResultDataWithUrlModel<T>(t,url);
                        }
                      });

            case 2:
              return Observable.error(new AccessTokenException(apiResult.getInfo()));
            case 3:
              return Observable.error(new UUAccountsException("账户异地登录"));
            case 4:
              return Observable.error(new UpdateException());
            default:
              return Observable.error(new UnknownException());
          }
        });
  }

  /**
   * Same rules as transformWithUrl, but the success pair carries the reply's info text instead of
   * the url.
   */
  protected <T> Observable<ResultDataWithInfoModel<T>> transformWithInfo(Observable<ApiResult<T>> apiResultObservable) {
    return apiResultObservable
        .subscribeOn(Schedulers.io())
        .unsubscribeOn(Schedulers.io())
        .observeOn(AndroidSchedulers.mainThread())
        .flatMap(apiResult -> {
          if (apiResult == null) {
            return Observable.error(new NetworkErrorException());
          }
          switch (apiResult.getStatus()) {
            case 0:
              return Observable.error(new ResultFailException(apiResult.getInfo()));
            case 1:

              return Observable.zip(
                  Observable.just((T)
                      (apiResult.getData() != null
                          ? apiResult.getData()
                          : (apiResult.getListData() != null && apiResult.getListData().size() > 0)
                          ? apiResult.getListData().get(0)
                          : new Object())
                  ),
                  Observable.just(apiResult.getInfo())
                  ,
                  new Func2<T, String, ResultDataWithInfoModel<T>>() {
                    @Override
                    public ResultDataWithInfoModel<T> call(T t, String info) {
                      return new ResultDataWithInfoModel<T>(t, info);
                    }
                  });

            case 2:
              return Observable.error(new AccessTokenException(apiResult.getInfo()));
            case 3:
              return Observable.error(new UUAccountsException("账户异地登录"));
            case 4:
              return Observable.error(new UpdateException());
            default:
              return Observable.error(new UnknownException());
          }
        });
  }

  /**
   * transform for the callers that take an RxJava 2 Single (the injected repositories): the same
   * status rules, and unsubscribing when the Single is disposed.
   */
  protected <T> Single<T> transformSingle(Observable<ApiResult<T>> apiResultObservable) {
    // The inner subscription starts when the Single is subscribed, and the first item becomes the
    // success value. No completion handler is passed, so a source that completes without an item
    // leaves the Single with no signal.
    return Single.create(emitter -> {
      Subscription subscription = transform(apiResultObservable).subscribe(emitter::onSuccess, emitter::onError);
      emitter.setCancellable(subscription::unsubscribe);
    });
  }
}
