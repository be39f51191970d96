/*
 * Callback that receives one key and value pair of strings per call.
 */
package app.scan;

public interface KeyValueListener {

    void accept(String key, String value);

}
