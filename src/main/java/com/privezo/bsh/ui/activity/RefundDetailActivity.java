/*
 * Loads one after-sale request by id through RefundDetailPresenter, shows its status, type, reason
 * and items, and decides which actions to offer. Cancel and return-shipping submission both go to
 * the presenter. operateCommplet then reloads the request, so updateData recomputes the visible
 * controls from the new status. The same id string is used for all three calls.
 */
package com.privezo.bsh.ui.activity;

import android.content.Intent;
import android.text.TextUtils;
import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.privezo.bsh.R;
import com.privezo.bsh.entity.reqbean.ReqRefundCancleBean;
import com.privezo.bsh.entity.resbean.RefundDetailBean;
import com.privezo.bsh.ui.adapter.RefundAdapter;
import com.privezo.bsh.ui.base.BaseActivity;
import com.privezo.bsh.ui.presenter.RefundDetailPresenter;
import com.privezo.bsh.ui.view.IRefundDetailView;
import com.privezo.bsh.utils.ToastUtils;

/**
 * One after-sale request ("id" extra). While it is pending or approved it can be cancelled, and its
 * return shipping sent until a tracking number is known. Each done action reloads it.
 */
public class RefundDetailActivity extends BaseActivity<RefundDetailPresenter> implements IRefundDetailView {
    @BindView(R.id.tv_title)
    TextView tvTitle;
    @BindView(R.id.tv_statue)
    TextView tvStatue;
    @BindView(R.id.tv_type)
    TextView tvType;
    @BindView(R.id.tv_reason)
    TextView tvReason;
    @BindView(R.id.tv_items)
    TextView tvItems;
    @BindView(R.id.tv_logistics)
    TextView tvLogistics;
    @BindView(R.id.ll_logistics)
    LinearLayout llLogistics;
    @BindView(R.id.edt_company)
    EditText edtCompany;
    @BindView(R.id.edt_number)
    EditText edtNumber;
    @BindView(R.id.tv_cancle)
    TextView tvCancle;
    /**
     * The request id from the intent. It is passed as a string for the detail and shipping calls
     * and parsed to an int only for cancel.
     */
    private String id;

    @Override
    protected int initLayout() {
        return R.layout.activity_refund_detail;
    }

    @Override
    protected void initPresenter(Intent intent) {
        mPresenter = new RefundDetailPresenter(this, this);
        id = intent.getStringExtra("id");
    }

    @Override
    protected void initView() {
        tvTitle.setText("售后详情");
    }

    @Override
    protected void initData() {
        mPresenter.getRefundDetail(id);
    }

    @OnClick({R.id.iv_back, R.id.tv_cancle, R.id.tv_commit})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.iv_back:
                finish();
                break;
            case R.id.tv_cancle:
                ReqRefundCancleBean bean = new ReqRefundCancleBean();
                // Integer.parseInt needs a decimal id such as "42". A null or non-numeric extra
                // throws NumberFormatException here.
                bean.setId(Integer.parseInt(id));
                mPresenter.toCancleRefund(bean);
                break;
            case R.id.tv_commit:
                String company = edtCompany.getText().toString().trim();
                String number = edtNumber.getText().toString().trim();
                // Both fields are trimmed first, so input of only spaces counts as empty. The
                // toast then stops the click before any request is sent.
                if (TextUtils.isEmpty(company) || TextUtils.isEmpty(number)) {
                    ToastUtils.showToast("请填写物流公司和单号");
                    return;
                }
                // The company and number go out exactly as trimmed. The layout is refreshed only
                // when the presenter reports completion.
                mPresenter.logisitCommit(id, company, number);
                break;
        }
    }

    @Override
    public void updateData(RefundDetailBean bean) {
        RefundDetailBean.DataBean data = bean.getData();
        // Status and type codes are turned into labels by RefundAdapter's static helpers, so the
        // list and the detail show the same wording.
        tvStatue.setText(RefundAdapter.statusName(data.getStatus()));
        tvType.setText("售后类型：" + RefundAdapter.typeName(data.getType()));
        tvReason.setText("售后原因：" + data.getReason());
        StringBuilder items = new StringBuilder();
        for (RefundDetailBean.DataBean.AftersalesItemsBean item : data.getAftersalesItems()) {
            // A newline goes before every item except the first, giving one line per item: the
            // name, then " ×" and the quantity. For example, items A with quantity 1 and B with
            // quantity 3 give the two lines "A ×1" and "B ×3".
            items.append(items.length() > 0 ? "\n" : "").append(item.getOrderItem().getName())
                    .append(" ×").append(item.getQuantity());
        }
        tvItems.setText(items);
        // A request counts as open only in PENDING or APPROVED. The literal-first equals makes any
        // other status, or a null one, count as closed.
        boolean open = "PENDING".equals(data.getStatus()) || "APPROVED".equals(data.getStatus());
        // A tracking number marks the goods as sent. TextUtils.isEmpty treats null and "" alike.
        boolean sent = !TextUtils.isEmpty(data.getLogisticsNo());
        tvLogistics.setVisibility(sent ? View.VISIBLE : View.GONE);
        tvLogistics.setText("物流信息：" + data.getLogisticsCompany() + " " + data.getLogisticsNo());
        // The shipping form shows only while the request is open and no number is known. An open
        // request with a number shows the logistics line instead. A closed request shows neither
        // the form nor cancel.
        llLogistics.setVisibility(open && !sent ? View.VISIBLE : View.GONE);
        tvCancle.setVisibility(open ? View.VISIBLE : View.GONE);
    }

    @Override
    public void operateCommplet() {
        // After a cancel or shipping submission, the request is fetched again rather than the
        // views being patched, so all status-driven visibility stays in updateData.
        mPresenter.getRefundDetail(id);
    }
}
