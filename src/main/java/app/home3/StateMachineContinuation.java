package app.home3;

import app.cms3.CmsPageFetcher;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.ContinuationImpl;

public final class StateMachineContinuation extends ContinuationImpl
{

    public boolean flag;

    public int index;

    public int count;

    public int size;

    public CmsPageFetcher state;

    public Object result;

    public int label;

    public final HomeCategoriesLoader owner;

    public StateMachineContinuation(HomeCategoriesLoader owner, Continuation continuation)
    {
        super(continuation);
        this.owner = owner;
    }

    @Override
    public final Object invokeSuspend(Object obj)
    {
        // Keeps the resumed value and re-enters loadVisibleCategories with false and this frame;
        // fields other than result and label are left untouched.
        result = obj;
        // the sign bit marks this frame as being resumed
        label |= 0x80000000;
        return owner.loadVisibleCategories(false, this);
    }
}
