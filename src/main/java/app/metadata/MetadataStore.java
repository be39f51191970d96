/*
 * Keeps a session's custom keys, internal keys and user id in memory and writes changes to disk
 * through FileStore on a background worker. Each setter updates the in-memory value under a lock,
 * sets the mark on its AtomicMarkableReference and queues a flush. The flush clears the mark under
 * the same lock and writes a snapshot outside it. create() preloads all three values from disk
 * with the mark cleared, so loaded data is not written back until it changes; readers see new
 * values at once while the disk copy catches up when the worker runs.
 */
package app.metadata;

import com.google.firebase.crashlytics.internal.common.CommonUtils;
import com.google.firebase.crashlytics.internal.common.CrashlyticsBackgroundWorker;

import files.FileAccess;

import java.util.Map;
import java.util.concurrent.Callable;
import java.util.concurrent.atomic.AtomicMarkableReference;
import java.util.concurrent.atomic.AtomicReference;

public class MetadataStore {

    /**
     * The boolean goes on to FileStore.writeKeys and sets the converter's second constructor
     * argument; both stores share this class's fileStore and sessionId.
     */
    private final KeyValueStore customKeys = new KeyValueStore(false);
    private final KeyValueStore internalKeys = new KeyValueStore(true);
    // The mark flags a user id that has not been written to disk yet.
    private final AtomicMarkableReference<String> userId = new AtomicMarkableReference<String>(null, false);
    private final FileStore fileStore;
    private final String sessionId;
    private final CrashlyticsBackgroundWorker worker;

    /**
     * Starts with empty keys and a null user id; create() is the path that loads what a session
     * already stored.
     */
    public MetadataStore(String sessionId, FileAccess fileAccess, CrashlyticsBackgroundWorker worker) {
        this.sessionId = sessionId;
        this.fileStore = new FileStore(fileAccess);
        this.worker = worker;
    }

    public static MetadataStore create(String sessionId, FileAccess fileAccess, CrashlyticsBackgroundWorker worker) {
        FileStore fileStore = new FileStore(fileAccess);
        MetadataStore store = new MetadataStore(sessionId, fileAccess, worker);
        // Loaded entries go straight into the converter without setting the mark, so nothing is
        // queued for writing.
        store.customKeys.entries.getReference().setKeys(fileStore.readKeys(sessionId, false));
        store.internalKeys.entries.getReference().setKeys(fileStore.readKeys(sessionId, true));
        // The false mark keeps a user id read from disk from being rewritten by the next flush.
        store.userId.set(fileStore.readUserId(sessionId), false);
        return store;
    }

    /**
     * Runs on the background worker.
     */
    private void flushUserId() {
        String id = null;
        boolean doWrite = false;
        // Reading and clearing the mark under the userId lock pairs with setUserId: an id set
        // after this block marks again and queues its own flush, and a flush that finds no mark
        // does nothing.
        synchronized (userId) {
            if (userId.isMarked()) {
                id = getUserId();
                userId.set(id, false);
                doWrite = true;
            }
        }
        // The disk write runs outside the lock so setUserId callers are not held up by file I/O.
        if (doWrite) {
            fileStore.writeUserId(sessionId, id);
        }
    }

    /**
     * Example: setting "a" then "b" before the worker runs queues two tasks; the first writes "b"
     * and clears the mark, and the second finds no mark and returns.
     */
    public void setUserId(String id) {
        String newId = ReceiptTypeConverter.sanitizeString(id, 1024);
        synchronized (userId) {
            String oldId = userId.getReference();
            // When CommonUtils.A returns true for the new and old id, nothing is marked and no
            // flush is queued.
            if (CommonUtils.A(newId, oldId)) {
                return;
            }
            userId.set(newId, true);
        }
        worker.h(this :: flushUserIdTask );
    }

    private Object flushUserIdTask() throws Exception {
        flushUserId();
        return null;
    }

    /**
     * Reads a session's stored user id without building a MetadataStore.
     */
    public static String loadUserId(String sessionId, FileAccess fileAccess) {
        FileStore fileStore = new FileStore(fileAccess);
        return fileStore.readUserId(sessionId);
    }

    public Map<String, String> getCustomKeys() {
        return customKeys.getAll();
    }

    public Map<String, String> getInternalKeys() {
        return internalKeys.getAll();
    }

    public String getUserId() {
        return userId.getReference();
    }

    public boolean setCustomKey(String key, String value) {
        return customKeys.put(key, value);
    }

    /**
     * Holds one set of entries in a ReceiptTypeConverter that is changed in place; the mark on
     * entries says whether it holds changes not yet on disk.
     */
    private class KeyValueStore {
        // The mark flags entries that have not been written to disk yet.
        final AtomicMarkableReference<ReceiptTypeConverter> entries;
        private final boolean internal;
        private final AtomicReference<Callable<Void>> pendingFlush = new AtomicReference<>(null);

        public KeyValueStore(boolean internal) {
            this.internal = internal;

            ReceiptTypeConverter converter = new ReceiptTypeConverter(64, internal ? 8192 : 1024);
            this.entries = new AtomicMarkableReference<ReceiptTypeConverter>(converter, false);
        }

        /**
         * compareAndSet only succeeds while no flush is pending, so at most one is queued.
         * Example: three puts before the worker runs queue one task, which writes all three
         * entries in a single writeKeys call.
         */
        private void scheduleFlush() {
            final Callable<Void> flushCallable = () -> flushPending();
            if (pendingFlush.compareAndSet(null, flushCallable)) {
                worker.h(flushCallable);
            }
        }

        /**
         * Because pendingFlush is cleared before the write, a put that lands during the write
         * queues a fresh flush, and its entry still reaches disk.
         */
        private Void flushPending() throws Exception {
            // Allow another flush to be enqueued.
            pendingFlush.set(null);
            writeToFile();
            return null;
        }

        /**
         * Snapshots the keys and clears the mark under the lock shared with put, then writes
         * outside it; with no mark there is nothing to write.
         */
        private void writeToFile() {
            Map<String, String> entries = null;
            synchronized (this) {
                if (this.entries.isMarked()) {
                    entries = this.entries.getReference().getKeys();
                    this.entries.set(this.entries.getReference(), false);
                }
            }
            if (entries != null) {
                fileStore.writeKeys(sessionId, entries, internal);
            }
        }

        /**
         * Returns false and queues nothing when setKey rejects the pair; otherwise only the mark
         * flips, since the converter reference stays the same.
         */
        public boolean put(String key, String value) {
            synchronized (this) {
                boolean canAdd = entries.getReference().setKey(key, value);
                if (!canAdd) {
                    return false;
                }
                entries.set(entries.getReference(), true);
            }
            scheduleFlush();
            return true;
        }

        /**
         * Not locked; reads the converter's current keys directly.
         */
        public Map<String, String> getAll() {
            return entries.getReference().getKeys();
        }
    }

}
