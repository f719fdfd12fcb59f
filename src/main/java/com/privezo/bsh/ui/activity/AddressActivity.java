/*
 * Shows the user's addresses and lets them add, edit, delete or pick a default, all through
 * AddressPresenter. The presenter calls back updateView with the list and deleteComplete after a
 * delete. Because the list is fetched in onResume, coming back from AddressEditActivity refreshes
 * it with no result handling. The defaultChanged flag ties a row tap to the next list load: it is
 * set before setDefaultAddress and cleared by the next updateView, whatever caused that load.
 */
package com.privezo.bsh.ui.activity;

import android.content.Intent;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.google.gson.Gson;
import com.privezo.bsh.App;
import com.privezo.bsh.R;
import com.privezo.bsh.entity.resbean.AddressBean;
import com.privezo.bsh.entity.resbean.MessageEvent;
import com.privezo.bsh.ui.adapter.AddressAdapter;
import com.privezo.bsh.ui.base.BaseActivity;
import com.privezo.bsh.ui.presenter.AddressPresenter;
import com.privezo.bsh.ui.view.IAddressView;

import org.greenrobot.eventbus.EventBus;

/**
 * The user's addresses, loaded on every resume. Add and edit open AddressEditActivity (edit with
 * the address as JSON in "address"); a row tap makes that address the default, and once the list
 * has reloaded 2101 tells checkout to load its pre-order again.
 */
public class AddressActivity extends BaseActivity<AddressPresenter> implements IAddressView {
    @BindView(R.id.tv_title)
    TextView tvTitle;
    @BindView(R.id.recyclerview)
    RecyclerView recyclerview;
    private AddressAdapter adapter;
    /**
     * Set on a row tap and cleared by the next updateView. If no reload follows the tap, the event
     * waits until one does, such as the onResume fetch.
     */
    private boolean defaultChanged;
    private Intent mIntent;

    @Override
    protected int initLayout() {
        return R.layout.activity_address;
    }

    @Override
    protected void initPresenter(Intent intent) {
        mPresenter = new AddressPresenter(this, this);
    }

    @Override
    protected void initView() {
        tvTitle.setText("收货地址");
        adapter = new AddressAdapter(App.getContext());
        adapter.setmItemClickListener(new AddressAdapter.OnItemListener() {
            @Override
            public void onItemEdit(AddressBean.DataBean dataBean) {
                mIntent = new Intent(AddressActivity.this, AddressEditActivity.class);
                // The whole row goes across as JSON. AddressEditActivity parses it back, and its
                // receiverId is what puts that screen into edit mode.
                mIntent.putExtra("address", new Gson().toJson(dataBean));
                startActivity(mIntent);
            }

            @Override
            public void onItemCheck(AddressBean.DataBean dataBean) {
                defaultChanged = true;
                mPresenter.setDefaultAddress(dataBean.getReceiverId());
            }

            @Override
            public void onItemDelete(int id) {
                mPresenter.toDeleteAddress(id);
            }
        });
        recyclerview.setLayoutManager(new LinearLayoutManager(App.getContext()));
        recyclerview.setAdapter(adapter);
    }

    @Override
    protected void initData() {
    }

    @Override
    protected void onResume() {
        super.onResume();
        // This runs on first show and after every return, including from AddressEditActivity, so
        // saved changes appear without a result callback.
        mPresenter.getAddressList();
    }

    @OnClick({R.id.iv_back, R.id.tv_add})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.iv_back:
                finish();
                break;
            case R.id.tv_add:
                startActivity(new Intent(this, AddressEditActivity.class));
                break;
        }
    }

    @Override
    public void updateView(AddressBean bean) {
        // The adapter is cleared first so that each reload replaces the rows instead of appending
        // a second copy.
        adapter.clearAll();
        adapter.addData(bean.getData());
        if (defaultChanged) {
            defaultChanged = false;
            EventBus.getDefault().post(new MessageEvent<>(2101, "default"));
        }
    }

    @Override
    public void deleteComplete() {
        // After a delete the list is fetched again rather than the row being removed locally, so
        // the screen shows what the server now holds.
        mPresenter.getAddressList();
    }
}
