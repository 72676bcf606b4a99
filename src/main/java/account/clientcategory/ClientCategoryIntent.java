package account.clientcategory;

/**
 * Abstract and empty; it exists only as a shared supertype.
 */
public abstract class ClientCategoryIntent {}
