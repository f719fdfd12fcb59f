/*
 * Shows an order-confirmation screen and submits the order. The sku id and quantity from the
 * launching Intent decide which presenter calls are used: a sku id of 0 selects the no-argument
 * toMakePerOrder and toCreatOrder, and any other value passes sku and quantity. The presenter
 * answers through updateData, which keeps the PerOrderBean in bean and redraws the goods, address,
 * freight, points and total. The order button then either creates the order directly or, for
 * point-only orders, opens RedemptionDialog. EventBus codes 2101 and 2102 reload the data, 2103
 * creates the order, and toPayView routes the result to payment or to the order list.
 */
package com.privezo.bsh.ui.activity;

import android.content.Intent;
import android.os.Bundle;
import android.support.v4.content.ContextCompat;
import android.text.TextUtils;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ExpandableListView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.privezo.bsh.App;
import com.privezo.bsh.R;
import com.privezo.bsh.aspectj.doubleclick.SingleClick;
import com.privezo.bsh.entity.resbean.CreatOrderBean;
import com.privezo.bsh.entity.resbean.MessageEvent;
import com.privezo.bsh.entity.resbean.PerOrderBean;
import com.privezo.bsh.ui.adapter.MakeOrderAdapter;
import com.privezo.bsh.ui.base.BaseActivity;
import com.privezo.bsh.ui.fragmnet.RedemptionDialog;
import com.privezo.bsh.ui.presenter.MakeOrderPresenter;
import com.privezo.bsh.ui.view.IMakeOrderView;
import com.privezo.bsh.utils.ToastUtils;
import com.privezo.bsh.weidgets.NestedExpandaleListView;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;

public class MakeOrderActivity extends BaseActivity<MakeOrderPresenter> implements IMakeOrderView {

    @BindView(R.id.iv_back)
    ImageView ivBack;
    @BindView(R.id.tv_title)
    TextView tvTitle;
    @BindView(R.id.iv_search)
    ImageView ivSearch;
    @BindView(R.id.tv_addLocate)
    TextView tvAddLocate;
    @BindView(R.id.btn_order)
    Button btnOrder;
    @BindView(R.id.tv_total_price)
    TextView tvTotalPrice;
    @BindView(R.id.rl_total_price)
    RelativeLayout rlTotalPrice;
    @BindView(R.id.iv_no_contant)
    ImageView ivNoContant;
    @BindView(R.id.rl_no_contant)
    RelativeLayout rlNoContant;
    @BindView(R.id.rl)
    RelativeLayout rl;
    @BindView(R.id.tv_point)
    TextView tvPoint;
    @BindView(R.id.ll_locate)
    LinearLayout llLocate;
    @BindView(R.id.ll_point)
    LinearLayout llPoint;
    @BindView(R.id.elv_shopping_car)
    NestedExpandaleListView elvShoppingCar;
    @BindView(R.id.tv_emsPrice)
    TextView tvEmsPrice;
    @BindView(R.id.edt_mark)
    EditText edtMark;
    @BindView(R.id.tv_emsType)
    TextView tvEmsType;
    @BindView(R.id.tv_pointStatue)
    TextView tvPointStatue;
    @BindView(R.id.tv_name)
    TextView tvName;
    @BindView(R.id.tv_phone)
    TextView tvPhone;
    @BindView(R.id.tv_address)
    TextView tvAddress;
    @BindView(R.id.tv_sever)
    TextView tvSever;
    @BindView(R.id.ll_ems)
    LinearLayout llEms;

    /**
     * Handed to the adapter at construction; later data reaches the adapter through clearData and
     * setData instead.
     */
    private List<PerOrderBean.DataBean.CheckOrderModelsBean> datas;
    private MakeOrderAdapter makeOrderAdapter;
    private RedemptionDialog dialog;
    private Intent mIntent;
    private int skuId;
    private int quantity;
    /**
     * Latest non-null response from the presenter. btn_order, event 2103 and the redemption dialog
     * all read it, so updateData must have run first.
     */
    private PerOrderBean bean;
    /**
     * Set by btn_order before the order is created or the dialog is shown, then reused by event
     * 2103 when that event creates the order.
     */
    private boolean isNeedPay;

    @Override
    protected void initPresenter(Intent intent) {
        mPresenter = new MakeOrderPresenter(this, this);
        // Missing extras default to 0, and a skuId of 0 selects the no-argument presenter calls
        // everywhere in this class.
        skuId = intent.getIntExtra("skuId", 0);
        quantity = intent.getIntExtra("quantity", 0);
    }

    @Override
    protected void initView() {
        tvTitle.setText("订单结算");
        // Registering here lets onEventMainThread receive MessageEvents from this point on.
        EventBus.getDefault().register(this);
        datas = new ArrayList<>();
        makeOrderAdapter = new MakeOrderAdapter(App.getContext(), datas);
        elvShoppingCar.setAdapter(makeOrderAdapter);
        // Both callbacks are empty, so shop and goods clicks inside the list do nothing.
        makeOrderAdapter.setOnItemClickListener(new MakeOrderAdapter.OnItemClickListener() {
            @Override
            public void onShopClick(final int groupPosition) {
            }

            @Override
            public void onGoodClick(final int groupPosition) {
            }
        });
    }

    @Subscribe
    public void onEventMainThread(MessageEvent event) {
        // Codes other than the three below are ignored.
        switch (event.getCode()) {
            case 2101:
                if (skuId == 0) {
                    mPresenter.toMakePerOrder();
                } else {
                    mPresenter.toMakePerOrder(skuId, quantity);
                }
                break;
            case 2102:
                if (skuId == 0) {
                    mPresenter.toMakePerOrder();
                } else {
                    mPresenter.toMakePerOrder(skuId, quantity);
                }
                break;
            case 2103:
                if (skuId == 0) {
                    // Unlike btn_order, this path does not check bean or its receiver model for
                    // null before use. The payment flag is whatever btn_order last set.
                    mPresenter.toCreatOrder(bean.getData().getReceiverModel().getReceiverId(), isNeedPay);
                } else {
                    mPresenter.toCreatOrder(skuId, quantity, bean.getData().getReceiverModel().getReceiverId(), isNeedPay);
                }
                break;
        }
    }

    @Override
    protected void initData() {
        // Same split as in initPresenter: skuId 0 loads without a sku, otherwise the sku and
        // quantity from the Intent are sent.
        if (skuId == 0) {
            mPresenter.toMakePerOrder();
        } else {
            mPresenter.toMakePerOrder(skuId, quantity);
        }
    }

    @SingleClick
    @OnClick({R.id.iv_back, R.id.ll_locate, R.id.tv_addLocate, R.id.btn_order, R.id.ll_point})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.iv_back:
                this.finish();
                break;
            // The address block and the add-address prompt both open AddressActivity; updateData
            // shows only one of them at a time.
            case R.id.ll_locate:
                mIntent = new Intent(MakeOrderActivity.this, AddressActivity.class);
                startActivity(mIntent);
                break;
            case R.id.tv_addLocate:
                mIntent = new Intent(MakeOrderActivity.this, AddressActivity.class);
                startActivity(mIntent);
                break;
            case R.id.btn_order:
                // Without a loaded bean that has a receiver model, nothing is submitted and the
                // user is asked to choose an address.
                if (bean != null && bean.getData() != null && bean.getData().getReceiverModel() != null) {
                    // The points an order needs, alone or beside money, are checked first. Example:
                    // exchangePoint 500 with ownerPoint "300" shows the shortage toast and returns.
                    if (bean.getData().getExchangePoint() > 0 && bean.getData().getExchangePoint() > Integer.valueOf(bean.getData().getOwnerPoint())) {
                        // ownerPoint is parsed with Integer.valueOf, so a non-numeric value throws
                        // NumberFormatException instead of reaching this toast.
                        ToastUtils.showToast("您当前百豆不足，无法购买！");
                        return;
                    }
                    // A price of zero or less means the whole order is paid in points. The user
                    // confirms through RedemptionDialog rather than creating the order here.
                    if (bean.getData().getPrice() <= 0) {//全部使用百豆兑换
                        // Example: price 0 and exchangePoint 300 against ownerPoint "500" passes
                        // the point check, so this branch runs and leaves isNeedPay false.
                        showRedemptionDialog();
                        isNeedPay = false;
                        return;
                    } else {
                        // A positive price means money is due, whether or not points are also
                        // spent, so toPayView sends the created order to payment.
                        isNeedPay = true;
                        if (skuId == 0) {
                            mPresenter.toCreatOrder(bean.getData().getReceiverModel().getReceiverId(), isNeedPay);
                        } else {
                            mPresenter.toCreatOrder(skuId, quantity, bean.getData().getReceiverModel().getReceiverId(), isNeedPay);
                        }
                        return;
                    }
                } else {
                    ToastUtils.showToast("请选择收货地址！");
                    return;
                }
            case R.id.ll_point:
                this.startActivity(new Intent(this, PointsTipsActivity.class));
                break;
        }
    }

    private void initExpandableListViewData(List<PerOrderBean.DataBean.CheckOrderModelsBean> datas) {
        if (datas != null && datas.size() > 0) {
            // Old groups are cleared before the new list is set, so repeated updateData calls
            // replace the list rather than append to it.
            makeOrderAdapter.clearData();
            makeOrderAdapter.setData(datas);
            // Every group is expanded, and the group-click listener below returns true to consume
            // the click, so tapping cannot collapse a group.
            for (int i = 0; i < makeOrderAdapter.getGroupCount(); i++)
                elvShoppingCar.expandGroup(i);
            elvShoppingCar.setOnGroupClickListener(new ExpandableListView.OnGroupClickListener() {


                @Override
                public boolean onGroupClick(ExpandableListView parent, View v, int groupPosition,
                                            long id) {
                    return true;
                }
            });
            rlNoContant.setVisibility(View.GONE);
            elvShoppingCar.setVisibility(View.VISIBLE);
            rl.setVisibility(View.VISIBLE);
            rlTotalPrice.setVisibility(View.VISIBLE);
            btnOrder.setVisibility(View.VISIBLE);

        } else {
            // A null or empty list shows the no-content view and hides the list and the rl block.
            rlNoContant.setVisibility(View.VISIBLE);
            elvShoppingCar.setVisibility(View.GONE);
            rl.setVisibility(View.GONE);

        }
    }


    @Override
    public void updateData(PerOrderBean perOrderBean) {
        if (perOrderBean != null) {
            bean = perOrderBean;
        }
        // The goods list is redrawn before the delivery, point and price sections.
        initExpandableListViewData(perOrderBean.getData().getCheckOrderModels());
        if (perOrderBean.getData().isIsDelivery()) {
            // A receiver with id 0 is treated the same as no receiver: the add-address prompt
            // shows instead of the address block.
            if (perOrderBean.getData().getReceiverModel() == null || perOrderBean.getData().getReceiverModel().getReceiverId() == 0) {
                llLocate.setVisibility(View.GONE);
                tvAddLocate.setVisibility(View.VISIBLE);
            } else {
                llLocate.setVisibility(View.VISIBLE);
                tvAddLocate.setVisibility(View.GONE);
                PerOrderBean.DataBean.ReceiverModelBean receiverModelBean = perOrderBean.getData().getReceiverModel();
                tvName.setText(receiverModelBean.getConsignee());
                // Area name and street address are joined with no separator.
                tvAddress.setText(receiverModelBean.getAreaName() + receiverModelBean.getAddress());
                tvPhone.setText(receiverModelBean.getPhone());
            }
            llEms.setVisibility(View.VISIBLE);
            //可能存在运费
            tvEmsPrice.setText("￥" + perOrderBean.getData().getFreight() + "元");
        } else {
            // Orders without delivery hide the address block, the add-address prompt and the
            // freight row.
            llLocate.setVisibility(View.GONE);
            tvAddLocate.setVisibility(View.GONE);
            llEms.setVisibility(View.GONE);
        }

        //设置百豆信息提示
        if (perOrderBean.getData().getExchangePoint() <= 0) {
            llPoint.setVisibility(View.GONE);
        } else {
            // ownerPoint is a string; it is shown as is here and parsed with Integer.valueOf for
            // the comparison below.
            tvPoint.setText(perOrderBean.getData().getOwnerPoint());
            llPoint.setVisibility(View.VISIBLE);
            // Example: exchangePoint 300 with ownerPoint "500" gives the sufficient message and
            // the orange button, while ownerPoint "200" gives the shortage message and grey
            // colours. The button stays clickable either way, and btn_order repeats the check.
            if (perOrderBean.getData().getExchangePoint() <= Integer.valueOf(perOrderBean.getData().getOwnerPoint())) {
                tvPointStatue.setText("百豆充足,可以兑换");
                btnOrder.setBackgroundColor(ContextCompat.getColor(App.getContext(), R.color.theme_orange));
                btnOrder.setTextColor(ContextCompat.getColor(App.getContext(), R.color.colorWhite));
            } else {
                tvPointStatue.setText("百豆不足,无法兑换");
                btnOrder.setBackgroundColor(ContextCompat.getColor(App.getContext(), R.color.theme_grey6));
                btnOrder.setTextColor(ContextCompat.getColor(App.getContext(), R.color.theme_grey4));
            }
        }

        //设置总价显示
        if (!TextUtils.isEmpty(String.valueOf(perOrderBean.getData().getPrice())) && !TextUtils.isEmpty((String.valueOf(perOrderBean.getData().getExchangePoint())))) {
            // Example: price 0 with exchangePoint 300 shows "300百豆". The point count is cast to
            // int, dropping any fraction. When both are zero or less, the price branch sets the
            // point text first and the point branch then overwrites it with the price.
            if (perOrderBean.getData().getPrice() > 0 && perOrderBean.getData().getExchangePoint() > 0) {
                tvTotalPrice.setText("￥" + perOrderBean.getData().getPrice() + "+" + (int) perOrderBean.getData().getExchangePoint() + "百豆");
            } else {
                if (perOrderBean.getData().getPrice() <= 0) {
                    tvTotalPrice.setText((int) perOrderBean.getData().getExchangePoint() + "百豆");
                }

                if (perOrderBean.getData().getExchangePoint() <= 0) {
                    tvTotalPrice.setText("￥" + perOrderBean.getData().getPrice());
                }
            }
        }
    }

    //跳转到支付或者订单页面
    @Override
    public void toPayView(CreatOrderBean data, boolean needPay) {

        // A null order-number list leaves the screen as it is; otherwise this activity finishes
        // after starting the next one.
        if (data.getData().getOrderSns() != null) {
            if (needPay) {
                mIntent = new Intent(this, PaymentActivity.class);
                // The order numbers travel as a Serializable extra under orderArray, so the list
                // must be Serializable or the cast throws.
                mIntent.putExtra("orderArray", (Serializable) data.getData().getOrderSns());
            } else {
                mIntent = new Intent(this, OrderAllActivity.class);
                // index is passed as the string "0", not as an int.
                mIntent.putExtra("index", "0");
            }
            startActivity(mIntent);
            this.finish();
        }
    }


    public void showRedemptionDialog() {
        // One dialog instance is created lazily and reused across clicks.
        if (dialog == null) {
            dialog = new RedemptionDialog();
        }
        // Calling this while the dialog is visible closes it instead of showing it again.
        if (dialog.isVisible()) {
            dialog.dismiss();
        } else {
            Bundle bundle = new Bundle();
            // The dialog receives the current bean, that is, the last response stored by
            // updateData.
            bundle.putSerializable("orderBean", bean);
            dialog.setArguments(bundle);
            dialog.show(getFragmentManager(), "Redemption");
        }
    }

    @Override
    public void closeActivity() {
        // Reached through IMakeOrderView, which lets the presenter close the screen.
        this.finish();
    }

    @Override
    protected int initLayout() {
        return R.layout.activity_make_order;
    }
}
