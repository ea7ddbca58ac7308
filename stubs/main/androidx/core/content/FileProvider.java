// Stands in for androidx.core's FileProvider, exposing the two members the app calls (getPathStrategy, removeTrailingSlash).
package androidx.core.content;

import android.content.Context;
import android.content.pm.PackageManager;
import android.content.pm.ProviderInfo;
import android.content.res.XmlResourceParser;
import java.io.File;
import unnamed.FileRoots;

public class FileProvider {
    // The roots the provider's paths resource (meta-data android.support.FILE_PROVIDER_PATHS) names.
    public static FileRoots getPathStrategy(Context context, String authority, int resourceId) {
        FileRoots strategy = new FileRoots(authority);
        PackageManager pm = context.getPackageManager();
        ProviderInfo info = pm.resolveContentProvider(authority, PackageManager.GET_META_DATA);
        if (info == null) throw new IllegalArgumentException("Couldn't find meta-data for provider with authority " + authority);
        try (XmlResourceParser in = info.loadXmlMetaData(pm, "android.support.FILE_PROVIDER_PATHS")) {
            if (in == null) throw new IllegalArgumentException("Missing android.support.FILE_PROVIDER_PATHS meta-data");
            for (int type; (type = in.next()) != XmlResourceParser.END_DOCUMENT; ) {
                if (type != XmlResourceParser.START_TAG) continue;
                String tag = in.getName(), path = in.getAttributeValue(null, "path");
                // Only these three tags become roots; root-path, external-path,
                // external-cache-path and external-media-path, which androidx's FileProvider
                // accepts, are skipped, and nothing is cached per authority.
                File base = tag.equals("files-path") ? context.getFilesDir() : tag.equals("cache-path") ? context.getCacheDir()
                        : tag.equals("external-files-path") ? context.getExternalFilesDir(null) : null;
                if (base != null) strategy.roots.put(in.getAttributeValue(null, "name"), (path == null ? base : new File(base, path)).getCanonicalFile());
            }
        } catch (Exception e) {
            throw new IllegalArgumentException("Failed to parse android.support.FILE_PROVIDER_PATHS meta-data", e);
        }
        return strategy;
    }

    public static String removeTrailingSlash(String path) {
        return path.length() > 0 && path.charAt(path.length() - 1) == '/' ? path.substring(0, path.length() - 1) : path;
    }
}
