/*
 * Runs a paged product search through SearchPresenter, scoped by three ids read from the intent.
 * keyword and pageNumber are the shared state. The search button sets a new keyword, resets to
 * page 1 and clears the grid. Load-more advances the page, and every response is appended. The
 * first request, from initData, sends the empty keyword.
 */
package com.privezo.bsh.ui.activity;

import android.content.Intent;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;

import butterknife.BindView;
import butterknife.OnClick;

import com.privezo.bsh.App;
import com.privezo.bsh.R;
import com.privezo.bsh.entity.resbean.GoodsBean;
import com.privezo.bsh.ui.adapter.HomeListAdapter;
import com.privezo.bsh.ui.base.BaseActivity;
import com.privezo.bsh.ui.presenter.SearchPresenter;
import com.privezo.bsh.ui.view.ISearchView;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

/**
 * Searches products by keyword within the "storeCatId", "storeId" and "productCatId" extras, page
 * by page; a product opens its page.
 */
public class SearchActivity extends BaseActivity<SearchPresenter> implements ISearchView {
    @BindView(R.id.iv_back)
    ImageView ivBack;
    @BindView(R.id.edt_search)
    EditText edtSearch;
    @BindView(R.id.refreshLayout)
    SmartRefreshLayout refreshLayout;
    @BindView(R.id.recyclerview)
    RecyclerView recyclerview;

    private HomeListAdapter adapter;
    private String storeCatId;
    private String storeId;
    private String productCatId;
    /**
     * Stays empty until the search button is pressed, so the opening request sends "".
     */
    private String keyword = "";
    private int pageNumber = 1;
    private Intent mIntent;

    @Override
    protected int initLayout() {
        return R.layout.activity_search;
    }

    @Override
    protected void initPresenter(Intent intent) {
        mPresenter = new SearchPresenter(this, this);
        storeCatId = intent.getStringExtra("storeCatId");
        storeId = intent.getStringExtra("storeId");
        productCatId = intent.getStringExtra("productCatId");
    }

    @Override
    protected void initView() {
        adapter = new HomeListAdapter(App.getContext());
        // Only productId is used from the adapter's callback. Status, reserve count and stock are
        // ignored here.
        adapter.setmItemClickListener((view, position, productId, status, reserveNum, stock) -> {
            mIntent = new Intent(this, GoodsActivity.class);
            mIntent.putExtra("productId", productId);
            startActivity(mIntent);
        });
        // The product cards are laid out in two columns.
        recyclerview.setLayoutManager(new GridLayoutManager(App.getContext(), 2));
        recyclerview.setAdapter(adapter);
        // Pull-to-refresh is off, so the search button is the only way back to page 1.
        refreshLayout.setEnableRefresh(false);
        refreshLayout.setEnableLoadMore(true);
        refreshLayout.setOnLoadMoreListener(layout -> {
            // The page advances before the request. Starting from 1, the third load-more therefore
            // asks for page 4.
            pageNumber++;
            search();
        });
    }

    @Override
    protected void initData() {
        search();
    }

    private void search() {
        // The ids are passed as storeCatId, productCatId, storeId, which is not the order the
        // fields are declared in, followed by an empty final argument.
        mPresenter.getSearchList(keyword, pageNumber, storeCatId, productCatId, storeId, "");
    }

    @OnClick({R.id.iv_back, R.id.tv_search})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.iv_back:
                finish();
                break;
            case R.id.tv_search:
                // A new keyword starts again from page 1.
                keyword = edtSearch.getText().toString().trim();
                pageNumber = 1;
                // Clearing here, not in updateProducts, is what makes a new search replace the
                // grid, because responses always append.
                adapter.clearData();
                search();
                break;
        }
    }

    @Override
    public void updateProducts(GoodsBean bean) {
        // The load-more spinner is ended on every response, including the first search, which no
        // spinner started.
        refreshLayout.finishLoadMore();
        adapter.addData(bean.getData());
    }
}
