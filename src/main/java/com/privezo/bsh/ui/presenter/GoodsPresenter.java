/*
 * Drives a product detail screen through IndexModule. It loads the product info, adds it to the
 * cart, checks a quantity before payment, loads reviews and advisory entries, favourites the
 * product and reads the cart count. Each public method calls onLoading, then starts one request
 * with its own observer, and ends the loading state in onError or onComplete. Replies with code
 * 200 go to an IGoodsView method, while other codes show the server message either for every
 * non-200 code or only for 500, depending on the method. Both a cart add and the cart count land
 * in updateCar, so the view shows one number fed from either source.
 */
package com.privezo.bsh.ui.presenter;

import android.app.Activity;

import com.google.gson.Gson;
import com.orhanobut.logger.Logger;
import com.privezo.bsh.entity.reqbean.ReqCollectGood;
import com.privezo.bsh.entity.resbean.AddCarBean;
import com.privezo.bsh.entity.resbean.AdvisoryBean;
import com.privezo.bsh.entity.resbean.CarCountBean;
import com.privezo.bsh.entity.resbean.GoodsInfoBean;
import com.privezo.bsh.entity.resbean.ResSuccessBean;
import com.privezo.bsh.entity.resbean.ReviewListBean;
import com.privezo.bsh.module.IndexModule;
import com.privezo.bsh.ui.base.BasePresenter;
import com.privezo.bsh.ui.view.IGoodsView;
import com.privezo.bsh.utils.ToastUtils;

import io.reactivex.observers.DisposableObserver;

import java.util.Map;

public class GoodsPresenter extends BasePresenter<IGoodsView> {

    private IndexModule indexModule;
    public GoodsPresenter(Activity mContext, IGoodsView mView) {
        super(mContext, mView);

        indexModule=new IndexModule(mContext);
    }

    /**
     * On any non-200 code the server message is toasted; with 200 the whole reply goes to
     * updateInfo.
     */
    public void getProductInfo(String id){
        onLoading();
        indexModule.reqProductInfo(id,new DisposableObserver<GoodsInfoBean>() {
            @Override
            public void onError(Throwable e) {
                onLoadinged();
                Logger.e(e.getMessage());
            }

            @Override
            public void onComplete() {
                onLoadinged();
                Logger.d("Request is End");
            }

            @Override
            public void onNext(GoodsInfoBean goodsInfoBean) {
                Logger.json(new Gson().toJson(goodsInfoBean));
                if(goodsInfoBean==null) return ;
                if (200==goodsInfoBean.getCode()){
                    mView.updateInfo(goodsInfoBean);
                }else {
                    ToastUtils.showToast(goodsInfoBean.getMsg());
                }
            }
        });

    }

    /**
     * productId, quantity and code are passed to reqAddCar unchanged.
     */
    public void toAddCar(int productId,int quantity,String code){
        onLoading();
        indexModule.reqAddCar(productId, quantity, code, new DisposableObserver<AddCarBean>() {
            @Override
            public void onError(Throwable e) {
                onLoadinged();
                Logger.e(e.getMessage());
            }

            @Override
            public void onComplete() {
                onLoadinged();
                Logger.d("Request is End");
            }

            @Override
            public void onNext(AddCarBean addCarBean) {

                Logger.json(new Gson().toJson(addCarBean));
                if(addCarBean==null) return ;
                // The data check matters for a reply with code 200 and null data: it fails here,
                // then fails the 500 test below, so nothing is shown.
                if (200==addCarBean.getCode()&&addCarBean.getData()!=null){
                    // The view gets the quantity from the reply's data, not the quantity argument
                    // that was sent.
                    mView.updateCar(addCarBean.getData().getQuantity());
                }else if (500==addCarBean.getCode()){
                    ToastUtils.showToast(addCarBean.getMsg());
                }
            }
        });
    }


    /**
     * Asks the server whether the given quantity of the product can proceed. A 200 reply moves the
     * view on through toPayView, a 500 toasts the server message, and other codes are silent.
     */
    public void checkNumber(int productId,int quantity){
        onLoading();
        indexModule.checkNumber(productId, quantity, new DisposableObserver<ResSuccessBean>() {
            @Override
            public void onError(Throwable e) {
                onLoadinged();
                Logger.e(e.getMessage());
            }

            @Override
            public void onComplete() {
                onLoadinged();
                Logger.d("Request is End");
            }

            @Override
            public void onNext(ResSuccessBean resSuccessBean) {
                Logger.json(new Gson().toJson(resSuccessBean));
                if(resSuccessBean==null) return ;
                if (200==resSuccessBean.getCode()){
                    mView.toPayView();
                }else if (500==resSuccessBean.getCode()){
                    ToastUtils.showToast(resSuccessBean.getMsg());
                }
            }
        });
    }

    /**
     * The caller builds the query map; this method adds no keys of its own and toasts the message
     * on every non-200 code.
     */
    public void getReviewList(Map<String,String> stringMap) {

        onLoading();

        indexModule.reqReviewList(stringMap, new DisposableObserver<ReviewListBean>() {
            @Override
            public void onError(Throwable e) {
                onLoadinged();
                Logger.e(e.getMessage());
            }

            @Override
            public void onComplete() {
                onLoadinged();
                Logger.d("Request is End");
            }

            @Override
            public void onNext(ReviewListBean reviewListBean) {
                Logger.json(new Gson().toJson(reviewListBean));
                if(reviewListBean==null) return ;
                if(200==reviewListBean.getCode()){
                    mView.updateReview(reviewListBean);
                }else {
                    ToastUtils.showToast(reviewListBean.getMsg());
                }
            }
        });

    }
    public void getAdvList(Map<String,String> stringMap) {

        onLoading();

        // Handled like getReviewList, except that the reply type is AdvisoryBean.
        indexModule.reqAdvList(stringMap, new DisposableObserver<AdvisoryBean>() {
            @Override
            public void onError(Throwable e) {
                onLoadinged();
                Logger.e(e.getMessage());
            }

            @Override
            public void onComplete() {
                onLoadinged();
                Logger.d("Request is End");
            }

            @Override
            public void onNext(AdvisoryBean advisoryBean) {
                Logger.json(new Gson().toJson(advisoryBean));
                if(advisoryBean==null) return ;
                if(200==advisoryBean.getCode()){
                    // The advisory reply is handed to an updateReview method of the view, the same
                    // name the review list uses.
                    mView.updateReview(advisoryBean);
                }else {
                    ToastUtils.showToast(advisoryBean.getMsg());
                }
            }
        });
    }

    public void toCollectGoods(ReqCollectGood reqCollectGood){
        onLoading();
        indexModule.toCollectGoods(reqCollectGood, new DisposableObserver<ResSuccessBean>() {
            @Override
            public void onError(Throwable e) {
                onLoadinged();
                Logger.e(e.getMessage());
            }

            @Override
            public void onComplete() {
                onLoadinged();
                Logger.d("Request is End");
            }

            @Override
            public void onNext(ResSuccessBean resSuccessBean) {
                Logger.json(new Gson().toJson(resSuccessBean));
                if(resSuccessBean==null) return ;
                if (200==resSuccessBean.getCode()){
                    // A successful favourite is reported only by this toast; the view is not
                    // called, and non-200 codes are silent.
                    ToastUtils.showToast("收藏成功");
                }
            }
        });
    }

    public void getCarCount(){
        onLoading();
        indexModule.getCarCount(new DisposableObserver<CarCountBean>() {


            @Override
            public void onError(Throwable e) {
                // This onError logs nothing and only closes the loading state.
                onLoadinged();
            }

            @Override
            public void onComplete() {
                onLoadinged();
                Logger.d("Request is End");
            }

            @Override
            public void onNext(CarCountBean carCountBean) {
                // This onNext skips the Gson logging the other callbacks do.
                if (carCountBean==null) return ;
                if (200==carCountBean.getCode()){
                    // The reply's data is the count itself and goes straight to updateCar, the
                    // same method a cart add uses.
                    mView.updateCar(carCountBean.getData());
                }
            }
        });
    }


}
