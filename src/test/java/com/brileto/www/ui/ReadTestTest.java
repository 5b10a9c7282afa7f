/*
 * Opens the older reading test straight by intent, with BOOKID 2 and READ_TYPE 1, after login. It
 * answers the two questions page by page and checks the result screen. The result digits 5 and 0
 * read as 50 for one of the two answers right, and the comment line must match that score.
 */
package com.brileto.www.ui;

import android.app.Activity;
import android.content.Intent;
import android.widget.ImageView;
import android.widget.TextView;

import com.brileto.www.R;
import com.brileto.www.ui.loveread.activity.ReadTestActivity;

import org.junit.Test;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

/** The older reading test (阅读测评), which nothing opens, started by intent. */
public class ReadTestTest extends AreaTestBase {

    @Test
    public void aBooksQuestionsAreAnsweredPageByPageAndTheServerScoresThem() throws Exception {
        loginToMain();
        Activity test = start(new Intent(app(), ReadTestActivity.class).putExtra("BOOKID", 2).putExtra("READ_TYPE", 1));
        waitForText(screen(test), "《卖火柴的小女孩》发生在什么时候？");
        assertEquals("1/2", text(screen(test), R.id.tv_index));
        // The first right (A), the second wrong (B): 50.
        tap(find(screen(test), "A"));
        // Next only turns the page, so the second question must appear before it is answered.
        tap(test.findViewById(R.id.bt_next));
        waitForText(screen(test), "丑小鸭最后变成了白天鹅。");
        assertEquals("2/2", text(screen(test), R.id.tv_index));
        tap(find(screen(test), "B"));
        // Submit starts the result screen, which follow returns.
        tap(test.findViewById(R.id.bt_submit));
        Activity result = follow();
        assertEquals(R.drawable.icon_5_s, shadowOf(((ImageView) result.findViewById(R.id.iv_shi)).getDrawable()).getCreatedFromResId());
        assertEquals(R.drawable.icon_0_s, shadowOf(((ImageView) result.findViewById(R.id.iv_ge)).getDrawable()).getCreatedFromResId());
        assertEquals("还需努力，再读一读这本书吧。", ((TextView) result.findViewById(R.id.tv_comment)).getText().toString());
    }
}
