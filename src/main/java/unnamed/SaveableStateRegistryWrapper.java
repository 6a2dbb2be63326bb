/*
 * Saveable-state registry that forwards every registry call unchanged to a wrapped registry and
 * adds a dispose method that runs a supplied callback. The wrapper keeps no state of its own, so
 * checking, registering, saving and restoring behave exactly as the delegate does; only dispose is
 * new.
 */
package unnamed;

import java.util.List;
import java.util.Map;
import androidx.compose.runtime.saveable.SaveableStateRegistry;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Intrinsics;

public final class SaveableStateRegistryWrapper implements SaveableStateRegistry {

    private final Function0<Unit> onDispose;

    private final SaveableStateRegistry saveableStateRegistry;

    public SaveableStateRegistryWrapper(SaveableStateRegistry saveableStateRegistry, Function0<Unit> onDispose) {
        Intrinsics.checkNotNullParameter(saveableStateRegistry, "saveableStateRegistry");
        Intrinsics.checkNotNullParameter(onDispose, "onDispose");
        this.onDispose = onDispose;
        this.saveableStateRegistry = saveableStateRegistry;
    }

    @Override
    public boolean canBeSaved(Object value) {
        // A null value is rejected here before the delegate sees it.
        Intrinsics.checkNotNullParameter(value, "value");
        return this.saveableStateRegistry.canBeSaved(value);
    }

    @Override
    public Entry registerProvider(String key, Function0<? extends Object> valueProvider) {
        Intrinsics.checkNotNullParameter(key, "key");
        Intrinsics.checkNotNullParameter(valueProvider, "valueProvider");
        // The returned entry belongs to the delegate, so unregistering it acts on the wrapped
        // registry directly.
        return this.saveableStateRegistry.registerProvider(key, valueProvider);
    }

    @Override
    public Map<String, List<Object>> performSave() {
        // Saving and consuming restored values are delegated, so the wrapper holds no saved values
        // itself.
        return this.saveableStateRegistry.performSave();
    }

    @Override
    public Object consumeRestored(String key) {
        Intrinsics.checkNotNullParameter(key, "key");
        return this.saveableStateRegistry.consumeRestored(key);
    }

    /**
     * Only runs the callback and does not touch the wrapped registry; each call runs it again.
     */
    public final void dispose() {
        this.onDispose.invoke();
    }

}
