/*
 * Singleton serializer naming UserDto's seven fields; balance and subscription are each followed
 * by the serializer for their nested type.
 */
package unnamed;

public final class UserDtoSerializer extends DtoSerializer {
    public static final UserDtoSerializer INSTANCE = new UserDtoSerializer();

    private UserDtoSerializer() {
        super(UserDto.class, "id", "name", "username", "lang", "pro", "balance", BalanceSerializer.INSTANCE, "subscription", SubscriptionDtoSerializer.INSTANCE);
    }
}
