/*
 * Renders each delivery address as a list row and turns taps on the row into actions. Every row
 * uses the item_addresslist layout with a single view type. convert fills in the name, phone,
 * address and default icon. The select and delete controls post RxBus events that
 * AddressListActivity listens for, while edit opens ModifyAddressActivity directly with the row's
 * fields as extras.
 */
package com.brileto.www.ui.feature.address.addresslist;

import android.content.Context;
import android.content.Intent;
import android.util.Log;
import android.view.View;

import com.aspsine.irecyclerview.universaladapter.ViewHolderHelper;
import com.aspsine.irecyclerview.universaladapter.recyclerview.MultiItemRecycleViewAdapter;
import com.aspsine.irecyclerview.universaladapter.recyclerview.MultiItemTypeSupport;
import com.jaydenxiao.common.baserx.RxBus;
import com.brileto.www.R;
import com.brileto.www.bean.AllAddress;
import com.brileto.www.ui.feature.address.modify.ModifyAddressActivity;

import java.util.List;

public class AddressListAdapter extends MultiItemRecycleViewAdapter<AllAddress.AddressList> {
    private static final String TAG = "AddressListAdapter";
    public AddressListAdapter(Context context, List<AllAddress.AddressList> datas) {
        super(context, datas, new MultiItemTypeSupport<AllAddress.AddressList>() {
            @Override
            public int getLayoutId(int position) {
                return R.layout.item_addresslist;
            }

            @Override
            public int getItemViewType(int position, AllAddress.AddressList addressList) {
                // All rows share view type 0, matching the single layout returned above.
                return 0;
            }
        });
    }

    @Override
    public void convert(ViewHolderHelper helper, AllAddress.AddressList addressList) {
        setItemValues(helper,addressList,getPosition(helper));
    }

    private void setItemValues(ViewHolderHelper helper, final AllAddress.AddressList addressList, final int position) {
        Log.e(TAG,"收货地址-addressList = "+addressList);
        helper.setText(R.id.tv_name, addressList.userName);
        helper.setText(R.id.tv_phone, addressList.userPhone);
        helper.setText(R.id.tv_address, addressList.userAddress);
        // An isDefault value of 1 marks the default address; any other value shows the unchecked
        // icon.
        if (addressList.isDefault == 1){
            helper.setImageResource(R.id.iv_select, R.drawable.settlement_mode_select);
        } else {
            helper.setImageResource(R.id.iv_select, R.drawable.settlement_mode_unchecked);
        }

        helper.setOnClickListener(R.id.iv_select, new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Tapping the icon of the current default does nothing; otherwise the addressId
                // goes to the set_defaultaddress handler, which calls the server.
                if (addressList.isDefault != 1){
                    RxBus.getInstance().post("set_defaultaddress", addressList.addressId);
                }
            }
        });

        helper.setOnClickListener(R.id.ll_delete, new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // The whole row object is posted so that the activity's confirmation dialog can
                // read its addressId.
                RxBus.getInstance().post("delete", addressList);
            }
        });

        helper.setOnClickListener(R.id.ll_edit, new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // The row's id, name, phone and address are passed under the extra keys addressId,
                // name, phone and address.
                mContext.startActivity(new Intent(mContext, ModifyAddressActivity.class)
                        .putExtra("addressId",addressList.addressId)
                        .putExtra("name",addressList.userName)
                        .putExtra("phone",addressList.userPhone)
                        .putExtra("address",addressList.userAddress));
            }
        });
    }
}
