/*
 * Shows one web page in a WebView. The url and title come from the intent extras in initPresenter,
 * initView sets the title, enables JavaScript and keeps navigation inside the view, and initData
 * loads the url. The back button closes the screen.
 */
package com.privezo.bsh.ui.activity;

import android.content.Intent;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.privezo.bsh.R;
import com.privezo.bsh.ui.base.BaseActivity;
import com.privezo.bsh.ui.presenter.AdvertisePresenter;
import com.privezo.bsh.ui.view.IAdvertiseView;

/**
 * A web page (banner, user agreement): loads the "url" extra under the "title" extra.
 */
public class AdvertiseDetailActivity extends BaseActivity<AdvertisePresenter> implements IAdvertiseView {
    @BindView(R.id.iv_back)
    ImageView ivBack;
    @BindView(R.id.tv_title)
    TextView tvTitle;
    @BindView(R.id.wb_content)
    WebView wbContent;

    private String url;
    private String title;

    @Override
    protected int initLayout() {
        return R.layout.activity_advertise_detail;
    }

    @Override
    protected void initPresenter(Intent intent) {
        mPresenter = new AdvertisePresenter(this, this);
        // Both values come from extras, so a caller that leaves them out passes null on to setText
        // and loadUrl.
        url = intent.getStringExtra("url");
        title = intent.getStringExtra("title");
    }

    @Override
    protected void initView() {
        tvTitle.setText(title);
        // JavaScript is switched on so scripted pages run. The WebView's other settings keep their
        // defaults.
        wbContent.getSettings().setJavaScriptEnabled(true);
        // Links open inside this page rather than in a browser.
        wbContent.setWebViewClient(new WebViewClient());
    }

    @Override
    protected void initData() {
        wbContent.loadUrl(url);
    }

    @OnClick(R.id.iv_back)
    public void onViewClicked() {
        finish();
    }
}
