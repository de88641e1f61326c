/*
 * Shows a post's winners and lets the user keep the result as a screenshot or a recording. While
 * the storage request is open, a screenshot waits in pendingBitmap and pendingShare, and
 * ScreenshotSaver does the saving or sharing either way. One button toggles recording: consent
 * comes back through onActivityResult, ScreenRecordService records, and the saved path arrives as
 * a RecordingSavedEvent while the activity is registered.
 */
package com.dramebex.gifty.ui.rule;

import android.Manifest;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.media.projection.MediaProjectionManager;
import android.os.Build;
import android.os.Bundle;
import android.widget.Button;
import android.widget.Toast;

import androidx.appcompat.app.AppCompatActivity;
import androidx.core.app.ActivityCompat;
import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.dramebex.gifty.R;
import com.dramebex.gifty.model.ResultHeaderModel;
import com.dramebex.gifty.model.response.PostInfoResponseModel;
import com.dramebex.gifty.recorder.ScreenRecordService;

import app.coin.ScreenshotSaver;
import app.permission.PermissionResult;
import app.ui.adapter.GiveawayResultAdapter;
import events.RecordingSavedEvent;

import java.util.ArrayList;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * Lists the winners of the post under "KEY_POST"; saves or shares a screenshot of the list and
 * records the screen through ScreenRecordService.
 */
public class GiveawayResultActivity extends AppCompatActivity {
    /**
     * Request codes that tell the permission result and the capture result apart.
     */
    public static final int REQUEST_STORAGE = 1;
    public static final int REQUEST_RECORD = 2;
    public RecyclerView list;
    public Button recordButton;
    public Bitmap pendingBitmap;
    public boolean pendingShare;
    public boolean recording;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_giveaway_result);
        // The extra must be present and carry a winner list; a null post or a null list throws
        // below.
        PostInfoResponseModel post = (PostInfoResponseModel) getIntent().getSerializableExtra("KEY_POST");
        ArrayList<Object> items = new ArrayList<>();
        // The adapter gets mixed types: a header model first, then the winners, then a String
        // heading followed by the alternates, only when there are any.
        items.add(new ResultHeaderModel());
        items.addAll(post.getWinnerList());
        if (post.getAlternativeWinnerList() != null && !post.getAlternativeWinnerList().isEmpty()) {
            items.add(getString(R.string.giveaway_result_alternatives));
            items.addAll(post.getAlternativeWinnerList());
        }
        list = findViewById(R.id.result_list);
        list.setLayoutManager(new LinearLayoutManager(this));
        list.setAdapter(new GiveawayResultAdapter(this, items));
        findViewById(R.id.result_btn_save).setOnClickListener(v -> screenshot(false));
        findViewById(R.id.result_btn_share).setOnClickListener(v -> screenshot(true));
        recordButton = findViewById(R.id.result_btn_record);
        recordButton.setOnClickListener(v -> record());
        // Paired with the unregister in onDestroy, so events reach only a live screen.
        EventBus.getDefault().register(this);
    }

    @Override
    protected void onDestroy() {
        EventBus.getDefault().unregister(this);
        super.onDestroy();
    }

    /** Draws the list into a bitmap and saves or shares it, asking for storage below API 29. */
    public void screenshot(boolean share) {
        // Sized to the list as it is laid out now and drawn from its current view tree, so only
        // the visible rows appear; a list not yet laid out has size 0, and createBitmap throws.
        pendingBitmap = Bitmap.createBitmap(list.getWidth(), list.getHeight(), Bitmap.Config.ARGB_8888);
        list.draw(new Canvas(pendingBitmap));
        pendingShare = share;
        // From API 29 on, saving needs no storage permission, so the request is made only below
        // it.
        if (Build.VERSION.SDK_INT < 29 && ContextCompat.checkSelfPermission(this,
                Manifest.permission.WRITE_EXTERNAL_STORAGE) != PackageManager.PERMISSION_GRANTED) {
            ActivityCompat.requestPermissions(this, new String[]{Manifest.permission.WRITE_EXTERNAL_STORAGE}, REQUEST_STORAGE);
            return;
        }
        new ScreenshotSaver(this, pendingBitmap, share).accept(new PermissionResult(true, false));
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        if (requestCode == REQUEST_STORAGE) {
            // An interrupted request returns an empty array, which counts as refused.
            boolean granted = grantResults.length > 0 && grantResults[0] == PackageManager.PERMISSION_GRANTED;
            // Uses the bitmap and the share choice kept from screenshot, since the request
            // outlives that call.
            new ScreenshotSaver(this, pendingBitmap, pendingShare).accept(new PermissionResult(granted,
                    ActivityCompat.shouldShowRequestPermissionRationale(this, Manifest.permission.WRITE_EXTERNAL_STORAGE)));
        }
    }

    /** Asks the screen-capture consent, or stops the running recording. */
    public void record() {
        // recording flips only after consent succeeds, so the first press always asks for consent.
        if (recording) {
            stopService(new Intent(this, ScreenRecordService.class));
            recording = false;
            recordButton.setText(R.string.giveaway_result_record);
            return;
        }
        MediaProjectionManager manager = (MediaProjectionManager) getSystemService(MEDIA_PROJECTION_SERVICE);
        startActivityForResult(manager.createScreenCaptureIntent(), REQUEST_RECORD);
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // A refused or cancelled consent leaves recording false and the button unchanged.
        if (requestCode == REQUEST_RECORD && resultCode == RESULT_OK && data != null) {
            // The consent Intent travels to the service as INTENT_DATA; ContextCompat uses a
            // foreground start where the platform requires one.
            ContextCompat.startForegroundService(this,
                    new Intent(this, ScreenRecordService.class).putExtra("INTENT_DATA", data));
            recording = true;
            recordButton.setText(R.string.giveaway_result_stop);
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onRecordingSaved(RecordingSavedEvent event) {
        // Runs on the main thread, as the Toast needs; the saved path fills in the message.
        Toast.makeText(this, getString(R.string.giveaway_result_recorded, event.path), Toast.LENGTH_LONG).show();
    }
}
