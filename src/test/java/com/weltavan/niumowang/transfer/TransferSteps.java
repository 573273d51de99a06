package com.weltavan.niumowang.transfer;

import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.chenenyu.router.Router;
import com.weltavan.niumowang.AppDriver;
import com.weltavan.niumowang.transfer.transfersession.TransferSessionActivity;

/** Steps the transfer tests share: search a show for resale and open its session screen. */
final class TransferSteps {

    private TransferSteps() {
    }

    /** Searches the keyword on the transfer search screen and taps the result showing the show's name. */
    static Activity openSessions(Activity from, String keyword, String showName) throws Exception {
        Router.build("transfer_search").go(from);
        Activity search = AppDriver.followAll(from, 3000);
        ((EditText) search.findViewById(R.id.seach_content)).setText(keyword);
        search.findViewById(R.id.action_search).performClick();
        assertTrue(texts(search), AppDriver.waitFor(() -> texts(search).contains(showName), 10000));
        clickRow(search.getWindow().getDecorView(), showName);
        Activity session = AppDriver.followAll(search, 3000);
        assertTrue("transfer session, got " + session, session instanceof TransferSessionActivity);
        return session;
    }

    /** Taps the list row that shows the given text. */
    static void clickRow(View root, String text) {
        View hit = find(root, text);
        assertTrue("a row showing " + text, hit != null);
        while (!(hit.getParent() instanceof RecyclerView)) {
            hit = (View) hit.getParent();
        }
        hit.performClick();
    }

    /** The first visible text view under root whose text holds the given text, or null. */
    static View find(View v, String text) {
        if (v.getVisibility() != View.VISIBLE) return null;
        if (v instanceof TextView && ((TextView) v).getText().toString().contains(text)) return v;
        if (v instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) v).getChildCount(); i++) {
                View found = find(((ViewGroup) v).getChildAt(i), text);
                if (found != null) return found;
            }
        }
        return null;
    }

    static String texts(Activity a) {
        return String.join("|", AppDriver.texts(a.getWindow().getDecorView()));
    }
}
