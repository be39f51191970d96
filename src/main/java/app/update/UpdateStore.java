package app.update;

/**
 * Keeps the record of the last update check.
 */
public interface UpdateStore {

    void save(UpdateRecord info);

    /**
     * Callers treat a null record as meaning no previous check.
     */
    UpdateRecord load();
}
