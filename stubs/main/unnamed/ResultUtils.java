// Stands in for a renamed library helper class: static members several callers share.
package unnamed;

import androidx.compose.runtime.Composer;
import uz.ovozmix.app.R;

public final class ResultUtils {
    // The edge-to-edge implementation picked once per process (androidx.activity EdgeToEdge's Impl).
    public static EdgeToEdgeBase impl;

    // Text of a UiMessage by kind; kinds with a count (2 queue position, 5 hours to wait) put it in the text.
    static final int[] MESSAGES = {R.string.msg_failed, R.string.msg_uploaded, R.string.msg_uploaded_count, R.string.msg_pro_required, R.string.msg_too_large, R.string.msg_daily_limit, R.string.msg_rate_limited, R.string.msg_bad_request, R.string.msg_network, R.string.msg_failed, R.string.msg_need_title, R.string.msg_report_sent};

    public static String statusText(UiMessage message, Composer composer) {
        int id = MESSAGES[message.kind >= 0 && message.kind < MESSAGES.length ? message.kind : 0];
        return message.count != null ? StringResources.getString(id, new Object[] {message.count}, composer) : StringResources.getString(id, composer);
    }
}
