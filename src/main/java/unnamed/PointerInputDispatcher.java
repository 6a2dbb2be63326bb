/*
 * Keeps a tree of hit nodes under one root parent, with each node holding an input filter and the
 * pointer ids routed to it. updatePointerFilters records, for one pointer, a path of filters from
 * the root, reusing matching nodes. dispatchPointerEvent first builds the tree's cache against the
 * root coordinates, then runs the main pass and the final pass. cleanUp sends a cancel and then
 * empties the tree, while reset only removes detached nodes.
 */
package unnamed;

import java.util.List;

public final class PointerInputDispatcher {
    private final LayoutCoords rootCoordinates;
    private final HitNodeParent hitTestResult;

    public PointerInputDispatcher(LayoutCoords rootCoordinates) {
        RuntimeChecks.checkNotNullParameter(rootCoordinates, "rootCoordinates");
        this.rootCoordinates = rootCoordinates;
        this.hitTestResult = new HitNodeParent();
    }

    public final void updatePointerFilters(long pointerId, List<? extends InputFilter> pointerInputFilters) {
        RuntimeChecks.checkNotNullParameter(pointerInputFilters, "pointerInputFilters");
        HitNodeParent parent = this.hitTestResult;
        // existing nodes are reused until the first filter without a match; below it every node is new
        boolean canReuseNode = true;
        int i = 0;

        // List order is path order: each filter becomes a child of the node made or reused for the
        // filter before it.
        for(int size = pointerInputFilters.size(); i < size; ++i) {
            InputFilter instance = pointerInputFilters.get(i);
            HitNode node;
            if (canReuseNode) {
                node = null;
                ElementVector<HitNode> nodeSet = parent.getChildren();
                int count = nodeSet.getSize();
                if (count > 0) {
                    Object[] content = nodeSet.getContent();
                    // Linear scan that takes the first child whose filter equals this instance.
                    for(int j = 0; j < count; ++j) {
                        HitNode nodeToCheck = (HitNode)content[j];
                        if (RuntimeChecks.areEqual(nodeToCheck.getFilter(), instance)) {
                            node = nodeToCheck;
                            break;
                        }
                    }
                }

                if (node != null) {
                    node.markIsIn();
                    // Adds the pointer id only if missing, so a node holds each id once.
                    if (!node.getPointerIds().contains(PointerIdValue.box(pointerId))) {
                        node.getPointerIds().add(PointerIdValue.box(pointerId));
                    }
                    parent = node;
                    continue;
                }
                canReuseNode = false;
            }

            // For example, if the tree holds A with child B and the filters for pointer 7 are A,
            // C, D, then A is reused and given 7. C is not a child of A, so a new C is added under
            // A and a new D under C.
            node = new HitNode(instance);
            node.getPointerIds().add(PointerIdValue.box(pointerId));
            parent.getChildren().add(node);
            parent = node;
        }
    }

    public final boolean dispatchPointerEvent(PointerEventData internalPointerEvent, boolean isInBounds) {
        RuntimeChecks.checkNotNullParameter(internalPointerEvent, "internalPointerEvent");
        boolean r = this.hitTestResult.buildCache(internalPointerEvent.getChanges(), this.rootCoordinates, internalPointerEvent, isInBounds);
        // If the cache build fails, nothing is dispatched and false is returned.
        if (!r) {
            return false;
        }
        boolean dispatchHit = this.hitTestResult.dispatchMainPass(internalPointerEvent.getChanges(), this.rootCoordinates, internalPointerEvent, isInBounds);
        // The final pass sits on the left of ||, so it always runs even when the main pass already
        // reported a hit.
        return this.hitTestResult.dispatchFinalPass(internalPointerEvent) || dispatchHit;
    }

    public final void cleanUp() {
        // Cancel is sent before clear, so the nodes still in the tree receive it.
        this.hitTestResult.dispatchCancel();
        this.hitTestResult.clear();
    }

    public final void reset() {
        this.hitTestResult.removeDetached();
    }
}
