/*
 * Shows one product's detail page and drives its purchase actions through GoodsPresenter, which
 * calls back into the IGoodsView methods here. The product id comes in the launching intent.
 * initData asks for its info, and updateInfo stores the result in infoBean, fills the header,
 * price, store and limit views, loads the HTML introduction into a WebView and requests page 1 of
 * reviews and advisories, which return through the two updateReview overloads. EventBus events can
 * switch to another product (598) or carry a format dialog choice (4012) that sets dataBean, which
 * toPayView then prefers over the product's own sku. The cart badge is requested again on every
 * onResume.
 */
package com.privezo.bsh.ui.activity;

import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.View;
import android.webkit.WebChromeClient;
import android.webkit.WebResourceRequest;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.orhanobut.logger.Logger;
import com.privezo.bsh.App;
import com.privezo.bsh.R;
import com.privezo.bsh.aspectj.doubleclick.SingleClick;
import com.privezo.bsh.commons.GlideApp;
import com.privezo.bsh.entity.reqbean.ReqCollectGood;
import com.privezo.bsh.entity.resbean.AdvisoryBean;
import com.privezo.bsh.entity.resbean.GoodsInfoBean;
import com.privezo.bsh.entity.resbean.MessageEvent;
import com.privezo.bsh.entity.resbean.ReviewListBean;
import com.privezo.bsh.ui.adapter.AdvisoryAdapter;
import com.privezo.bsh.ui.adapter.ReviewAdapter;
import com.privezo.bsh.ui.base.BaseActivity;
import com.privezo.bsh.ui.fragmnet.FormatDialog;
import com.privezo.bsh.ui.presenter.GoodsPresenter;
import com.privezo.bsh.ui.view.IGoodsView;
import com.privezo.bsh.weidgets.RecyclerScrollView;

import java.util.HashMap;
import java.util.Map;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class GoodsActivity extends BaseActivity<GoodsPresenter> implements IGoodsView {
    @BindView(R.id.rsl_view)
    RecyclerScrollView rslView;
    @BindView(R.id.rl_title)
    RelativeLayout rlTitle;
    @BindView(R.id.tv_title)
    TextView tvTitle;
    @BindView(R.id.iv_shopCar)
    LinearLayout ivShopCar;
    @BindView(R.id.tv_carNum)
    TextView tvCarNum;
    @BindView(R.id.iv_image)
    ImageView ivImage;
    @BindView(R.id.iv_back)
    ImageView ivBack;
    @BindView(R.id.iv_search)
    ImageView ivSearch;
    @BindView(R.id.tv_name)
    TextView tvName;
    @BindView(R.id.tv_desc)
    TextView tvDesc;
    @BindView(R.id.tv_limit)
    TextView tvLimit;
    @BindView(R.id.tv_cards)
    TextView tvCards;
    @BindView(R.id.ll_point)
    LinearLayout llPoint;
    @BindView(R.id.tv_integral)
    TextView tvIntegral;
    @BindView(R.id.tv_price)
    TextView tvPrice;
    @BindView(R.id.tv_baiDou)
    TextView tvBaiDou;
    @BindView(R.id.ll_format)
    LinearLayout llFormat;
    @BindView(R.id.wb_shopDetail)
    WebView mWebView;

    @BindView(R.id.ll_shop)
    LinearLayout llShop;
    @BindView(R.id.iv_shopImage)
    ImageView ivShopImage;
    @BindView(R.id.tv_shopName)
    TextView tvShopName;
    @BindView(R.id.tv_moreAdv)
    TextView tvMoreAdv;
    @BindView(R.id.tv_tell)
    TextView tvTell;
    @BindView(R.id.tv_location)
    TextView tvLocation;
    @BindView(R.id.tv_time)
    TextView tvTime;

    @BindView(R.id.rl_eval)
    RecyclerView rlEval;
    @BindView(R.id.tv_moreEval)
    TextView tvMoreEval;
    @BindView(R.id.rl_adv)
    RecyclerView rlAdv;


    @BindView(R.id.ll_collect)
    LinearLayout llCollect;
    @BindView(R.id.tv_pay)
    TextView tvPay;
    @BindView(R.id.tv_addCar)
    TextView tvAddCar;
    @BindView(R.id.tv_service)
    TextView tvService;
    @BindView(R.id.tv_ask)
    TextView tvAsk;


    /**
     * Created on the first showFormatDialog call and reused after that; the 4012 handler checks
     * whether this same instance is currently added.
     */
    private FormatDialog formatDialog;
    /**
     * Reused for every navigation, so it only holds the last intent built.
     */
    private Intent mIntent;
    private String productId;
    private ReviewAdapter reviewAdapter;
    private AdvisoryAdapter advisoryAdapter;
    /**
     * Shared by both updateReview overloads; each call assigns a fresh manager, so the field
     * points only at the one built last.
     */
    private LinearLayoutManager manager;
    /**
     * Sku and quantity chosen in the format dialog, set by a 4012 event and cleared by a 598
     * product switch; null means no choice has been made for the current product.
     */
    private GoodsInfoBean.DataBean dataBean;

    @Override
    protected void initPresenter(Intent intent) {
        mPresenter = new GoodsPresenter(this, this);
        // initData sends the id read here, so the launching intent must carry it under
        // "productId".
        productId = intent.getStringExtra("productId");
    }

    @Override
    protected void initView() {
        // The subscriber takes sticky events, so the latest MessageEvent posted as sticky before
        // this page opened is delivered to onEventMainThread as soon as registration happens.
        EventBus.getDefault().register(this);
        tvTitle.setText("商品详情");
        rslView.setOnScrollChangeListener(new View.OnScrollChangeListener() {
            @Override
            public void onScrollChange(View v, int scrollX, int scrollY, int oldScrollX, int oldScrollY) {
                // Fades the title bar in over the height of the main image: transparent at the
                // top, fully opaque dark grey once scrolled past the image. For example, with a
                // 600 px image, scrollY 150 gives scale 0.25 and alpha 63.
                int height = ivImage.getHeight();
                if (scrollY <= 0) {
                    rlTitle.setBackgroundColor(Color.argb(0, 31, 100, 240));
                } else if (scrollY > 0 && scrollY <= height) {
                    float scale = (float) scrollY / height;
                    float alpha = (255 * scale);
                    rlTitle.setBackgroundColor(Color.argb((int) alpha, 51, 51, 51));
                } else {
                    rlTitle.setBackgroundColor(Color.argb(255, 51, 51, 51));
                }
            }
        });
    }

    @Override
    protected void initData() {
        mPresenter.getProductInfo(productId);
    }


    @Override
    protected void onResume() {
        super.onResume();
        // Runs on every return to the foreground, so the badge is requested again after screens
        // such as ShoppingCarActivity were shown.
        mPresenter.getCarCount();
    }

    @Subscribe(sticky = true, threadMode = ThreadMode.MAIN)
    public void onEventMainThread(MessageEvent event) {
        switch (event.getCode()) {
            case 598://切换商品
                productId = (String) event.getMessage();
                // Clears the earlier dialog choice, so toPayView falls back to the new product's
                // own sku until a new choice arrives.
                dataBean = null;
                mPresenter.getProductInfo(productId);
                break;
            case 4012://对商品加入购物车最终数量版
                // Only the page whose format dialog is showing takes the choice, not the pages under it.
                if (formatDialog == null || !formatDialog.isAdded()) {
                    break;
                }
                // Kept for toPayView as well; the add-to-cart uses the chosen sku and quantity,
                // with the same empty third argument as the tv_addCar path.
                dataBean = (GoodsInfoBean.DataBean) event.getMessage();
                mPresenter.toAddCar(dataBean.getSkuId(), dataBean.getCheckNum(), "");
                break;
        }
    }

    @SingleClick
    @OnClick({R.id.ll_collect, R.id.iv_shopCar, R.id.ll_format, R.id.iv_back, R.id.tv_addCar, R.id.tv_pay, R.id.ll_shop
            , R.id.tv_ask, R.id.tv_moreAdv, R.id.tv_moreEval})
    public void onViewClicked(View view) {
        // Every click, including back, is ignored until updateInfo has stored a product with data.
        if (infoBean == null || infoBean.getData() == null) {
            return;
        }
        switch (view.getId()) {
            case R.id.iv_back:
                finish();
                break;
            case R.id.iv_shopCar://购物车
                mIntent = new Intent(this, ShoppingCarActivity.class);
                startActivity(mIntent);
                break;
            case R.id.ll_format://选择规格
                showFormatDialog();
                break;
            case R.id.tv_addCar:
                // Adds quantity 1 of the product's own sku; only the format dialog path adds a
                // chosen quantity.
                mPresenter.toAddCar(infoBean.getData().getSkuId(), 1, "");
                break;
            case R.id.tv_pay:
                // Passes the product's own sku and quantity 1 to checkNumber; toPayView separately
                // decides which sku and quantity the order screen gets.
                mPresenter.checkNumber(infoBean.getData().getSkuId(), 1);
                break;
            case R.id.ll_collect:
                ReqCollectGood good = new ReqCollectGood();
                good.setProductId(productId);
                mPresenter.toCollectGoods(good);
                break;
            case R.id.ll_shop:
                mIntent = new Intent(this, ShopActivity.class);
                // The store id is turned into a String extra by concatenation, so ShopActivity
                // receives it as text.
                mIntent.putExtra("storeId", infoBean.getData().getStoreId() + "");
                startActivity(mIntent);
                break;
            case R.id.tv_ask://我要咨询
                mIntent = new Intent(this, AskActivity.class);
                // Sends the whole GoodsInfoBean; it is Serializable, as its use with
                // putSerializable in showFormatDialog requires.
                mIntent.putExtra("GoodInfo", infoBean);
                startActivity(mIntent);
                break;
            case R.id.tv_moreEval://更多评价
                mIntent = new Intent(this, EvaluationActivity.class);
                mIntent.putExtra("productId", productId);
                startActivity(mIntent);
                break;
            case R.id.tv_moreAdv://更多咨询
                mIntent = new Intent(this, AdvisoryActivity.class);
                mIntent.putExtra("productId", productId);
                startActivity(mIntent);
                break;
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Pairs with the register call in initView, so the page stops receiving events once
        // destroyed.
        if (EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().unregister(this);
        }
    }


    /**
     * Toggles the single FormatDialog: a visible one is dismissed; otherwise it gets the current
     * infoBean under "GoodBean" and is shown with tag "format". Arguments are set again on each
     * showing, so a product switched by a 598 event reaches the dialog.
     */
    public void showFormatDialog() {
        if (formatDialog == null) {
            formatDialog = new FormatDialog();
        }
        if (formatDialog.isVisible()) {
            formatDialog.dismiss();
        } else {
            Bundle bundle = new Bundle();
            bundle.putSerializable("GoodBean", infoBean);
            formatDialog.setArguments(bundle);
            formatDialog.show(getFragmentManager(), "format");
        }
    }

    private GoodsInfoBean infoBean;

    @Override
    public void updateInfo(GoodsInfoBean infoBean) {
        // A null result leaves the page and the stored infoBean as they were.
        if (infoBean == null) {
            return;
        } else {
            this.infoBean = infoBean;
        }

        // Both lists are asked for page 1 with the same map, once per loaded product; results come
        // back through the two updateReview overloads.
        Map<String, String> map = new HashMap<>();
        map.put("productId", productId);
        map.put("pageNumber", "1");
        mPresenter.getReviewList(map);//评论列表
        mPresenter.getAdvList(map);//咨询列表

        Double price = infoBean.getData().getPrice();
        int rewardPoint = infoBean.getData().getRewardPoint();
        int exchangePoint = infoBean.getData().getExchangePoint();
        if (!TextUtils.isEmpty(infoBean.getData().getThumbnail())) {
            GlideApp.with(App.getContext())
                    .load(infoBean.getData().getThumbnail())
                    .placeholder(R.mipmap.default_pic)//默认图片
                    .fitCenter()
                    .into(ivImage);
        }
        // Empty names and captions keep whatever text the views already show, such as that of a
        // product displayed before a 598 switch.
        if (!TextUtils.isEmpty(infoBean.getData().getName())) {
            tvName.setText(infoBean.getData().getName());
        }
        if (!TextUtils.isEmpty(infoBean.getData().getCaption())) {
            tvDesc.setText(infoBean.getData().getCaption());
        }
        // rewardPoint + "" is never empty, so only rewardPoint > 0 decides whether the reward row
        // shows.
        if (!TextUtils.isEmpty(rewardPoint + "") && rewardPoint > 0) {
            llPoint.setVisibility(View.VISIBLE);
            tvIntegral.setText("赠送百豆:" + rewardPoint);
        } else {
            llPoint.setVisibility(View.GONE);
        }
        // Both string checks always pass, since concatenation gives non-empty text. Price 12.5
        // with 30 points shows "￥12.5" and " +30百豆". Price 0 with 30 points hides the price and
        // shows "30百豆". Price 12.5 with 0 points hides the points.
        if (!TextUtils.isEmpty(price + "") && !TextUtils.isEmpty(exchangePoint + "")) {
            if (Double.valueOf(price) > 0 && exchangePoint > 0) {
                tvPrice.setText("￥" + price);
                tvBaiDou.setText(" +" + exchangePoint + "百豆");
                tvPrice.setVisibility(View.VISIBLE);
                tvBaiDou.setVisibility(View.VISIBLE);
            } else {
                // These two checks are not exclusive. With price 0 and 0 points both run, and the
                // second one wins, showing "￥0.0" and hiding the points.
                if (Double.valueOf(price) <= 0) {
                    tvPrice.setVisibility(View.GONE);
                    tvBaiDou.setText(exchangePoint + "百豆");
                    tvBaiDou.setVisibility(View.VISIBLE);
                }
                if (exchangePoint <= 0) {
                    tvPrice.setText("￥" + Double.valueOf(price));
                    tvBaiDou.setVisibility(View.GONE);
                    tvPrice.setVisibility(View.VISIBLE);
                }
            }
        }
        if (!TextUtils.isEmpty(infoBean.getData().getStoreLogo())) {
            GlideApp.with(App.getContext())
                    .load(infoBean.getData().getStoreLogo())
                    .placeholder(R.mipmap.default_pic)//默认图片
                    .fitCenter()
                    .into(ivShopImage);
        }

        // Unlike name and caption, each store field hides its view when empty instead of keeping
        // old text.
        if (!TextUtils.isEmpty(infoBean.getData().getStoreName())) {
            tvShopName.setVisibility(View.VISIBLE);
            tvShopName.setText(infoBean.getData().getStoreName());
        } else {
            tvShopName.setVisibility(View.GONE);
        }

        if (!TextUtils.isEmpty(infoBean.getData().getMobile())) {
            tvTell.setVisibility(View.VISIBLE);
            tvTell.setText(infoBean.getData().getMobile());
        } else {
            tvTell.setVisibility(View.GONE);
        }

        if (!TextUtils.isEmpty(infoBean.getData().getAddress())) {
            tvLocation.setVisibility(View.VISIBLE);
            tvLocation.setText(infoBean.getData().getAddress());
        } else {
            tvLocation.setVisibility(View.GONE);
        }
        if (!TextUtils.isEmpty(infoBean.getData().getOpenTime())) {
            tvTime.setVisibility(View.VISIBLE);
            // Shows "open-close"; only the opening time decides visibility, and the closing time
            // is appended as it is.
            tvTime.setText(infoBean.getData().getOpenTime() + "-" + infoBean.getData().getCloseTime());
        } else {
            tvTime.setVisibility(View.GONE);
        }

        if (!TextUtils.isEmpty(infoBean.getData().getIntroduction())) {
            // An empty introduction leaves the WebView with whatever it loaded before.
            initWebView(infoBean.getData().getIntroduction());
        }
        // A positive limit shows "限购N次", so 2 gives "限购2次"; zero or less hides the row.
        if (infoBean.getData().getLimitAmount() > 0) {
            tvLimit.setVisibility(View.VISIBLE);
            tvLimit.setText("限购" + infoBean.getData().getLimitAmount() + "次");
        } else {
            tvLimit.setVisibility(View.GONE);
        }

    }

    @Override
    public void updateReview(ReviewListBean bean) {
        // Each call builds a new adapter and layout manager before adding the page's items, so
        // loading another product replaces the list rather than appending to it.
        reviewAdapter = new ReviewAdapter(App.getContext());
        manager = new LinearLayoutManager(App.getContext());
        manager.setOrientation(LinearLayoutManager.VERTICAL);
        reviewAdapter.setCurrentType(0);
        reviewAdapter.setmItemClickListener(new ReviewAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(View view) {

            }
        });
        rlEval.setAdapter(reviewAdapter);
        rlEval.setLayoutManager(manager);
        reviewAdapter.addData(bean.getData());
    }

    @Override
    public void updateReview(AdvisoryBean bean) {

        // Same pattern as the review list, for the advisory list in rlAdv, again replacing any
        // earlier adapter.
        advisoryAdapter = new AdvisoryAdapter(App.getContext());
        advisoryAdapter.setCurrentType(0);
        manager = new LinearLayoutManager(App.getContext());
        manager.setOrientation(LinearLayoutManager.VERTICAL);

        advisoryAdapter.setmItemClickListener(new AdvisoryAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(View view) {

            }
        });

        rlAdv.setAdapter(advisoryAdapter);
        rlAdv.setLayoutManager(manager);
        advisoryAdapter.addData(bean.getData());
    }

    @Override
    public void updateCar(int count) {
        // Badge rules: 0 or less hides it, 1 to 99 shows the number, and anything above shows
        // "99+", so 150 gives "99+". After the badge, event 1101 is always posted so other
        // subscribers can refresh their own cart counts.
        if (count <= 0) {
            tvCarNum.setVisibility(View.GONE);
        } else if (count <= 99) {
            tvCarNum.setVisibility(View.VISIBLE);
            tvCarNum.setText(count + "");
        } else {
            tvCarNum.setVisibility(View.VISIBLE);
            tvCarNum.setText("99+");
        }
        //刷新购物车数量
        EventBus.getDefault().post(new MessageEvent(1101, "刷新购物车数量"));
    }

    @Override
    public void toPayView() {
        // When dataBean is null this reads infoBean, so a product must have been loaded before
        // this runs.
        mIntent = new Intent(this, MakeOrderActivity.class);
        // Without a dialog choice the order uses the product's own skuId with quantity 1. Once a
        // 4012 event has set dataBean, it is used for every later order of this product.
        if (dataBean == null) {
            mIntent.putExtra("skuId", infoBean.getData().getSkuId());
            mIntent.putExtra("quantity", 1);
        } else {
            mIntent.putExtra("skuId", dataBean.getSkuId());
            mIntent.putExtra("quantity", dataBean.getCheckNum());
        }
        startActivity(mIntent);
    }


    /**
     * Applies settings and clients again on every call, then renders the introduction HTML
     * directly with a null base URL, so relative links and images in it have no page address to
     * resolve against.
     */
    void initWebView(String html) {

        WebSettings mWebSettings = mWebView.getSettings();
        mWebSettings.setJavaScriptEnabled(true); //支持js
        // Wide viewport together with overview mode scales the content to the screen width.
        mWebSettings.setUseWideViewPort(true);//将图片调整到适合webview的大小
        mWebSettings.setLoadWithOverviewMode(true);// 缩放至屏幕的大小
        mWebSettings.setSupportZoom(false);//不支持缩放
        mWebSettings.setBuiltInZoomControls(false);
        mWebSettings.setDisplayZoomControls(true);
        // Cached resources are used whenever present, even if expired, and the network is used
        // only when nothing is cached.
        mWebSettings.setCacheMode(WebSettings.LOAD_CACHE_ELSE_NETWORK);//优先使用缓存
        mWebSettings.setAllowFileAccess(true); // 启用或禁用WebView访问文件数据
        mWebSettings.setJavaScriptCanOpenWindowsAutomatically(false);//不允许js自动打开窗口
        mWebSettings.setLoadsImagesAutomatically(true);//自动加载图片
        mWebSettings.setDefaultTextEncodingName("utf-8");//html 的编码

        // These callbacks only log load start, end, progress and title; URL handling keeps the
        // default WebViewClient behaviour.
        mWebView.setWebViewClient(new WebViewClient() {
            @Override
            public void onPageStarted(WebView view, String url, Bitmap favicon) {
                super.onPageStarted(view, url, favicon);
                Logger.d("GoodsWeb", "开始加载");
            }

            @Override
            public void onPageFinished(WebView view, String url) {
                super.onPageFinished(view, url);
                Logger.d("GoodsWeb", "加载结束");
            }

            @Override
            public boolean shouldOverrideUrlLoading(WebView webView, WebResourceRequest request) {
                return super.shouldOverrideUrlLoading(webView, request);
            }

        });


        mWebView.setWebChromeClient(new WebChromeClient() {
            // 加载进度发生改变时
            @Override
            public void onProgressChanged(WebView view, int newProgress) {
                super.onProgressChanged(view, newProgress);
                Logger.d("GoodsWeb", "newProgress：" + newProgress);
            }

            @Override//获取网页标题
            public void onReceivedTitle(WebView view, String title) {
                super.onReceivedTitle(view, title);
                Logger.d("GoodsWeb", "标题：" + title);
            }
        });
        mWebView.loadDataWithBaseURL(null, html, "text/html", "UTF-8", null);
    }

    @Override
    protected int initLayout() {
        return R.layout.activity_goods;
    }

}
