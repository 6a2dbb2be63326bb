/*
 * A contract for adding and removing androidx lifecycle Observers and for posting a no-argument
 * action.
 */
package unnamed;

import androidx.lifecycle.Observer;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;

public interface ObservableSource {
    void addObserver(Observer observer);

    void postAction(Function0<Unit> action);

    void removeObserver(Observer observer);
}
