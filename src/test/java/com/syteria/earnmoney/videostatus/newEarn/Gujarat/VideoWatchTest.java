/*
 * Checks the video browser. For each of four bottom navigation items it shows the category title
 * and loads a two-clip grid from a local content server backed by stubs/content. A tap on a clip
 * starts DisplayActivity and leaves that clip's video, image and title in AdConfig. An answer
 * without the list, or no answer at all, must give a NETWORK FAIL toast and leave no dialog. The
 * same recycled-row check is also run on four video adapters.
 */
package com.syteria.earnmoney.videostatus.newEarn.Gujarat;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;

import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.syteria.earnmoney.videostatus.AppTest;
import com.syteria.earnmoney.videostatus.PlaceCom.AdConfig;
import com.syteria.earnmoney.videostatus.dailyearn.DisplayActivity;
import com.syteria.earnmoney.videostatus.dailyearn.adapters.AtiitudeVideoAdapter;
import com.syteria.earnmoney.videostatus.dailyearn.adapters.KannadVideoAdapter;
import com.syteria.earnmoney.videostatus.dailyearn.adapters.LoveVideoAdapter;
import com.syteria.earnmoney.videostatus.dailyearn.adapters.SadVideoAdapter;
import com.syteria.earnmoney.videostatus.dailyearn.cashspin.R;

import contentserver.ContentServer;

import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TemporaryFolder;
import org.robolectric.shadows.ShadowToast;

import java.io.File;

public class VideoWatchTest extends AppTest {
    /**
     * TemporaryFolder gives each test a new empty directory; served as content, it holds no video
     * list.
     */
    @Rule
    public TemporaryFolder folder = new TemporaryFolder();

    @Test
    public void eachCategoryShowsItsGridWithNamesAndATapOpensThatVideo() throws Exception {
        // Titles, spelled as the screen shows them, and server folders are paired by navigation
        // index. For example, item 3 shows "Kannad Video" but reads from "Bhojpuri Video/Bhojpuri
        // Full Screen Video".
        String[] titles = {"Hindi Video", "Gujrati Video", "Engilsh Video", "Kannad Video"};
        String[] folders = {"Hindi Video/Hindi FullScreen Video", "Gujarati Video/Gujarati Attitude Video",
                "English Video/English FullScreen Video", "Bhojpuri Video/Bhojpuri Full Screen Video"};
        ContentServer server = startContent(new File("stubs/content"));
        VideoWatch screen = open(VideoWatch.class);
        ViewGroup navigation = screen.findViewById(R.id.navigation);
        final View frame = screen.findViewById(R.id.frame_container);
        for (int item = 0; item < 4; item++) {
            navigation.getChildAt(item).performClick();
            assertEquals(titles[item], ((TextView) screen.findViewById(R.id.catName)).getText().toString());
            // The grid is filled only after the server answers, so the test waits until the frame
            // holds exactly two kplay views.
            waitFor(() -> views(frame, R.id.kplay).size() == 2);
            assertEquals("clip1", ((TextView) views(frame, R.id.kplay).get(0)).getText().toString());
            ((View) views(frame, R.id.kplay).get(1).getParent()).performClick();
            // The click on the second row's parent must start DisplayActivity and leave clip2's
            // video, image and title in AdConfig's static fields.
            assertEquals(DisplayActivity.class.getName(), nextStartedClass());
            // Each expected URL is the server address plus /app/Video Category/, the category
            // folder and the clip file. For item 0 it ends in Hindi Video/Hindi FullScreen
            // Video/clip2.mp4.
            assertEquals(server.url("/app/Video Category/" + folders[item] + "/clip2.mp4"), AdConfig.selectedVideoUrl);
            assertEquals(server.url("/app/Video Category/" + folders[item] + "/clip2.png"), AdConfig.selectedVideoImage);
            assertEquals("clip2", AdConfig.selectedVideoTitle);
        }
        server.stop();
    }

    @Test
    public void anAnswerWithoutTheListOrNoneSaysNetworkFailAndEndsTheLoading() throws Exception {
        ContentServer server = startContent(folder.getRoot());
        open(VideoWatch.class);
        // String.valueOf turns a missing toast into "null", so the comparison can run before any
        // toast appears.
        waitFor(() -> "NETWORK FAIL".equals(String.valueOf(ShadowToast.getTextOfLatestToast())));
        assertNull(dialog());

        // Resetting the toasts lets the second wait see only a toast from the second opening.
        ShadowToast.reset();
        // With the server stopped, the second opening gets no answer at all.
        server.stop();
        open(VideoWatch.class);
        waitFor(() -> "NETWORK FAIL".equals(String.valueOf(ShadowToast.getTextOfLatestToast())));
        assertNull("no server answers", dialog());
    }

    @Test
    public void aRecycledRowOfAShrunkListBindsNothing() {
        for (Class<?> type : new Class<?>[] {AtiitudeVideoAdapter.class, KannadVideoAdapter.class,
                LoveVideoAdapter.class, SadVideoAdapter.class}) {
            recycleARowOfAnEmptiedList(type);
        }
    }
}
