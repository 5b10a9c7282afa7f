/*
 * Drives the order flows through the UI after login and checks their effects on screen and against
 * the server through the app's own Api client. checkout is the shared entry. It taps the home
 * screen's buy button, expects the settlement screen, and waits for the default address and the
 * book title, so later steps act on a filled screen. unpaid() reads the order list from the server
 * with a blocking call, which lets tests confirm that checkout made one order and that paying left
 * its status at 0. payBothWays runs on both the new checkout screen and the existing-order screen.
 */
package com.brileto.www.ui;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.support.design.widget.TabLayout;
import android.view.View;
import android.widget.EditText;

import com.brileto.www.R;
import com.brileto.www.api.Api;
import com.brileto.www.bean.MyOrderBean;
import com.brileto.www.bean.MyOrderList;
import com.brileto.www.ui.feature.address.addaddress.AddAddressActivity;
import com.brileto.www.ui.feature.address.addresslist.AddressListActivity;
import com.brileto.www.ui.feature.address.modify.ModifyAddressActivity;
import com.brileto.www.ui.feature.mine.myorder.old.MyOrderActivity;
import com.brileto.www.ui.feature.mine.myorder.ordernew.MyOrderActivityNew;
import com.brileto.www.ui.feature.mine.myorder.ordernew.settlement.MyOrderSettlementActivity;
import com.brileto.www.ui.feature.paybook.SettlementActivity;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.util.List;
import java.util.concurrent.Callable;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

/** Orders, addresses and payment, each job from the app's start. */
public class OrderTest extends AreaTestBase {

    /** The seeded user's unpaid orders, from the server. */
    private static List<MyOrderList.OrderList> unpaid() {
        // The blocking first() waits for the one response, so the caller gets the list
        // synchronously. Callers index get(0), which needs checkout to have already created an
        // unpaid order; on an empty list that call throws instead of asserting.
        return Api.getDefault(0, app(), "2002").getMyOrderList(Api.getCacheControl(), 1, new MyOrderBean("tok-xiaoming", 1, 1, "10"))
                .toBlocking().first().data.getOrderList();
    }

    /** Home → a hot book's buy button → checkout, once the order and the default address show. */
    private static Activity checkout(Activity main) throws Exception {
        // The buy button comes from loaded home content, so the wait polls until the view exists
        // and is shown; a click before then would find null and throw.
        waitFor(new Callable<Boolean>() {
            @Override
            public Boolean call() {
                View buy = main.findViewById(R.id.iv_buy);
                return buy != null && buy.isShown();
            }
        });
        main.findViewById(R.id.iv_buy).performClick();
        // follow yields the screen the click started, and the instanceof check fails the test if
        // the buy button led anywhere else.
        Activity checkout = follow();
        assertTrue(checkout instanceof SettlementActivity);
        // Both waits must pass before returning, first the default address's recipient and then
        // the ordered book, so every caller gets a populated checkout.
        waitForText(screen(checkout), "张爸爸");
        waitForText(screen(checkout), "小王子");
        return checkout;
    }

    /** Pays with Alipay, then WeChat: both stand-ins leave the order unpaid. */
    private static void payBothWays(Activity pay) throws Exception {
        // Each method is picked before its pay button is tapped, so the second choice overrides
        // the first on the same screen.
        tap(screen(pay), "支付宝支付");
        tap(screen(pay), "去支付");
        // A second of posted work runs between the two attempts before the method is switched.
        idleFor(1000);
        tap(screen(pay), "微信支付");
        tap(screen(pay), "去支付");
        // The attempt counts as handled once a dialog with a 确定 button shows. After that the
        // screen must stay open, start nothing, and the server must still report status 0.
        waitFor(new Callable<Boolean>() {
            @Override
            public Boolean call() {
                Dialog d = ShadowDialog.getLatestDialog();
                return d != null && d.isShowing() && find(d.getWindow().getDecorView(), "确定") != null;
            }
        });
        assertFalse(pay.isFinishing());
        assertNull(nextStarted());
        assertEquals(0, unpaid().get(0).getOrderStatus());
    }

    /**
     * Returns the list row holding the text, so that row's own buttons can be reached.
     */
    private static View row(View root, String text) {
        return rowOf(find(root, text));
    }

    @Test
    public void checkoutCreatesTheOrderShowsTheDefaultAddressAndStaysUnpaid() throws Exception {
        // One call creates the order and loads the address. The street text and the single unpaid
        // order confirm each, and both payment methods are then tried on this same screen.
        Activity checkout = checkout(loginToMain());
        assertTrue(find(screen(checkout), "北京市海淀区实验小学路1号") != null);
        assertEquals(1, unpaid().size());
        payBothWays(checkout);
    }

    @Test
    public void payTappedBeforeTheAddressHasComeLeavesCheckoutOpen() throws Exception {
        Activity main = loginToMain();
        // Alipay was chosen at an earlier checkout: the screen keeps that choice.
        app().getSharedPreferences("config", 0).edit().putString("PAYTYPE", "alipay").commit();
        // The recommended-book text shows the home content has loaded before the buy button is
        // clicked.
        waitForText(screen(main), "推荐阅读《小王子》");
        main.findViewById(R.id.iv_buy).performClick();
        // The activity is built by hand from the started intent, so the pay tap can land after
        // resume but before visible().
        ActivityController<SettlementActivity> opening = Robolectric.buildActivity(SettlementActivity.class, nextStarted())
                .create().start().postCreate(null).resume();
        // A quick tap, as the screen comes up and before the default address has come.
        tap(opening.get().findViewById(R.id.bt_pay));
        // visible() completes bringing the screen up. The address must still load, and the early
        // tap must not have finished the screen.
        Activity checkout = opening.visible().get();
        waitForText(screen(checkout), "张爸爸");
        assertFalse(checkout.isFinishing());
    }

    /** The older my-orders screen (nothing opens it) lists the unpaid order's books, with no buttons that do nothing. */
    @Test
    public void olderMyOrdersRowsShowNoCancelOrPayButton() throws Exception {
        // checkout runs only to create the unpaid order that the older screen lists.
        checkout(loginToMain());
        Activity orders = start(new Intent(app(), MyOrderActivity.class));
        waitForText(screen(orders), "小王子");
        // Both labels are searched across the whole screen, not one row.
        assertNull(find(screen(orders), "取消订单"));
        assertNull(find(screen(orders), "去支付"));
    }

    @Test
    public void addressesAddEditSetDefaultAndDelete() throws Exception {
        // Tapping the address block starts the list. Its intent is driven by a separate
        // controller, so the test can pause and resume the list after each change.
        tap(screen(checkout(loginToMain())), "张爸爸");
        Intent toList = nextStarted();
        ActivityController<AddressListActivity> list = Robolectric.buildActivity(AddressListActivity.class, toList).setup();
        View listView = screen(list.get());
        tap(listView, "新增收货地址");
        Activity add = follow();
        assertTrue(add instanceof AddAddressActivity);
        // Saving with every field empty must stop at the name check and show its toast.
        tap(screen(add), "保存");
        waitForToast("请输入收货人姓名");
        ((EditText) add.findViewById(R.id.et_name)).setText("李妈妈");
        ((EditText) add.findViewById(R.id.et_phone)).setText("13900000009");
        ((EditText) add.findViewById(R.id.et_address)).setText("北京市朝阳区二号");
        tap(screen(add), "保存");
        waitForToast("保存成功");
        assertTrue(add.isFinishing());
        // The list is expected to show changes only after this pause and resume.
        list.pause().resume();
        waitForText(listView, "李妈妈");
        row(listView, "李妈妈").findViewById(R.id.ll_edit).performClick();
        Activity modify = follow();
        assertTrue(modify instanceof ModifyAddressActivity);
        EditText phone = (EditText) modify.findViewById(R.id.et_phone);
        // The edit screen is prefilled with the phone number saved a moment ago.
        assertEquals("13900000009", phone.getText().toString());
        phone.setText("13900000010");
        ShadowToast.reset(); // the add screen's "保存成功" must not pass for this save
        tap(screen(modify), "保存");
        waitForToast("保存成功");
        list.pause().resume();
        waitForText(listView, "13900000010");
        // Select makes this address the default. Delete then asks for confirmation before its
        // toast shows.
        row(listView, "李妈妈").findViewById(R.id.iv_select).performClick();
        waitForToast("设置成功");
        row(listView, "李妈妈").findViewById(R.id.ll_delete).performClick();
        confirm();
        waitForToast("删除成功");
        // The wait ends once no view in the list holds the name.
        waitFor(new Callable<Boolean>() {
            @Override
            public Boolean call() {
                return find(listView, "李妈妈") == null;
            }
        });
    }

    @Test
    public void myOrdersShowFivePagesAndTheUnpaidOrder() throws Exception {
        Activity main = loginToMain();
        // The checkout screen is finished so that the main screen is back on top for the tab tap.
        checkout(main).finish();
        tap(screen(main), "我的");
        main.findViewById(R.id.ll_myorder).performClick();
        Activity orders = follow();
        assertTrue(orders instanceof MyOrderActivityNew);
        TabLayout tabs = (TabLayout) orders.findViewById(R.id.tab_layout);
        // Five tabs are expected; tab 1 must list the unpaid order, matched by the number read
        // from the server.
        assertEquals(5, tabs.getTabCount());
        tabs.getTabAt(1).select();
        String orderNo = unpaid().get(0).getOrderNo();
        waitForText(screen(orders), "订单编号: " + orderNo);
    }

    @Test
    public void payingAnExistingOrderStaysUnpaid() throws Exception {
        checkout(loginToMain()).finish();
        // The existing order is opened by its server number passed as the OrderNo extra, and
        // paying it must also leave it unpaid.
        Activity pay = start(new Intent(app(), MyOrderSettlementActivity.class).putExtra("OrderNo", unpaid().get(0).getOrderNo()));
        waitForText(screen(pay), "收货人 : 张爸爸");
        waitForText(screen(pay), "小王子");
        payBothWays(pay);
    }
}
