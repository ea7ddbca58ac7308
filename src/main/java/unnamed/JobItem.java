/*
 * Holds one job record as produced by a generated serializer, with value-based equality over all
 * ten fields. The constructor takes a presence bitmask in which bit 1 is jobId, 2 type, 4 section,
 * 8 name, 16 stage, 32 parts, 64 status, 128 createdAt, 256 durationS and 512 voice. jobId and
 * status are required. Each absent optional field gets a fixed default instead of the passed
 * argument. equals, hashCode and toString each read every field in the same order.
 */
package unnamed;

import java.util.List;

import kotlin.Lazy;
import kotlin.LazyKt;
import kotlin.LazyThreadSafetyMode;
import kotlin.collections.EmptyList;
import kotlin.jvm.internal.Intrinsics;

import uz.ovozmix.app.data.JobItem$Companion;

public final class JobItem {
    public static final JobItem$Companion Companion = new JobItem$Companion();
    /**
     * Only slot 5, the parts list, has a child serializer. It is built lazily in PUBLICATION mode,
     * so concurrent first calls may each run the provider, and the first result that is published
     * wins.
     */
    public static final Lazy[] childSerializers = {null, null, null, null, null, LazyKt.lazy(LazyThreadSafetyMode.PUBLICATION, new SerializerProvider((byte) 27)), null, null, null, null};
    public final String jobId;
    public final String type;
    public final String section;
    public final String name;
    public final String stage;
    public final List parts;
    public final String status;
    public final String createdAt;
    public final Double durationS;
    public final String voice;

    public JobItem(int mask, String jobId, String type, String section, String name, String stage, List parts, String status, String createdAt, Double durationS, String voice) {
        // 65 is bits 1 and 64, jobId and status. For example, mask 65 passes, but mask 1, which
        // lacks status, reports the missing field against JobItemSerializer's descriptor.
        if (65 != (mask & 65)) {
            CommonUtils.throwMissingFields(mask, 65, JobItemSerializer.INSTANCE.getDescriptor());
            // If the helper returns, throw null raises NullPointerException, so an object is never
            // built without both required fields.
            throw null;
        }
        this.jobId = jobId;
        // Take this as a worked example: with mask 65, type and section become "tts", name and
        // createdAt become "", parts becomes the empty list, and stage, durationS and voice stay
        // null.
        if ((mask & 2) == 0) {
            this.type = "tts";
        } else {
            this.type = type;
        }
        if ((mask & 4) == 0) {
            this.section = "tts";
        } else {
            this.section = section;
        }
        if ((mask & 8) == 0) {
            this.name = "";
        } else {
            this.name = name;
        }
        if ((mask & 16) == 0) {
            this.stage = null;
        } else {
            this.stage = stage;
        }
        if ((mask & 32) == 0) {
            this.parts = EmptyList.INSTANCE;
        } else {
            this.parts = parts;
        }
        // status is assigned directly because the mask check above already ensures its bit is set.
        this.status = status;
        if ((mask & 128) == 0) {
            this.createdAt = "";
        } else {
            this.createdAt = createdAt;
        }
        if ((mask & 256) == 0) {
            this.durationS = null;
        } else {
            this.durationS = durationS;
        }
        if ((mask & 512) == 0) {
            this.voice = null;
        } else {
            this.voice = voice;
        }
    }

    @Override
    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof JobItem)) {
            return false;
        }
        JobItem jobItem = (JobItem) obj;
        if (!Intrinsics.areEqual(this.jobId, jobItem.jobId)) {
            return false;
        }
        if (!Intrinsics.areEqual(this.type, jobItem.type)) {
            return false;
        }
        if (!Intrinsics.areEqual(this.section, jobItem.section)) {
            return false;
        }
        if (!Intrinsics.areEqual(this.name, jobItem.name)) {
            return false;
        }
        if (!Intrinsics.areEqual(this.stage, jobItem.stage)) {
            return false;
        }
        if (!Intrinsics.areEqual(this.parts, jobItem.parts)) {
            return false;
        }
        if (!Intrinsics.areEqual(this.status, jobItem.status)) {
            return false;
        }
        if (!Intrinsics.areEqual(this.createdAt, jobItem.createdAt)) {
            return false;
        }
        if (!Intrinsics.areEqual(this.durationS, jobItem.durationS)) {
            return false;
        }
        if (!Intrinsics.areEqual(this.voice, jobItem.voice)) {
            return false;
        }
        return true;
    }

    @Override
    public final int hashCode() {
        // Folds the fields in declaration order with a multiplier of 31. The nullable stage,
        // durationS and voice add 0 when null, and jobId is dereferenced directly.
        int base = HashUtils.combine(HashUtils.combine(HashUtils.combine(this.jobId.hashCode() * 31, 31, this.type), 31, this.section), 31, this.name);
        String stage = this.stage;
        int withStage = (base + (stage == null ? 0 : stage.hashCode())) * 31;
        int withStrings = HashUtils.combine(HashUtils.combine((this.parts.hashCode() + withStage) * 31, 31, this.status), 31, this.createdAt);
        Double duration = this.durationS;
        int withDuration = (withStrings + (duration == null ? 0 : duration.hashCode())) * 31;
        String voice = this.voice;
        return withDuration + (voice != null ? voice.hashCode() : 0);
    }

    @Override
    public final String toString() {
        // jobId is printed under the label "id", and null fields print as "null".
        return TextBuilders.start("JobItem(id=", this.jobId, ", type=", this.type, ", section=").append(this.section)
                .append(", name=").append(this.name).append(", stage=").append(this.stage).append(", parts=")
                .append(this.parts).append(", status=").append(this.status).append(", createdAt=")
                .append(this.createdAt).append(", durationS=").append(this.durationS).append(", voice=")
                .append(this.voice).append(")").toString();
    }
}
