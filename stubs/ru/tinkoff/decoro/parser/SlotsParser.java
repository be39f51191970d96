// Stand-in for the Decoro input-mask library (ru.tinkoff.decoro), which no registry here serves:
// builds the slots of a mask from its pattern.
package ru.tinkoff.decoro.parser;

import ru.tinkoff.decoro.slots.Slot;

public interface SlotsParser {
    Slot[] parseSlots(CharSequence rawMask);
}
