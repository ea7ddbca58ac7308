/*
 * Maps MetaDto to snake-case JSON keys: version_code, version_name, apk_url and changelog.
 */
package unnamed;

public final class MetaDtoSerializer extends DtoSerializer {
    public static final MetaDtoSerializer INSTANCE = new MetaDtoSerializer();

    private MetaDtoSerializer() {
        super(MetaDto.class, "version_code", "version_name", "apk_url", "changelog");
    }
}
