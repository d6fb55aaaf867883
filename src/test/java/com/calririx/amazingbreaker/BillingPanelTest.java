/*
 * Robolectric tests of the billing panel on ApplicationDemo. Buttons are found by their label
 * text, their work runs off the UI thread, and the results come back through the main looper into
 * one ListView. click() waits for AsyncTask's executor and then idles the main looper, so each
 * check sees the finished list. buy() also runs the billing activity the panel starts, and that
 * activity's paid flag decides whether the product becomes owned. BillingHelper keeps owned
 * products in a static map, so @After consumes everything and clears the paid flag to keep the
 * tests independent.
 */
package com.calririx.amazingbreaker;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.os.AsyncTask;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ListView;

import com.buongiorno.wrapper.billing.BillingActivity_;
import com.buongiorno.wrapper.billing.BillingHelper;
import com.buongiorno.wrapper.billing.SkuDetail;

import java.util.ArrayList;
import java.util.concurrent.FutureTask;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowLog;

@RunWith(RobolectricTestRunner.class)
public class BillingPanelTest {
    /**
     * BillingHelper lists products only for this package name; any other name gives an empty list.
     */
    static final String PACKAGE = "com.buongiorno.android.billingtest.trivialdrivesample.huawei";
    ApplicationDemo activity;
    /**
     * The one list beside the buttons; it shows SKUs or purchases, depending on which of those
     * buttons was clicked last.
     */
    ListView listView;

    @Before
    public void launch() {
        activity = Robolectric.buildActivity(ApplicationDemo.class).setup().get();
        // Climbs two parents up from the Auth button and takes the second child there. This relies
        // on the layout's nesting, so changing the layout breaks every test in this class.
        listView = (ListView) ((ViewGroup) find("Auth").getParent().getParent()).getChildAt(1);
    }

    @After
    public void consumeAll() {
        // Cleared first so that a paid flag cannot carry into a later test's buy().
        BillingActivity_.setPaid(false);
        // getPurchases returns a new list, so consuming inside this loop does not disturb the
        // iteration.
        for (SkuDetail sku : BillingHelper.getPurchases(PACKAGE)) {
            BillingHelper.consume(PACKAGE, sku.productId);
        }
    }

    View find(String label) {
        ArrayList<View> found = new ArrayList<View>();
        activity.getWindow().getDecorView().findViewsWithText(found, label, View.FIND_VIEWS_WITH_TEXT);
        // findViewsWithText matches text that contains the label, ignoring case, and the first
        // match is taken. If nothing matches, get(0) throws IndexOutOfBoundsException.
        return found.get(0);
    }

    /** Clicks a panel button, waits for the background executor, then runs what it posted. */
    void click(String label) throws Exception {
        find(label).performClick();
        // AsyncTask.execute runs tasks one at a time in submission order, so this empty task
        // finishing means everything queued before it has finished; get() blocks the test until
        // then.
        FutureTask<Void> drained = new FutureTask<Void>(() -> null);
        AsyncTask.execute(drained);
        drained.get();
        shadowOf(Looper.getMainLooper()).idle();
    }

    void tapRow(int position) {
        // Clicks with a freshly built row view, and the position doubles as the row id.
        listView.performItemClick(listView.getAdapter().getView(position, null, listView), position, position);
    }

    /** Buys the product in that row of the SKU list, paid or not, and returns the billing result. */
    int buy(int position, boolean paid) throws Exception {
        // Loads the product list first, so the tapped row is a product and not a purchase.
        click("SKUs");
        tapRow(position);
        // Set before Buy so that the billing activity built below reads it in its onCreate.
        BillingActivity_.setPaid(paid);
        click("Buy");
        ShadowActivity.IntentForResult started = shadowOf(activity).getNextStartedActivityForResult();
        assertEquals(0, started.requestCode);
        // Robolectric does not run the started activity by itself, so it is built here from the
        // captured intent. It finishes in onCreate with RESULT_OK when paid and RESULT_CANCELED
        // when not.
        Activity billing = Robolectric.buildActivity(BillingActivity_.class, started.intent).setup().get();
        return shadowOf(billing).getResultCode();
    }

    String rows() {
        StringBuilder rows = new StringBuilder();
        for (int i = 0; i < listView.getAdapter().getCount(); i++) {
            // Each item's string, which for SkuDetail is its title, is followed by ';', so an
            // empty list gives the empty string.
            rows.append(listView.getAdapter().getItem(i)).append(';');
        }
        return rows.toString();
    }

    @Test
    public void authAsksTheWrapperOffTheUiThread() throws Exception {
        click("Auth");
        // doAuthActions writes one log line under this tag and signs nobody in, so a single entry
        // shows the call was made once.
        assertEquals(1, ShadowLog.getLogsForTag("BillingHelper").size());
    }

    @Test
    public void skusListsThePackagesProductsByTitle() throws Exception {
        click("SKUs");
        // Titles appear in the order of BillingHelper's product table.
        assertEquals("Gas;Premium upgrade;Infinite gas;", rows());
    }

    @Test
    public void tappingARowSelectsItsProduct() throws Exception {
        click("SKUs");
        tapRow(1);
        // assertSame: the selection must be the adapter's own item.
        assertSame(listView.getAdapter().getItem(1), activity.selected);
    }

    @Test
    public void buyStartsBillingForTheSelectedProductAndStaysUnpaid() throws Exception {
        // Unpaid billing leaves nothing owned, so the purchases list is empty.
        assertEquals(Activity.RESULT_CANCELED, buy(0, false));
        click("Purchases");
        assertEquals("", rows());
    }

    @Test
    public void purchasesListsWhatWasPaidFor() throws Exception {
        // Row 1 of the SKU list is Premium upgrade, and paying for it makes it the only purchase.
        assertEquals(Activity.RESULT_OK, buy(1, true));
        click("Purchases");
        assertEquals("Premium upgrade;", rows());
    }

    @Test
    public void consumeRemovesTheSelectedPurchase() throws Exception {
        // After buying Gas and then Premium upgrade, row 0 of the purchases is Gas; Consume
        // removes it and the refreshed list keeps only Premium upgrade.
        buy(0, true);
        buy(1, true);
        click("Purchases");
        tapRow(0);
        click("Consume");
        assertEquals("Premium upgrade;", rows());
    }

    @Test
    public void subsOpensTheStoresSubscriptionPage() throws Exception {
        click("Subs");
        Intent intent = shadowOf(activity).getNextStartedActivity();
        assertEquals(Intent.ACTION_VIEW, intent.getAction());
        // The page is for the app's own package, not the billing test package the other buttons
        // use.
        assertEquals("http://store.example/subscriptions?package=com.calririx.amazingbreaker", intent.getDataString());
    }

    @Test
    public void buyAndConsumeDoNothingWithoutASelection() throws Exception {
        buy(0, true);
        // The fresh activity has no selection, but the earlier purchase stays in BillingHelper's
        // static map, so Consume would have something to remove if it ignored the missing
        // selection.
        activity = Robolectric.buildActivity(ApplicationDemo.class).setup().get();
        click("Buy");
        assertNull(shadowOf(activity).getNextStartedActivityForResult());
        click("Consume");
        assertFalse(BillingHelper.getPurchases(PACKAGE).isEmpty());
    }
}
