// Device stand-in's document provider: the files a user picks, as content://device.documents/<path>, with display name, size and type.
package uz.ovozmix.app;

import android.content.ContentProvider;
import android.content.ContentValues;
import android.database.Cursor;
import android.database.MatrixCursor;
import android.net.Uri;
import android.provider.OpenableColumns;
import static org.robolectric.Shadows.shadowOf;

import java.io.File;
import java.io.FileInputStream;
import java.io.UncheckedIOException;
import java.io.FileNotFoundException;
import java.net.URLConnection;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;

public class PickedFiles extends ContentProvider {
    static final String AUTHORITY = "device.documents";

    // Registers the provider with Robolectric's content resolver.
    public static void register() {
        Robolectric.setupContentProvider(PickedFiles.class, AUTHORITY);
    }

    // The file's content Uri; its bytes are served through Robolectric's resolver (the JVM lacks file-descriptor passing).
    public static Uri uriOf(File file) {
        Uri uri = new Uri.Builder().scheme("content").authority(AUTHORITY).appendPath(file.getAbsolutePath()).build();
        shadowOf(RuntimeEnvironment.getApplication().getContentResolver()).registerInputStreamSupplier(uri, () -> {
            try {
                return new FileInputStream(file);
            } catch (FileNotFoundException e) {
                throw new UncheckedIOException(e);
            }
        });
        return uri;
    }

    private static File file(Uri uri) {
        return new File(uri.getLastPathSegment());
    }

    @Override
    public boolean onCreate() {
        return true;
    }

    @Override
    public Cursor query(Uri uri, String[] projection, String selection, String[] args, String order) {
        File file = file(uri);
        if (!file.isFile()) return null;
        String[] columns = projection != null ? projection : new String[] {OpenableColumns.DISPLAY_NAME, OpenableColumns.SIZE};
        Object[] row = new Object[columns.length];
        for (int i = 0; i < columns.length; i++) {
            // Only the display name and size are filled in; any other projected column, such as a
            // MIME type, comes back null, where a real document provider would supply a value.
            row[i] = columns[i].equals(OpenableColumns.DISPLAY_NAME) ? file.getName() : columns[i].equals(OpenableColumns.SIZE) ? (Object) file.length() : null;
        }
        MatrixCursor cursor = new MatrixCursor(columns, 1);
        cursor.addRow(row);
        return cursor;
    }

    @Override
    public String getType(Uri uri) {
        return URLConnection.guessContentTypeFromName(file(uri).getName());
    }

    @Override
    public Uri insert(Uri uri, ContentValues values) {
        // This provider cannot be written to: insert, delete and update change nothing and report
        // null or zero rows.
        return null;
    }

    @Override
    public int delete(Uri uri, String selection, String[] args) {
        return 0;
    }

    @Override
    public int update(Uri uri, ContentValues values, String selection, String[] args) {
        return 0;
    }
}
