/*
 * Contract for a native crash component: look up files for a session, check for a session or for
 * availability, and open a session with an id, name, start time and data.
 */
package app.crash;

import w9.c0_2;

public interface NativeBridge
{
    NativeSessionFiles getSessionFiles(String sessionId);
    
    boolean hasSession(String sessionId);
    
    boolean isAvailable();
    
    void openSession(String sessionId, String name, long startedAt, c0_2 sessionData);
}
