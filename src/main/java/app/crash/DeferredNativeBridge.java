/*
 * Wraps a native crash component that may become available only later. The constructor passes a
 * callback to deferredBridge.a. When that callback gets a b_2 provider, it stores provider.get()
 * in an atomic reference. getSessionFiles, hasSession and isAvailable read that reference and fall
 * back to no-op files or false while it is empty. openSession does not read the reference; it
 * hands a callback carrying its arguments to deferredBridge.a, which opens the session through the
 * provider it receives.
 */
package app.crash;

import java.io.File;
import java.util.concurrent.atomic.AtomicReference;

import ma.a_2;
import ma.b_2;
import w9.c0_2;

public final class DeferredNativeBridge implements NativeBridge
{
    /**
     * One shared instance, returned whenever no bridge is stored. Every one of its file accessors
     * returns null.
     */
    private static final NativeSessionFiles NO_OP_FILES;
    private final a_2<NativeBridge> deferredBridge;
    /**
     * Holds null until the constructor's callback runs. AtomicReference makes the stored bridge
     * visible to readers on other threads.
     */
    private final AtomicReference<NativeBridge> nativeBridge;
    
    static {
        NO_OP_FILES = new NoOpSessionFiles();
    }
    
    public DeferredNativeBridge(final a_2<NativeBridge> deferredBridge) {
        this.nativeBridge = new AtomicReference<NativeBridge>(null);
        this.deferredBridge = deferredBridge;
        deferredBridge.a(provider -> this.setNativeBridge(provider));
    }
    
    private void setNativeBridge(final b_2 provider) {
        Logger2.getLogger().debug("Crashlytics native component now available.");
        // Casts without a check and replaces any earlier value.
        this.nativeBridge.set((NativeBridge)provider.get());
    }
    
    /**
     * Called from the lambda in openSession. It calls the provider's bridge directly rather than
     * the atomic reference.
     */
    private static void openNativeSession(final String sessionId, final String name, final long startedAt, final c0_2 sessionData, final b_2 provider) {
        ((NativeBridge)provider.get()).openSession(sessionId, name, startedAt, sessionData);
    }
    
    @Override
    public NativeSessionFiles getSessionFiles(final String sessionId) {
        final NativeBridge nativeBridge = this.nativeBridge.get();
        if (nativeBridge == null) {
            return DeferredNativeBridge.NO_OP_FILES;
        }
        return nativeBridge.getSessionFiles(sessionId);
    }
    
    @Override
    public boolean hasSession(final String sessionId) {
        final NativeBridge nativeBridge = this.nativeBridge.get();
        return nativeBridge != null && nativeBridge.hasSession(sessionId);
    }
    
    @Override
    public boolean isAvailable() {
        final NativeBridge nativeBridge = this.nativeBridge.get();
        return nativeBridge != null && nativeBridge.isAvailable();
    }
    
    @Override
    public void openSession(final String sessionId, final String name, final long startedAt, final c0_2 sessionData) {
        final Logger2 logger = Logger2.getLogger();
        final StringBuilder sb = new StringBuilder();
        sb.append("Deferring native open session: ");
        sb.append(sessionId);
        logger.verbose(sb.toString());
        // The session id, name, start time and data are captured in the lambda, so they are used
        // unchanged whenever the callback runs.
        this.deferredBridge.a(provider -> openNativeSession(sessionId, name, startedAt, sessionData, provider));
    }
    
    /**
     * Placeholder files used before a bridge is available. Callers of any accessor must handle a
     * null File.
     */
    private static final class NoOpSessionFiles implements NativeSessionFiles
    {
        @Override
        public File a() {
            return null;
        }
        
        @Override
        public File b() {
            return null;
        }
        
        @Override
        public File c() {
            return null;
        }
        
        @Override
        public File d() {
            return null;
        }
        
        @Override
        public File e() {
            return null;
        }
        
        @Override
        public File f() {
            return null;
        }
    }
}
