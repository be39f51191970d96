/*
 * Supplies a decoro Mask through a single getter that implementers define.
 */
package app.mask;

import ru.tinkoff.decoro.Mask;

public interface MaskProvider {
    Mask getMask();
}
