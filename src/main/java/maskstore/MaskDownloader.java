package maskstore;

import android.content.Context;
import android.util.Log;

import com.elvalia.facearlib.FaceCameraActivity;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.util.ArrayList;
import java.util.List;

/**
 * Fetches the remote masks: the list names one file a line, as a path beside the list
 * ("cat/mask.json"); each is saved under the face camera's storage root + folder + that path, and
 * a file already there is kept. Runs on its own thread; the listener hears each file saved, then
 * the end, also when the list can't be had.
 */
public final class MaskDownloader {
    public interface DownloadListener {
        void onDownloaded(String dest);

        void onFinished();
    }

    private MaskDownloader() {
    }

    public static void download(Context context, final String listUrl, final String folder, final DownloadListener listener) {
        new Thread(new Runnable() {
            @Override
            public void run() {
                try {
                    String base = listUrl.substring(0, listUrl.lastIndexOf('/') + 1);
                    for (String path : parseList(new String(read(listUrl), "UTF-8"))) {
                        File dest = new File(FaceCameraActivity.storageRoot + folder + path);
                        if (dest.exists()) continue;
                        dest.getParentFile().mkdirs();
                        byte[] data = read(base + path);
                        OutputStream out = new FileOutputStream(dest);
                        try {
                            out.write(data);
                        } finally {
                            out.close();
                        }
                        listener.onDownloaded(dest.getPath());
                    }
                } catch (IOException e) {
                    Log.w("MaskDownloader", "masks not fetched: " + e.getMessage());
                }
                listener.onFinished();
            }
        }).start();
    }

    /** The file paths of a list, one a line; blank lines and paths leaving the folder are dropped. */
    public static List<String> parseList(String text) {
        List<String> paths = new ArrayList<>();
        for (String line : text.split("\n")) {
            String path = line.trim();
            if (path.isEmpty() || path.startsWith("/") || path.contains("..")) continue;
            paths.add(path);
        }
        return paths;
    }

    private static byte[] read(String url) throws IOException {
        HttpURLConnection connection = (HttpURLConnection) new URL(url).openConnection();
        try {
            if (connection.getResponseCode() != HttpURLConnection.HTTP_OK) {
                throw new IOException(url + ": HTTP " + connection.getResponseCode());
            }
            InputStream in = connection.getInputStream();
            java.io.ByteArrayOutputStream bytes = new java.io.ByteArrayOutputStream();
            byte[] buffer = new byte[8192];
            int n;
            while ((n = in.read(buffer)) != -1) bytes.write(buffer, 0, n);
            in.close();
            return bytes.toByteArray();
        } finally {
            connection.disconnect();
        }
    }
}
