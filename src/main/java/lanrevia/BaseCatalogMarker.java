package lanrevia;

/**
 * Empty base type with no members; subclasses share only the type.
 */
public abstract class BaseCatalogMarker {
}
