// Stand-in for the Decoro input-mask library (ru.tinkoff.decoro), which no registry here serves:
// a mask over the slots a parser built. A terminated mask takes no input beyond its slots.
package ru.tinkoff.decoro;

import java.util.ArrayList;
import java.util.List;

import ru.tinkoff.decoro.slots.PredefinedSlots;
import ru.tinkoff.decoro.slots.Slot;

/**
 * Copies the slots it is given, and each insertFront refills them from the start: characters a
 * slot rejects are dropped, a hardcoded character shows only before a typed one (slots '+','_' and
 * input "5" give "+5"), and a non-terminated mask puts extra characters in any-slots past its end.
 */
public class MaskImpl implements Mask {
    private final Slot[] slots;
    private final boolean terminated;
    private final List<Slot> filled = new ArrayList<>();

    public static MaskImpl createTerminated(Slot[] slots) {
        return new MaskImpl(slots, true);
    }

    public static MaskImpl createNonTerminated(Slot[] slots) {
        return new MaskImpl(slots, false);
    }

    public MaskImpl(Slot[] slots, boolean terminated) {
        this.slots = new Slot[slots.length];
        for (int i = 0; i < slots.length; i++) {
            this.slots[i] = new Slot(slots[i]);
        }
        this.terminated = terminated;
    }

    /** A copy with the same slots and no input. */
    public MaskImpl(MaskImpl mask) {
        this(mask.slots, mask.terminated);
    }

    @Override
    public int insertFront(CharSequence input) {
        clear();
        List<Slot> pending = new ArrayList<>();
        int pos = 0;
        int slotIndex = 0;
        while (pos < input.length()) {
            Slot slot;
            if (slotIndex < slots.length) {
                slot = new Slot(slots[slotIndex]);
            } else if (!terminated) {
                slot = PredefinedSlots.any();
            } else {
                break;
            }
            char c = input.charAt(pos);
            if (slot.isHardcoded()) {
                // A hardcoded character shows only once a typed value follows it.
                pending.add(slot);
                if (c == slot.getValue()) {
                    pos++;
                }
                slotIndex++;
            } else if (slot.canInsertHere(c)) {
                slot.setValue(c);
                filled.addAll(pending);
                pending.clear();
                filled.add(slot);
                pos++;
                slotIndex++;
            } else {
                pos++;
            }
        }
        return toString().length();
    }

    @Override
    public void clear() {
        filled.clear();
    }

    @Override
    public int getSize() {
        return slots.length;
    }

    @Override
    public boolean isTerminated() {
        return terminated;
    }

    @Override
    public String toUnformattedString() {
        StringBuilder sb = new StringBuilder();
        for (Slot slot : filled) {
            if (!slot.hasTag(Slot.TAG_DECORATION)) {
                sb.append(slot.getValue());
            }
        }
        return sb.toString();
    }

    @Override
    public String toString() {
        StringBuilder sb = new StringBuilder();
        for (Slot slot : filled) {
            sb.append(slot.getValue());
        }
        return sb.toString();
    }
}
