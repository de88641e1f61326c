/*
 * Runs once a storage permission request finishes. When permission is granted it writes the bitmap
 * as a JPEG into DCIM/Screenshots, then either opens a share chooser or shows a saved-to-gallery
 * toast. Android 10 and up write through MediaStore; older versions write a file directly, scan it
 * into the media index and turn it into a FileProvider content URI. When permission is refused,
 * PermissionHelper.onPermissionDenied handles the activity. Errors during the save are rethrown
 * unchecked to the caller of accept.
 */
package app.coin;

import android.app.Activity;
import android.content.ContentResolver;
import android.content.ContentValues;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.media.MediaScannerConnection;
import android.net.Uri;
import android.os.Build;
import android.os.Environment;
import android.provider.MediaStore;
import android.widget.Toast;

import androidx.core.content.FileProvider;

import com.dramebex.gifty.R;
import com.dramebex.gifty.ui.rule.GiveawayResultActivity;

import app.permission.PermissionResult;
import io.reactivex.functions.Consumer;

import java.io.File;
import java.io.FileOutputStream;
import java.io.OutputStream;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;

public final class ScreenshotSaver implements Consumer {
    public final Activity activity;
    public final Bitmap bitmap;
    public final boolean share;

    @Override
    public final void accept(final Object o) {
        try {
            final PermissionResult permissionResult = (PermissionResult)o;
            if (permissionResult.granted) {
                final Context applicationContext = activity.getApplicationContext();
                // The name is precise only to the minute, so two saves in the same minute ask for
                // the same display name. On the file path, the second save overwrites the first.
                final String fileName = "Gifty_" + new SimpleDateFormat("yyyyMMddHHmm", Locale.getDefault()).format(new Date());
                boolean saved = false;
                // Leaving this block early with break save skips both sharing and the toast,
                // because saved stays false.
                save: {
                    Uri uri;
                    OutputStream outputStream;
                    File file;
                    // From API 29 on, the RELATIVE_PATH column places the entry in
                    // DCIM/Screenshots without a direct file path.
                    if (Build.VERSION.SDK_INT >= 29) {
                        final ContentResolver contentResolver = applicationContext.getContentResolver();
                        final ContentValues contentValues = new ContentValues();
                        contentValues.put(MediaStore.MediaColumns.DISPLAY_NAME, fileName);
                        contentValues.put(MediaStore.MediaColumns.MIME_TYPE, "image/jpeg");
                        contentValues.put(MediaStore.MediaColumns.RELATIVE_PATH,
                                Environment.DIRECTORY_DCIM + File.separator + "Screenshots");
                        uri = contentResolver.insert(MediaStore.Images.Media.EXTERNAL_CONTENT_URI, contentValues);
                        outputStream = contentResolver.openOutputStream(uri);
                        file = null;
                    }
                    else {
                        final String directory = Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_DCIM)
                                + File.separator + "Screenshots" + File.separator;
                        final File directoryFile = new File(directory);
                        // A directory that is missing and cannot be created ends the save with no
                        // file and no message.
                        if (!directoryFile.exists() && !directoryFile.mkdirs()) {
                            break save;
                        }
                        file = new File(directory, fileName + ".jpg");
                        outputStream = new FileOutputStream(file);
                        uri = null;
                    }
                    // The stream is closed in finally even if compression throws, and flush runs
                    // before close so the buffered bytes reach the target.
                    try {
                        if (bitmap != null) {
                            bitmap.compress(Bitmap.CompressFormat.JPEG, 100, outputStream);
                        }
                        outputStream.flush();
                    } finally {
                        outputStream.close();
                    }
                    if (file != null) {
                        MediaScannerConnection.scanFile(applicationContext, new String[]{file.toString()}, null, null);
                        // A file:// link may not leave the app from API 24 on; the provider grants a content:// one.
                        uri = FileProvider.getUriForFile(activity, "com.dramebex.gifty.fileprovider", file);
                    }
                    // This is reached with a URI from either MediaStore or the provider. saved is
                    // set whether or not the share intent could be started.
                    if (uri != null) {
                        if (share) {
                            try {
                                final Intent intent = new Intent(Intent.ACTION_SEND);
                                intent.setType("image/*");
                                intent.putExtra(Intent.EXTRA_STREAM, uri);
                                // The read grant lets the receiving app open the content URI
                                // without holding a storage permission of its own.
                                intent.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION);
                                activity.startActivity(Intent.createChooser(intent, "Share File"));
                            }
                            catch (Exception ex) {}
                        }
                        saved = true;
                    }
                }
                // Sharing replaces the toast, so the message shows only for a plain save.
                if (saved && !share) {
                    Toast.makeText(activity, activity.getString(R.string.txt_gallery), Toast.LENGTH_LONG).show();
                }
            }
            else if (permissionResult.shouldShowRationale) {
                PermissionHelper.onPermissionDenied(activity);
            }
            else {
                PermissionHelper.onPermissionDenied(activity);
            }
        }
        catch (Throwable thrown) {
            throw sneakyThrow(thrown);
        }
    }

    public ScreenshotSaver(final GiveawayResultActivity activity, final Bitmap bitmap, final boolean share) {
        this.activity = activity;
        this.bitmap = bitmap;
        this.share = share;
    }

    // Rethrows checked exceptions from the save without declaring them.
    private static <T extends Throwable> RuntimeException sneakyThrow(final Throwable thrown) throws T {
        throw (T) thrown;
    }
}
