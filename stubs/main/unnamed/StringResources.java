// Stand-in for Compose UI's stringResource: looks the string up in the host Context's resources.
package unnamed;

import androidx.compose.runtime.Composer;

public final class StringResources {
    public static String getString(int id, Composer composer) {
        return composer.consume(HostLocals.CONTEXT).getResources().getString(id);
    }

    public static String getString(int id, Object[] args, Composer composer) {
        return composer.consume(HostLocals.CONTEXT).getResources().getString(id, args);
    }
}
