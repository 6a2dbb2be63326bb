package unnamed;

final class ContentLambda extends LambdaBase implements Function2 {
    public static final ContentLambda INSTANCE = new ContentLambda();

    ContentLambda() {
        // 2 is the arity, matching the composer and changed arguments of invoke.
        super(2);
    }

    @Override
    public Object invoke(Object composer, Object changed) {
        // changed arrives boxed as a Number and is unboxed here.
        renderContent((Composer) composer, ((Number) changed).intValue());
        return Unit.INSTANCE;
    }

    public final void renderContent(Composer composer, int changed) {
        // Nothing to draw; skip the group when the inputs are unchanged
        if (((changed & 11) ^ 2) == 0 && composer.getSkipping()) {
            composer.skipToGroupEnd();
        }
    }
}
