/*
 * Works as a form in two modes, chosen by whether the "address" extra parses to a row. Without a
 * row it adds a new address; with one it fills in the fields and edits that row's receiverId. save
 * requires the name, phone, area and street to be non-empty. It copies them and the default box
 * into a ReqAddress and hands that to AddressEditPresenter, which calls editComplete on success.
 * The area text is set only from a loaded row or from the city picker's callback.
 */
package com.privezo.bsh.ui.activity;

import android.content.Intent;
import android.text.TextUtils;
import android.view.View;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.google.gson.Gson;
import com.lljjcoder.Interface.OnCityItemClickListener;
import com.lljjcoder.bean.CityBean;
import com.lljjcoder.bean.DistrictBean;
import com.lljjcoder.bean.ProvinceBean;
import com.lljjcoder.citywheel.CityConfig;
import com.lljjcoder.style.citypickerview.CityPickerView;
import com.privezo.bsh.R;
import com.privezo.bsh.entity.reqbean.ReqAddress;
import com.privezo.bsh.entity.resbean.AddressBean;
import com.privezo.bsh.entity.resbean.MessageEvent;
import com.privezo.bsh.ui.base.BaseActivity;
import com.privezo.bsh.ui.presenter.AddressEditPresenter;
import com.privezo.bsh.ui.view.IAddressEditView;
import com.privezo.bsh.utils.ToastUtils;

import org.greenrobot.eventbus.EventBus;

/**
 * Adds an address, or edits the one given as JSON in the "address" extra. The area comes from the
 * city picker. Every field is required; once saved, 2102 is posted and the screen closes.
 */
public class AddressEditActivity extends BaseActivity<AddressEditPresenter> implements IAddressEditView {
    @BindView(R.id.tv_title)
    TextView tvTitle;
    @BindView(R.id.edt_name)
    EditText edtName;
    @BindView(R.id.edt_phone)
    EditText edtPhone;
    @BindView(R.id.tv_area)
    TextView tvArea;
    @BindView(R.id.edt_address)
    EditText edtAddress;
    @BindView(R.id.cb_default)
    CheckBox cbDefault;
    /**
     * This is null when adding. When editing, only its starting field values and its receiverId
     * are read.
     */
    private AddressBean.DataBean address;
    private CityPickerView mPicker;

    @Override
    protected int initLayout() {
        return R.layout.activity_address_edit;
    }

    @Override
    protected void initPresenter(Intent intent) {
        mPresenter = new AddressEditPresenter(this, this);
        // Gson returns null for a null JSON string, so a missing extra leaves address null, and
        // that null selects add mode.
        address = new Gson().fromJson(intent.getStringExtra("address"), AddressBean.DataBean.class);
    }

    @Override
    protected void initView() {
        mPicker = new CityPickerView();
        // The picker is initialised with this activity once; toSelectCity later only changes its
        // config and listener before showing it.
        mPicker.init(this);
        if (address == null) {
            tvTitle.setText("新增地址");
        } else {
            tvTitle.setText("编辑地址");
            edtName.setText(address.getConsignee());
            edtPhone.setText(address.getPhone());
            tvArea.setText(address.getAreaName());
            edtAddress.setText(address.getAddress());
            cbDefault.setChecked(address.isDefault());
        }
    }

    @Override
    protected void initData() {
    }

    @OnClick({R.id.iv_back, R.id.tv_area, R.id.tv_save})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.iv_back:
                finish();
                break;
            case R.id.tv_area:
                toSelectCity();
                break;
            case R.id.tv_save:
                save();
                break;
        }
    }

    private void save() {
        String name = edtName.getText().toString().trim();
        String phone = edtPhone.getText().toString().trim();
        // The area is not trimmed, because the user never types it; it comes from the picker or
        // the loaded row.
        String area = tvArea.getText().toString();
        String street = edtAddress.getText().toString().trim();
        if (TextUtils.isEmpty(name) || TextUtils.isEmpty(phone) || TextUtils.isEmpty(area) || TextUtils.isEmpty(street)) {
            ToastUtils.showToast("请填写完整的收货信息");
            return;
        }
        ReqAddress body = new ReqAddress();
        body.setConsignee(name);
        body.setPhone(phone);
        body.setAreaName(area);
        body.setAddress(street);
        // The checkbox value is always sent, so an edit can set the default or clear it, as well
        // as an add.
        body.setDefaultX(cbDefault.isChecked());
        if (address == null) {
            mPresenter.getAddressAdd(body);
        } else {
            // The loaded row's receiverId tells the server which record to change. The add path
            // leaves it unset.
            body.setReceiverId(address.getReceiverId());
            mPresenter.getAddressEdit(body);
        }
    }

    /**
     * Province, city and district, preset as on the after-sale screen. A province named like its
     * city (北京市) is written once.
     */
    private void toSelectCity() {
        // The same preset is applied on every tap, and the listener is replaced each time rather
        // than added to.
        mPicker.setConfig(new CityConfig.Builder().province("陕西省").city("西安市").district("雁塔区").build());
        mPicker.setOnCityItemClickListener(new OnCityItemClickListener() {
            @Override
            public void onSelected(ProvinceBean province, CityBean city, DistrictBean district) {
                // Example: choosing 北京市, 北京市, 朝阳区 gives 北京市朝阳区, while choosing 陕西省, 西安市, 雁塔区 gives
                // 陕西省西安市雁塔区.
                String head = province.getName().equals(city.getName()) ? "" : province.getName();
                tvArea.setText(head + city.getName() + district.getName());
            }
        });
        mPicker.showCityPicker();
    }

    @Override
    public void editComplete() {
        // The event is posted before finish. The address list does not depend on it, because it
        // refetches in its own onResume.
        EventBus.getDefault().post(new MessageEvent<>(2102, "saved"));
        finish();
    }
}
