package poolitems

/**
 * An item that BoundedPool.push takes back into a pool without the duplicate check.
 */
interface PoolableItem
