// Stand-in for the Decoro input-mask library (ru.tinkoff.decoro), which no registry here serves:
// one position of a mask: either a fixed character or a place for a typed character.
package ru.tinkoff.decoro.slots;

import java.util.Arrays;
import java.util.HashSet;
import java.util.Set;

public class Slot {
    /** Slots with this tag are decoration: they are left out of the unformatted text. */
    public static final int TAG_DECORATION = 14779;

    public static final int RULES_DEFAULT = 0;
    public static final int RULES_HARDCODED = 1;

    private final int rules;
    private final Character hardcodedValue;
    private final boolean digitsOnly;
    private final Set<Integer> tags = new HashSet<>();
    private Character value;

    public Slot(int rules, Character value, boolean digitsOnly) {
        this.rules = rules;
        this.hardcodedValue = rules == RULES_HARDCODED ? value : null;
        this.value = value;
        this.digitsOnly = digitsOnly;
    }

    public Slot(Slot slot) {
        this(slot.rules, slot.hardcodedValue, slot.digitsOnly);
        this.tags.addAll(slot.tags);
    }

    public Slot withTags(Integer... tags) {
        this.tags.addAll(Arrays.asList(tags));
        return this;
    }

    public boolean hasTag(int tag) {
        return tags.contains(tag);
    }

    public boolean isHardcoded() {
        return rules == RULES_HARDCODED;
    }

    public boolean canInsertHere(char c) {
        if (isHardcoded()) {
            return false;
        }
        return !digitsOnly || Character.isDigit(c);
    }

    public Character getValue() {
        return value;
    }

    public void setValue(Character value) {
        if (!isHardcoded()) {
            this.value = value;
        }
    }
}
