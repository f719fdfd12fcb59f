/*
 * Drives an SMS-code login: the user enters a phone number, asks for a code, then submits phone
 * and code to LoginPresenter, which answers through loginComplete. Asking for a code starts a
 * countdown in which a background Runnable posts one message per second to mHandler. On the main
 * thread, mHandler rewrites the code button's label and keeps canSendCode false until the count
 * reaches zero. countSeconds and canSendCode are the state the two share, and initView must seed
 * them before the first tap. Back leads to MainActivity rather than to the previous screen.
 */
package com.privezo.bsh.ui.activity;

import android.content.Intent;
import android.os.Handler;
import android.os.Message;
import android.text.TextUtils;
import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.privezo.bsh.R;
import com.privezo.bsh.aspectj.doubleclick.SingleClick;
import com.privezo.bsh.entity.reqbean.ReqLoginBean;
import com.privezo.bsh.entity.resbean.UserInfo;
import com.privezo.bsh.ui.base.BaseActivity;
import com.privezo.bsh.ui.presenter.LoginPresenter;
import com.privezo.bsh.ui.view.ILoginView;
import com.privezo.bsh.utils.ThreadManager;
import com.privezo.bsh.utils.ToastUtils;

/**
 * 验证码登陆
 */
public class LoginActivity extends BaseActivity<LoginPresenter> implements ILoginView {
    @BindView(R.id.edt_phone)
    EditText edtPhone;
    @BindView(R.id.edt_authCode)
    EditText edtAuthCode;
    @BindView(R.id.tv_authCode)
    TextView tvAuthCode;
    @BindView(R.id.tv_login)
    TextView tvLogin;
    @BindView(R.id.ll_protocol)
    LinearLayout llProtocol;
    private Intent mIntent;
    /**
     * Length of one countdown in seconds, used both as the starting count and as the value
     * restored when a run ends.
     */
    private final int COUNT_SECONDS = 60;
    /**
     * 可以发送验证码
     */
    private boolean canSendCode;

    @Override
    protected int initLayout() {
        return R.layout.activity_login;
    }

    @Override
    protected void initPresenter(Intent intent) {
        mPresenter = new LoginPresenter(this, this);
        mIntent = intent;
    }

    protected void initView() {
        // Seeds the shared countdown state; countSeconds starts at 0 as a field, and with 0 the
        // Runnable's loop would send no ticks at all.
        canSendCode = true;
        countSeconds = COUNT_SECONDS;
    }

    @Override
    protected void initData() {

    }

    @SingleClick
    @OnClick({R.id.tv_authCode, R.id.tv_login, R.id.ll_protocol})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.tv_authCode:
                genCode();
                break;
            case R.id.tv_login:
                login();
                break;
            case R.id.ll_protocol:
                // Opens the user agreement page in AdvertiseDetailActivity, passing its address
                // and title as the url and title extras.
                Intent intent = new Intent(this, AdvertiseDetailActivity.class);
                intent.putExtra("url", "https://shop.example/article/detail/9951_1");
                intent.putExtra("title", "用户协议");
                startActivity(intent);
                break;
        }
    }

    /**
     * 获取验证码
     */
    private void genCode() {
        // Taps during a countdown stop here, but canSendCode turns false only when mHandler
        // handles the first tick, not when the countdown is queued.
        if (!canSendCode) {
            return;
        }
        String phone = edtPhone.getText().toString().trim();
        if (TextUtils.isEmpty(phone)) {
            ToastUtils.showToast("手机号码不能为空");
            return;
        }
        // Only the length is checked after trimming: a 10- or 12-character entry is rejected,
        // while any 11 characters pass.
        if (phone.length() != 11) {
            ToastUtils.showToast("请输入正确的手机号");
            return;
        }
        mPresenter.getAuthCode(phone);
        // The countdown starts as soon as the request is handed to the presenter, without waiting
        // for its reply.
        startTimeDown();
    }

    /**
     * 登陆请求
     */
    private void login() {
        String phone = edtPhone.getText().toString().trim();
        // Only the phone is trimmed; the code is checked as typed, so spaces count toward its four
        // characters.
        String authCode = edtAuthCode.getText().toString();
        if (TextUtils.isEmpty(phone)) {
            ToastUtils.showToast("手机号码不能为空");
            return;
        }
        if (phone.length() != 11) {
            ToastUtils.showToast("请输入正确的手机号");
            return;
        }
        if (TextUtils.isEmpty(authCode)) {
            ToastUtils.showToast("验证码不能为空");
            return;
        }
        if (authCode.length() != 4) {
            ToastUtils.showToast("请输入正确的验证码");
            return;
        }
        // Reached only after all four checks pass; the first failing check shows its own toast and
        // stops.
        ReqLoginBean reqLoginBean = new ReqLoginBean();
        reqLoginBean.setUsername(phone);
        reqLoginBean.setSmsCode(authCode);
        mPresenter.getLogin(reqLoginBean);
    }

    /**
     * 记录倒数秒数
     */
    private int countSeconds;

    /**
     * 处理倒计时
     */
    private Handler mHandler = new Handler() {
        // Runs on the main thread, because the Handler is created with the activity and bound to
        // its looper, so it may touch tvAuthCode. Tracing from 60: tick 1 shows "60s后可重发" and
        // leaves 59. Tick 60 shows "1s", reaches 0, and in the same call restores 60, "获取验证码" and
        // canSendCode.
        @Override
        public void handleMessage(Message msg) {
            if (countSeconds > 0) {
                tvAuthCode.setText(countSeconds + "s后可重发");
                countSeconds--;
                canSendCode = false;
                if (countSeconds == 0) {
                    countSeconds = COUNT_SECONDS;
                    tvAuthCode.setText("获取验证码");
                    canSendCode = true;
                }
            } else {
                // Reached only when a tick arrives with the counter already at zero or below; it
                // resets the same way.
                countSeconds = COUNT_SECONDS;
                tvAuthCode.setText("获取验证码");
                canSendCode = true;
            }
        }
    };

    /**
     * 开始倒计时
     */
    private void startTimeDown() {
        // Hands the loop to ThreadManager's executor because its one-second sleeps must not block
        // the main thread; the label updates come back through mHandler.
        ThreadManager.getThreadPollProxy().execute(timeDownRunnable);
    }

    /**
     * 倒计时任务
     */
    private Runnable timeDownRunnable = new Runnable() {
        @Override
        public void run() {
            // The bound is read once at start, so exactly countSeconds ticks are sent, one per
            // second, while this screen lives. This brings the handler's counter to zero.
            for (int i = countSeconds; i > 0 && !isDestroyed(); i--) {
                try {
                    mHandler.sendEmptyMessage(1);
                    Thread.sleep(1000);
                } catch (InterruptedException e) {
                    // An interrupt only cuts the current sleep short; the loop goes on to the next
                    // tick.
                    e.printStackTrace();
                }
            }
        }
    };

    @Override
    public void onBackPressed() {
        // Leaving without logging in goes back to MainActivity's 商城 tab; the screens above it close.
        startActivity(new Intent(this, MainActivity.class)
                .addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP | Intent.FLAG_ACTIVITY_SINGLE_TOP));
        // Finishing here closes this screen even when MainActivity was not below it in the task,
        // which CLEAR_TOP alone would not do.
        finish();
    }

    @Override
    public void loginComplete(UserInfo userInfo) {
        // Called through ILoginView once the presenter delivers the user's info; unlike a back
        // press, this returns to whatever screen opened the login.
        finish();
    }
}
