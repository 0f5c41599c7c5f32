package app.conversation5;

import java.util.ArrayList;
import java.util.List;

import kotlinx.serialization.descriptors.SerialDescriptor;

public final class MissingFields {
    // Collects the names of required elements whose bit is not set in the seen mask and throws
    public static void collectMissing(int seen, int required, SerialDescriptor descriptor) {
        kotlin.jvm.internal.Intrinsics.checkNotNullParameter(descriptor, "descriptor");
        List<String> missing = new ArrayList<>();
        // Required bits not yet seen; e.g. seen 0b101 and required 0b111 give 0b010, naming
        // element 1.
        int missingMask = ~seen & required;
        for (int i = 0; missingMask != 0; i++) {
            if ((missingMask & 1) != 0) {
                missing.add(descriptor.getElementName(i));
            }
            // Unsigned shift, so a set bit 31 still drains to zero instead of sign-filling
            // forever.
            missingMask = missingMask >>> 1;
        }
        // Throws in every case, with an empty list when all required bits were seen.
        throw new kotlinx.serialization.MissingFieldException(missing, descriptor.getSerialName());
    }

}
