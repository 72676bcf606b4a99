package app.util.value

/**
 * A step run after the schema reaches a given version during an upgrade.
 */
interface DatabaseCallback
