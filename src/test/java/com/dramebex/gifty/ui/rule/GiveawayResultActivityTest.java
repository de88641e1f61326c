/*
 * Tests the result screen, opened with a KEY_POST reply that holds two winners and one
 * alternative. It checks the list's rows and backgrounds, sharing and saving a JPEG screenshot,
 * and what happens when storage permission is denied. It also checks screen recording: consent is
 * returned with a Binder wrapping a dynamic proxy, ScreenRecordService is started and run, and
 * stopping it releases the virtual display. Robolectric shadows report the started and stopped
 * services, content inserts, toasts, media recorder state and the drawable each background came
 * from.
 */
package com.dramebex.gifty.ui.rule;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.hardware.Camera;
import android.hardware.display.DisplayManager;
import android.media.CamcorderProfile;
import android.media.projection.IMediaProjection;
import android.net.Uri;
import android.os.Binder;
import android.provider.Settings;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.dramebex.gifty.R;
import com.dramebex.gifty.model.response.PostCommentsModel;
import com.dramebex.gifty.model.response.PostInfoResponseModel;
import com.dramebex.gifty.recorder.ScreenRecordService;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ServiceController;
import org.robolectric.shadows.ShadowCamcorderProfile;
import org.robolectric.shadows.ShadowCamera;
import org.robolectric.shadows.ShadowMediaRecorder;
import org.robolectric.shadows.ShadowToast;

import java.io.InputStream;
import java.lang.reflect.Proxy;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

@RunWith(RobolectricTestRunner.class)
public class GiveawayResultActivityTest {
    GiveawayResultActivity activity;

    /**
     * Builds one comment row with the given username, rank and alternative-winner flag.
     */
    static PostCommentsModel winner(String user, int rank, boolean alternative) {
        PostCommentsModel model = new PostCommentsModel();
        model.setUsername(user);
        model.setRank(rank);
        model.setAlternativeWinner(alternative);
        return model;
    }

    @Before
    public void open() {
        PostInfoResponseModel post = new PostInfoResponseModel();
        post.setWinnerList(Arrays.asList(winner("ana_k", 1, false), winner("tom_b", 2, false)));
        post.setAlternativeWinnerList(Arrays.asList(winner("sam.p", 1, true)));
        activity = Robolectric.buildActivity(GiveawayResultActivity.class, new Intent().putExtra("KEY_POST", post)).setup().get();
    }

    String text(int position, int id) {
        RecyclerView.ViewHolder holder = activity.list.findViewHolderForAdapterPosition(position);
        return ((TextView) holder.itemView.findViewById(id)).getText().toString();
    }

    /**
     * getCreatedFromResId gives the drawable resource that the row's background was inflated from.
     */
    int background(int position) {
        return shadowOf(activity.list.findViewHolderForAdapterPosition(position).itemView.findViewById(R.id.bg_winner)
                .getBackground()).getCreatedFromResId();
    }

    @Test
    public void listsHeaderWinnersAndAlternatives() {
        // Five rows are expected: the Winners header, two winners, the alternatives header and one
        // alternative.
        assertEquals(5, activity.list.getAdapter().getItemCount());
        assertEquals("Winners", text(0, R.id.text));
        assertEquals("ana_k", text(1, R.id.cell_giveaway_winner_txt_username));
        assertEquals("2", text(2, R.id.cell_giveaway_winner_txt_rank));
        // Rank 1 uses bg_winner and rank 2 uses bg_winner_blue.
        assertEquals(R.drawable.bg_winner, background(1));
        assertEquals(R.drawable.bg_winner_blue, background(2));
        assertEquals(activity.getString(R.string.giveaway_result_alternatives), text(3, R.id.text));
        assertEquals("sam.p", text(4, R.id.cell_giveaway_winner_txt_username));
    }

    @Test
    public void shareStartsChooserAndSaveWritesJpeg() throws Exception {
        activity.findViewById(R.id.result_btn_share).performClick();
        Intent chooser = shadowOf(activity).getNextStartedActivity();
        assertEquals(Intent.ACTION_CHOOSER, chooser.getAction());
        // The chooser wraps the send intent, and that intent's EXTRA_STREAM is the screenshot's
        // content URI.
        Uri shot = ((Intent) chooser.getParcelableExtra(Intent.EXTRA_INTENT)).getParcelableExtra(Intent.EXTRA_STREAM);
        try (InputStream in = activity.getContentResolver().openInputStream(shot)) {
            // The bytes 0xFF and 0xD8 are the JPEG start-of-image marker, so the shared file must
            // be a JPEG.
            assertEquals(0xFF, in.read());
            assertEquals(0xD8, in.read());
        }

        activity.findViewById(R.id.result_btn_save).performClick();
        // Index 1 is read because the share step above is expected to have made the first insert.
        assertEquals("image/jpeg", shadowOf(activity.getContentResolver()).getInsertStatements().get(1).getContentValues().get("mime_type"));
        assertEquals(activity.getString(R.string.txt_gallery), ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void storageDenialOpensSettings() {
        // The permission callback is called directly with a denial. It must open the app details
        // settings and insert nothing.
        activity.onRequestPermissionsResult(GiveawayResultActivity.REQUEST_STORAGE,
                new String[]{"android.permission.WRITE_EXTERNAL_STORAGE"}, new int[]{PackageManager.PERMISSION_DENIED});
        assertEquals(Settings.ACTION_APPLICATION_DETAILS_SETTINGS, shadowOf(activity).getNextStartedActivity().getAction());
        assertTrue(shadowOf(activity.getContentResolver()).getInsertStatements().isEmpty());
    }

    /** The consent's screen-capture token, as the system hands it in; it records the calls made on it. */
    static Binder projectionToken(List<String> calls) {
        // attachInterface makes queryLocalInterface return the proxy, so code that turns this
        // Binder into an IMediaProjection gets the proxy in-process. Every method name called on
        // it is added to calls. asBinder returns this Binder, boolean methods return true, int
        // methods return 0, and all others return null.
        Binder binder = new Binder();
        IMediaProjection projection = (IMediaProjection) Proxy.newProxyInstance(IMediaProjection.class.getClassLoader(),
                new Class<?>[]{IMediaProjection.class}, (proxy, method, args) -> {
                    calls.add(method.getName());
                    Class<?> type = method.getReturnType();
                    return method.getName().equals("asBinder") ? binder
                            : type == boolean.class ? Boolean.TRUE : type == int.class ? (Object) 0 : null;
                });
        binder.attachInterface(projection, "android.media.projection.IMediaProjection");
        return binder;
    }

    @Test
    public void recordStartsServiceWithConsentAndStopsIt() {
        activity.findViewById(R.id.result_btn_record).performClick();
        Intent consent = shadowOf(activity).getNextStartedActivityForResult().intent;
        List<String> calls = new ArrayList<>();
        // The token goes under the extra key that the system uses for the media projection.
        Intent data = new Intent().putExtra("android.media.projection.extra.EXTRA_MEDIA_PROJECTION", projectionToken(calls));
        // receiveResult hands RESULT_OK and the data to the activity, as if the consent screen had
        // returned.
        shadowOf(activity).receiveResult(consent, Activity.RESULT_OK, data);
        Intent service = shadowOf(activity).getNextStartedService();
        assertEquals(ScreenRecordService.class.getName(), service.getComponent().getClassName());
        // The service is expected to get the same data intent under INTENT_DATA.
        assertEquals(data, service.getParcelableExtra("INTENT_DATA"));

        Camera.CameraInfo back = new Camera.CameraInfo();
        back.facing = Camera.CameraInfo.CAMERA_FACING_BACK;
        // A back camera and a high-quality camcorder profile are registered so the recorder setup
        // in the service can find them.
        ShadowCamera.addCameraInfo(0, back);
        ShadowCamcorderProfile.addProfile(0, CamcorderProfile.QUALITY_HIGH,
                ShadowCamcorderProfile.createProfile(0, 2, 1, 2, 4000000, 30, 1280, 720, 3, 96000, 44100, 1));
        // The service is built with the intent the activity started, created, and given one start
        // command with flags 0 and start id 1.
        ServiceController<ScreenRecordService> controller = Robolectric.buildService(ScreenRecordService.class, service).create().startCommand(0, 1);
        ScreenRecordService recorder = controller.get();
        ShadowMediaRecorder media = shadowOf(recorder.mediaRecorder);
        assertEquals(ShadowMediaRecorder.STATE_RECORDING, media.getState());
        // The recorder's video width must equal ScreenRecordService.screenWidth, and its output
        // path must be the service's outputPath.
        assertEquals(ScreenRecordService.screenWidth, media.getVideoWidth());
        assertEquals(recorder.outputPath, media.getOutputPath());
        assertEquals(activity.getString(R.string.giveaway_result_recorded, recorder.outputPath), ShadowToast.getTextOfLatestToast());
        DisplayManager displays = (DisplayManager) activity.getSystemService(Context.DISPLAY_SERVICE);
        // The virtual display's id is kept so its release can be checked after the service is
        // destroyed.
        int display = recorder.virtualDisplay.getDisplay().getDisplayId();

        // A second tap on the record button is expected to stop the service and clear the
        // activity's recording flag.
        activity.findViewById(R.id.result_btn_record).performClick();
        assertEquals(ScreenRecordService.class.getName(), shadowOf(activity).getNextStoppedService().getComponent().getClassName());
        assertFalse(activity.recording);
        // The stopped service gives the screen capture back.
        controller.destroy();
        // The display no longer resolves once released, and the projection proxy must have
        // recorded a stop call.
        assertNull(displays.getDisplay(display));
        assertTrue(calls.contains("stop"));
    }
}
