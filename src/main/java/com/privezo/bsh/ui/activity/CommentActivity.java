/*
 * Lets the user review one bought product. The product's name and image come from the "name" and
 * "imageUrl" extras, while "orderId" and "orderItemId" are kept for the request. The trimmed text
 * goes to CommentPresenter.toEvaluation in a ReqCommentBean, and the presenter's updateView
 * callback closes the screen.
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
import com.privezo.bsh.entity.reqbean.ReqCommentBean;
import com.privezo.bsh.ui.base.BaseActivity;
import com.privezo.bsh.ui.presenter.CommentPresenter;
import com.privezo.bsh.ui.view.ICommentView;
import com.privezo.bsh.utils.ToastUtils;

/**
 * Reviews a bought product (extras orderId, name, imageUrl, orderItemId). An empty review is
 * refused; the screen closes once the review is saved.
 */
public class CommentActivity extends BaseActivity<CommentPresenter> implements ICommentView {
    @BindView(R.id.tv_title)
    TextView tvTitle;
    @BindView(R.id.iv_image)
    ImageView ivImage;
    @BindView(R.id.tv_name)
    TextView tvName;
    @BindView(R.id.edt_content)
    EditText edtContent;
    /**
     * Both ids stay as strings and are parsed only when the review is submitted.
     */
    private String orderId;
    private String orderItemId;

    @Override
    protected int initLayout() {
        return R.layout.activity_comment;
    }

    @Override
    protected void initPresenter(Intent intent) {
        mPresenter = new CommentPresenter(this, this);
        orderId = intent.getStringExtra("orderId");
        orderItemId = intent.getStringExtra("orderItemId");
    }

    @Override
    protected void initView() {
        tvTitle.setText("发表评价");
        // Read from getIntent() directly rather than from the intent given to initPresenter.
        tvName.setText(getIntent().getStringExtra("name"));
        GlideApp.with(App.getContext()).load(getIntent().getStringExtra("imageUrl")).placeholder(R.mipmap.default_pic).fitCenter().into(ivImage);
    }

    @Override
    protected void initData() {
    }

    @OnClick({R.id.iv_back, R.id.tv_commit})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.iv_back:
                finish();
                break;
            case R.id.tv_commit:
                String content = edtContent.getText().toString().trim();
                // Text of only spaces trims to empty and is refused, so no request goes out.
                if (TextUtils.isEmpty(content)) {
                    ToastUtils.showToast("请填写评价内容");
                    return;
                }
                ReqCommentBean bean = new ReqCommentBean();
                // Both extras must be decimal integers: "1024" gives 1024, but a missing (null) or
                // non-numeric value makes Integer.parseInt throw NumberFormatException.
                bean.setOrderId(Integer.parseInt(orderId));
                bean.setOrderItemId(Integer.parseInt(orderItemId));
                bean.setContent(content);
                // The presenter is expected to call updateView once the review is saved.
                mPresenter.toEvaluation(bean);
                break;
        }
    }

    @Override
    public void updateView() {
        finish();
    }
}
