/*
 * Immutable account record: id, names, language, a nullable Boolean pro flag, and nested Balance
 * and SubscriptionDto objects, all set once by the constructor. AccountTest reads username from
 * the instance that account loading places in the view model's resultState.
 */
package unnamed;

import uz.ovozmix.app.data.UserDto$Companion;

public final class UserDto {
    public static final UserDto$Companion Companion = new UserDto$Companion();
    public final String id;
    public final String name;
    public final String username;
    public final String lang;
    public final Boolean pro;
    public final Balance balance;
    public final SubscriptionDto subscription;

    public UserDto(String id, String name, String username, String lang, Boolean pro, Balance balance, SubscriptionDto subscription) {
        this.id = id;
        this.name = name;
        this.username = username;
        this.lang = lang;
        this.pro = pro;
        this.balance = balance;
        this.subscription = subscription;
    }
}
