package unnamed;

import androidx.compose.runtime.Composer;

// Sections of the profile page.
public final class ProfileSections {
    // The user's jobs of kind jobKey, one line each (name, else id, and status).
    public static void jobList(PinViewModel vm, String jobKey, Composer composer, int changed) {
        composer.startReplaceGroup(-611482590);
        for (JobItem job : vm.pendingItems.getValue()) {
            if (jobKey.equals(job.type)) {
                TextComponent.text((job.name != null ? job.name : job.jobId) + " · " + job.status, null, 0L, 0L, 0L, 0L, 0, false, 0, 0, null, composer, 0, 131070);
            }
        }
        composer.endReplaceGroup();
    }
}
