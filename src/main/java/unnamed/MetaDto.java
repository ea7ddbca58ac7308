/*
 * App release metadata: a version code and name, the APK url and a changelog; every field is a
 * nullable object type, with the version code a Long.
 */
package unnamed;

import uz.ovozmix.app.data.MetaDto$Companion;

public final class MetaDto {
    public static final MetaDto$Companion Companion = new MetaDto$Companion();
    public final Long versionCode;
    public final String versionName;
    public final String apkUrl;
    public final String changelog;

    public MetaDto(Long versionCode, String versionName, String apkUrl, String changelog) {
        this.versionCode = versionCode;
        this.versionName = versionName;
        this.apkUrl = apkUrl;
        this.changelog = changelog;
    }
}
