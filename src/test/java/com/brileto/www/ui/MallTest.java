/*
 * Checks the aidou mall tab: switching gift groups, exchanging gifts against the point balance,
 * and the screens for exchange records, point history, rules and the exchange help page. mall logs
 * in and waits for the first group's gifts before returning, so later steps start from a loaded
 * list. open clicks a view and requires the next activity to be exactly the given class.
 */
package com.brileto.www.ui;

import android.app.Activity;
import android.support.v7.widget.AppCompatSpinner;
import android.webkit.WebView;
import android.widget.EditText;
import android.widget.TextView;

import com.brileto.www.R;
import com.brileto.www.ui.feature.aidou.activity.AidouRuleActivity;
import com.brileto.www.ui.feature.aidou.activity.ExchangeActivity;
import com.brileto.www.ui.feature.aidou.activity.GiftDetialActivity;
import com.brileto.www.ui.feature.aidou.activity.MyAidouActivity;
import com.brileto.www.ui.html5.ExchangeBliefActivity;

import org.junit.Test;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** The aidou mall, each job from the app's start. */
public class MallTest extends AreaTestBase {

    private static Activity mall() throws Exception {
        Activity main = loginToMain();
        tap(screen(main), "爱豆商城");
        waitForText(screen(main), "铅笔套装");
        return main;
    }

    private static Activity open(Activity main, int id, Class<?> screen) throws Exception {
        main.findViewById(id).performClick();
        Activity next = follow();
        assertEquals(screen, next.getClass());
        return next;
    }

    /** Opens the gift, asks for count of it and confirms. */
    private static Activity exchange(Activity main, String gift, String count) throws Exception {
        tap(screen(main), gift);
        Activity detail = follow();
        assertTrue(detail instanceof GiftDetialActivity);
        waitForText(screen(detail), gift);
        ((EditText) detail.findViewById(R.id.et_num)).setText(count);
        tap(screen(detail), "立即兑换");
        confirm();
        return detail;
    }

    @Test
    public void mallTabListsGiftsAndTheGroupSpinnerChangesTheList() throws Exception {
        Activity main = mall();
        ((AppCompatSpinner) main.findViewById(R.id.spinner)).setSelection(2);
        waitForText(screen(main), "《小王子》精装本");
        assertNull(find(screen(main), "铅笔套装"));
    }

    @Test
    public void exchangeTakesPointsIsRefusedWhenTooFewAndTheRecordsShowIt() throws Exception {
        Activity main = mall();
        // Two notebooks cost 40 together; for example, a balance of 300 leaves 260, which both the
        // toast and the tab must show.
        int left = Integer.parseInt(((TextView) main.findViewById(R.id.tv_aidou_num)).getText().toString()) - 40;
        Activity detail = exchange(main, "笔记本", "2");
        waitForToast("兑换成功，剩余爱豆" + left + "个");
        assertTrue(detail.isFinishing());
        waitForText(screen(main), String.valueOf(left));
        // Asks for one copy more than the remaining balance buys at 150 each, so the exchange must
        // be refused. With 260 left, 260 / 150 + 1 = 2 copies, which cost 300.
        detail = exchange(main, "《小王子》精装本", String.valueOf(left / 150 + 1));
        waitForToast("爱豆不足，无法兑换");
        // A refused exchange keeps the detail screen open.
        assertFalse(detail.isFinishing());
        Activity records = open(main, R.id.ll_exchange, ExchangeActivity.class);
        waitForText(screen(records), "x2");
        assertTrue(find(screen(records), "笔记本") != null);
        // Only the successful exchange appears in the records.
        assertNull(find(screen(records), "《小王子》精装本"));
    }

    @Test
    public void recordsPointsHistoryAndRulesOpen() throws Exception {
        Activity main = mall();
        waitForText(screen(open(main, R.id.ll_exchange, ExchangeActivity.class)), "铅笔套装");
        Activity history = open(main, R.id.ll_aidou, MyAidouActivity.class);
        waitForText(screen(history), "发表阅读分享");
        // The history shows spending as negative amounts.
        assertTrue(find(screen(history), "-30") != null);
        open(history, R.id.iv_rule, AidouRuleActivity.class);
    }

    @Test
    public void helpOpensTheExchangeDescription() throws Exception {
        Activity help = open(mall(), R.id.iv_help, ExchangeBliefActivity.class);
        assertEquals("https://app.example/student/integral/1/exchangeDetail", shadowOf((WebView) help.findViewById(R.id.wv_exchange)).getLastLoadedUrl());
    }
}
