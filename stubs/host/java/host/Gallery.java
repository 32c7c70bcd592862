/* Part of the stand-in device (host.Device): the device's media store, the pictures in its camera folder
   (DCIM/Camera on the external storage), which apps list through MediaStore's images table and save to it. A
   picture also gets there with the start's pick command when the app asks for none; the store has no thumbnails,
   so apps decode the pictures themselves. */
package host;

import android.content.ContentProvider;
import android.content.ContentUris;
import android.content.ContentValues;
import android.database.Cursor;
import android.database.MatrixCursor;
import android.net.Uri;
import android.os.Environment;
import android.os.ParcelFileDescriptor;
import android.provider.MediaStore;

import java.io.File;
import java.io.FileNotFoundException;
import java.io.IOException;
import java.nio.file.Files;
import java.nio.file.StandardCopyOption;
import java.util.ArrayList;
import java.util.Comparator;
import java.util.List;

public class Gallery extends ContentProvider {

    static final String AUTHORITY = "media";
    static final String CAMERA = "Camera";

    static File folder() {
        return new File(Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_DCIM), CAMERA);
    }

    /** Copies the picture into the camera folder; answers the copy. */
    static File add(File picture) throws IOException {
        File copy = new File(folder(), picture.getName());
        copy.getParentFile().mkdirs();
        Files.copy(picture.toPath(), copy.toPath(), StandardCopyOption.REPLACE_EXISTING);
        return copy;
    }

    @Override
    public boolean onCreate() {
        return true;
    }

    /** A picture's row id: from its name, so that it stays while pictures come and go. */
    private static long id(File picture) {
        return (picture.getName().hashCode() & 0x7fffffffL) + 1;
    }

    private static final String[] COLUMNS = {MediaStore.Images.Media._ID, MediaStore.Images.Media.DATA,
            MediaStore.Images.Media.DISPLAY_NAME, MediaStore.Images.Media.TITLE, MediaStore.Images.Media.SIZE,
            MediaStore.Images.Media.BUCKET_ID, MediaStore.Images.Media.BUCKET_DISPLAY_NAME};

    /** The camera folder's pictures, oldest first (all of them, or the one of the address's id). */
    private static List<File> pictures(Uri uri) {
        File[] files = folder().listFiles();
        List<File> pictures = new ArrayList<>();
        for (File file : files == null ? new File[0] : files) {
            if (!uri.getPath().endsWith("/images/media") && ContentUris.parseId(uri) != id(file)) {
                continue;
            }
            pictures.add(file);
        }
        pictures.sort(Comparator.comparingLong(File::lastModified).thenComparing(File::getName));
        return pictures;
    }

    @Override
    public Cursor query(Uri uri, String[] projection, String selection, String[] selectionArgs, String sortOrder) {
        String[] columns = projection == null ? COLUMNS : projection;
        MatrixCursor cursor = new MatrixCursor(columns);
        if (!uri.getPath().contains("/images/media")) {
            return cursor;
        }
        for (File picture : pictures(uri)) {
            Object[] row = new Object[columns.length];
            for (int c = 0; c < columns.length; c++) {
                switch (columns[c]) {
                    case MediaStore.Images.Media._ID:
                        row[c] = id(picture);
                        break;
                    case MediaStore.Images.Media.BUCKET_ID:
                        row[c] = folder().getAbsolutePath().hashCode();
                        break;
                    case MediaStore.Images.Media.BUCKET_DISPLAY_NAME:
                        row[c] = CAMERA;
                        break;
                    case MediaStore.Images.Media.DATA:
                        row[c] = picture.getAbsolutePath();
                        break;
                    case MediaStore.Images.Media.DISPLAY_NAME:
                        row[c] = picture.getName();
                        break;
                    case MediaStore.Images.Media.TITLE:
                        row[c] = picture.getName().replaceFirst("\\.[^.]*$", "");
                        break;
                    case MediaStore.Images.Media.SIZE:
                        row[c] = picture.length();
                        break;
                    default:
                        row[c] = null;
                }
            }
            cursor.addRow(row);
        }
        return cursor;
    }

    /** A new picture in the camera folder (an app saving one); its content is written through openFile. */
    @Override
    public Uri insert(Uri uri, ContentValues values) {
        File picture = new File(folder(), "IMG_" + System.nanoTime() + ".jpg");
        try {
            picture.getParentFile().mkdirs();
            picture.createNewFile();
        } catch (IOException e) {
            return null;
        }
        return ContentUris.withAppendedId(MediaStore.Images.Media.EXTERNAL_CONTENT_URI, id(picture));
    }

    @Override
    public ParcelFileDescriptor openFile(Uri uri, String mode) throws FileNotFoundException {
        List<File> pictures = pictures(uri);
        if (pictures.size() != 1) {
            throw new FileNotFoundException(uri.toString());
        }
        return ParcelFileDescriptor.open(pictures.get(0), ParcelFileDescriptor.parseMode(mode));
    }

    @Override
    public String getType(Uri uri) {
        return "image/*";
    }

    @Override
    public int delete(Uri uri, String selection, String[] selectionArgs) {
        return 0;
    }

    @Override
    public int update(Uri uri, ContentValues values, String selection, String[] selectionArgs) {
        return pictures(uri).size();
    }
}
