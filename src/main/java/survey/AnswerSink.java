/*
 * Receives a poll's answers and rewards as plain ids, question codes and option codes, one put
 * call per value.
 */
package survey;

import java.io.Serializable;

public interface AnswerSink extends Serializable {
    void putPollId(long pollId);
    void putElementId(long elementId);
    void putStringArray(String questionCode, String[] optionCodes);
    void putString(String questionCode, String answer);

    void putReward(long luckyCodeId, String code, double reward);
}
