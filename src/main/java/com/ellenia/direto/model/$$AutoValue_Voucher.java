/*
 * Holds a voucher in final fields where only the code is mandatory; id, description, value, value
 * text, the three Boolean flags and type may all be null. equals and hashCode treat code as never
 * null and guard every other field.
 */
package com.ellenia.direto.model;

abstract class $$AutoValue_Voucher extends Voucher {

  $$AutoValue_Voucher(
      String code,
      Long id,
      String description,
      Double value,
      String value_text,
      Boolean is_fixed,
      Boolean is_percent,
      Boolean is_custom,
      String type) {
    // A voucher without a code fails at construction with NullPointerException "Null code";
    // everything after it is stored as given.
    if (code == null) {
      throw new NullPointerException("Null code");
    }
    this.code = code;
    this.id = id;
    this.description = description;
    this.value = value;
    this.value_text = value_text;
    this.is_fixed = is_fixed;
    this.is_percent = is_percent;
    this.is_custom = is_custom;
    this.type = type;
  }

  final String code;

  @Override
  public final String code() {
    return code;
  }

  /**
   * Nullable, so any lookup by id must handle a voucher without one.
   */
  final Long id;

  @Override
  public final Long id() {
    return id;
  }

  final String description;

  @Override
  public final String description() {
    return description;
  }

  /**
   * Nullable Double; equals uses Double.equals, so 0.0 and -0.0 differ while NaN equals NaN.
   */
  final Double value;

  @Override
  public final Double value() {
    return value;
  }

  final String value_text;

  @Override
  public final String value_text() {
    return value_text;
  }

  /**
   * The three flags are independent nullable Booleans; nothing here stops more than one being true
   * or all of them being null.
   */
  final Boolean is_fixed;

  @Override
  public final Boolean is_fixed() {
    return is_fixed;
  }

  final Boolean is_percent;

  @Override
  public final Boolean is_percent() {
    return is_percent;
  }

  final Boolean is_custom;

  @Override
  public final Boolean is_custom() {
    return is_custom;
  }

  /**
   * Nullable String; the code checks it against no set of allowed values.
   */
  final String type;

  @Override
  public final String type() {
    return type;
  }

  @Override
  public String toString() {
    // Lists all nine fields, with nulls printed as "null".
    return "Voucher{"
         + "code=" + code + ", "
         + "id=" + id + ", "
         + "description=" + description + ", "
         + "value=" + value + ", "
         + "value_text=" + value_text + ", "
         + "is_fixed=" + is_fixed + ", "
         + "is_percent=" + is_percent + ", "
         + "is_custom=" + is_custom + ", "
         + "type=" + type
        + "}";
  }

  @Override
  public boolean equals(Object o) {
    if (o == this) {
      return true;
    }
    // Compares code directly and the other eight fields null-safely, against any Voucher through
    // its accessors.
    if (o instanceof Voucher) {
      Voucher that = (Voucher) o;
      return (this.code.equals(that.code()))
           && ((this.id == null) ? (that.id() == null) : this.id.equals(that.id()))
           && ((this.description == null) ? (that.description() == null) : this.description.equals(that.description()))
           && ((this.value == null) ? (that.value() == null) : this.value.equals(that.value()))
           && ((this.value_text == null) ? (that.value_text() == null) : this.value_text.equals(that.value_text()))
           && ((this.is_fixed == null) ? (that.is_fixed() == null) : this.is_fixed.equals(that.is_fixed()))
           && ((this.is_percent == null) ? (that.is_percent() == null) : this.is_percent.equals(that.is_percent()))
           && ((this.is_custom == null) ? (that.is_custom() == null) : this.is_custom.equals(that.is_custom()))
           && ((this.type == null) ? (that.type() == null) : this.type.equals(that.type()));
    }
    return false;
  }

  @Override
  public int hashCode() {
    // Starts at 1, and for each of the nine fields multiplies by 1000003 and XORs in its hash;
    // nulls add 0, so vouchers equal under equals hash alike.
    int h$ = 1;
    h$ *= 1000003;
    h$ ^= code.hashCode();
    h$ *= 1000003;
    h$ ^= (id == null) ? 0 : this.id.hashCode();
    h$ *= 1000003;
    h$ ^= (description == null) ? 0 : this.description.hashCode();
    h$ *= 1000003;
    h$ ^= (value == null) ? 0 : this.value.hashCode();
    h$ *= 1000003;
    h$ ^= (value_text == null) ? 0 : this.value_text.hashCode();
    h$ *= 1000003;
    h$ ^= (is_fixed == null) ? 0 : this.is_fixed.hashCode();
    h$ *= 1000003;
    h$ ^= (is_percent == null) ? 0 : this.is_percent.hashCode();
    h$ *= 1000003;
    h$ ^= (is_custom == null) ? 0 : this.is_custom.hashCode();
    h$ *= 1000003;
    h$ ^= (type == null) ? 0 : this.type.hashCode();
    return h$;
  }

}
