/*
 * Tests ImageDetailActivity, the photo viewer opened on album a004. It shows that album and the
 * ones after it in the pager vg_img and appends four more albums as the current photo nears the
 * end. It also saves the shown photo, locks the pager behind an ad countdown after the free views,
 * and keeps a countdown working when another viewer is destroyed. State is shared through static
 * fields: BFYNewsView's view counters, BeautyPicDetailDataUtil's photo list and
 * ImageDetailActivity.lastClickTime, and viewer resets the counters before each start.
 */
package com.raldator.bfynewslibrary.beautypic;

import static com.raldator.bfynewslibrary.beautypic.BeautyPicListTest.waitFor;
import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.content.Intent;
import android.net.Uri;
import android.os.Environment;
import android.view.View;
import android.widget.TextView;

import com.blankj.utilcode.util.AppUtils;
import com.example.bloodpressurerecordapplication.TestApp;
import com.raldator.bfynewslibrary.R;
import com.raldator.bfynewslibrary.beautypic.activity.ImageDetailActivity;
import com.raldator.bfynewslibrary.beautypic.util.BeautyPicDetailDataUtil;
import com.raldator.bfynewslibrary.news.BFYNewsView;

import org.junit.AfterClass;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowToast;

import java.io.File;
import java.net.URL;
import java.nio.file.Files;

@RunWith(RobolectricTestRunner.class)
public class BeautyPicViewerTest {

    @BeforeClass
    public static void startServer() {
        BeautyPicListTest.startServer();
    }

    @AfterClass
    public static void stopServer() {
        BeautyPicListTest.stopServer();
    }

    // Opens the viewer as the album list does: a004..a007, then a008..a011 once page 0 shows.
    private static ImageDetailActivity open(int freeViews) throws InterruptedException {
        return viewer(freeViews, true).get();
    }

    // A viewer that is not shown lays out no pages, so none reads the album that a later one replaces.
    private static ActivityController<ImageDetailActivity> viewer(int freeViews, boolean shown) throws InterruptedException {
        // The view count is static and survives earlier tests, so it is zeroed here; freeViews
        // sets how many views are free before the lock.
        BFYNewsView.lookMvNum = 0;
        BFYNewsView.freeLookMvNum = freeViews;
        // a004 is the first album the list shows, so the viewer opens the way a tap on it would.
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), ImageDetailActivity.class).putExtra("img_id", "a004");
        ActivityController<ImageDetailActivity> viewer = Robolectric.buildActivity(ImageDetailActivity.class, intent);
        if (shown) {
            viewer.setup();
            // 23 photos cover a004 to a011, with a008's first photo at index 11.
            assertTrue(waitFor(() -> BeautyPicDetailDataUtil.getPhotos().size() == 23));
        } else { // the first four albums load; the rest would wait for page 0 to show
            // create() alone does not resume or lay out the activity, so a set adapter is the only
            // sign that the first albums are loaded.
            viewer.create();
            assertTrue(waitFor(() -> viewer.get().vg_img.getAdapter() != null));
        }
        return viewer;
    }

    private static String photo(int i) {
        // Strips the server's base URL, so assertions compare paths and do not depend on the port.
        return BeautyPicDetailDataUtil.getPhotos().get(i).substring(BeautyPicListTest.server.baseUrl().length());
    }

    private static String toast() { // ToastUtils shows its own view
        return ((TextView) ShadowToast.getLatestToast().getView().findViewById(android.R.id.message)).getText().toString();
    }

    @Test
    public void showsTheAlbumAndTheFollowingOnesAndAppendsNearTheEnd() throws Exception {
        ImageDetailActivity activity = open(30);
        assertEquals("/img/a004-1.png", photo(0));
        assertEquals("/img/a008-1.png", photo(11));
        activity.vg_img.setCurrentItem(7, false); // 16 left: no load
        // A load that must not happen can't be awaited, so real time and looper time are both
        // given before the count is checked.
        Thread.sleep(500);
        TestApp.idle(500);
        assertEquals(23, BeautyPicDetailDataUtil.getPhotos().size());
        activity.vg_img.setCurrentItem(8, false); // 15 left: a012..a015
        // From index 8, 23 - 8 = 15 photos remain, and that triggers the load; from index 7, 16
        // remain and nothing loads. The new total of 36 adds 13 photos for a012 to a015.
        assertTrue(waitFor(() -> activity.vg_img.getAdapter().getItemCount() == 36));
        assertEquals("/img/a012-1.png", photo(23));
    }

    @Test
    public void downloadSavesTheShownPictureToTheAppFolder() throws Exception {
        ImageDetailActivity activity = open(30);
        activity.vg_img.setCurrentItem(1, false);
        // Granted before the tap, because saving writes to external storage.
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.WRITE_EXTERNAL_STORAGE);
        TestApp.tap(activity.findViewById(R.id.tv_download));
        File dir = new File(Environment.getExternalStorageDirectory(), AppUtils.getAppName());
        assertTrue(waitFor(() -> ShadowToast.shownToastCount() == 1)); // shown once the copy is done
        // Takes the first file in the app folder as the saved one.
        File saved = dir.listFiles()[0];
        // Item 1 is a004's second photo, so the saved bytes must equal what the server serves for
        // a004-2.
        byte[] served = new URL(BeautyPicListTest.server.baseUrl() + "/img/a004-2.png").openStream().readAllBytes();
        assertArrayEquals(served, Files.readAllBytes(saved.toPath()));
        assertEquals("图片保存成功", toast());
        // The first broadcast is the media scan for the saved file.
        Intent scan = shadowOf(RuntimeEnvironment.getApplication()).getBroadcastIntents().get(0);
        assertEquals(Uri.fromFile(saved), scan.getData()); // the media scan

        // A picture that can't be fetched: the wait ends with the failure toast.
        BeautyPicDetailDataUtil.photoDetailBean.getDetail().getAlbum().getPhotos().get(1).url = BeautyPicListTest.server.baseUrl() + "/img/missing.jpg";
        ImageDetailActivity.lastClickTime = 0; // the tap guard reads the wall clock
        TestApp.tap(activity.findViewById(R.id.tv_download));
        assertTrue(waitFor(() -> ShadowToast.shownToastCount() == 2));
        assertEquals("图片保存失败，请重试。", toast());
        // The wait dialog is dismissed after a failure as well as after a success.
        assertFalse(activity.mWaitDialog.isShowing());
    }

    @Test
    public void afterTheFreeViewsALockCountsDownAndNoRewardKeepsIt() throws Exception {
        ImageDetailActivity activity = open(2); // page 0 shown: one view
        // With two free views the lock stays hidden after the first view.
        assertEquals(View.GONE, activity.cl_look_ad.getVisibility());
        activity.vg_img.setCurrentItem(1, false);
        TestApp.idle(1000);
        // Showing page 1 is the second view, which reaches the limit of two, so the lock shows and
        // swiping is disabled.
        assertEquals(View.VISIBLE, activity.cl_look_ad.getVisibility());
        assertFalse(activity.vg_img.isUserInputEnabled());
        // The lock text is formatted with 5, the countdown's starting value.
        assertEquals(activity.getString(R.string.loog_ad, 5), activity.tv_look_ad.getText().toString());
        String netError = activity.getString(R.string.net_error);

        TestApp.tap(activity.tv_look_ad); // the ad stand-in gives no reward
        assertEquals(netError, toast());
        // Without a reward the lock stays up.
        assertEquals(View.VISIBLE, activity.cl_look_ad.getVisibility());

        // The count taken here lets the next check see exactly one new toast.
        int toasts = ShadowToast.shownToastCount();
        activity.vg_img.setCurrentItem(2, false); // the countdown starts again and runs out
        // Seven seconds cover the five-second countdown; when it runs out the same network-error
        // toast shows and the lock remains.
        TestApp.idle(7000);
        assertEquals(toasts + 1, ShadowToast.shownToastCount());
        assertEquals(netError, toast());
        assertEquals(View.VISIBLE, activity.cl_look_ad.getVisibility());
    }

    @Test
    public void aViewerKeepsItsCountdownWhenAnEarlierOneCloses() throws Exception {
        // The first viewer is only created, so it lays out no pages.
        ActivityController<ImageDetailActivity> first = viewer(2, false);
        ImageDetailActivity second = open(2);
        // Destroying the earlier viewer must not stop or clear the second viewer's countdown.
        first.destroy();
        second.vg_img.setCurrentItem(1, false);
        TestApp.idle(1000);
        assertEquals(second.getString(R.string.loog_ad, 5), second.tv_look_ad.getText().toString());
        // Reset because an earlier tap in the same run may still fall inside the guard's window.
        ImageDetailActivity.lastClickTime = 0;
        TestApp.tap(second.tv_look_ad);
        assertEquals(second.getString(R.string.net_error), toast());
    }
}
