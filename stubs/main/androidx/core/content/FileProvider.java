// Stands in for androidx.core's FileProvider, exposing the two members the app calls (getPathStrategy, removeTrailingSlash).
package androidx.core.content;

import android.content.Context;
import java.io.File;
import java.io.IOException;
import unnamed.FileRoots;

public class FileProvider {
    // The app's provider paths: its files and cache directories (and external files when present).
    public static FileRoots getPathStrategy(Context context, String authority, int resourceId) {
        FileRoots strategy = new FileRoots(authority);
        add(strategy, "files", context.getFilesDir());
        add(strategy, "cache", context.getCacheDir());
        add(strategy, "external_files", context.getExternalFilesDir(null));
        return strategy;
    }

    private static void add(FileRoots strategy, String name, File dir) {
        if (dir == null) return;
        try {
            strategy.roots.put(name, dir.getCanonicalFile());
        } catch (IOException e) {
            throw new IllegalArgumentException("Failed to resolve canonical path for " + dir, e);
        }
    }

    public static String removeTrailingSlash(String path) {
        return path.length() > 0 && path.charAt(path.length() - 1) == '/' ? path.substring(0, path.length() - 1) : path;
    }
}
