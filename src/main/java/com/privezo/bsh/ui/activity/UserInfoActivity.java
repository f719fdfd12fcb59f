/*
 * Edits profile details on screen. Row clicks are passed to UserInfoPresenter, and the view
 * methods below open the picture dialog, the date picker, the gallery or the camera. The dialog's
 * choice comes back over EventBus and is dispatched by code. Gallery and camera results arrive in
 * onActivityResult and are told apart by request code. The picture and birthday only change what
 * this screen shows: nothing here saves them.
 */
package com.privezo.bsh.ui.activity;

import android.app.DatePickerDialog;
import android.content.Intent;
import android.graphics.Bitmap;
import android.provider.MediaStore;
import android.view.View;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.privezo.bsh.R;
import com.privezo.bsh.commons.GlideApp;
import com.privezo.bsh.entity.resbean.MessageEvent;
import com.privezo.bsh.ui.base.BaseActivity;
import com.privezo.bsh.ui.fragmnet.PicSettingDialog;
import com.privezo.bsh.ui.presenter.UserInfoPresenter;
import com.privezo.bsh.ui.view.IUserInfoView;
import com.privezo.bsh.weidgets.CircleImageView;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

import java.util.Calendar;

/**
 * Profile info: the picture row opens PicSettingDialog (events 101 photo, 102 camera, 103
 * cancel), the birthday row a date picker. A picked or taken picture is shown as the avatar.
 */
public class UserInfoActivity extends BaseActivity<UserInfoPresenter> implements IUserInfoView {
    @BindView(R.id.tv_title)
    TextView tvTitle;
    @BindView(R.id.civ_headPic)
    CircleImageView civHeadPic;
    @BindView(R.id.tv_birthday)
    TextView tvBirthday;
    /**
     * Created on first use and then kept, so every opening reuses one dialog and the event handler
     * can dismiss it.
     */
    private PicSettingDialog picDialog;
    /**
     * The two request codes must differ so onActivityResult can tell gallery results from camera
     * results.
     */
    private static final int REQUEST_PHOTO = 1;
    private static final int REQUEST_CAMERA = 2;

    @Override
    protected int initLayout() {
        return R.layout.activity_user_info;
    }

    @Override
    protected void initPresenter(Intent intent) {
        mPresenter = new UserInfoPresenter(this, this);
    }

    @Override
    protected void initView() {
        tvTitle.setText("个人信息");
        // Registering here lets the dialog's events reach the main-thread subscriber below.
        EventBus.getDefault().register(this);
    }

    @Override
    protected void initData() {
    }

    @OnClick({R.id.iv_back, R.id.rl_headPic, R.id.rl_birthday})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.iv_back:
                finish();
                break;
            case R.id.rl_headPic:
                mPresenter.showPicDialog();
                break;
            case R.id.rl_birthday:
                mPresenter.showCalender();
                break;
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEventMainThread(MessageEvent event) {
        switch (event.getCode()) {
            case 101:
                // Each choice dismisses the dialog before leaving for the gallery or camera. Codes
                // other than 101, 102 and 103 fall through untouched.
                picDialog.dismiss();
                mPresenter.toPhotoView();
                break;
            case 102:
                picDialog.dismiss();
                mPresenter.toCameraView();
                break;
            case 103:
                picDialog.dismiss();
                break;
        }
    }

    @Override
    public void showPicDialog() {
        // Later calls skip creation and show the same instance again under the "pic" tag.
        if (picDialog == null) {
            picDialog = new PicSettingDialog();
        }
        picDialog.show(getFragmentManager(), "pic");
    }

    @Override
    public void showCalender() {
        Calendar calendar = Calendar.getInstance();
        // The picker opens on today's date. DatePickerDialog months start at 0, hence month + 1,
        // so January comes back as 0 and shows as 1. Parts are not zero-padded, so day 5 shows as
        // "5".
        new DatePickerDialog(this, (picker, year, month, day) -> tvBirthday.setText(year + "-" + (month + 1) + "-" + day),
                calendar.get(Calendar.YEAR), calendar.get(Calendar.MONTH), calendar.get(Calendar.DAY_OF_MONTH)).show();
    }

    @Override
    public void toPhotoView() {
        // ACTION_PICK on the external images collection lets the user choose an existing picture.
        // The result carries its content uri.
        startActivityForResult(new Intent(Intent.ACTION_PICK, MediaStore.Images.Media.EXTERNAL_CONTENT_URI), REQUEST_PHOTO);
    }

    @Override
    public void toCameraView() {
        // Without an output uri, ACTION_IMAGE_CAPTURE returns only a small bitmap in the result
        // extras, which is what onActivityResult reads.
        startActivityForResult(new Intent(MediaStore.ACTION_IMAGE_CAPTURE), REQUEST_CAMERA);
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // A cancelled pick or capture, or a result with no intent, leaves the avatar unchanged.
        if (resultCode != RESULT_OK || data == null) {
            return;
        }
        // The camera returns a small bitmap under "data"; the picker returns the picture's uri.
        if (requestCode == REQUEST_CAMERA) {
            // The bitmap is set directly, without Glide, because there is no uri to load.
            civHeadPic.setImageBitmap((Bitmap) data.getExtras().get("data"));
        } else if (requestCode == REQUEST_PHOTO) {
            // Glide loads the uri in the background and shows default_pic until the picture is
            // ready.
            GlideApp.with(this).load(data.getData()).placeholder(R.mipmap.default_pic).into(civHeadPic);
        }
    }
}
