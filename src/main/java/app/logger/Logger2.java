package app.logger;

import com.google.gson.j_2;

/**
 * In LoggerImpl, every call schedules upload work instead of logging directly.
 */
public interface Logger2 {

    String[] logTags(String[] tags);

    String[] getPendingEvents();

    void logJson(j_2 jsonElement);

    void clearTags(String[] values);

}
