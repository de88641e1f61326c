/*
 * Records the device screen into an MP4 file from a foreground service. onCreate reads the default
 * display's size into shared static fields and its density and rotation into instance fields, then
 * goes foreground with a notification. onStartCommand takes the projection grant from the
 * "INTENT_DATA" extra and builds a timestamped path under DCIM/Gifty, creating an empty entry
 * there. It then configures the MediaRecorder and mirrors the screen onto the recorder's input
 * surface through a virtual display. onDestroy posts the saved path over EventBus, has the media
 * scanner index it, and then releases the recorder, display and projection.
 */
package com.dramebex.gifty.recorder;

import android.app.Notification;
import android.app.NotificationChannel;
import android.app.NotificationManager;
import android.app.Service;
import android.content.ContentResolver;
import android.content.ContentValues;
import android.content.Context;
import android.content.Intent;
import android.hardware.display.VirtualDisplay;
import android.media.CamcorderProfile;
import android.media.MediaRecorder;
import android.media.MediaScannerConnection;
import android.media.projection.MediaProjection;
import android.media.projection.MediaProjectionManager;
import android.net.Uri;
import android.os.Build;
import android.os.Environment;
import android.os.IBinder;
import android.provider.MediaStore;
import android.text.TextUtils;
import android.util.DisplayMetrics;
import android.util.SparseIntArray;
import android.view.Surface;
import android.view.WindowManager;

import androidx.annotation.Nullable;
import androidx.core.app.NotificationCompat;

import com.dramebex.gifty.R;

import events.RecordingSavedEvent;

import java.io.File;
import java.io.FileOutputStream;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;

import org.greenrobot.eventbus.EventBus;

public class ScreenRecordService extends Service {

    public String outputPath;
    public int screenDensity;
    public int displayRotation;
    public final MediaRecorder mediaRecorder = new MediaRecorder();
    @Nullable public MediaProjection mediaProjection;
    @Nullable public VirtualDisplay virtualDisplay;
    /**
     * Maps display rotation to the orientation hint stored in the MP4; for example ROTATION_0
     * yields 90 degrees and ROTATION_270 yields 180.
     */
    public static final SparseIntArray orientationHints = new SparseIntArray();
    public String fileName;
    /**
     * These defaults hold only until onCreate overwrites them with the real display size; being
     * static, they are shared by every instance.
     */
    public static int screenWidth = 720;
    public static int screenHeight = 1280;

    static {
        orientationHints.append(Surface.ROTATION_0, 90);
        orientationHints.append(Surface.ROTATION_90, 0);
        orientationHints.append(Surface.ROTATION_180, 270);
        orientationHints.append(Surface.ROTATION_270, 180);
    }

    public ScreenRecordService() {
        new SimpleDateFormat("yyyy_MM_dd-hh:mm", Locale.getDefault());
    }

    @Nullable
    @Override
    public IBinder onBind(Intent intent) {
        return null;
    }

    @Override
    public void onCreate() {
        super.onCreate();

        DisplayMetrics displayMetrics = new DisplayMetrics();
        WindowManager windowManager = (WindowManager)getSystemService(Context.WINDOW_SERVICE);
        // getRealMetrics reports the full display area, including system decoration, so the
        // recording covers the whole screen.
        windowManager.getDefaultDisplay().getRealMetrics(displayMetrics);
        this.screenDensity = displayMetrics.densityDpi;
        screenHeight = displayMetrics.heightPixels;
        screenWidth = displayMetrics.widthPixels;
        this.displayRotation = windowManager.getDefaultDisplay().getRotation();

        String notificationTitle = getString(R.string.screen_recording_title);
        String notification_body = getString(R.string.screen_recording_desc);
        // Stays empty below API 26, where NotificationCompat ignores the channel id.
        String NOTIFICATION_CHANNEL_ID = "";


        //  Create the persistent notification//
        NotificationManager notificationManager = (NotificationManager) getSystemService(NOTIFICATION_SERVICE);
        if (Build.VERSION.SDK_INT >= 26) {
            String channelName = getString(R.string.default_notification_channel_name);
            NOTIFICATION_CHANNEL_ID = getString(R.string.default_notification_channel_id);

            // The channel is built with high importance and lowered to default before it is
            // registered, so default is what the system records.
            NotificationChannel channel = new NotificationChannel(NOTIFICATION_CHANNEL_ID, channelName, NotificationManager.IMPORTANCE_HIGH);
            channel.setImportance(NotificationManager.IMPORTANCE_DEFAULT);
            channel.setLockscreenVisibility(Notification.VISIBILITY_PRIVATE);
            notificationManager.createNotificationChannel(channel);
        }

        NotificationCompat.Builder notificationBuilder = new NotificationCompat.Builder(this, NOTIFICATION_CHANNEL_ID);

        notificationBuilder.setContentTitle(notificationTitle);
        notificationBuilder.setContentText(notification_body);
        notificationBuilder.setSmallIcon(R.drawable.ic_stat_onesignal_default);
        notificationBuilder.setPriority(NotificationCompat.PRIORITY_DEFAULT);
        notificationBuilder.setCategory(NotificationCompat.CATEGORY_SERVICE);
        Notification notification = notificationBuilder.build();

        // Keeps the service in the foreground with notification id 101 for as long as it records.
        startForeground(101, notification);

    }

    @Override
    public void onDestroy() {
        // outputPath is set only once onStartCommand has got past the projection check, so a
        // service that never recorded posts and scans nothing.
        if (outputPath != null && !TextUtils.isEmpty(outputPath)) {
            EventBus.getDefault().post(new RecordingSavedEvent(outputPath));

            // API 29 and above index the path through MediaScannerConnection; older releases
            // broadcast a scan intent for a file Uri.
            if (Build.VERSION.SDK_INT > Build.VERSION_CODES.P) {
                MediaScannerConnection.scanFile(this, new String[]{outputPath}, null, null);
            } else {
                Intent mediaScanIntent = new Intent(Intent.ACTION_MEDIA_SCANNER_SCAN_FILE);
                Uri contentUri = Uri.fromFile(new File(outputPath));
                mediaScanIntent.setData(contentUri);
                sendBroadcast(mediaScanIntent);
            }

        }

        // stop throws when the recorder never started, for example after an early return or a
        // failed setup, so the exception is swallowed to let release still run.
        try {
            mediaRecorder.stop();
        } catch (Exception e) {
            //no-op
        }
        // After release the final recorder cannot be used again, so this service instance cannot
        // record a second time.
        mediaRecorder.reset();
        mediaRecorder.release();
        if (virtualDisplay != null) {
            virtualDisplay.release();
        }
        if (mediaProjection != null) {
            mediaProjection.stop();
        }
        super.onDestroy();
    }

    @Override
    public int onStartCommand(Intent intent, int flags, int startId)
    {
        super.onStartCommand(intent, flags, startId);
        // A null intent, as delivered when the system restarts a sticky service, carries no
        // projection grant, so nothing is recorded and the service stays alive.
        if (intent == null || intent.getParcelableExtra("INTENT_DATA") == null) {
            return START_STICKY;
        }

        try {
            // These locals shadow the static fields with the values measured in onCreate.
            int screenWidth = ScreenRecordService.screenWidth;
            int screenHeight = ScreenRecordService.screenHeight;
            MediaProjectionManager projectionManager = (MediaProjectionManager) getSystemService(Context.MEDIA_PROJECTION_SERVICE);
            // -1 is Activity.RESULT_OK, passed along with the grant data returned by the system's
            // capture consent screen.
            this.mediaProjection = projectionManager.getMediaProjection(-1, (Intent) intent.getParcelableExtra("INTENT_DATA"));

            // The timestamp runs down to milliseconds, so two recordings started within the same
            // second still get distinct names.
            fileName = "Gifty-" + new SimpleDateFormat("yyyy-MM-dd-HH-mm-ss-SSS", Locale.getDefault()).format(new Date());
            String mediaStoreDirectory = Environment.getExternalStorageDirectory().toString() + File.separator + Environment.DIRECTORY_DCIM + File.separator + "Gifty" + File.separator;
            outputPath = mediaStoreDirectory + fileName + ".mp4";


            // On API 29 and above a MediaStore row is inserted under DCIM/Gifty and its stream
            // opened and closed to create the entry. Older releases create the directory and an
            // empty file directly.
            if (Build.VERSION.SDK_INT > Build.VERSION_CODES.P) {
                ContentResolver resolver = getContentResolver();

                ContentValues contentValues = new ContentValues();
                contentValues.put(MediaStore.MediaColumns.DISPLAY_NAME, fileName);
                contentValues.put(MediaStore.MediaColumns.MIME_TYPE, "video/mp4");
                contentValues.put(MediaStore.MediaColumns.RELATIVE_PATH, Environment.DIRECTORY_DCIM + File.separator + "Gifty");
                Uri videoUri = resolver.insert(MediaStore.Video.Media.EXTERNAL_CONTENT_URI, contentValues);

                resolver.openOutputStream(videoUri).close();

            } else {
                String mediaStorePublicDirectory = Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_DCIM).toString() + File.separator + "Gifty" + File.separator;

                File destinationDir = new File(mediaStorePublicDirectory);
                if (!destinationDir.exists()) {
                    destinationDir.mkdirs();
                }

                File file = new File(mediaStorePublicDirectory, this.fileName + ".mp4");
                new FileOutputStream(file).close();

            }

            // The path is announced as soon as the file exists, and onDestroy posts it again when
            // recording ends.
            if (!TextUtils.isEmpty(outputPath)) {
                EventBus.getDefault().post(new RecordingSavedEvent(outputPath));
            }

            // The SURFACE source makes the recorder take frames from its own input surface rather
            // than a camera.
            this.mediaRecorder.setVideoSource(MediaRecorder.VideoSource.SURFACE);
            this.mediaRecorder.setOutputFile(this.outputPath);

            // The QUALITY_HIGH camcorder profile supplies the frame rate, bit rate and codec. Its
            // frame size is replaced a few lines later by the screen size.
            CamcorderProfile camcorderProfile = CamcorderProfile.get(CamcorderProfile.QUALITY_HIGH);
            mediaRecorder.setOutputFormat(MediaRecorder.OutputFormat.MPEG_4);
            mediaRecorder.setVideoFrameRate(camcorderProfile.videoFrameRate);
            mediaRecorder.setVideoSize(camcorderProfile.videoFrameWidth, camcorderProfile.videoFrameHeight);
            mediaRecorder.setVideoEncodingBitRate(camcorderProfile.videoBitRate);
            mediaRecorder.setVideoEncoder(camcorderProfile.videoCodec);
            mediaRecorder.setVideoSize(screenWidth, screenHeight);
            // Uses the rotation captured in onCreate, so rotating the device mid-recording does
            // not change the hint.
            int sensorOrientation = orientationHints.get(this.displayRotation);
            mediaRecorder.setOrientationHint(sensorOrientation);

            // getSurface is valid only after prepare, so prepare must come before the surface is
            // handed to the virtual display.
            mediaRecorder.prepare();

            Surface createSurface = this.mediaRecorder.getSurface();
            // When the projection is stopped from outside, the callback calls stopSelf, and
            // onDestroy then finalises the file.
            MediaProjection mMediaProjection = this.mediaProjection;
            // Android 14 refuses a target-34 app a virtual display until a callback is
            // registered; the service ends when the projection is stopped.
            mMediaProjection.registerCallback(new MediaProjection.Callback() {
                @Override
                public void onStop() {
                    stopSelf();
                }
            }, null);
            // The virtual display renders the screen at the measured size and density straight
            // into the recorder's surface.
            this.virtualDisplay = mMediaProjection.createVirtualDisplay("Screen Record", screenWidth, screenHeight, this.screenDensity, 16, createSurface, null, null);

            this.mediaRecorder.setPreviewDisplay(this.mediaRecorder.getSurface());
            // Encoding begins here, and frames keep flowing until onDestroy stops the recorder.
            this.mediaRecorder.start();

        } catch (Exception e) {
            // Any setup failure drops the foreground state and stops the service. Returning
            // START_NOT_STICKY keeps the system from restarting it without a grant.
            e.printStackTrace();
            stopForeground(true);
            stopSelf();
            return START_NOT_STICKY;
        }
        return START_STICKY;
    }

}
