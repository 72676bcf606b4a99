/*
 * Resume frame for AccountFetcher.fetchAccount. It holds public slots for a request, retry count,
 * tag, response, key and stage, all set outside this class. invokeSuspend saves the value, sets
 * the top bit of resumeFlags and re-enters fetchAccount with itself.
 */
package account2;

public final class TaskContinuation extends kotlin.coroutines.jvm.internal.ContinuationImpl {
    public app.progress.MarketDetails requestState;
    public Integer retryCount;
    public String tag;
    public category.ClientCategory responseState;
    public String key;
    public Object result;
    public int stage;
    public int resumeFlags;
    public final AccountFetcher owner;

    public TaskContinuation(AccountFetcher owner,
            kotlin.coroutines.Continuation continuation) {
        super(continuation);
        this.owner = owner;
    }

    @Override
    public final Object invokeSuspend(Object value) {
        this.result = value;
        this.resumeFlags |= Integer.MIN_VALUE;
        return owner.fetchAccount(this);
    }
}
