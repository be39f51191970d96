// Stand-in for the Decoro input-mask library (ru.tinkoff.decoro), which no registry here serves:
// each '_' of the pattern is a digit slot, every other character a fixed one.
package ru.tinkoff.decoro.parser;

import ru.tinkoff.decoro.slots.PredefinedSlots;
import ru.tinkoff.decoro.slots.Slot;

public class UnderscoreDigitSlotsParser implements SlotsParser {
    private static final char SLOT_STANDARD_CHAR = '_';

    @Override
    public Slot[] parseSlots(CharSequence rawMask) {
        Slot[] result = new Slot[rawMask.length()];
        for (int i = 0; i < rawMask.length(); i++) {
            char c = rawMask.charAt(i);
            result[i] = c == SLOT_STANDARD_CHAR ? slotFromUnderscoredChar(c) : slotFromNonUnderscoredChar(c);
        }
        return result;
    }

    protected Slot slotFromNonUnderscoredChar(char character) {
        return PredefinedSlots.hardcodedSlot(character);
    }

    protected Slot slotFromUnderscoredChar(char character) {
        return PredefinedSlots.digit();
    }
}
