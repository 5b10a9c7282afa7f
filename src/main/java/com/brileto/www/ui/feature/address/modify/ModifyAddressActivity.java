/*
 * Screen for editing an existing delivery address. initView fills the three fields from the
 * starting intent's extras and keeps the address id. On confirm, the fields are trimmed and
 * checked in order as name, phone, then address. They are then sent with the token and the id
 * through the presenter. The reply's message is shown, and the screen closes when the response
 * reports success.
 */
package com.brileto.www.ui.feature.address.modify;

import android.content.Intent;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import com.jaydenxiao.common.base.BaseActivity;
import com.brileto.www.R;
import com.brileto.www.basebean.BaseResponse;
import com.brileto.www.bean.AddNewAddressBean;
import com.brileto.www.utils.SPUtils;
import com.brileto.www.utils.StringUtil;
import com.brileto.www.utils.ToastUtil;

/**
 * 修改收货地址
 */
public class ModifyAddressActivity extends BaseActivity<ModifyAddressPresenter, ModifyAddressModel> implements ModifyAddressContract.View {
    ImageView ivBack;
    RelativeLayout rlToolbar;
    EditText etName;
    EditText etPhone;
    EditText etAddress;
    Button btOk;

    /**
     * Id of the address being edited. It is set once in initView and sent with the update.
     */
    int addressId;

    @Override
    public int getLayoutId() {
        return R.layout.activity_modifyaddress;
    }

    @Override
    public void initPresenter() {
        mPresenter.setVM(this, mModel);
    }

    @Override
    public void initView() {
        Intent intent = getIntent();
        // Falls back to 0 when the intent has no "addressId" extra, and 0 is then sent as the id.
        addressId = intent.getIntExtra("addressId", 0);
        // getStringExtra returns null for a missing extra, and setText(null) shows an empty field.
        etName.setText(intent.getStringExtra("name"));
        etPhone.setText(intent.getStringExtra("phone"));
        etAddress.setText(intent.getStringExtra("address"));
    }

    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.iv_back:
                finish();
                break;
            case R.id.bt_ok:
                String name = etName.getText().toString().trim();
                String phone = etPhone.getText().toString().trim();
                String address = etAddress.getText().toString().trim();
                if (StringUtil.isEmpty(name)) {
                    ToastUtil.showShort("请输入收货人姓名");
                } else if (StringUtil.isEmpty(phone)) {
                    ToastUtil.showShort("请输入电话号码");
                } else if (StringUtil.isEmpty(address)) {
                    ToastUtil.showShort("请输入收货地址");
                } else {
                    // Same bean type as adding, but this constructor takes the id between the
                    // token and the address.
                    mPresenter.ModifyAddress(new AddNewAddressBean(SPUtils.getSharedStringData(this, "TOKEN"), addressId, address, name, phone));
                }
                break;
        }
    }

    @Override
    public void returnModifyAddress(BaseResponse<String> modifyAddress) {
        ToastUtil.showShort(modifyAddress.rspMsg);
        // Whether the call succeeded is decided by BaseResponse.success(), not by comparing a code
        // here.
        if (modifyAddress.success()) {
            finish();
        }
    }

    /**
     * Left empty, so loading and error callbacks from the presenter leave the screen unchanged.
     */
    @Override
    public void showLoading(String title) {

    }

    @Override
    public void stopLoading() {

    }

    @Override
    public void showErrorTip(String msg) {

    }
}
