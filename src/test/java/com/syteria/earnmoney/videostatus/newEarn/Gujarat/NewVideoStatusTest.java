/*
 * Tests the tabbed video list screen against a local content server rooted at a folder of stubs.
 * Each of the twelve tabs must load a two-item grid with thumbnails. Tapping the second item opens
 * DisplayActivity after storing that clip's URL and image in AdConfig. A list folder without the
 * expected file, an empty root, or a stopped server each produce a NETWORK FAIL toast and leave no
 * loading dialog. Every adapter must also tolerate rebinding a recycled row after its list was
 * emptied.
 */
package com.syteria.earnmoney.videostatus.newEarn.Gujarat;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.graphics.drawable.BitmapDrawable;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import com.syteria.earnmoney.videostatus.AppTest;
import com.syteria.earnmoney.videostatus.PlaceCom.AdConfig;
import com.syteria.earnmoney.videostatus.cashspin.adapter.*;
import com.syteria.earnmoney.videostatus.dailyearn.DisplayActivity;
import com.syteria.earnmoney.videostatus.dailyearn.cashspin.R;

import contentserver.ContentServer;

import org.junit.After;
import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TemporaryFolder;
import org.robolectric.shadows.ShadowToast;

import java.io.File;

public class NewVideoStatusTest extends AppTest {
    /**
     * Supplies the empty folders for the failing-server cases; JUnit deletes them after each test.
     */
    @Rule
    public TemporaryFolder folder = new TemporaryFolder();
    private ContentServer server;

    /**
     * Stops whichever server a test left running, even after a failed assertion.
     */
    @After
    public void stop() {
        if (server != null) {
            server.stop();
        }
    }

    @Test
    public void eachOfTheTwelveTabsShowsItsGridAndATapOpensThatVideo() throws Exception {
        // Folder names under /Webservice in tab order, so lists[tab] names the list that the tab
        // at that index must load.
        String[] lists = {"Bella_example", "Alice_example", "Full_Screen", "comedys", "Gujarati", "Home", "Diana_example",
                "Emma_example", "Fiona_example", "Grace_example", "Clara_example", "duet_videos"};
        server = startContent(new File("stubs/content"));
        NewVideoStatus screen = open(NewVideoStatus.class);
        ViewGroup tabs = (ViewGroup) ((ViewGroup) screen.findViewById(R.id.tabs)).getChildAt(0);
        assertEquals(12, tabs.getChildCount());
        final View pager = screen.findViewById(R.id.container);
        for (int tab = 0; tab < 12; tab++) {
            tabs.getChildAt(tab).performClick();
            // Waits until both grid items exist and the second has a decoded bitmap, so the tap
            // acts on a fully loaded list.
            waitFor(() -> views(pager, R.id.sadvideo).size() == 2
                    && ((ImageView) views(pager, R.id.sadvideo).get(1)).getDrawable() instanceof BitmapDrawable);
            ((View) views(pager, R.id.sadvideo).get(1).getParent()).performClick();
            assertEquals(DisplayActivity.class.getName(), nextStartedClass());
            assertEquals(server.url("/Webservice/" + lists[tab] + "/clip2.mp4"), AdConfig.selectedVideoUrl);
            assertEquals(server.url("/Webservice/" + lists[tab] + "/clip2.png"), AdConfig.selectedVideoImage);
        }
    }

    @Test
    public void anAnswerWithoutTheListOrNoneSaysNetworkFailAndEndsTheLoading() throws Exception {
        // Only Webservice/Home exists and it holds no list file, so the server answers but without
        // the list.
        assertTrue(folder.newFolder("Webservice", "Home").isDirectory());
        server = startContent(folder.getRoot());
        open(NewVideoStatus.class);
        waitFor(() -> "NETWORK FAIL".equals(String.valueOf(ShadowToast.getTextOfLatestToast())));
        assertNull(dialog());

        ShadowToast.reset();
        server.stop();
        server = startContent(folder.newFolder("empty"));
        open(NewVideoStatus.class);
        waitFor(() -> "NETWORK FAIL".equals(String.valueOf(ShadowToast.getTextOfLatestToast())));
        assertNull(dialog());

        ShadowToast.reset();
        server.stop();
        // With the server stopped, the request gets no answer at all and must fail the same way.
        open(NewVideoStatus.class);
        waitFor(() -> "NETWORK FAIL".equals(String.valueOf(ShadowToast.getTextOfLatestToast())));
        assertNull("no server answers", dialog());
    }

    @Test
    public void aRecycledRowOfAShrunkListBindsNothing() {
        for (Class<?> type : new Class<?>[] {ClipVideoAdapter.class, EarnVideoAdapter.class, FeedListAdapter.class,
                FeedVideoAdapter.class, GridVideoAdapter.class, ItemListAdapter.class, PlayVideoAdapter.class,
                ReelVideoAdapter.class, ShortVideoAdapter.class, ThumbVideoAdapter.class, TrendVideoAdapter.class,
                VideoListAdapter.class}) {
            recycleARowOfAnEmptiedList(type);
        }
    }
}
