/*
 * Shows the product from the "GoodInfo" extra, by name and thumbnail, next to a text box, and
 * sends the trimmed text as a question through AskPresenter. initView reads infoBean, so it
 * depends on initPresenter having run first with the launching intent. When the presenter reports
 * a sent question through onSuccess, the screen shows a toast and closes.
 */
package com.privezo.bsh.ui.activity;

import android.content.Intent;
import android.text.TextUtils;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.privezo.bsh.App;
import com.privezo.bsh.R;
import com.privezo.bsh.commons.GlideApp;
import com.privezo.bsh.entity.reqbean.AskBean;
import com.privezo.bsh.entity.resbean.GoodsInfoBean;
import com.privezo.bsh.ui.base.BaseActivity;
import com.privezo.bsh.ui.presenter.AskPresenter;
import com.privezo.bsh.ui.view.IAskView;
import com.privezo.bsh.utils.ToastUtils;

/**
 * Asks a question about the product of the "GoodInfo" extra; a sent question closes the screen.
 */
public class AskActivity extends BaseActivity<AskPresenter> implements IAskView {
    @BindView(R.id.iv_back)
    ImageView ivBack;
    @BindView(R.id.tv_title)
    TextView tvTitle;
    @BindView(R.id.iv_image)
    ImageView ivImage;
    @BindView(R.id.tv_name)
    TextView tvName;
    @BindView(R.id.edt_content)
    EditText edtContent;

    private GoodsInfoBean infoBean;

    @Override
    protected int initLayout() {
        return R.layout.activity_ask;
    }

    @Override
    protected void initPresenter(Intent intent) {
        mPresenter = new AskPresenter(this, this);
        // The cast is unchecked, so the extra must be a GoodsInfoBean. If the extra is missing,
        // infoBean stays null and initView fails on it.
        infoBean = (GoodsInfoBean) intent.getSerializableExtra("GoodInfo");
    }

    @Override
    protected void initView() {
        tvTitle.setText("我要咨询");
        tvName.setText(infoBean.getData().getName());
        // Glide loads through the application context and shows the placeholder image until the
        // thumbnail arrives.
        GlideApp.with(App.getContext()).load(infoBean.getData().getThumbnail()).placeholder(R.mipmap.default_pic).fitCenter().into(ivImage);
    }

    @Override
    protected void initData() {
    }

    /**
     * Back and commit share this handler, which switches on the clicked view's id.
     */
    @OnClick({R.id.iv_back, R.id.tv_commit})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.iv_back:
                finish();
                break;
            case R.id.tv_commit:
                String content = edtContent.getText().toString().trim();
                // Input of only spaces trims to empty and is refused with a toast, so no request
                // is sent.
                if (TextUtils.isEmpty(content)) {
                    ToastUtils.showToast("请输入咨询内容");
                    return;
                }
                AskBean askBean = new AskBean();
                // Concatenating "" turns the id into its decimal text, so 42 becomes "42".
                askBean.setProductId(infoBean.getData().getId() + "");
                askBean.setContent(content);
                mPresenter.getCommitAsk(askBean);
                break;
        }
    }

    @Override
    public void onSuccess() {
        ToastUtils.showToast("提交成功");
        finish();
    }
}
