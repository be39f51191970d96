// Stand-in for the Decoro input-mask library (ru.tinkoff.decoro), which no registry here serves:
// the slots the parsers build.
package ru.tinkoff.decoro.slots;

public final class PredefinedSlots {
    private PredefinedSlots() {
    }

    public static Slot hardcodedSlot(char value) {
        return new Slot(Slot.RULES_HARDCODED, value, false);
    }

    public static Slot digit() {
        return new Slot(Slot.RULES_DEFAULT, null, true);
    }

    public static Slot any() {
        return new Slot(Slot.RULES_DEFAULT, null, false);
    }
}
