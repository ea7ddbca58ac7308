/*
 * Subscription state of the account. active is a boxed Boolean, and expiresAt (key expires_at)
 * stays the backend's text, not parsed here.
 */
package unnamed;

import uz.ovozmix.app.data.SubscriptionDto$Companion;

public final class SubscriptionDto {
    public static final SubscriptionDto$Companion Companion = new SubscriptionDto$Companion();
    public final String plan;
    public final String expiresAt;
    public final Boolean active;

    public SubscriptionDto(String plan, String expiresAt, Boolean active) {
        this.plan = plan;
        this.expiresAt = expiresAt;
        this.active = active;
    }
}
