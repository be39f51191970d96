/*
 * Immutable wrapper around one PayloadValue, created through a Builder, whose getter is marked as
 * field tag 1 and whose bytes come from the g0_2 helper.
 */
package transport;

import com.google.firebase.messaging.g0_2;

import encoders.ProtoField;

public final class Payload {

  private final PayloadValue value;

  public final static class Builder {

    /**
     * Stays null when setValue is never called, so build then yields a payload without a value.
     */
    private PayloadValue value = null;

    Builder() {
    }

    public Builder setValue(PayloadValue value) {
      this.value = value;
      return this;
    }

    public Payload build() {
      return new Payload(value);
    }
  }


  public static Builder builder() {
    return new Builder();
  }


  /**
   * A payload without a value, built once when the class loads.
   */
  private static final Payload DEFAULT = builder()
  .build();

  Payload(PayloadValue value) {
    this.value = value;
  }


  @ProtoField(
      tag = 1
  )
  public PayloadValue getValue() {
    return value;
  }


  public byte[] toByteArray() {
    return g0_2.a(this);
  }


}
