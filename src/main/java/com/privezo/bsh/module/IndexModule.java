/*
 * Turns each app request into an ApiService call, one method per call. The constructor fetches the
 * ApiService once from RetrofitManager and keeps it in a final field. Each method builds the
 * call's parameters and passes the call and the caller's observer to RetrofitManager.run,
 * returning nothing itself. Parameters come in three shapes: alternating name and value arguments
 * to args, a caller-built Map passed on as it is, or a request object. Cart checkout and
 * single-SKU purchase share ApiService methods and differ only in whether skuId and quantity are
 * sent.
 */
package com.privezo.bsh.module;

import android.content.Context;

import com.privezo.bsh.entity.reqbean.AskBean;
import com.privezo.bsh.entity.reqbean.ReqCheckStatue;
import com.privezo.bsh.entity.reqbean.ReqCollectGood;
import com.privezo.bsh.entity.reqbean.ReqPayBean;
import com.privezo.bsh.entity.resbean.AddCarBean;
import com.privezo.bsh.entity.resbean.AdvisoryBean;
import com.privezo.bsh.entity.resbean.BannerBean;
import com.privezo.bsh.entity.resbean.CarCountBean;
import com.privezo.bsh.entity.resbean.CategoryBean;
import com.privezo.bsh.entity.resbean.CityBean;
import com.privezo.bsh.entity.resbean.CityListBean;
import com.privezo.bsh.entity.resbean.CreatOrderBean;
import com.privezo.bsh.entity.resbean.GoodsBean;
import com.privezo.bsh.entity.resbean.GoodsInfoBean;
import com.privezo.bsh.entity.resbean.HomeMenuBean;
import com.privezo.bsh.entity.resbean.OrderMessageBean;
import com.privezo.bsh.entity.resbean.PayInfoBean;
import com.privezo.bsh.entity.resbean.PerOrderBean;
import com.privezo.bsh.entity.resbean.ResSuccessBean;
import com.privezo.bsh.entity.resbean.ReviewListBean;
import com.privezo.bsh.entity.resbean.ShopCarInfoBean;
import com.privezo.bsh.entity.resbean.ShopCarListBean;
import com.privezo.bsh.entity.resbean.ShopItemBean;
import com.privezo.bsh.net.ApiService;
import com.privezo.bsh.net.RetrofitManager;

import io.reactivex.observers.DisposableObserver;

import java.util.Map;

import static com.privezo.bsh.net.RetrofitManager.args;
import static com.privezo.bsh.net.RetrofitManager.run;

/**
 * Catalogue, cart, checkout and payment calls (index/...). Each answers on the main thread.
 */
public class IndexModule {

    /**
     * Assigned once in the constructor and read by every method, so all calls of one instance go
     * through the same service.
     */
    private final ApiService api;

    public IndexModule(Context context) {
        // The Context is used only here, to obtain the service; the module keeps no reference to
        // it.
        api = RetrofitManager.getApiService(context);
    }

    /** location is "latitude,longitude". */
    public void reqVerifyCity(String location, DisposableObserver<CityBean> observer) {
        run(api.reqVerifyCity(args("location", location)), observer);
    }

    public void reqCityList(DisposableObserver<CityListBean> observer) {
        run(api.reqCityList(args()), observer);
    }

    /** The home banners. */
    public void reqBanner(DisposableObserver<BannerBean> observer) {
        run(api.reqBanner(args()), observer);
    }

    /** The banners of one kind, e.g. 5 for the points mall. */
    public void reqBanner(int type, DisposableObserver<BannerBean> observer) {
        // Overloads the no-argument reqBanner. Both call the same ApiService method and differ
        // only in whether a type is passed.
        run(api.reqBanner(args("type", type)), observer);
    }

    /** position "" is the home menu, "5" the points mall's. */
    public void reqIndexMunu(String position, String cityId, DisposableObserver<HomeMenuBean> observer) {
        // An empty position is passed to args as it is, so the pair is still given rather than
        // left out.
        run(api.reqIndexMunu(args("position", position, "cityId", cityId)), observer);
    }

    public void reqIndexProducts(Map<String, String> body, DisposableObserver<GoodsBean> observer) {
        // The map goes to the service untouched. The caller picks the names and gives every value
        // as a String, e.g. "1" for a page number.
        run(api.reqIndexProducts(body), observer);
    }

    public void reqSearchList(Map<String, String> body, DisposableObserver<GoodsBean> observer) {
        // Same body shape and answer type as reqIndexProducts, but a separate ApiService method.
        run(api.reqSearchList(body), observer);
    }

    public void reqCategory(DisposableObserver<CategoryBean> observer) {
        run(api.reqCategory(args()), observer);
    }

    /** A store's products in sections; cityId limits the points mall's. */
    public void reqProductsInShop(String storeId, String cityId, DisposableObserver<ShopItemBean> observer) {
        run(api.reqProductsInShop(args("storeId", storeId, "cityId", cityId)), observer);
    }

    public void reqProductInfo(String productId, DisposableObserver<GoodsInfoBean> observer) {
        run(api.reqProductInfo(args("productId", productId)), observer);
    }

    /** Whether quantity of the SKU can be bought. */
    public void checkNumber(int skuId, int quantity, DisposableObserver<ResSuccessBean> observer) {
        // Sends skuId and quantity as ints, while reqGoodsNum sends the same names as Strings.
        run(api.checkNumber(args("skuId", skuId, "quantity", quantity)), observer);
    }

    /** productId and pageNumber; without productId the caller's own reviews. */
    public void reqReviewList(Map<String, String> body, DisposableObserver<ReviewListBean> observer) {
        run(api.reqReviewList(body), observer);
    }

    public void toDeleteReview(int id, DisposableObserver<ResSuccessBean> observer) {
        run(api.toDeleteReview(args("id", id)), observer);
    }

    /** A product's questions: productId and pageNumber. */
    public void reqAdvList(Map<String, String> body, DisposableObserver<AdvisoryBean> observer) {
        run(api.reqAdvList(body), observer);
    }

    public void reqCimmitAsk(AskBean body, DisposableObserver<ResSuccessBean> observer) {
        // The whole AskBean is the request; nothing is added here.
        run(api.reqCimmitAsk(body), observer);
    }

    public void toCollectGoods(ReqCollectGood body, DisposableObserver<ResSuccessBean> observer) {
        run(api.toCollectGoods(body), observer);
    }

    public void getMessageList(int pageNumber, DisposableObserver<AdvisoryBean> observer) {
        // Only pageNumber is sent; no page size is given.
        run(api.getMessageList(args("pageNumber", pageNumber)), observer);
    }

    public void reqAddCar(int skuId, int quantity, String code, DisposableObserver<AddCarBean> observer) {
        run(api.reqAddCar(args("skuId", skuId, "quantity", quantity, "code", code)), observer);
    }

    public void getCarCount(DisposableObserver<CarCountBean> observer) {
        run(api.getCarCount(args()), observer);
    }

    public void reqCarList(DisposableObserver<ShopCarListBean> observer) {
        run(api.reqCarList(args()), observer);
    }

    public void reqCheckStatue(ReqCheckStatue body, DisposableObserver<ShopCarInfoBean> observer) {
        // Takes a ReqCheckStatue object instead of args. It answers with the same ShopCarInfoBean
        // type as reqGoodsNum and reqDelete.
        run(api.reqCheckStatue(body), observer);
    }

    public void reqGoodsNum(String skuId, String quantity, DisposableObserver<ShopCarInfoBean> observer) {
        // Both values are Strings, so callers holding ints convert first, e.g. String.valueOf(3)
        // gives "3".
        run(api.reqGoodsNum(args("skuId", skuId, "quantity", quantity)), observer);
    }

    /** Removes the items of the SKUs named by ids. */
    public void reqDelete(String[] ids, DisposableObserver<ShopCarInfoBean> observer) {
        // The whole array is one value under the single name ids.
        run(api.reqDelete(args("ids", ids)), observer);
    }

    /** The pre-order of the cart's ticked items. */
    public void reqCheckOut(DisposableObserver<PerOrderBean> observer) {
        run(api.reqCheckOut(args()), observer);
    }

    /** The pre-order of one SKU. */
    public void reqCheckOut(int skuId, int quantity, DisposableObserver<PerOrderBean> observer) {
        // Same ApiService method as the cart checkout, told apart only by the skuId and quantity
        // pair. Both overloads answer with PerOrderBean.
        run(api.reqCheckOut(args("skuId", skuId, "quantity", quantity)), observer);
    }

    /** Orders the cart's ticked items to the address. */
    public void reqCreatOrder(int receiverId, DisposableObserver<CreatOrderBean> observer) {
        // Takes an int receiverId, the same type that PerOrderBean's receiver model returns from
        // getReceiverId.
        run(api.reqCreatOrder(args("receiverId", receiverId)), observer);
    }

    /** Orders one SKU to the address. */
    public void reqCreatOrder(int skuId, int quantity, int receiverId, DisposableObserver<CreatOrderBean> observer) {
        // Sending skuId and quantity is what makes this the single-SKU order; the one-argument
        // form sends neither.
        run(api.reqCreatOrder(args("skuId", skuId, "quantity", quantity, "receiverId", receiverId)), observer);
    }

    public void reqPayInfo(ReqPayBean body, DisposableObserver<PayInfoBean> observer) {
        // The ReqPayBean object is sent whole, and the answer comes back as PayInfoBean.
        run(api.reqPayInfo(body), observer);
    }

    public void getOrderMessage(String[] orderSns, DisposableObserver<OrderMessageBean> observer) {
        // orderSns goes as one String[] under a single name, so several numbers can be sent in one
        // call. The answer still carries a single amount, however many numbers are given.
        run(api.getOrderMessage(args("orderSns", orderSns)), observer);
    }
}
