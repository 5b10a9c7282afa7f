/*
 * Screen for entering a new delivery address. A click on confirm trims the name, phone and address
 * fields and shows a toast for the first empty one in that order. Otherwise it sends all three
 * with the stored token through the presenter. The reply's message is always shown, and the screen
 * closes only when the code is the string "200".
 */
package com.brileto.www.ui.feature.address.addaddress;

import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;

import com.jaydenxiao.common.base.BaseActivity;
import com.brileto.www.R;
import com.brileto.www.bean.AddNewAddress;
import com.brileto.www.bean.AddNewAddressBean;
import com.brileto.www.utils.SPUtils;
import com.brileto.www.utils.StringUtil;
import com.brileto.www.utils.ToastUtil;

/**
 * 新增收货地址
 */
public class AddAddressActivity extends BaseActivity<AddAddressPresenter, AddAddressModel> implements AddAddressContract.View {
    ImageView ivBack;
    Button btOk;
    EditText etName;
    EditText etPhone;
    EditText etAddress;

    @Override
    public int getLayoutId() {
        return R.layout.activity_addaddress;
    }

    @Override
    public void initPresenter() {
        mPresenter.setVM(this, mModel);
    }

    @Override
    public void initView() {

    }

    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.iv_back:
                finish();
                break;
            case R.id.bt_ok:
                // Trimmed first, so surrounding spaces are dropped both for the empty check and
                // for what is sent.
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
                    // The token is read from shared preferences under "TOKEN". This constructor
                    // takes the address before the name and phone, so the argument order matters.
                    mPresenter.addNewAddress(new AddNewAddressBean(SPUtils.getSharedStringData(this, "TOKEN"), address, name, phone));
                }
                break;
        }
    }

    @Override
    public void returnAddNewAddress(AddNewAddress addNewAddress) {
        ToastUtil.showShort(addNewAddress.rspMsg);
        // Written as "200".equals(...), so a null rspCode keeps the screen open instead of
        // throwing.
        if ("200".equals(addNewAddress.rspCode)) {
            finish();
        }
    }

    /**
     * Left empty, so loading and error callbacks from the presenter change nothing on this screen.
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
