/*
 * Three constants naming executor kinds: NETWORK, IO and MAIN.
 */
package app.nortetro.logging;

public enum ExecutorType {
    NETWORK, IO, MAIN;
}
