/*
 * Builds one composable lambda from ContentLambda, under a fixed key, in the static initializer,
 * and getComposableContent returns that same instance every time.
 */
package unnamed;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.internal.ComposableLambdaKt;
import kotlin.Unit;
import kotlin.jvm.functions.Function2;

public final class ContentHolder {
    public static final ContentHolder INSTANCE = new ContentHolder();
    public static Function2<Composer, Integer, Unit> cachedContent;

    static {
        cachedContent = (Function2) ComposableLambdaKt.composableLambdaInstance(-985549210, false, ContentLambda.INSTANCE);
    }

    public final Function2<Composer, Integer, Unit> getComposableContent() {
        return cachedContent;
    }
}
