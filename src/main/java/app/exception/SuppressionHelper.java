/*
 * Forwards a suppressed exception to Throwable.addSuppressed through reflection, so the call is
 * made only when the runtime exposes that method. The lookup lives in the nested holder class,
 * whose static block scans Throwable's public methods once, on first access, and keeps the matches
 * in final fields. Any failure of the reflective call is rethrown unchecked through sneakyThrow,
 * and createStrategy hands out a new DefaultSuppressionStrategy.
 */
package app.exception;

import java.lang.reflect.Method;

import suppression.DefaultSuppressionStrategy;
import suppression.SuppressionStrategy;
import util2.ArrayHelpers;

public class SuppressionHelper {
    public void addSuppressed(Throwable cause, Throwable exception) {
        try {
            Method method = SuppressionMethods.addSuppressedMethod;
            // A null method means no match was found, and the call then does nothing.
            if (method != null) {
                method.invoke(cause, exception);
            }
        } catch (Throwable thrown) {
            // Reflection wraps an exception thrown by addSuppressed itself in
            // InvocationTargetException, and that wrapper is what gets rethrown here.
            throw sneakyThrow(thrown);
        }
    }

    public SuppressionStrategy createStrategy() {
        return new DefaultSuppressionStrategy();
    }

    // Rethrows any throwable without declaring it
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        // The cast is erased at runtime, so any throwable passes; the RuntimeException return type
        // only lets callers write throw.
        throw (T) thrown;
    }

    private static final class SuppressionMethods {
        public static final Method addSuppressedMethod;
        public static final Method getSuppressedMethod;
        public static final SuppressionMethods INSTANCE;

        private SuppressionMethods() {
        }

        static {
            SuppressionMethods instance = new SuppressionMethods();
            INSTANCE = instance;
            Method[] throwableMethods = Throwable.class.getMethods();
            int index = 0;
            int length = throwableMethods.length;

            Method found;
            // Linear scan that stops at the first addSuppressed whose first parameter type, as
            // given by ArrayHelpers.first, is Throwable; found is null if none matches.
            while(true) {
                if (index < length) {
                    Method method = throwableMethods[index];
                    boolean matches;
                    if ("addSuppressed".equals(method.getName())) {
                        Class[] parameterTypes = method.getParameterTypes();
                        if (ArrayHelpers.first(parameterTypes) == Throwable.class) {
                            matches = true;
                        } else {
                            matches = false;
                        }
                    } else {
                        matches = false;
                    }

                    if (!matches) {
                        ++index;
                        continue;
                    }

                    found = method;
                    break;
                }

                found = null;
                break;
            }

            addSuppressedMethod = found;
            Method[] methods = throwableMethods;
            int count = throwableMethods.length;
            int position = 0;

            // This second scan matches on the name alone and ignores parameters.
            while(true) {
                if (position < count) {
                    Method candidate = methods[position];
                    if (!"getSuppressed".equals(candidate.getName())) {
                        ++position;
                        continue;
                    }

                    found = candidate;
                    break;
                }

                found = null;
                break;
            }

            getSuppressedMethod = found;
        }
    }
}
