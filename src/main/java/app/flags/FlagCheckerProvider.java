/*
 * Supplies FlagChecker objects through a factory whose one shared instance is created when
 * getInstance is first called. Every get builds a new checker rather than reusing one.
 */
package app.flags;

import dagger.internal.Factory;

public final class FlagCheckerProvider implements Factory<FlagChecker> {

    /**
     * Class initialization of this nested holder creates the shared factory lazily.
     */
    private static final class FlagCheckerHolder {
        private static final FlagCheckerProvider instance = new FlagCheckerProvider();
    }
    
    public static FlagCheckerProvider getInstance() {
        return FlagCheckerProvider.FlagCheckerHolder.instance;
    }
    
    public static FlagChecker createFlagChecker() {
        return new FlagChecker();
    }
    
    @Override
    public FlagChecker get() {
        return createFlagChecker();
    }
}
