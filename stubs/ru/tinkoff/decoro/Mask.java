// Stand-in for the Decoro input-mask library (ru.tinkoff.decoro), which no registry here serves:
// a sequence of slots that typed text fills.
package ru.tinkoff.decoro;

public interface Mask {
    /** Fills the mask from the start with the given text; returns the length of the formatted text. */
    int insertFront(CharSequence input);

    void clear();

    int getSize();

    boolean isTerminated();

    /** The values typed by the user, without the decoration slots. */
    String toUnformattedString();

    /** The formatted text, decoration included. */
    String toString();
}
