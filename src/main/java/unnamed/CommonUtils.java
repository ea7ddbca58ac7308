package unnamed;

import java.util.ArrayList;

public final class CommonUtils {
    /** Throws for the required fields (bits of required) that mask lacks, naming them from the descriptor. */
    public static void throwMissingFields(int mask, int required, Descriptor descriptor) {
        ArrayList<String> missing = new ArrayList<>();
        for (int i = 0; i < 32; i++) {
            if ((required & ~mask & (1 << i)) != 0) {
                missing.add(descriptor.elementName(i));
            }
        }
        throw new IllegalArgumentException("Fields " + missing + " are required for type " + descriptor.serialName() + ", but they were missing");
    }
}
