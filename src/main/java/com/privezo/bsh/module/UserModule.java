/*
 * Turns account requests into ApiService calls in the same way as IndexModule. The constructor
 * gets the service once, and each method builds parameters with args or passes a request object,
 * then gives the call and the observer to RetrofitManager.run. Paging differs between methods:
 * getRefundList always sends the fixed page size 50, while reqOrders, reqCards and getCardUse send
 * the caller's pageSize. getCollectGoods and getCollectShops send only a pageNumber. Ids appear as
 * int, long or String depending on the method, so callers convert between them, e.g.
 * Long.toString(42L) gives "42".
 */
package com.privezo.bsh.module;

import android.content.Context;

import com.privezo.bsh.entity.reqbean.ReqAddress;
import com.privezo.bsh.entity.reqbean.ReqCommentBean;
import com.privezo.bsh.entity.reqbean.ReqLoginBean;
import com.privezo.bsh.entity.reqbean.ReqRefundCancleBean;
import com.privezo.bsh.entity.reqbean.ReqRepairBean;
import com.privezo.bsh.entity.reqbean.ReqReturnBean;
import com.privezo.bsh.entity.resbean.AddressBean;
import com.privezo.bsh.entity.resbean.AddressItemBean;
import com.privezo.bsh.entity.resbean.AfterSaleBean;
import com.privezo.bsh.entity.resbean.AuthCodeBean;
import com.privezo.bsh.entity.resbean.CardBean;
import com.privezo.bsh.entity.resbean.CardDetailBean;
import com.privezo.bsh.entity.resbean.CardUseBean;
import com.privezo.bsh.entity.resbean.CollectGoodsBean;
import com.privezo.bsh.entity.resbean.CollectShopBean;
import com.privezo.bsh.entity.resbean.LoginInfo;
import com.privezo.bsh.entity.resbean.OrderBean;
import com.privezo.bsh.entity.resbean.OrderDetailBean;
import com.privezo.bsh.entity.resbean.RefundDetailBean;
import com.privezo.bsh.entity.resbean.RefundListBean;
import com.privezo.bsh.entity.resbean.ResSuccessBean;
import com.privezo.bsh.entity.resbean.SuccessBean;
import com.privezo.bsh.entity.resbean.UpdateBean;
import com.privezo.bsh.entity.resbean.UserInfo;
import com.privezo.bsh.net.ApiService;
import com.privezo.bsh.net.RetrofitManager;

import io.reactivex.observers.DisposableObserver;

import static com.privezo.bsh.net.RetrofitManager.args;
import static com.privezo.bsh.net.RetrofitManager.run;

/**
 * Account calls (user/...): login, profile, orders, addresses, cards, collections, after-sales.
 * Each answers on the main thread.
 */
public class UserModule {

    /** Refunds per page. */
    private static final int PAGE_SIZE = 50;

    /**
     * Final and set only in the constructor; the Context passed there is not kept.
     */
    private final ApiService api;

    public UserModule(Context context) {
        api = RetrofitManager.getApiService(context);
    }

    /** Sends an SMS code to the phone. */
    public void reqAuthCode(String telephone, DisposableObserver<AuthCodeBean> observer) {
        // telephone goes as the String given; nothing here checks its form.
        run(api.reqAuthCode(args("telephone", telephone)), observer);
    }

    /** The answer's data is the session. */
    public void reqLogin(ReqLoginBean body, DisposableObserver<LoginInfo> observer) {
        run(api.reqLogin(body), observer);
    }

    public void reqUserInfo(DisposableObserver<UserInfo> observer) {
        run(api.reqUserInfo(args()), observer);
    }

    public void reqVersionInfo(DisposableObserver<UpdateBean> observer) {
        // UpdateBean declares no fields, so the answer object carries nothing readable.
        run(api.reqVersionInfo(args()), observer);
    }

    /** status "" for all, expired "" for either, "false" for live orders only. */
    public void reqOrders(int pageNumber, int pageSize, String status, String expired, DisposableObserver<OrderBean> observer) {
        // e.g. reqOrders(1, 10, "", "false", observer) sends pageNumber 1, pageSize 10, an empty
        // status and expired "false". That asks for up to ten live orders of any status on page 1.
        run(api.reqOrders(args("pageNumber", pageNumber, "pageSize", pageSize, "status", status, "expired", expired)), observer);
    }

    public void getOrderDetail(String sn, DisposableObserver<OrderDetailBean> observer) {
        // Here the order is named by its String sn, whereas toCancleOrder and toReceive take a
        // long orderId.
        run(api.getOrderDetail(args("sn", sn)), observer);
    }

    public void toCancleOrder(long orderId, DisposableObserver<ResSuccessBean> observer) {
        // orderId is a long, so an int id widens to it without a cast.
        run(api.toCancleOrder(args("orderId", orderId)), observer);
    }

    public void toReceive(long orderId, DisposableObserver<ResSuccessBean> observer) {
        run(api.toReceive(args("orderId", orderId)), observer);
    }

    public void toEvaluation(ReqCommentBean body, DisposableObserver<ResSuccessBean> observer) {
        run(api.toEvaluation(body), observer);
    }

    public void reqAddressList(DisposableObserver<AddressBean> observer) {
        run(api.reqAddressList(args()), observer);
    }

    public void reqAddressAdd(ReqAddress body, DisposableObserver<AddressItemBean> observer) {
        // Add and edit send the same ReqAddress type and both answer with AddressItemBean; only
        // the ApiService method differs.
        run(api.reqAddressAdd(body), observer);
    }

    public void reqAddressEdit(ReqAddress body, DisposableObserver<AddressItemBean> observer) {
        run(api.reqAddressEdit(body), observer);
    }

    public void reqAddressDelete(int receiverId, DisposableObserver<AddressItemBean> observer) {
        // Delete answers with AddressItemBean like add and edit, while setDefaultAddress below
        // answers with ResSuccessBean.
        run(api.reqAddressDelete(args("receiverId", receiverId)), observer);
    }

    public void setDefaultAddress(int receiverId, DisposableObserver<ResSuccessBean> observer) {
        run(api.setDefaultAddress(args("receiverId", receiverId)), observer);
    }

    /** status "1" usable, "2" expired, "3" used up. */
    public void reqCards(int pageNumber, int pageSize, String status, DisposableObserver<CardBean> observer) {
        // status is a String, so pass "1", not 1.
        run(api.reqCards(args("pageNumber", pageNumber, "pageSize", pageSize, "status", status)), observer);
    }

    public void getCardDetail(String id, DisposableObserver<CardDetailBean> observer) {
        // Card ids are Strings in every card method here.
        run(api.getCardDetail(args("id", id)), observer);
    }

    /** Uses the card once; a stored-value card takes the amount spent. */
    public void toUseCard(String id, String amount, DisposableObserver<SuccessBean> observer) {
        // amount is a String too, so a number needs converting, e.g. String.valueOf(25.5) gives
        // "25.5". The answer type is SuccessBean, not ResSuccessBean.
        run(api.toUseCard(args("id", id, "amount", amount)), observer);
    }

    public void getCardUse(String id, int pageNumber, int pageSize, DisposableObserver<CardUseBean> observer) {
        // Pages by the caller's pageSize, unlike the collection lists below.
        run(api.getCardUse(args("id", id, "pageNumber", pageNumber, "pageSize", pageSize)), observer);
    }

    public void getCollectGoods(int pageNumber, DisposableObserver<CollectGoodsBean> observer) {
        // Only pageNumber is sent; the page size is left out.
        run(api.getCollectGoods(args("pageNumber", pageNumber)), observer);
    }

    public void getCollectShops(int pageNumber, DisposableObserver<CollectShopBean> observer) {
        run(api.getCollectShops(args("pageNumber", pageNumber)), observer);
    }

    /** What an after-sale request on the order may name, and its earlier requests. */
    public void toApply(String orderId, DisposableObserver<AfterSaleBean> observer) {
        // orderId is a String here, unlike the long in toCancleOrder and toReceive.
        run(api.toApply(args("orderId", orderId)), observer);
    }

    public void toRepair(ReqRepairBean body, DisposableObserver<ResSuccessBean> observer) {
        // toRepair and toReplacement take the same ReqRepairBean and differ only by ApiService
        // method. toReturns takes a ReqReturnBean instead.
        run(api.toRepair(body), observer);
    }

    public void toReplacement(ReqRepairBean body, DisposableObserver<ResSuccessBean> observer) {
        run(api.toReplacement(body), observer);
    }

    public void toReturns(ReqReturnBean body, DisposableObserver<ResSuccessBean> observer) {
        run(api.toReturns(body), observer);
    }

    public void getRefundList(int pageNumber, DisposableObserver<RefundListBean> observer) {
        // pageSize is fixed at PAGE_SIZE, so callers choose only pageNumber; each call asks for 50
        // entries whatever the pageNumber.
        run(api.getRefundList(args("pageNumber", pageNumber, "pageSize", PAGE_SIZE)), observer);
    }

    public void getRefundDetail(String id, DisposableObserver<RefundDetailBean> observer) {
        // Answers with RefundDetailBean, whose items carry quantities that the list answer lacks.
        run(api.getRefundDetail(args("id", id)), observer);
    }

    public void toCancleRefund(ReqRefundCancleBean body, DisposableObserver<ResSuccessBean> observer) {
        run(api.toCancleRefund(body), observer);
    }

    /** The return shipping of an after-sale request. */
    public void logisitCommit(String id, String logisticsCompany, String logisticsNo, DisposableObserver<ResSuccessBean> observer) {
        // All three values are Strings passed on as given.
        run(api.logisitCommit(args("id", id, "logisticsCompany", logisticsCompany, "logisticsNo", logisticsNo)), observer);
    }
}
