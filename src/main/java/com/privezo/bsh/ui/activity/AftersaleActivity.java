/*
 * Screen for applying for repair, replacement or return on one order. The order id comes in as an
 * intent extra, and initData asks the presenter for that order's apply info. updateData turns the
 * result into one row per order item and one row per earlier after-sale request. Three tabs switch
 * afterSaleType and which form sections show. The rows edit the select flags and counts in place
 * on the loaded beans, and submit reads them back. At submit the presenter checks the fields,
 * filters the items and sends a repair, replacement or return request; applyComplete closes the
 * screen.
 */
package com.privezo.bsh.ui.activity;

import android.content.Intent;
import android.support.v7.content.res.AppCompatResources;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.CheckBox;
import android.widget.CompoundButton;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.Spinner;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.lljjcoder.Interface.OnCityItemClickListener;
import com.lljjcoder.bean.CityBean;
import com.lljjcoder.bean.DistrictBean;
import com.lljjcoder.bean.ProvinceBean;
import com.lljjcoder.citywheel.CityConfig;
import com.lljjcoder.style.citypickerview.CityPickerView;
import com.privezo.bsh.App;
import com.privezo.bsh.R;
import com.privezo.bsh.commons.GlideApp;
import com.privezo.bsh.entity.reqbean.ReqRepairBean;
import com.privezo.bsh.entity.reqbean.ReqReturnBean;
import com.privezo.bsh.entity.resbean.AfterSaleBean;
import com.privezo.bsh.ui.base.BaseActivity;
import com.privezo.bsh.ui.presenter.AftersalePresenter;
import com.privezo.bsh.ui.view.IAftersaleView;
import com.privezo.bsh.utils.ToastUtils;

import java.util.List;

public class AftersaleActivity extends BaseActivity<AftersalePresenter> implements IAftersaleView {

    @BindView(R.id.iv_back)
    ImageView ivBack;
    @BindView(R.id.tv_title)
    TextView tvTitle;
    @BindView(R.id.iv_search)
    ImageView ivSearch;
    @BindView(R.id.tv_repair)
    TextView tvRepair;
    @BindView(R.id.tv_exchange)
    TextView tvExchange;
    @BindView(R.id.tv_return)
    TextView tvReturn;
    @BindView(R.id.tv_noUseTitle)
    TextView tvNoUseTitle;
    @BindView(R.id.ll_context)
    LinearLayout llContext;
    @BindView(R.id.edt_userName)
    EditText edtUserName;
    @BindView(R.id.edt_phone)
    EditText edtPhone;
    @BindView(R.id.tv_area)
    TextView tvArea;
    @BindView(R.id.edt_address)
    EditText edtAddress;
    @BindView(R.id.ll_contact)
    LinearLayout llContact;
    @BindView(R.id.edt_reason)
    EditText edtReason;
    @BindView(R.id.tv_submit)
    TextView tvSubmit;
    @BindView(R.id.edt_bank)
    EditText edtBank;
    @BindView(R.id.ll_bank)
    LinearLayout llBank;
    @BindView(R.id.edt_account)
    EditText edtAccount;
    /**
     * Created and bound to this activity in initView; toSelectCity reconfigures it and shows it on
     * every tap of the area field.
     */
    private CityPickerView mPicker;
    /**
     * Rebuilt on each city selection and used only to compose the area text.
     */
    private StringBuilder sb;
    /**
     * Parsed with Integer.parseInt at submit, so it must hold a decimal integer by then.
     */
    private String orderId;
    /**
     * The same bean objects the item rows show; the rows' listeners write count and select flag
     * into them, and submit hands this list to filterInfo. Stays null until an order with at least
     * one item has been loaded.
     */
    private List<AfterSaleBean.DataBean.OrderBean.OrderItemsBean> orderItemsBeans;
    /**
     * Holds AFTERSALES_REPAIR, AFTERSALES_REPLACEMENT or AFTERSALES_RETURNS; set in initView and
     * by the tab clicks, and switched on at submit.
     */
    private String afterSaleType;//申请的售后类型
    @BindView(R.id.ll_returned)
    LinearLayout llReturned;
    @BindView(R.id.ll_context_returned)
    LinearLayout llContextReturned;
    @BindView(R.id.ll_refund)
    LinearLayout llRefund;
    /**
     * Holds only the most recent detail-screen intent; each click on a row builds a new one.
     */
    private Intent mIntent;
    @BindView(R.id.sp_type)
    Spinner spType;
    /**
     * Passed to checkBankInfo for returns; the spinner listener sets it to false on every
     * selection.
     */
    private boolean bankRequired;

    @Override
    protected void initPresenter(Intent intent) {
        mPresenter = new AftersalePresenter(AftersaleActivity.this, this);
        // initData uses both mPresenter and this orderId, so it relies on this method having run
        // first.
        orderId = intent.getStringExtra("orderId");
    }

    @Override
    protected void initView() {
        tvTitle.setText("申请售后");
        // Starts on the repair tab with the same view states and type as the tv_repair branch in
        // onViewClicked, so the two need to be changed together.
        exchangeTitle(tvRepair, tvExchange, tvReturn);
        tvNoUseTitle.setText("请选择维修商品");
        llContact.setVisibility(View.VISIBLE);
        llRefund.setVisibility(View.GONE);
        mPicker = new CityPickerView();
        mPicker.init(AftersaleActivity.this);
        initSpinner();
        afterSaleType = "AFTERSALES_REPAIR";
    }

    private void initSpinner() {
        // The single refund option: submit reads it back as type for validation, but the return
        // request itself always sends method ORIGINAL.
        final String[] refundMethods = {"原路退回"};
        ArrayAdapter adapter = new ArrayAdapter<>(App.getContext(),
                android.R.layout.simple_spinner_item, refundMethods);
        adapter.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);
        spType.setAdapter(adapter);
        spType.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
            @Override
            public void onItemSelected(AdapterView<?> parent, View view, int position, long id) {
                // Every selection hides the bank row and clears bankRequired, so the bank fields stay
                // hidden with the current single entry.
                llBank.setVisibility(View.GONE);
                bankRequired = false;
            }

            @Override
            public void onNothingSelected(AdapterView<?> parent) {
            }
        });
    }

    @Override
    protected void initData() {
        // Rows are built only when updateData is later given the result for this orderId.
        mPresenter.toGetApplyInfo(orderId);
    }

    @OnClick({R.id.iv_back, R.id.tv_repair, R.id.tv_exchange, R.id.tv_return, R.id.tv_area, R.id.tv_submit})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.iv_back:
                finish();
                break;
            case R.id.tv_repair:
                // Repair and replacement show the contact and address block and hide the refund
                // block; the return tab does the reverse.
                exchangeTitle(tvRepair, tvExchange, tvReturn);
                tvNoUseTitle.setText("请选择维修商品");
                llContact.setVisibility(View.VISIBLE);
                llRefund.setVisibility(View.GONE);
                afterSaleType = "AFTERSALES_REPAIR";
                break;
            case R.id.tv_exchange:
                // exchangeTitle treats its first argument as the active tab, so the chosen tab is
                // always passed first.
                exchangeTitle(tvExchange, tvReturn, tvRepair);
                tvNoUseTitle.setText("请选择换货商品");
                llContact.setVisibility(View.VISIBLE);
                llRefund.setVisibility(View.GONE);
                afterSaleType = "AFTERSALES_REPLACEMENT";
                break;
            case R.id.tv_return:
                exchangeTitle(tvReturn, tvExchange, tvRepair);
                tvNoUseTitle.setText("请选择退货商品");
                // Returns need no contact details: the block is hidden and its fields are not
                // checked at submit.
                llContact.setVisibility(View.GONE);
                llRefund.setVisibility(View.VISIBLE);
                afterSaleType = "AFTERSALES_RETURNS";
                break;
            case R.id.tv_area:
                toSelectCity();
                break;
            case R.id.tv_submit:
                // Every field is read whatever the type, but each type uses only its own subset.
                ReqRepairBean bean = new ReqRepairBean();
                String reason = edtReason.getText().toString().trim();
                String userName = edtUserName.getText().toString().trim();
                String area = tvArea.getText().toString().trim();
                String address = edtAddress.getText().toString().trim();
                String phone = edtPhone.getText().toString().trim();

                // The adapter holds one entry, so this is that entry's text.
                String type = spType.getSelectedItem().toString().trim();
                String bank = edtBank.getText().toString().trim();
                String account = edtAccount.getText().toString().trim();

                // In each case a failed check returns at once and the form stays as it is.
                switch (afterSaleType) {
                    case "AFTERSALES_REPAIR":
                        if (!mPresenter.checkInfo(reason, userName, area, address, phone))
                            return;
                        // filterInfo gets the live beans, so the counts and checkbox flags set in
                        // the rows decide what is sent; a null or empty result shows a toast
                        // instead of a request.
                        List<ReqRepairBean.ItemsBean> repairItems = mPresenter.filterInfo(orderItemsBeans);
                        if (repairItems != null && repairItems.size() > 0) {
                            bean.setItems(repairItems);
                            bean.setReason(reason);
                            bean.setConsignee(userName);
                            bean.setAreaName(area);
                            bean.setAddress(address);
                            bean.setPhone(phone);
                            // Integer.parseInt throws NumberFormatException if orderId is null or
                            // not numeric.
                            bean.setOrderId(Integer.parseInt(orderId));
                            mPresenter.toRepair(bean);
                        } else {
                            ToastUtils.showToast("请选择售后商品");
                        }
                        break;
                    // Builds the same ReqRepairBean as repair; only the presenter call differs.
                    case "AFTERSALES_REPLACEMENT":
                        if (!mPresenter.checkInfo(reason, userName, area, address, phone))
                            return;
                        List<ReqRepairBean.ItemsBean> replacementItems = mPresenter.filterInfo(orderItemsBeans);
                        if (replacementItems != null && replacementItems.size() > 0) {
                            bean.setItems(replacementItems);
                            bean.setReason(reason);
                            bean.setConsignee(userName);
                            bean.setAreaName(area);
                            bean.setAddress(address);
                            bean.setPhone(phone);
                            bean.setOrderId(Integer.parseInt(orderId));
                            mPresenter.toReplacement(bean);
                        } else {
                            ToastUtils.showToast("请选择售后商品");
                        }
                        break;
                    case "AFTERSALES_RETURNS":
                        // Returns are checked only on reason and the refund fields; with the
                        // current spinner, bankRequired is passed as false.
                        if (!mPresenter.checkBankInfo(reason, type, bank, account, bankRequired))
                            return;
                        List<ReqRepairBean.ItemsBean> returnItems = mPresenter.filterInfo(orderItemsBeans);
                        if (returnItems != null && returnItems.size() > 0) {
                            // The return request carries items, reason, method and order id, and
                            // none of the contact fields.
                            ReqReturnBean beanReturn = new ReqReturnBean();
                            beanReturn.setItems(returnItems);
                            beanReturn.setReason(reason);
                            // Fixed to ORIGINAL whatever the spinner shows.
                            beanReturn.setMethod("ORIGINAL");
                            beanReturn.setOrderId(Integer.parseInt(orderId));
                            mPresenter.toReturns(beanReturn);
                        } else {
                            ToastUtils.showToast("请选择售后商品");
                        }
                        break;
                }
                break;
        }
    }

    /**
     * Gives the first tab one background and the other two another, which marks the first as
     * active; each call loads the drawables afresh.
     */
    private void exchangeTitle(TextView textViewTitle1, TextView textViewTitle2, TextView textViewTitle3) {
        textViewTitle1.setBackground(AppCompatResources.getDrawable(App.getContext(), R.drawable.draw_rect_white_nobuttom));
        textViewTitle2.setBackground(AppCompatResources.getDrawable(App.getContext(), R.drawable.draw_rect_white));
        textViewTitle3.setBackground(AppCompatResources.getDrawable(App.getContext(), R.drawable.draw_rect_white));
    }

    @Override
    public void updateData(AfterSaleBean bean) {
        // A null bean or null data leaves the screen unchanged.
        if (bean != null && bean.getData() != null) {
            // The earlier-requests section is shown only for a non-empty list and hidden
            // otherwise.
            if (bean.getData().getPreviousAftersales() != null && bean.getData().getPreviousAftersales().size() > 0) {
                llReturned.setVisibility(View.VISIBLE);
                setReturned(bean.getData().getPreviousAftersales());
            } else {
                llReturned.setVisibility(View.GONE);
            }
            // Rows are added without removing existing ones, so a second call would add a second
            // set.
            if (bean.getData().getOrder() != null) {
                setReturning(bean.getData().getOrder());
            }
        }
    }

    @Override
    public void applyComplete() {
        finish();
    }

    //填充退货列表
    private void setReturning(AfterSaleBean.DataBean.OrderBean orderBean) {
        // With no items, orderItemsBeans keeps its previous value (null on first load) and no rows
        // are made.
        if (orderBean.getOrderItems() != null && orderBean.getOrderItems().size() > 0) {
            List<AfterSaleBean.DataBean.OrderBean.OrderItemsBean> orderItems = orderBean.getOrderItems();
            orderItemsBeans = orderItems;
            for (int i = 0; i < orderItems.size(); i++) {
                final AfterSaleBean.DataBean.OrderBean.OrderItemsBean orderItemsBean = orderItems.get(i);
                // Each item starts at a count of 1, overwriting whatever the bean held.
                orderItemsBean.setCurrentNum(1);
                // With attachToRoot false the row is inflated against llContext's layout params,
                // but it is attached only by addView below.
                View view = LayoutInflater.from(App.getContext()).inflate(R.layout.layout_after_sale_returning, llContext, false);
                final ViewReturning viewReturning = new ViewReturning(view);
                GlideApp.with(App.getContext()).load(orderItemsBean.getThumbnail()).placeholder(R.mipmap.default_pic).fitCenter().into(viewReturning.ivImage);
                viewReturning.tvName.setText(orderItemsBean.getName());
                viewReturning.tvBuyNumber.setText(orderItemsBean.getCurrentNum() + "");
                viewReturning.ivAdd.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        // The count is capped at the bought quantity. With quantity 3, taps take
                        // it 1→2→3, and a fourth tap only shows a toast.
                        if (orderItemsBean.getCurrentNum() < orderItemsBean.getQuantity()) {
                            orderItemsBean.setCurrentNum(orderItemsBean.getCurrentNum() + 1);
                            viewReturning.tvBuyNumber.setText(orderItemsBean.getCurrentNum() + "");
                        } else {
                            ToastUtils.showToast("已经不能再多了");
                        }
                    }
                });
                viewReturning.ivSubtract.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        // The floor is 1, so a count never reaches zero; leaving an item out is
                        // done with the checkbox.
                        if (1 < orderItemsBean.getCurrentNum()) {
                            orderItemsBean.setCurrentNum(orderItemsBean.getCurrentNum() - 1);
                            viewReturning.tvBuyNumber.setText(orderItemsBean.getCurrentNum() + "");
                        } else {
                            ToastUtils.showToast("已经不能再少了");
                        }
                    }
                });
                viewReturning.cbIsSelect.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
                    @Override
                    public void onCheckedChanged(CompoundButton compoundButton, boolean b) {
                        // Each change event toggles the bean's select flag, and filterInfo reads
                        // that flag at submit.
                        if (orderItemsBean.isSelect())
                            orderItemsBean.setSelect(false);
                        else
                            orderItemsBean.setSelect(true);
                    }
                });
                // Index i puts row i at position i, so item rows come in order ahead of any
                // children already in llContext.
                llContext.addView(viewReturning.itemView, i);
            }
        }
    }

    //填充已申请的售后列表
    private void setReturned(List<AfterSaleBean.DataBean.PreviousAftersalesBean> previousAftersales) {
        for (int i = 0; i < previousAftersales.size(); i++) {
            // Only the first item of each earlier request is shown, so every request must carry at
            // least one item.
            AfterSaleBean.DataBean.PreviousAftersalesBean.AftersalesItemsBean.OrderItemBean orderItemBean = previousAftersales.get(i).getAftersalesItems().get(0).getOrderItem();
            View view = LayoutInflater.from(App.getContext()).inflate(R.layout.layout_after_sale_returned, llReturned, false);
            final ViewReturned viewReturned = new ViewReturned(view);
            GlideApp.with(App.getContext()).load(orderItemBean.getThumbnail()).placeholder(R.mipmap.default_pic).fitCenter().into(viewReturned.ivImage);
            setType(previousAftersales.get(i).getType(), viewReturned.tvType);
            setStatue(previousAftersales.get(i).getStatus(), viewReturned.tvStatue);
            // Captured as final so that each row's click listener opens the detail screen for its
            // own request.
            final int id = previousAftersales.get(i).getId();
            viewReturned.tvOperate.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    mIntent = new Intent(AftersaleActivity.this, RefundDetailActivity.class);
                    // Sent as a string extra under the key id.
                    mIntent.putExtra("id", id + "");
                    startActivity(mIntent);
                }
            });
            // Inserted at index i, so earlier requests keep their list order ahead of any existing
            // children.
            llContextReturned.addView(viewReturned.itemView, i);
        }
    }

    private void setType(String type, TextView tvType) {
        // Unknown type codes leave the inflated text unchanged.
        switch (type) {
            case "AFTERSALES_REPAIR":
                tvType.setText("维修");
                break;
            case "AFTERSALES_REPLACEMENT":
                tvType.setText("换货");
                break;
            case "AFTERSALES_RETURNS":
                tvType.setText("退货");
                break;
        }
    }

    private void setStatue(String status, TextView tvStatue) {
        // Five status codes are mapped; any other leaves the inflated text unchanged.
        switch (status) {
            case "PENDING":
                tvStatue.setText("等待审核");
                break;
            case "APPROVED":
                tvStatue.setText("审核通过");
                break;
            case "FAILED":
                tvStatue.setText("审核失败");
                break;
            case "COMPLETED":
                tvStatue.setText("已完成");
                break;
            case "CANCELED":
                tvStatue.setText("已取消");
                break;
        }
    }

    private void toSelectCity() {
        // Built anew on each tap; the wheel links province, city and district and opens on preset
        // defaults.
        CityConfig config = new CityConfig.Builder()
                .title("选择城市")
                .titleTextSize(16)
                .titleTextColor("#585858")
                .titleBackgroundColor("#E9E9E9")
                .confirTextColor("#585858")
                .confirmText("确定")
                .confirmTextSize(14)
                .cancelTextColor("#585858")
                .cancelText("取消")
                .cancelTextSize(14)
                .setCityWheelType(CityConfig.WheelType.PRO_CITY_DIS)//省份  城市 地区三级联动
                .showBackground(true)
                .visibleItemsCount(5)
                .province("陕西省")
                .city("西安市")
                .district("雁塔区")
                .provinceCyclic(true)
                .cityCyclic(true)
                .districtCyclic(true)
                .build();
        mPicker.setConfig(config);
        mPicker.setOnCityItemClickListener(new OnCityItemClickListener() {
            @Override
            public void onSelected(ProvinceBean province, CityBean city, DistrictBean district) {
                // A fresh builder for each selection, so earlier text is not carried over.
                sb = new StringBuilder();
                // For these four provinces the province part is dropped. A pick P, C, D normally
                // gives "P,C,D" from each bean's toString, but with P one of these four it gives
                // "C,D".
                if ("北京市".equals(province.getName()) || "天津市".equals(province.getName()) || "上海市".equals(province.getName())
                        || "重庆市".equals(province.getName())) {
                    sb.append(city.toString() + ",");
                    sb.append(district.toString());
                } else {
                    sb.append(province.toString() + ",");
                    sb.append(city.toString() + ",");
                    sb.append(district.toString());
                }
                tvArea.setText(sb.toString());
            }

            @Override
            public void onCancel() {
                // Cancel only shows a toast; tvArea keeps its previous text.
                com.lljjcoder.style.citylist.Toast.ToastUtils.showLongToast(App.getContext(), "已取消");
            }
        });
        mPicker.showCityPicker();
    }


    @Override
    protected int initLayout() {
        return R.layout.activity_after_sale;
    }

    /**
     * Holder for one selectable order-item row. It is not placed in a RecyclerView; it only holds
     * the fields that ButterKnife.bind fills through the generated binding.
     */
    class ViewReturning extends RecyclerView.ViewHolder {
        @BindView(R.id.cb_isSelect)
        CheckBox cbIsSelect;
        @BindView(R.id.iv_image)
        ImageView ivImage;
        @BindView(R.id.tv_name)
        TextView tvName;
        @BindView(R.id.iv_subtract)
        ImageView ivSubtract;
        @BindView(R.id.tv_buy_number)
        TextView tvBuyNumber;
        @BindView(R.id.iv_add)
        ImageView ivAdd;

        public ViewReturning(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }
    }

    /**
     * Holder for one earlier after-sale row, filled the same way; its tvOperate click opens that
     * request's detail.
     */
    class ViewReturned extends RecyclerView.ViewHolder {
        @BindView(R.id.iv_image)
        ImageView ivImage;
        @BindView(R.id.tv_type)
        TextView tvType;
        @BindView(R.id.tv_statue)
        TextView tvStatue;
        @BindView(R.id.tv_operate)
        TextView tvOperate;

        public ViewReturned(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }
    }
}
