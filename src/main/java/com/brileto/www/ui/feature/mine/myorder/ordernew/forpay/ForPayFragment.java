package com.brileto.www.ui.feature.mine.myorder.ordernew.forpay;

import com.brileto.www.ui.feature.mine.myorder.ordernew.fragment.ForGoodsFragment;

/**
 * Description:待付款 — the orders of type 1, listed as its sibling pages list theirs.
 */
public class ForPayFragment extends ForGoodsFragment {
    {
        type = 1;
    }
}
