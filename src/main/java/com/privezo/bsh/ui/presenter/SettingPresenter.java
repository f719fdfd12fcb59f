/*
 * Handles the settings screen: a version check through the user module, and starting an APK
 * download through the system DownloadManager. The version check tells the view to show its update
 * state whenever any response body arrives. The download is queued with a notification and a
 * public Downloads destination. Its enqueue id is saved in preferences so it can be looked up
 * later.
 */
package com.privezo.bsh.ui.presenter;

import android.app.Activity;
import android.app.DownloadManager;
import android.content.Context;
import android.net.Uri;
import android.os.Environment;

import com.orhanobut.logger.Logger;
import com.privezo.bsh.App;
import com.privezo.bsh.entity.resbean.UpdateBean;
import com.privezo.bsh.module.UserModule;
import com.privezo.bsh.ui.base.BasePresenter;
import com.privezo.bsh.ui.view.ISettingView;
import com.privezo.bsh.utils.SpUtils;

import io.reactivex.observers.DisposableObserver;

public class SettingPresenter extends BasePresenter<ISettingView> {

    private UserModule userModule;

    public SettingPresenter(Activity pActivity, ISettingView pView) {
        super(pActivity, pView);
        userModule = new UserModule(pActivity);
    }

    /**
     * Unlike most presenters here, this call does not use the loading hooks, so no indicator is
     * shown during the check.
     */
    public void updateVersion() {
        userModule.reqVersionInfo(new DisposableObserver<UpdateBean>() {

            @Override
            public void onError(Throwable e) {
                Logger.e(e.getMessage());
            }

            @Override
            public void onComplete() {
                Logger.d("Request is End");
            }

            @Override
            public void onNext(UpdateBean updateBean) {
                if (updateBean == null) {
                    return;
                }
                // The body's contents are not read. Any non-null response leads to the same call
                // with the string "false".
                mView.showUpdate("false");
            }
        });
    }

    /**
     * Queues the download and returns at once. DownloadManager does the transfer in the background
     * and shows a notification when it is done.
     */
    public void downloadApk() {
        DownloadManager downloadManager = (DownloadManager) mContext.getSystemService(Context.DOWNLOAD_SERVICE);
        Uri uri = Uri.parse("https://downloads.example/ota/PROD/v2.5.0/app-prod.apk");
        DownloadManager.Request request = new DownloadManager.Request(uri);
        request.setDestinationInExternalPublicDir(Environment.DIRECTORY_DOWNLOADS, "time2plato.apk");//设置文件存放目录
        request.setDescription("柏拉图新版本下载");
        // Setting the package-archive MIME type lets the finished file be opened as an installable
        // app from the notification or the Downloads list.
        request.setNotificationVisibility(DownloadManager.Request.VISIBILITY_VISIBLE_NOTIFY_COMPLETED);
        request.setMimeType("application/vnd.android.package-archive");
        //扫描媒介
        request.allowScanningByMediaScanner();
        request.setVisibleInDownloadsUi(true);
        // enqueue returns the id that DownloadManager uses for this download. It is stored under
        // the key "plato" so later code can refer to the same download.
        long id = downloadManager.enqueue(request);
        //保存id
        SpUtils.setParam(App.getContext(), "plato", id);
    }

}
