/*
 * Checks the three-column condition popup against a small tree of StrConditionBean nodes: a click
 * in one column fills the next column with the clicked node's subitems, and a click in the third
 * column hands all three choices to the callback and closes the popup. bean calls setSubitems only
 * when children are given, so leaves keep whatever subitems a new StrConditionBean has.
 */
package com.rent.zona.commponent.popup;

import android.app.Activity;
import android.view.Gravity;
import android.widget.ListView;

import com.renratra.besthousec.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import java.util.ArrayList;
import java.util.Arrays;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;

@RunWith(RobolectricTestRunner.class)
public class ConditionThreeColPopupTest {

    private static StrConditionBean bean(String name, ConditionBean... children) {
        StrConditionBean bean = new StrConditionBean(name);
        if (children.length > 0) {
            bean.setSubitems(new ArrayList<>(Arrays.asList(children)));
        }
        return bean;
    }

    @Test
    public void choosingThroughColumnsReportsEachColumnsChoice() {
        Activity activity = Robolectric.setupActivity(Activity.class);
        StrConditionBean wanliu = bean("万柳");
        StrConditionBean haidian = bean("海淀", bean("中关村"), wanliu);
        StrConditionBean area = bean("区域", bean("朝阳", bean("望京")), haidian);
        StrConditionBean metro = bean("地铁", bean("1号线", bean("西单")));
        ArrayList<ConditionBean> data = new ArrayList<>(Arrays.asList(area, metro));

        ConditionThreeColPopup popup = new ConditionThreeColPopup(activity, -1, 600);
        popup.setDataSource(data);
        // An array because the lambda may only capture effectively final locals, but can still
        // write into their elements.
        final ConditionBean[] result = new ConditionBean[3];
        popup.setCallBack((one, two, three) -> {
            result[0] = one;
            result[1] = two;
            result[2] = three;
        });
        // The popup is shown first, and the three column lists are then found in its content view.
        popup.showAtLocation(activity.getWindow().getDecorView(), Gravity.BOTTOM, 0, 0);

        ListView col1 = popup.getContentView().findViewById(R.id.zona_w_col_one);
        ListView col2 = popup.getContentView().findViewById(R.id.zona_w_col_two);
        ListView col3 = popup.getContentView().findViewById(R.id.zona_w_col_three);
        // The first group starts open; switching groups refills column two and empties column three.
        assertEquals(2, col2.getAdapter().getCount());
        // Position 1 in column two is 海淀, whose children 中关村 and 万柳 fill column three.
        col2.performItemClick(null, 1, 1);
        assertEquals(2, col3.getAdapter().getCount());
        // Position 1 in column one is 地铁, so column two shows its one line and column three is
        // emptied.
        col1.performItemClick(null, 1, 1);
        assertEquals("1号线", ((ConditionBean) col2.getAdapter().getItem(0)).getShowCondition());
        assertEquals(0, col3.getAdapter().getCount());
        // Choices in the first two columns leave the popup open.
        assertTrue(popup.isShowing());

        // Picks 区域, then 海淀, then 万柳; the third click completes the choice.
        col1.performItemClick(null, 0, 0);
        col2.performItemClick(null, 1, 1);
        col3.performItemClick(null, 1, 1);
        // assertSame: the callback receives the very nodes from the data source, not copies.
        assertSame(area, result[0]);
        assertSame(haidian, result[1]);
        assertSame(wanliu, result[2]);
        // Choosing in the third column closes the popup.
        assertFalse(popup.isShowing());
    }
}
