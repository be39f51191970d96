/*
 * Immutable wrapper around one long id, compared, hashed and printed by that id alone.
 */
package app.model;

import java.io.Serializable;

public final class IdOnly implements Serializable {

    private final long id;

    public IdOnly(long id) {
        this.id = id;
    }

    public final long getId() {
        return this.id;
    }

    @Override
    public boolean equals(Object o) {
        if (this != o) {
            if (o instanceof IdOnly) {
                IdOnly other = (IdOnly) o;
                // Uses instanceof, so a subclass with the same id is equal; null fails the
                // instanceof test.
                return this.id == other.id;
            } else {
                return false;
            }
        } else {
            return true;
        }
    }

    @Override
    public int hashCode() {
        // Long.hashCode XORs the high and low 32 bits, so ids 1 and 1L << 32 both hash to 1.
        return Long.hashCode(this.id);
    }

    @Override
    public String toString() {
        return "IdOnly(id=" + this.id + ")";
    }
}
