/*
 * An abstract receive node in which c() always yields OFFER_SUCCESS and onUndeliveredHandler gives
 * null; subclasses supply resumeSend.
 */
package unnamed;

public abstract class ChannelReceiveNode<E> extends kotlinx.coroutines.internal.b implements ReceiveOrClosed<E> {
    @Override
    public Symbol c() {
        return AbstractChannelKt.OFFER_SUCCESS;
    }

    public Function1<Throwable, Unit> onUndeliveredHandler(E element) {
        return null;
    }

    public abstract void resumeSend(Closed<?> closed);
}
