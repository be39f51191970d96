/*
 * Serializable holder of five public, unvalidated string slots that carry no JSON key annotations.
 */
package entity;

import java.io.Serializable;

public class SettingsEntity implements Serializable {
    public String first;
    public String second;
    public String third;
    public String fourth;
    public String fifth;
}
