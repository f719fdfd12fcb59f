/*
 * Declares the shop server's endpoints for Retrofit, which RetrofitManager.getApiService turns
 * into the one shared implementation. Each method takes any object as its body, and the Gson
 * converter writes that object as JSON. Each method returns an Observable that sends nothing until
 * it is subscribed, usually through RetrofitManager.run, and then emits the parsed bean once or
 * fails with an error. Every request passes through RetrofitManager's interceptor, so each carries
 * the stored session header. A body code of 401 opens the login screen while the bean still
 * reaches the caller.
 */
package com.privezo.bsh.net;

import com.privezo.bsh.entity.resbean.AddCarBean;
import com.privezo.bsh.entity.resbean.AddressBean;
import com.privezo.bsh.entity.resbean.AddressItemBean;
import com.privezo.bsh.entity.resbean.AdvisoryBean;
import com.privezo.bsh.entity.resbean.AfterSaleBean;
import com.privezo.bsh.entity.resbean.AuthCodeBean;
import com.privezo.bsh.entity.resbean.BannerBean;
import com.privezo.bsh.entity.resbean.CarCountBean;
import com.privezo.bsh.entity.resbean.CardBean;
import com.privezo.bsh.entity.resbean.CardDetailBean;
import com.privezo.bsh.entity.resbean.CardUseBean;
import com.privezo.bsh.entity.resbean.CategoryBean;
import com.privezo.bsh.entity.resbean.CityBean;
import com.privezo.bsh.entity.resbean.CityListBean;
import com.privezo.bsh.entity.resbean.CollectGoodsBean;
import com.privezo.bsh.entity.resbean.CollectShopBean;
import com.privezo.bsh.entity.resbean.CreatOrderBean;
import com.privezo.bsh.entity.resbean.GoodsBean;
import com.privezo.bsh.entity.resbean.GoodsInfoBean;
import com.privezo.bsh.entity.resbean.HomeMenuBean;
import com.privezo.bsh.entity.resbean.LoginInfo;
import com.privezo.bsh.entity.resbean.OrderBean;
import com.privezo.bsh.entity.resbean.OrderDetailBean;
import com.privezo.bsh.entity.resbean.OrderMessageBean;
import com.privezo.bsh.entity.resbean.PayInfoBean;
import com.privezo.bsh.entity.resbean.PerOrderBean;
import com.privezo.bsh.entity.resbean.RefundDetailBean;
import com.privezo.bsh.entity.resbean.RefundListBean;
import com.privezo.bsh.entity.resbean.ResSuccessBean;
import com.privezo.bsh.entity.resbean.ReviewListBean;
import com.privezo.bsh.entity.resbean.ShopCarInfoBean;
import com.privezo.bsh.entity.resbean.ShopCarListBean;
import com.privezo.bsh.entity.resbean.ShopItemBean;
import com.privezo.bsh.entity.resbean.SuccessBean;
import com.privezo.bsh.entity.resbean.UpdateBean;
import com.privezo.bsh.entity.resbean.UserInfo;

import io.reactivex.Observable;
import retrofit2.http.Body;
import retrofit2.http.POST;

/**
 * The shop server's calls: each is a POST to index/<name> or user/<name> with a JSON body.
 */
public interface ApiService {

    /**
     * None of the paths starts with a slash, so Retrofit resolves each one under the base URL's
     * own path rather than at the host root.
     */
    @POST("index/reqVerifyCity")
    Observable<CityBean> reqVerifyCity(@Body Object body);

    @POST("index/getCarCount")
    Observable<CarCountBean> getCarCount(@Body Object body);

    @POST("index/reqProductsInShop")
    Observable<ShopItemBean> reqProductsInShop(@Body Object body);

    /**
     * reqAdvList and getMessageList both parse into AdvisoryBean, so a change to that bean's
     * fields must suit both answers.
     */
    @POST("index/reqAdvList")
    Observable<AdvisoryBean> reqAdvList(@Body Object body);

    @POST("index/reqCheckOut")
    Observable<PerOrderBean> reqCheckOut(@Body Object body);

    @POST("index/reqCreatOrder")
    Observable<CreatOrderBean> reqCreatOrder(@Body Object body);

    @POST("index/reqBanner")
    Observable<BannerBean> reqBanner(@Body Object body);

    @POST("index/reqIndexMunu")
    Observable<HomeMenuBean> reqIndexMunu(@Body Object body);

    @POST("index/reqProductInfo")
    Observable<GoodsInfoBean> reqProductInfo(@Body Object body);

    @POST("index/reqAddCar")
    Observable<AddCarBean> reqAddCar(@Body Object body);

    /**
     * Many action calls here, from checkNumber to toReturns, share ResSuccessBean as their parse
     * type, so one change to it affects how every one of those answers is read.
     */
    @POST("index/checkNumber")
    Observable<ResSuccessBean> checkNumber(@Body Object body);

    @POST("index/reqReviewList")
    Observable<ReviewListBean> reqReviewList(@Body Object body);

    @POST("index/toCollectGoods")
    Observable<ResSuccessBean> toCollectGoods(@Body Object body);

    @POST("index/reqCityList")
    Observable<CityListBean> reqCityList(@Body Object body);

    @POST("index/reqIndexProducts")
    Observable<GoodsBean> reqIndexProducts(@Body Object body);

    @POST("index/toDeleteReview")
    Observable<ResSuccessBean> toDeleteReview(@Body Object body);

    @POST("index/reqCategory")
    Observable<CategoryBean> reqCategory(@Body Object body);

    @POST("index/getMessageList")
    Observable<AdvisoryBean> getMessageList(@Body Object body);

    @POST("index/reqCimmitAsk")
    Observable<ResSuccessBean> reqCimmitAsk(@Body Object body);

    @POST("index/reqSearchList")
    Observable<GoodsBean> reqSearchList(@Body Object body);

    @POST("index/reqCarList")
    Observable<ShopCarListBean> reqCarList(@Body Object body);

    /**
     * reqCheckStatue, reqGoodsNum and reqDelete all answer with the same ShopCarInfoBean, so an
     * observer written for one of them fits the other two.
     */
    @POST("index/reqCheckStatue")
    Observable<ShopCarInfoBean> reqCheckStatue(@Body Object body);

    @POST("index/reqGoodsNum")
    Observable<ShopCarInfoBean> reqGoodsNum(@Body Object body);

    @POST("index/reqDelete")
    Observable<ShopCarInfoBean> reqDelete(@Body Object body);

    @POST("index/reqPayInfo")
    Observable<PayInfoBean> reqPayInfo(@Body Object body);

    @POST("index/getOrderMessage")
    Observable<OrderMessageBean> getOrderMessage(@Body Object body);

    /**
     * The user/ calls use the same client as the index/ calls, so they too pass through the
     * session-header and 401 interceptor.
     */
    @POST("user/reqAuthCode")
    Observable<AuthCodeBean> reqAuthCode(@Body Object body);

    @POST("user/reqLogin")
    Observable<LoginInfo> reqLogin(@Body Object body);

    @POST("user/reqUserInfo")
    Observable<UserInfo> reqUserInfo(@Body Object body);

    @POST("user/getCardDetail")
    Observable<CardDetailBean> getCardDetail(@Body Object body);

    /**
     * toUseCard answers with SuccessBean, not ResSuccessBean, so an observer typed for
     * ResSuccessBean cannot subscribe to it.
     */
    @POST("user/toUseCard")
    Observable<SuccessBean> toUseCard(@Body Object body);

    @POST("user/reqOrders")
    Observable<OrderBean> reqOrders(@Body Object body);

    @POST("user/getCollectGoods")
    Observable<CollectGoodsBean> getCollectGoods(@Body Object body);

    @POST("user/getCollectShops")
    Observable<CollectShopBean> getCollectShops(@Body Object body);

    @POST("user/getRefundList")
    Observable<RefundListBean> getRefundList(@Body Object body);

    @POST("user/getOrderDetail")
    Observable<OrderDetailBean> getOrderDetail(@Body Object body);

    @POST("user/toCancleOrder")
    Observable<ResSuccessBean> toCancleOrder(@Body Object body);

    @POST("user/toReceive")
    Observable<ResSuccessBean> toReceive(@Body Object body);

    /**
     * reqAddressList answers with AddressBean, whose DataBean rows AddressActivity lists and
     * AddressEditActivity edits. The delete, edit and add calls below answer instead with a single
     * AddressItemBean.
     */
    @POST("user/reqAddressList")
    Observable<AddressBean> reqAddressList(@Body Object body);

    @POST("user/reqAddressDelete")
    Observable<AddressItemBean> reqAddressDelete(@Body Object body);

    @POST("user/setDefaultAddress")
    Observable<ResSuccessBean> setDefaultAddress(@Body Object body);

    @POST("user/reqAddressEdit")
    Observable<AddressItemBean> reqAddressEdit(@Body Object body);

    @POST("user/reqAddressAdd")
    Observable<AddressItemBean> reqAddressAdd(@Body Object body);

    @POST("user/toEvaluation")
    Observable<ResSuccessBean> toEvaluation(@Body Object body);

    @POST("user/getCardUse")
    Observable<CardUseBean> getCardUse(@Body Object body);

    @POST("user/reqCards")
    Observable<CardBean> reqCards(@Body Object body);

    @POST("user/reqVersionInfo")
    Observable<UpdateBean> reqVersionInfo(@Body Object body);

    @POST("user/getRefundDetail")
    Observable<RefundDetailBean> getRefundDetail(@Body Object body);

    @POST("user/toCancleRefund")
    Observable<ResSuccessBean> toCancleRefund(@Body Object body);

    @POST("user/logisitCommit")
    Observable<ResSuccessBean> logisitCommit(@Body Object body);

    /**
     * toApply is the only after-sale call that returns its own bean, AfterSaleBean. toRepair,
     * toReplacement and toReturns return ResSuccessBean.
     */
    @POST("user/toApply")
    Observable<AfterSaleBean> toApply(@Body Object body);

    @POST("user/toRepair")
    Observable<ResSuccessBean> toRepair(@Body Object body);

    @POST("user/toReplacement")
    Observable<ResSuccessBean> toReplacement(@Body Object body);

    @POST("user/toReturns")
    Observable<ResSuccessBean> toReturns(@Body Object body);
}
