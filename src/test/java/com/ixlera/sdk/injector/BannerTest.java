/*
 * Covers two parts of the injector: the banner broadcast receiver and template banner parsing. The
 * receiver is registered on the Robolectric application for both banner actions and must pass only
 * those to its listener. The banner tests build pages from the PAGE template, filling in the type
 * with String.format and removing parts by string replacement. Each page is parsed with
 * TemplateBanner.fromJson, and its fragment is added to a FragmentActivity so the LinearLayout
 * children can be read. A page missing its header or button parses to no page, and an unknown type
 * gives no banner at all.
 */
package com.ixlera.sdk.injector;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.app.Application;
import android.content.Context;
import android.content.IntentFilter;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;
import org.robolectric.RuntimeEnvironment;

import com.google.gson.Gson;
import com.ixlera.sdk.injector.callback.BannerBroadcastReceiver;
import com.ixlera.sdk.injector.callback.OnBannerListener;
import com.ixlera.sdk.injector.net.model.inject.page.BasePage;
import com.ixlera.sdk.injector.net.model.inject.page.pages.ColorAsBackgroundPage;
import com.ixlera.sdk.injector.net.model.push.banner.TemplateBanner;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowLooper;

import java.util.ArrayList;
import java.util.List;

@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class BannerTest {

    /**
     * A format string: %s takes the page type and %% yields a literal percent, so the description
     * reads Up to 50%.
     */
    private static final String PAGE = "{\"index\":0,\"type\":\"%s\","
            + "\"header\":{\"text\":\"Sale\",\"color\":\"#112233\",\"alpha\":1,\"size\":20},"
            + "\"description\":{\"text\":\"Up to 50%%\",\"color\":\"#112233\",\"alpha\":1,\"size\":14},"
            + "\"background\":{\"color\":\"#FFEEDD\",\"alpha\":1},"
            + "\"button\":{\"is_enabled\":true,\"text\":\"Shop\",\"text_color\":\"#FFFFFF\",\"color\":\"#000000\",\"corner_radius\":4},"
            + "\"close_button\":{\"is_enabled\":true,\"alignment\":\"left\"},"
            + "\"action\":{\"type\":\"OPEN_APP\"}}";

    @Test
    public void receiverPassesPresentedAndClosedToItsListener() {
        Context context = RuntimeEnvironment.getApplication();
        List<String> calls = new ArrayList<>();
        BannerBroadcastReceiver receiver = new BannerBroadcastReceiver();
        receiver.setListener(new OnBannerListener() {
            @Override public void onPresented() { calls.add("presented"); }
            @Override public void onClosed() { calls.add("closed"); }
        });
        IntentFilter filter = new IntentFilter(BannerBroadcastReceiver.ACTION_BANNER_PRESENTED);
        filter.addAction(BannerBroadcastReceiver.ACTION_BANNER_CLOSED);
        // Registered for the two banner actions only, so the broadcast named other below does not
        // reach the listener.
        context.registerReceiver(receiver, filter, Context.RECEIVER_NOT_EXPORTED);

        context.sendBroadcast(BannerBroadcastReceiver.createBannerPresentedIntent());
        context.sendBroadcast(BannerBroadcastReceiver.createBannerClosedIntent());
        context.sendBroadcast(new android.content.Intent("other"));
        // Broadcasts are delivered on the main looper, so it is idled before the calls are
        // checked.
        ShadowLooper.idleMainLooper();

        assertEquals(List.of("presented", "closed"), calls);
    }

    @Test
    public void bannerJsonGivesItsPageAndThePageShowsInAFragment() {
        String json = "{\"trigger\":\"app_start\",\"page\":" + String.format(PAGE, "color_as_background") + "}";
        TemplateBanner banner = TemplateBanner.fromJson(json, new Gson());
        // getItem returns the parsed page, cast to BasePage to reach its fragment.
        BasePage page = (BasePage) banner.getPage().getItem();
        assertTrue(page instanceof ColorAsBackgroundPage);

        LinearLayout view = show(page);
        // Child 0 is the header, 1 the description and 2 the button.
        assertEquals("Sale", ((TextView) view.getChildAt(0)).getText().toString());
        assertEquals("Shop", ((TextView) view.getChildAt(2)).getText().toString());
        assertEquals(View.VISIBLE, view.getVisibility());
    }

    @Test
    public void aPageWhoseButtonIsDisabledShowsNoButton() {
        String page = String.format(PAGE, "color_as_background")
                .replace("\"is_enabled\":true,\"text\"", "\"is_enabled\":false,\"text\"");
        LinearLayout view = show((BasePage) TemplateBanner.fromJson("{\"page\":" + page + "}", new Gson()).getPage().getItem());
        // With the button disabled, only the header and description remain as children.
        assertEquals(2, view.getChildCount());
        assertEquals("Up to 50%", ((TextView) view.getChildAt(1)).getText().toString());
    }

    private static LinearLayout show(BasePage page) {
        FragmentActivity activity = Robolectric.setupActivity(FragmentActivity.class);
        Fragment fragment = page.getFragment();
        // commitNow runs the transaction at once, so the fragment's view exists when it is
        // returned.
        activity.getSupportFragmentManager().beginTransaction().add(android.R.id.content, fragment).commitNow();
        return (LinearLayout) fragment.getView();
    }

    @Test
    public void aPageWithoutCloseButtonShowsAndOneMissingARequiredPartGivesNoPage() {
        String page = String.format(PAGE, "color_as_background");
        // Removing the close_button block together with its trailing comma keeps the JSON valid.
        String noClose = page.replace("\"close_button\":{\"is_enabled\":true,\"alignment\":\"left\"},", "");
        LinearLayout view = show((BasePage) TemplateBanner.fromJson("{\"page\":" + noClose + "}", new Gson()).getPage().getItem());
        assertEquals("Sale", ((TextView) view.getChildAt(0)).getText().toString());

        // The regex takes the button block up to its first closing brace, which is the whole block
        // since it has no nested object; close_button is not matched because a quote must come
        // right before button.
        String noButton = page.replaceAll("\"button\":\\{[^}]*\\},", "");
        // Header and button are both required: without either one, getPage is null even though the
        // banner itself parses.
        assertNull(TemplateBanner.fromJson("{\"page\":" + noButton + "}", new Gson()).getPage());
        String noHeader = page.replaceAll("\"header\":\\{[^}]*\\},", "");
        assertNull(TemplateBanner.fromJson("{\"page\":" + noHeader + "}", new Gson()).getPage());
    }

    @Test
    public void bannerWithUnknownPageTypeGivesNoPage() {
        String json = "{\"page\":" + String.format(PAGE, "carousel") + "}";
        // An unknown type such as carousel makes fromJson return null for the whole banner, not
        // just a null page.
        assertNull(TemplateBanner.fromJson(json, new Gson()));
    }
}
