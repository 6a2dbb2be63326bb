/*
 * A job that takes a parent at construction and records once whether any ancestor reached through
 * the child-handle chain answers c0() with true; its own c0() returns that stored answer. a(cause)
 * wraps the cause in a CompletedExceptionally and passes it to v0, and e0() is fixed at true.
 */
package unnamed;

public class ParentAwareJob extends JobSupport implements CompletableJob {
    /**
     * Computed only in the constructor and final, so an ancestor whose answer changes later is not
     * checked again.
     */
    private final boolean hasCancellableParent;

    public ParentAwareJob(Job parent) {
        super(true);
        l0(parent);
        this.hasCancellableParent=hasCancellableAncestor();
    }

    // Walks up the chain of parent jobs through their child handles until one answers c0().
    private final boolean hasCancellableAncestor() {
        ChildHandle parentHandle=g0();
        JobNode parentNode;
        if(parentHandle instanceof ChildHandleNode) {
            parentNode=(ChildHandleNode)parentHandle;
        } else {
            parentNode=null;
        }
        JobSupport parentJob;
        if(parentNode==null) {
            parentJob=null;
        } else {
            parentJob=parentNode.F();
        }
        // A null handle, a handle that is not a ChildHandleNode, or an F() of null ends the walk
        // here with false before any c0() is asked.
        if(parentJob==null) {
            return false;
        }
        do {
            // The direct parent is checked first and then each further ancestor; the first true
            // answer stops the walk.
            if(parentJob.c0()) {
                return true;
            }
            ChildHandle handle=parentJob.g0();
            JobNode node;
            if(handle instanceof ChildHandleNode) {
                node=(ChildHandleNode)handle;
            } else {
                node=null;
            }
            if(node==null) {
                parentJob=null;
            } else {
                parentJob=node.F();
            }
        }while(parentJob!=null);
        return false;
    }

    @Override
    public boolean a(Throwable cause) {
        return v0(new CompletedExceptionally(cause,false,2,null));
    }

    @Override
    public boolean c0() {
        return this.hasCancellableParent;
    }

    @Override
    public boolean e0() {
        return true;
    }
}
