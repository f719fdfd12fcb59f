/*
 * Shows the outcome of a payment. It reads the price, order number, order type and payment method
 * from the launching Intent's string extras and copies any non-empty ones into its text views. The
 * back button closes the screen.
 */
package com.privezo.bsh.ui.activity;

import android.content.Intent;
import android.text.TextUtils;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.privezo.bsh.R;
import com.privezo.bsh.ui.base.BaseActivity;
import com.privezo.bsh.ui.presenter.PayResultPresenter;
import com.privezo.bsh.ui.view.IPayResultView;

public class PayResultActivity extends BaseActivity<PayResultPresenter> implements IPayResultView {
  @BindView(R.id.iv_back)
  ImageView ivBack;
  @BindView(R.id.tv_title)
  TextView tvTitle;
  @BindView(R.id.iv_search)
  ImageView ivSearch;
  @BindView(R.id.iv_image)
  ImageView ivImage;
  @BindView(R.id.tv_statue)
  TextView tvStatue;
  @BindView(R.id.tv_number)
  TextView tvNumber;
  @BindView(R.id.tv_type)
  TextView tvType;
  @BindView(R.id.tv_method)
  TextView tvMethod;
  @BindView(R.id.tv_price)
  TextView tvPrice;
  private String price;
  private String orderSn;
  private String orderType;
  private String payType;

  @Override
  protected int initLayout() {
    return R.layout.activity_pay_result;
  }

  @Override
  protected void initPresenter(Intent intent) {
    mPresenter = new PayResultPresenter(this, this);
    price = intent.getStringExtra("price");
    orderSn = intent.getStringExtra("orderSn");
    orderType = intent.getStringExtra("orderType");
    payType = intent.getStringExtra("payType");
  }

  @Override
  protected void initData() {

  }

  @Override
  protected void initView() {
    tvTitle.setText("支付结果");
    // TextUtils.isEmpty is true for null and "", so a missing extra leaves the layout's own text
    // in place; a price of 12.50 is shown as ￥12.50元.
    if (!TextUtils.isEmpty(price)) {
      tvPrice.setText("￥" + price + "元");
    }
    if (!TextUtils.isEmpty(orderSn)) {
      tvNumber.setText(orderSn);
    }
    if (!TextUtils.isEmpty(orderType)) {
      tvType.setText(orderType);
    }
    if (!TextUtils.isEmpty(payType)) {
      tvMethod.setText(payType);
    }
  }


  /**
   * Bound only to the back button, so it takes no view argument.
   */
  @OnClick(R.id.iv_back)
  public void onViewClicked() {
    finish();
  }

}
