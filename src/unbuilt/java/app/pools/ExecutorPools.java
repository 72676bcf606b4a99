/*
 * Two shared Pool instances created at class load, constructed with the arguments 3 and 2.
 */
package app.pools;

import pools.Pool;

public abstract class ExecutorPools {

    public static final Pool primaryPool = new Pool(3);
    public static final Pool secondaryPool = new Pool(2);

}
