/*
 * Exercises the gift store, ordering and payment, the address book, order history, unboxing
 * reviews and the activity pages under Robolectric against the local test server. The class has no
 * @Before of its own: each test begins with start() to log in, then opens screens with open and
 * intents from intent(). It drives them through click, which idles the main looper after every
 * tap, and polls with waitFor until server data has been rendered. Assertions read both rendered
 * text (texts, giftNames, text) and server tables (row, server.find, server.where). Several tests
 * change those tables first (adding an order, clearing addresses), so expected counts and gold
 * balances follow from the stored data plus those edits.
 */
package com.example.yuwentianxia.gift;

import static java.util.Arrays.asList;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.net.Uri;
import android.os.Environment;
import android.os.Looper;
import android.provider.MediaStore;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.recyclerview.widget.RecyclerView;

import com.alibaba.fastjson.JSONObject;
import com.example.yuwentianxia.AppTestBase;
import com.example.yuwentianxia.R;
import com.example.yuwentianxia.custemview.SelectImgOrFileDialogFragment;
import com.example.yuwentianxia.ui.activity.MainActivity;
import com.example.yuwentianxia.ui.activity.cydk.CYDKMainActivity;
import com.example.yuwentianxia.ui.activity.gift.GiftAddressActivity;
import com.example.yuwentianxia.ui.activity.gift.GiftAddressAddActivity;
import com.example.yuwentianxia.ui.activity.gift.GiftMainActivity;
import com.example.yuwentianxia.ui.activity.gift.GiftOrderActivity;
import com.example.yuwentianxia.ui.activity.gift.GiftShaiDanDetailActivity;
import com.example.yuwentianxia.ui.activity.huodong.ActivityAreaWebContentActivity;
import com.example.yuwentianxia.ui.activity.huodong.HuoDongZhuanTiActivity;
import com.example.yuwentianxia.ui.activity.mine.gift.GiftUnboxingActivity;
import com.example.yuwentianxia.ui.activity.mine.gift.MyGfitActivity;
import com.example.yuwentianxia.ui.activity.mine.gift.SelfGiftOrderListActivity;
import com.example.yuwentianxia.ui.fragment.gift.GiftCommentDialogFragment;
import com.example.yuwentianxia.ui.fragment.gift.GiftPayDialogFragment;
import com.example.yuwentianxia.ui.fragment.main.GiftRulerDialogFragment;
import com.example.yuwentianxia.ui.fragment.main.GiftStoreFragment;
import com.example.yuwentianxia.ui.fragment.self.SelfGiftOrderFragment;

import org.junit.Test;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.util.ArrayList;
import java.util.List;

/** Gift store, orders, addresses, unboxing reviews (I1-I8) and activities (J1-J2). */
public class GiftJobsTest extends AppTestBase {

    /**
     * The three seeded gift names, in the order the store shows after the first price-sort tap;
     * giftNames filters rendered text against this list.
     */
    private static final List<String> GIFTS = asList("成语故事书", "毛笔字帖", "书签");

    /**
     * Idles the main looper first so pending fragment transactions have committed, then returns
     * the first fragment of the given type in that manager, or null if none is attached yet, which
     * is why callers wrap it in waitFor or assert on it.
     */
    private static <T extends Fragment> T fragment(FragmentManager fm, Class<T> type) {
        shadowOf(Looper.getMainLooper()).idle();
        for (Fragment f : fm.getFragments()) {
            if (type.isInstance(f)) {
                return type.cast(f);
            }
        }
        return null;
    }

    /**
     * Keeps only the rendered texts that are gift names, in display order; retainAll keeps
     * duplicates, so comparing against a three-name list also checks that each gift appears once.
     */
    private static List<String> giftNames(View view) {
        List<String> out = new ArrayList<>(texts(view));
        out.retainAll(GIFTS);
        return out;
    }

    /**
     * Every intent built here carries the "pass" extra that the directly opened screens are given
     * in these tests.
     */
    private static Intent intent(Class<?> type) {
        return new Intent(RuntimeEnvironment.getApplication(), type).putExtra("pass", "pass");
    }

    /**
     * The index counts attached child views, not adapter positions, so it reaches only rows that
     * have been laid out.
     */
    private static View row(RecyclerView list, int index, int id) {
        return list.getChildAt(index).findViewById(id);
    }

    /** ButterKnife drops a second click until the main looper has run. */
    private static void click(View view) {
        view.performClick();
        shadowOf(Looper.getMainLooper()).idle();
    }

    /** An order row's own button (its nested gift list has a tv_shaidan too). */
    private static View orderButton(RecyclerView list, int index, int id) {
        // Child 1 of the row is taken so the lookup skips the nested gift list that also holds a
        // tv_shaidan; this depends on that row layout.
        return ((android.view.ViewGroup) list.getChildAt(index)).getChildAt(1).findViewById(id);
    }

    /**
     * Looks up one server record by id in the named table; it is null once the record has been
     * deleted, as the address and order deletions assert.
     */
    private static JSONObject row(String table, String id) {
        return server.find(table, "id", id);
    }

    /**
     * Writes a few fixed bytes to a file of the given name in the app cache and returns it, so its
     * file Uri can be delivered as a picker result.
     */
    private static File picture(String name) throws IOException {
        File file = new File(RuntimeEnvironment.getApplication().getCacheDir(), name);
        try (FileOutputStream out = new FileOutputStream(file)) {
            out.write(new byte[]{(byte) 0x89, 'P', 'N', 'G', 1, 2, 3});
        }
        return file;
    }

    private static void grant(String... permissions) {
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(permissions);
    }

    /**
     * Logs in the test user and sets the activation flags; each test calls it before opening any
     * screen.
     */
    private static void start() {
        logIn("13800000001", "123456");
        activatedFlags();
    }

    @Test
    public void I1_browseSortAndRules() {
        start();
        MainActivity main = open(MainActivity.class, new Intent().putExtra("main", "main"));
        click(main.findViewById(R.id.rb_main_gift));
        GiftStoreFragment store = fragment(main.getSupportFragmentManager(), GiftStoreFragment.class);
        View view = store.getView();
        // The store shows one order on arrival and gift_sales reorders it; two taps on
        // rl_gift_pric give opposite orders, the first matching GIFTS and the second its reverse.
        waitFor(() -> giftNames(view).equals(asList("毛笔字帖", "成语故事书", "书签")));
        click(view.findViewById(R.id.gift_sales));
        waitFor(() -> giftNames(view).equals(asList("书签", "毛笔字帖", "成语故事书")));
        click(view.findViewById(R.id.rl_gift_pric));
        waitFor(() -> giftNames(view).equals(GIFTS));
        click(view.findViewById(R.id.rl_gift_pric));
        waitFor(() -> giftNames(view).equals(asList("书签", "毛笔字帖", "成语故事书")));
        assertTrue(texts(view).contains("￥29.90元"));

        click(view.findViewById(R.id.tv_gift_ruler));
        // The rules dialog belongs to the store fragment, so it is found through the store's child
        // manager rather than the activity's.
        GiftRulerDialogFragment rules = fragment(store.getChildFragmentManager(), GiftRulerDialogFragment.class);
        assertTrue(texts(rules.getView()).toString().contains("1元等于100金币"));

        RecyclerView list = view.findViewById(R.id.swipe_target);
        // After the last sort the rows read 书签, 毛笔字帖, 成语故事书, so row 2 is 成语故事书 and its detail is
        // opened with id g1.
        click(row(list, 2, R.id.list_item));
        Intent detail = nextStarted(main);
        assertEquals(GiftMainActivity.class.getName(), detail.getComponent().getClassName());
        assertEquals("g1", detail.getStringExtra("id"));
    }

    /**
     * Opens a gift detail with a fixed "dikou" of 1.00 and waits until both the gift name and its
     * review-count header are rendered; callers pass the expected count, such as 0 for g3.
     */
    private GiftMainActivity giftDetail(String id, String name, int reviews) {
        GiftMainActivity detail = open(GiftMainActivity.class, intent(GiftMainActivity.class).putExtra("id", id).putExtra("dikou", "1.00"));
        waitFor(() -> texts(detail.getWindow().getDecorView()).containsAll(asList("晒单（" + reviews + "）", name)));
        return detail;
    }

    private GiftMainActivity giftDetail() {
        return giftDetail("g1", "成语故事书", 1);
    }

    private static String text(Activity activity, int id) {
        return ((TextView) activity.findViewById(id)).getText().toString();
    }

    @Test
    public void I2_giftDetailAndBuy() {
        start();
        GiftMainActivity detail = giftDetail();
        List<String> shown = texts(detail.getWindow().getDecorView());
        assertTrue(shown.containsAll(asList("￥29.90", "金币可抵扣：1.00")));
        assertTrue(shown.toString().contains("精选成语故事一百篇，配彩色插图。"));
        click(detail.findViewById(R.id.tv_gift_main_buy));
        Intent order = nextStarted(detail);
        assertEquals(GiftOrderActivity.class.getName(), order.getComponent().getClassName());
        // The buy button passes userGoldCount 120 and maxValue 50 to the order screen as string
        // extras.
        assertEquals("120", order.getStringExtra("userGoldCount"));
        assertEquals("50", order.getStringExtra("maxValue"));
    }

    @Test
    public void I3_allReviewsOfAGift() {
        start();
        GiftMainActivity detail = giftDetail();
        click(detail.findViewById(R.id.rl_gift_main_shaidan));
        GiftShaiDanDetailActivity reviews = open(GiftShaiDanDetailActivity.class, nextStarted(detail));
        waitFor(() -> texts(reviews.getWindow().getDecorView()).containsAll(asList("王芳", "故事很有趣，孩子很喜欢。")));
    }

    @Test
    public void I4_placeAnOrderAndPayUnpaid() {
        start();
        GiftMainActivity detail = giftDetail();
        click(detail.findViewById(R.id.tv_gift_main_buy));
        GiftOrderActivity order = open(GiftOrderActivity.class, nextStarted(detail));
        // The order screen loads the default address first; waiting for it keeps the test from
        // ordering before an address is set. btn_add then raises the quantity from 1 to 2, which
        // the stored order's num confirms.
        waitFor(() -> "中关村大街1号".equals(text(order, R.id.tv_address_more)));
        click(order.findViewById(R.id.btn_add));
        // 2 x 29.90 = 59.80; 120 golds (of 200 allowed) take off 1.20.
        assertEquals("58.6", text(order, R.id.tv_all_price));
        assertEquals("抵扣¥1.2使用120金币", text(order, R.id.tv_dikou_num));
        click(order.findViewById(R.id.tv_buy));
        waitFor(() -> fragment(order.getSupportFragmentManager(), GiftPayDialogFragment.class) != null);
        GiftPayDialogFragment pay = fragment(order.getSupportFragmentManager(), GiftPayDialogFragment.class);
        assertTrue(texts(pay.getView()).contains("58.6"));
        // Tapping tv_buy stores the order with state 0 before any payment, already recording the
        // 120 golds it will consume.
        JSONObject stored = server.where("gift_orders", "state", 0).get(0);
        assertEquals(120, stored.getIntValue("consumedGolds"));
        assertEquals("2", stored.getJSONArray("list").getJSONObject(0).getString("num"));
        // Paying through rl_gift_pay_zfb fails here: the failure toast appears, the order stays at
        // state 0, the balance stays 120 and no screen is started.
        click(pay.getView().findViewById(R.id.rl_gift_pay_zfb));
        waitFor(() -> "支付失败".equals(ShadowToast.getTextOfLatestToast()));
        assertEquals(0, stored.getIntValue("state"));
        assertEquals("120", server.find("users", "userId", "13800000001").getString("goldCount"));
        assertNull(nextStarted(order));
        // WeChat Pay: WeChat's answer (made by test code alone) runs the app's own success flow.
        click(order.findViewById(R.id.tv_buy));
        // A second tap on tv_buy creates a second unpaid order, so the wait is for two state-0
        // rows plus a fresh pay dialog; after weChatPayResult(0) the success path must start
        // MyGfitActivity.
        waitFor(() -> server.where("gift_orders", "state", 0).size() == 2 && fragment(order.getSupportFragmentManager(), GiftPayDialogFragment.class) != null);
        click(fragment(order.getSupportFragmentManager(), GiftPayDialogFragment.class).getView().findViewById(R.id.rl_gift_pay_wx));
        answersLanded();
        weChatPayResult(0);
        waitFor(() -> shadowOf(order).peekNextStartedActivity() != null);
        assertEquals(MyGfitActivity.class.getName(), nextStarted(order).getComponent().getClassName());
    }

    @Test
    public void I5_myAddresses() {
        start();
        GiftAddressActivity addresses = open(GiftAddressActivity.class, intent(GiftAddressActivity.class));
        RecyclerView list = addresses.findViewById(R.id.rcy_Address);
        // The stored data holds two addresses; the row shows the phone masked.
        waitFor(() -> list.getChildCount() == 2);
        assertTrue(texts(list).containsAll(asList("李明", "138****0001", "李华", "北京北京海淀中关村大街1号")));
        click(row(list, 1, R.id.tv_default));
        // Making row 1 the default moves the flag on the server: a2 becomes 1 and a1 becomes 0, so
        // one address is default at a time.
        waitFor(() -> row("gift_addresses", "a2").getIntValue("defaultValue") == 1 && row("gift_addresses", "a1").getIntValue("defaultValue") == 0);

        // Deleting needs confirmation through GiftCommentDialogFragment; afterwards the list
        // shrinks to one row and a1 is gone from the server.
        click(row(list, 0, R.id.tv_delete));
        GiftCommentDialogFragment confirm = fragment(addresses.getSupportFragmentManager(), GiftCommentDialogFragment.class);
        click(confirm.getView().findViewById(R.id.tv_gift_comment_sure));
        waitFor(() -> list.getChildCount() == 1);
        assertNull(row("gift_addresses", "a1"));

        // Tapping an address picks it: the screen finishes with result code 1 and the remaining
        // address's region text in the "address" extra.
        click(row(list, 0, R.id.list_item));
        assertTrue(addresses.isFinishing());
        assertEquals(1, shadowOf(addresses).getResultCode());
        assertEquals("上海上海徐汇", shadowOf(addresses).getResultIntent().getStringExtra("address"));
    }

    @Test
    public void I6_addAndEditAnAddress() {
        start();
        GiftAddressAddActivity add = open(GiftAddressAddActivity.class, intent(GiftAddressAddActivity.class).putExtra("type", 1));
        ((EditText) add.findViewById(R.id.edt_name)).setText("张三");
        ((EditText) add.findViewById(R.id.edt_phonenum)).setText("13700000007");
        // Type 1 opens the form for a new address; the city picker is found among shown dialogs by
        // its confirm button, and confirming it right away fills tvCity with 北京-北京-昌平.
        click(add.findViewById(R.id.ll_City));
        Dialog picker = ShadowDialog.getShownDialogs().stream()
                .filter(d -> d.isShowing() && d.findViewById(R.id.tv_choose_city_sure) != null).findFirst().get();
        click(picker.findViewById(R.id.tv_choose_city_sure));
        assertEquals("北京-北京-昌平", text(add, R.id.tvCity));
        ((EditText) add.findViewById(R.id.edt_address_more)).setText("回龙观3号");
        click(add.findViewById(R.id.tv_save));
        waitFor(add::isFinishing);
        // The new address is saved with defaultValue "1" and the former default a1 drops to 0, so
        // the new address takes over as default.
        JSONObject saved = server.find("gift_addresses", "name", "张三");
        assertEquals(asList("北京", "北京", "昌平", "回龙观3号", "1"), asList(saved.getString("provice"),
                saved.getString("city"), saved.getString("area"), saved.getString("address"), saved.getString("defaultValue")));
        assertEquals(0, row("gift_addresses", "a1").getIntValue("defaultValue"));

        // The reopened list has three rows with a1 first; its edit form shows the region without
        // separators, and saving changes only the phone while area stays 海淀.
        GiftAddressActivity addresses = open(GiftAddressActivity.class, intent(GiftAddressActivity.class));
        RecyclerView list = addresses.findViewById(R.id.rcy_Address);
        waitFor(() -> list.getChildCount() == 3);
        click(row(list, 0, R.id.iv_address_bianji));
        GiftAddressAddActivity edit = open(GiftAddressAddActivity.class, nextStarted(addresses));
        assertEquals("北京北京海淀", text(edit, R.id.tvCity));
        ((EditText) edit.findViewById(R.id.edt_phonenum)).setText("13800000099");
        click(edit.findViewById(R.id.tv_save));
        waitFor(edit::isFinishing);
        assertEquals("13800000099", row("gift_addresses", "a1").getString("phone"));
        assertEquals("海淀", row("gift_addresses", "a1").getString("area"));
    }

    /**
     * Finds one tab's order list inside MyGfitActivity: the activity's first fragment holds the
     * tab fragments as children, and each SelfGiftOrderFragment carries a "flag" argument, with
     * tabs 0 to 3 mapped to quanbu, daifahuo, daishouhuo and daishaidan. It returns null until
     * that tab's fragment exists, so callers test for null inside waitFor.
     */
    private static RecyclerView orderList(MyGfitActivity gifts, int tab) {
        FragmentManager fm = gifts.getSupportFragmentManager().getFragments().get(0).getChildFragmentManager();
        for (Fragment f : fm.getFragments()) {
            if (f instanceof SelfGiftOrderFragment && f.getArguments().getString("flag").equals(
                    asList("quanbu", "daifahuo", "daishouhuo", "daishaidan").get(tab))) {
                return f.getView().findViewById(R.id.swipe_target);
            }
        }
        return null;
    }

    @Test
    public void I7_myOrdersCancelAndConfirmReceipt() {
        start();
        // Paid with 50 golds, waiting for delivery.
        server.table("gift_orders").add(0, JSONObject.parseObject("{\"id\":\"o3\",\"userId\":\"13800000001\",\"state\":1,\"consumedGolds\":50,\"list\":[]}"));
        MyGfitActivity gifts = open(MyGfitActivity.class, intent(MyGfitActivity.class));
        // With o3 inserted at the front the all-orders tab holds three items; long-pressing row 0
        // (o3) asks for cancellation, and confirming deletes it and returns its 50 golds: 120 + 50
        // = 170.
        waitFor(() -> orderList(gifts, 0) != null && orderList(gifts, 0).getAdapter().getItemCount() == 3);
        RecyclerView all = orderList(gifts, 0);
        all.getChildAt(0).performLongClick();
        waitFor(() -> shownDialog("确定要取消该订单吗？") != null);
        click(shownDialog("确定要取消该订单吗？").findViewById(R.id.tv_delete_order_sure));
        waitFor(() -> "删除成功".equals(ShadowToast.getTextOfLatestToast()) && all.getAdapter().getItemCount() == 2);
        assertNull(row("gift_orders", "o3"));
        assertEquals("170", server.find("users", "userId", "13800000001").getString("goldCount"));
        // After the deletion row 0 is o1, whose tv_affirm is visible; confirming receipt sets its
        // state to 4 and then shows its tv_shaidan button.
        assertEquals(View.VISIBLE, orderButton(all, 0, R.id.tv_affirm).getVisibility());
        click(orderButton(all, 0, R.id.tv_affirm));
        waitFor(() -> "收货成功".equals(ShadowToast.getTextOfLatestToast()));
        assertEquals(4, row("gift_orders", "o1").getIntValue("state"));
        waitFor(() -> orderButton(all, 0, R.id.tv_shaidan).getVisibility() == View.VISIBLE);

        ((com.google.android.material.tabs.TabLayout) gifts.findViewById(R.id.Gift_Order_TabLayout)).getTabAt(3).select();
        // Tab 3 lists the orders that can take a review; two rows are expected there.
        waitFor(() -> orderList(gifts, 3) != null && orderList(gifts, 3).getChildCount() == 2);
    }

    @Test
    public void I8_postAnUnboxingReview() throws Exception {
        start();
        MyGfitActivity gifts = open(MyGfitActivity.class, intent(MyGfitActivity.class));
        // Row 1's tv_shaidan opens that order's gift list, and choosing its first item opens the
        // unboxing form for g1 from order o2, as the stored review later shows.
        waitFor(() -> orderList(gifts, 0) != null && orderList(gifts, 0).getChildCount() == 2);
        click(orderButton(orderList(gifts, 0), 1, R.id.tv_shaidan));
        SelfGiftOrderListActivity items = open(SelfGiftOrderListActivity.class, nextStarted(gifts));
        ListView lv = items.findViewById(R.id.lv_gift_order);
        assertTrue(texts(lv).contains("成语故事书"));
        lv.performItemClick(lv.getChildAt(0), 0, 0);
        GiftUnboxingActivity unboxing = open(GiftUnboxingActivity.class, nextStarted(items));
        ((EditText) unboxing.findViewById(R.id.edt_unboxing_content)).setText("包装很好，书很漂亮");
        grant(Manifest.permission.WRITE_EXTERNAL_STORAGE, Manifest.permission.READ_EXTERNAL_STORAGE);
        // The photo list starts with one add cell; picking through tv_tuku and answering the
        // ACTION_GET_CONTENT request adds a picture, taking the count from 1 to 2.
        RecyclerView photos = unboxing.findViewById(R.id.image_list);
        click(row(photos, 0, R.id.iv_add));
        Fragment dialog = fragment(unboxing.getSupportFragmentManager(), SelectImgOrFileDialogFragment.class);
        click(dialog.getView().findViewById(R.id.tv_tuku));
        Intent pick = shadowOf(unboxing).getNextStartedActivity();
        assertEquals(Intent.ACTION_GET_CONTENT, pick.getAction());
        shadowOf(unboxing).receiveResult(pick, Activity.RESULT_OK, new Intent().setData(Uri.fromFile(picture("box.png"))));
        waitFor(() -> photos.getAdapter().getItemCount() == 2);
        // Submitting stores the review with its text, gift, order and one picture and moves order
        // o2 to state 5.
        click(unboxing.findViewById(R.id.tv_unboxing_submit));
        waitFor(unboxing::isFinishing);
        JSONObject review = server.find("gift_comments", "orderId", "o2");
        assertEquals("包装很好，书很漂亮", review.getString("content"));
        assertEquals("g1", review.getString("giftId"));
        assertEquals(1, review.getJSONArray("pictures").size());
        assertEquals(5, row("gift_orders", "o2").getIntValue("state"));
    }

    @Test
    public void giftRulesAndErrors() {
        start();
        // An address needs a name first.
        GiftAddressAddActivity add = open(GiftAddressAddActivity.class, intent(GiftAddressAddActivity.class).putExtra("type", 1));
        click(add.findViewById(R.id.tv_save));
        assertEquals("请填写收货人姓名", ShadowToast.getTextOfLatestToast());
        // A review needs text.
        GiftUnboxingActivity unboxing = open(GiftUnboxingActivity.class, intent(GiftUnboxingActivity.class).putExtra("giftId", "g1").putExtra("orderId", "o2"));
        click(unboxing.findViewById(R.id.tv_unboxing_submit));
        assertEquals("请填写晒单内容", ShadowToast.getTextOfLatestToast());
        // Golds that cover the whole price need no payment: the order waits for delivery.
        GiftMainActivity bookmark = giftDetail("g3", "书签", 0);
        click(bookmark.findViewById(R.id.tv_gift_main_buy));
        GiftOrderActivity paidByGold = open(GiftOrderActivity.class, nextStarted(bookmark));
        waitFor(() -> "中关村大街1号".equals(text(paidByGold, R.id.tv_address_more)));
        // g3's price is covered by golds, so tv_buy orders straight away: the order reaches state
        // 1, the balance falls from 120 to 70, g3's ordered count rises to 51, and the screen
        // finishes into MyGfitActivity.
        click(paidByGold.findViewById(R.id.tv_buy));
        // The server marks the order paid before it takes the golds: wait for all of it.
        waitFor(() -> server.where("gift_orders", "state", 1).size() == 1
                && "70".equals(server.find("users", "userId", "13800000001").getString("goldCount"))
                && "51".equals(row("gift_gifts", "g3").getString("ordered")));
        waitFor(paidByGold::isFinishing);
        assertEquals(MyGfitActivity.class.getName(), nextStarted(paidByGold).getComponent().getClassName());
        // Without any address the order screen asks for one instead of ordering.
        server.table("gift_addresses").clear();
        GiftMainActivity detail = giftDetail();
        click(detail.findViewById(R.id.tv_gift_main_buy));
        GiftOrderActivity order = open(GiftOrderActivity.class, nextStarted(detail));
        waitFor(() -> "点击添加收货地址".equals(text(order, R.id.tv_address)));
        // With no address, tv_buy shows a confirmation dialog whose confirm opens
        // GiftAddressActivity; no order is added, so gift_orders still holds 3 rows, the two
        // seeded orders plus the g3 order.
        click(order.findViewById(R.id.tv_buy));
        GiftCommentDialogFragment ask = fragment(order.getSupportFragmentManager(), GiftCommentDialogFragment.class);
        click(ask.getView().findViewById(R.id.tv_gift_comment_sure));
        assertEquals(GiftAddressActivity.class.getName(), nextStarted(order).getComponent().getClassName());
        assertEquals(3, server.table("gift_orders").size());
    }

    @Test
    public void J1_activityList() {
        start();
        HuoDongZhuanTiActivity activities = open(HuoDongZhuanTiActivity.class, intent(HuoDongZhuanTiActivity.class));
        RecyclerView list = activities.findViewById(R.id.swipe_target);
        waitFor(() -> list.getChildCount() == 2);
        // Each activity row shows its title, its sign-up state and a count of 2.
        assertTrue(texts(list.getChildAt(0)).containsAll(asList("古诗朗诵接力", "已报名", "2")));
        // The idiom activity's takers are those signed up for it.
        assertTrue(texts(list.getChildAt(1)).containsAll(asList("成语打卡", "已报名", "2")));
        // The poem activity opens the web screen with the page path on the local server, while the
        // idiom activity opens its own home screen, whose join icon must switch to cydk_main_daka
        // once its data has loaded.
        click(row(list, 0, R.id.list_item));
        Intent web = nextStarted(activities);
        assertEquals(ActivityAreaWebContentActivity.class.getName(), web.getComponent().getClassName());
        assertEquals("http://127.0.0.1:" + server.port() + "/app-web/activity/poem.html", web.getStringExtra("path"));
        click(row(list, 1, R.id.list_item));
        Intent idiom = nextStarted(activities);
        assertEquals(CYDKMainActivity.class.getName(), idiom.getComponent().getClassName());
        CYDKMainActivity home = open(CYDKMainActivity.class, idiom);
        waitFor(() -> shadowOf(((ImageView) home.findViewById(R.id.iv_join_in)).getDrawable()).getCreatedFromResId() == R.mipmap.cydk_main_daka);
    }

    @Test
    public void J2_webActivityUploadsAndRecording() throws Exception {
        start();
        // The web screen's Java methods are called directly here, and their results come back as
        // javascript: URLs loaded into the WebView, which the test reads with getLastLoadedUrl.
        String page = "http://127.0.0.1:" + server.port() + "/app-web/activity/poem.html";
        ActivityAreaWebContentActivity web = open(ActivityAreaWebContentActivity.class,
                intent(ActivityAreaWebContentActivity.class).putExtra("path", page));
        android.webkit.WebView view = web.findViewById(R.id.web_activity_area_content);
        assertEquals(page, shadowOf(view).getLastLoadedUrl());
        // The prefix every upload reply starts with: a files_success call with a JSON array of
        // file URLs on the server.
        String files = "javascript:files_success('[\"http://127.0.0.1:" + server.port() + "/files/";
        // The page asks for album pictures.
        grant(Manifest.permission.WRITE_EXTERNAL_STORAGE, Manifest.permission.RECORD_AUDIO);
        web.takePhotoToAlbum(1);
        Intent pick = shadowOf(web).getNextStartedActivity();
        shadowOf(web).receiveResult(pick, Activity.RESULT_OK, new Intent().setData(Uri.fromFile(picture("work.png"))));
        waitFor(() -> shadowOf(view).getLastLoadedUrl().startsWith(files));
        // A second pick of one picture hands the page that picture alone.
        String firstPick = shadowOf(view).getLastLoadedUrl();
        web.takePhotoToAlbum(1);
        shadowOf(web).receiveResult(shadowOf(web).getNextStartedActivity(), Activity.RESULT_OK, new Intent().setData(Uri.fromFile(picture("work2.png"))));
        waitFor(() -> !firstPick.equals(shadowOf(view).getLastLoadedUrl()));
        assertTrue(shadowOf(view).getLastLoadedUrl().startsWith(files));
        assertEquals(2, shadowOf(view).getLastLoadedUrl().split("http://").length);
        // The page asks for a video; the camera app writes it where it was told.
        grant(Manifest.permission.CAMERA);
        // As on a phone: a mounted card holding DCIM. FileProvider keeps its roots across tests, whose directories differ.
        org.robolectric.shadows.ShadowEnvironment.setExternalStorageState(Environment.MEDIA_MOUNTED);
        org.robolectric.shadows.ShadowEnvironment.setExternalStoragePublicDirectory(Environment.getExternalStorageDirectory().toPath());
        // FileProvider's static sCache is cleared by reflection so the provider rebuilds its roots
        // against this test's external storage directory.
        java.lang.reflect.Field roots = androidx.core.content.FileProvider.class.getDeclaredField("sCache");
        roots.setAccessible(true);
        ((java.util.Map<?, ?>) roots.get(null)).clear();
        web.takeVideo();
        Intent capture = shadowOf(web).getNextStartedActivity();
        Uri output = capture.getParcelableExtra(MediaStore.EXTRA_OUTPUT);
        // The capture Uri's path starts with /external/; stripping that prefix maps it onto the
        // external storage directory, where the clip file is written before the result is
        // delivered.
        try (FileOutputStream out = new FileOutputStream(new File(Environment.getExternalStorageDirectory(), output.getPath().replaceFirst("^/external/", "")))) {
            out.write(new byte[]{0, 0, 0, 24});
        }
        shadowOf(web).receiveResult(capture, Activity.RESULT_OK, null);
        waitFor(() -> shadowOf(view).getLastLoadedUrl().startsWith(files) && shadowOf(view).getLastLoadedUrl().contains(".mp4"));
        // Sharing finds no platform here: the page hears no shareSuccess.
        web.commentShare(page, "古诗朗诵", "活动");
        Fragment shareDialog = fragment(web.getSupportFragmentManager(), com.example.yuwentianxia.ui.fragment.self.StudyDetailShareDialogFragment.class);
        click(shareDialog.getView().findViewById(R.id.tv_weixin));
        assertTrue(shadowOf(view).getLastLoadedUrl().contains(".mp4"));
        // The page records a voice: start, the recorder writes its file, end uploads it.
        shadowOf(view).getWebViewClient().shouldOverrideUrlLoading(view, page + "#record_start");
        // The #record_start call must answer with an empty file_start; the recorder's output file
        // is then written by the test so #record_end has something to upload.
        assertEquals("javascript:file_start('')", shadowOf(view).getLastLoadedUrl());
        File recorded = new File(Environment.getExternalStorageDirectory(), "sitdiarecordtest.mp3");
        try (FileOutputStream out = new FileOutputStream(recorded)) {
            out.write(new byte[]{1, 2, 3, 4});
        }
        shadowOf(view).getWebViewClient().shouldOverrideUrlLoading(view, page + "#record_end");
        waitFor(() -> shadowOf(view).getLastLoadedUrl().startsWith(files) && shadowOf(view).getLastLoadedUrl().contains("sitdiarecordtest"));
        String url = shadowOf(view).getLastLoadedUrl();
        // The uploaded URL is cut from the reply between the first "http" and the closing "\"]",
        // and it must reach the class post as its "path" extra together with the course id.
        String uploaded = url.substring(url.indexOf("http"), url.indexOf("\"]"));
        // Post the recording to a class.
        web.syntext_share("c1", "古诗朗诵");
        Fragment share = fragment(web.getSupportFragmentManager(), com.example.yuwentianxia.ui.fragment.luyin.LessonRecordShareDialogFragment.class);
        click(share.getView().findViewById(R.id.tv_yunxueshe));
        Intent post = nextStarted(web);
        assertEquals(uploaded, post.getStringExtra("path"));
        assertEquals("c1", post.getStringExtra("CourseId"));
    }
}
