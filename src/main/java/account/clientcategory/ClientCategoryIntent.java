package account.clientcategory;

/**
 * The shared supertype of the client category settings intents.
 */
public abstract class ClientCategoryIntent {

    /** Loads the market's categories and the one stored as default. */
    public static final ClientCategoryIntent Load = new ClientCategoryIntent() {};
}
