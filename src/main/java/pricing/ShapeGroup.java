package pricing;

/**
 * Adds no members to SpecGroup. PriceContentLambda tests for this type first when it picks a
 * renderer.
 */
public interface ShapeGroup extends SpecGroup {
}
