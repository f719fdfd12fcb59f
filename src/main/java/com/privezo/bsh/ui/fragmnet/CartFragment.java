/*
 * Keeps one list, datas, that is handed to CartAdapter and refilled in place by updateData, so the
 * adapter and the listener callbacks, which index it by group and child position, see the same
 * stores. Each user action becomes a presenter call: toChangeStatue for ticks, getGoodsNum for
 * quantities and getDelete for deletion. updateAmount, updateItemNum and updateDelete each only
 * call getCarList again, and the fresh cart arrives through updateData, which recomputes the
 * select-all box and the total. The EventBus registration made in initView is undone by
 * BaseFragment when the view is destroyed.
 */
package com.privezo.bsh.ui.fragmnet;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.CheckBox;
import android.widget.ExpandableListView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.privezo.bsh.App;
import com.privezo.bsh.R;
import com.privezo.bsh.entity.reqbean.ReqCheckStatue;
import com.privezo.bsh.entity.resbean.MessageEvent;
import com.privezo.bsh.entity.resbean.ShopCarInfoBean;
import com.privezo.bsh.entity.resbean.ShopCarListBean;
import com.privezo.bsh.entity.resbean.ShoppingCarDataBean;
import com.privezo.bsh.ui.activity.MakeOrderActivity;
import com.privezo.bsh.ui.adapter.CartAdapter;
import com.privezo.bsh.ui.adapter.HomeListAdapter;
import com.privezo.bsh.ui.base.BaseFragment;
import com.privezo.bsh.ui.presenter.CartPresenter;
import com.privezo.bsh.ui.view.ICartView;

import java.math.BigDecimal;
import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * The cart, by store: tick goods or stores, change quantities, delete the ticked goods in edit
 * mode (3001 enters it, 3002 leaves it) and check the ticked goods out. Every change is sent to
 * the server and the cart is then reloaded from it; it also reloads each time it is shown or resumed.
 */
public class CartFragment extends BaseFragment<CartPresenter> implements ICartView {
    @BindView(R.id.elv_cart)
    ExpandableListView elvCart;
    @BindView(R.id.tv_empty)
    TextView tvEmpty;
    @BindView(R.id.cb_all)
    CheckBox cbAll;
    @BindView(R.id.tv_total_price)
    TextView tvTotalPrice;
    @BindView(R.id.btn_order)
    TextView btnOrder;
    @BindView(R.id.btn_delete)
    TextView btnDelete;

    /**
     * Refilled in place, never reassigned; the positions the adapter reports are looked up in this
     * list, so it must hold what the list view shows.
     */
    private List<ShoppingCarDataBean.DatasBean> datas = new ArrayList<>();
    private CartAdapter adapter;

    public static CartFragment newInstance() {
        return new CartFragment();
    }

    @Override
    protected int initLayout() {
        return R.layout.fragment_cart;
    }

    @Override
    protected void initPresenter() {
        mPresenter = new CartPresenter(mActivity, this);
    }

    @Override
    protected void initView(View view, Bundle savedInstanceState) {
        // Runs on each view creation; this works because BaseFragment unregisters in
        // onDestroyView, and EventBus throws if an already registered subscriber registers again.
        EventBus.getDefault().register(this);
        adapter = new CartAdapter(App.getContext(), datas);
        elvCart.setAdapter(adapter);
        // Stores stay expanded.
        elvCart.setOnGroupClickListener((parent, v, groupPosition, id) -> true);
        // All three callbacks map adapter positions to goods ids through datas and leave the
        // refresh to the presenter round trip.
        adapter.setOnCartListener(new CartAdapter.OnCartListener() {
            @Override
            public void onStoreCheck(int groupPosition, boolean checked) {
                // A one-element view of datas makes goodsIds return every goods id of that store,
                // ticked or not; e.g. a store at position 2 with goods a and b sends [a, b] with
                // the new state.
                changeStatue(goodsIds(datas.subList(groupPosition, groupPosition + 1), false), checked);
            }

            @Override
            public void onGoodsCheck(int groupPosition, int childPosition, boolean checked) {
                changeStatue(new String[]{datas.get(groupPosition).getGoods().get(childPosition).getGoods_id()}, checked);
            }

            @Override
            public void onNumChange(int groupPosition, int childPosition, int num) {
                // The quantity goes out as a string, e.g. 3 becomes "3".
                mPresenter.getGoodsNum(datas.get(groupPosition).getGoods().get(childPosition).getGoods_id(), num + "");
            }
        });
    }

    @Override
    protected void pullData() {
        // The cart loads in onResume and whenever it is shown, as the profile does, not once more here.
    }

    @Override
    public void onResume() {
        super.onResume();
        // A return to this screen, e.g. after ordering, shows what the server holds, while the cart is shown.
        if (!isHidden()) {
            mPresenter.getCarList();
        }
    }

    @Override
    public void onHiddenChanged(boolean hidden) {
        super.onHiddenChanged(hidden);
        // Switching tabs by show and hide does not call onResume, so becoming visible here
        // triggers the reload instead.
        if (!hidden) {
            mPresenter.getCarList();
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEventMainThread(MessageEvent event) {
        // Any other event code is ignored.
        if (event.getCode() == 3001 || event.getCode() == 3002) {
            boolean edit = event.getCode() == 3001;
            btnDelete.setVisibility(edit ? View.VISIBLE : View.GONE);
            btnOrder.setVisibility(edit ? View.GONE : View.VISIBLE);
            // INVISIBLE keeps the total's space in the layout, while the two buttons swap with
            // GONE.
            tvTotalPrice.setVisibility(edit ? View.INVISIBLE : View.VISIBLE);
        }
    }

    @OnClick({R.id.cb_all, R.id.btn_order, R.id.btn_delete})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.cb_all:
                // The click has already toggled the box, so isChecked() is the new state; it is
                // applied to every goods id of every store, and the box itself is set again from
                // the server's answer in updateData.
                changeStatue(goodsIds(datas, false), cbAll.isChecked());
                break;
            case R.id.btn_order:
                // No skuId: the settlement takes the ticked goods of the cart.
                startActivity(new Intent(mActivity, MakeOrderActivity.class));
                break;
            case R.id.btn_delete:
                // Only ticked goods are sent; with nothing ticked the array is empty and is still
                // passed on.
                mPresenter.getDelete(goodsIds(datas, true));
                break;
        }
    }

    /**
     * Wraps the ids and the wanted state in one request, so a store or select-all tick is a single
     * call.
     */
    private void changeStatue(String[] ids, boolean selected) {
        ReqCheckStatue reqBean = new ReqCheckStatue();
        reqBean.setIds(ids);
        reqBean.setSelected(selected);
        mPresenter.toChangeStatue(reqBean);
    }

    /**
     * The ids of the goods of the given stores, only the ticked ones when onlySelected is set.
     */
    private String[] goodsIds(List<ShoppingCarDataBean.DatasBean> stores, boolean onlySelected) {
        // Example: stores A with x ticked and y unticked, and B with z ticked, give [x, z] when
        // onlySelected is true and [x, y, z] when it is false.
        List<String> ids = new ArrayList<>();
        for (ShoppingCarDataBean.DatasBean store : stores) {
            for (ShoppingCarDataBean.DatasBean.GoodsBean goods : store.getGoods()) {
                if (!onlySelected || goods.getIsSelect()) {
                    ids.add(goods.getGoods_id());
                }
            }
        }
        // A zero-length array lets toArray allocate one of the right size.
        return ids.toArray(new String[0]);
    }

    /**
     * Shows the stores, ticks "全选" when every store is ticked and totals the ticked goods.
     */
    @Override
    public void updateData(ShoppingCarDataBean bean, ShopCarListBean.DataBean data) {
        datas.clear();
        datas.addAll(bean.getDatas());
        adapter.notifyDataSetChanged();
        // Group clicks are consumed in initView, so groups are expanded here after every refill,
        // including new ones.
        for (int i = 0; i < datas.size(); i++) {
            elvCart.expandGroup(i);
        }
        tvEmpty.setVisibility(datas.isEmpty() ? View.VISIBLE : View.GONE);
        // Starts false for an empty cart, so with no stores the select-all box is unticked.
        boolean all = !datas.isEmpty();
        BigDecimal price = BigDecimal.ZERO;
        BigDecimal points = BigDecimal.ZERO;
        for (ShoppingCarDataBean.DatasBean store : datas) {
            // One unticked store clears the flag for good.
            all &= store.getIsSelect_shop();
            for (ShoppingCarDataBean.DatasBean.GoodsBean goods : store.getGoods()) {
                if (goods.getIsSelect()) {
                    // BigDecimal keeps the sums exact; they become double only for display.
                    // Example: a price of 12.5 with quantity 2 plus a price of 3 with quantity 1
                    // gives 28.
                    BigDecimal num = new BigDecimal(goods.getGoods_num());
                    price = price.add(new BigDecimal(goods.getGoods_price()).multiply(num));
                    // Points are summed the same way as the price, per ticked goods times its
                    // quantity.
                    points = points.add(new BigDecimal(goods.getGoods_points()).multiply(num));
                }
            }
        }
        cbAll.setChecked(all);
        tvTotalPrice.setText("合计：" + HomeListAdapter.priceText(price.doubleValue(), points.doubleValue()));
    }

    @Override
    public void updateAmount(ShopCarInfoBean bean) {
        // The body is not read; refetching makes ticks, counts and totals come from the server.
        mPresenter.getCarList();
    }

    @Override
    public void updateItemNum(ShopCarInfoBean bean) {
        mPresenter.getCarList();
    }

    @Override
    public void updateDelete(ShopCarInfoBean bean) {
        mPresenter.getCarList();
    }
}
