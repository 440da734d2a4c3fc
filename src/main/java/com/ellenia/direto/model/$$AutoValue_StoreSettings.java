/*
 * Holds a store's currency, colour scheme and scheduling and invoice flags in final fields. The
 * constructor rejects null for every field except show_user_document_invoice, and equals and
 * hashCode lean on that rule by dereferencing the required fields without checks.
 */
package com.ellenia.direto.model;

abstract class $$AutoValue_StoreSettings extends StoreSettings {

  /**
   * Checks run in parameter order, so with several nulls the exception names the earliest one;
   * currency and font_color both null gives "Null currency".
   */
  $$AutoValue_StoreSettings(
      String currency,
      String primary_color,
      String secondary_color,
      String font_color,
      String background_color,
      Integer accept_scheduled_orders,
      Boolean show_user_document_invoice,
      Integer only_scheduled_orders) {
    if (currency == null) {
      throw new NullPointerException("Null currency");
    }
    this.currency = currency;
    if (primary_color == null) {
      throw new NullPointerException("Null primary_color");
    }
    this.primary_color = primary_color;
    if (secondary_color == null) {
      throw new NullPointerException("Null secondary_color");
    }
    this.secondary_color = secondary_color;
    if (font_color == null) {
      throw new NullPointerException("Null font_color");
    }
    this.font_color = font_color;
    if (background_color == null) {
      throw new NullPointerException("Null background_color");
    }
    this.background_color = background_color;
    if (accept_scheduled_orders == null) {
      throw new NullPointerException("Null accept_scheduled_orders");
    }
    this.accept_scheduled_orders = accept_scheduled_orders;
    // The only optional value; it is stored as given, null included.
    this.show_user_document_invoice = show_user_document_invoice;
    if (only_scheduled_orders == null) {
      throw new NullPointerException("Null only_scheduled_orders");
    }
    this.only_scheduled_orders = only_scheduled_orders;
  }

  final String currency;

  @Override
  public final String currency() {
    return currency;
  }

  final String primary_color;

  @Override
  public final String primary_color() {
    return primary_color;
  }

  final String secondary_color;

  @Override
  public final String secondary_color() {
    return secondary_color;
  }

  final String font_color;

  @Override
  public final String font_color() {
    return font_color;
  }

  final String background_color;

  @Override
  public final String background_color() {
    return background_color;
  }

  /**
   * An Integer rather than a boolean, and the code places no range on it.
   */
  final Integer accept_scheduled_orders;

  @Override
  public final Integer accept_scheduled_orders() {
    return accept_scheduled_orders;
  }

  /**
   * May be null, unlike every other field here.
   */
  final Boolean show_user_document_invoice;

  @Override
  public final Boolean show_user_document_invoice() {
    return show_user_document_invoice;
  }

  /**
   * Required like accept_scheduled_orders, so callers can unbox both scheduling Integers without a
   * null check.
   */
  final Integer only_scheduled_orders;

  @Override
  public final Integer only_scheduled_orders() {
    return only_scheduled_orders;
  }

  @Override
  public String toString() {
    // Prints every field as name=value in declaration order; a null optional field shows as
    // "null".
    return "StoreSettings{"
         + "currency=" + currency + ", "
         + "primary_color=" + primary_color + ", "
         + "secondary_color=" + secondary_color + ", "
         + "font_color=" + font_color + ", "
         + "background_color=" + background_color + ", "
         + "accept_scheduled_orders=" + accept_scheduled_orders + ", "
         + "show_user_document_invoice=" + show_user_document_invoice + ", "
         + "only_scheduled_orders=" + only_scheduled_orders
        + "}";
  }

  @Override
  public boolean equals(Object o) {
    if (o == this) {
      return true;
    }
    // Matches any StoreSettings through its accessors; if the other object returns null for a
    // required field, the plain equals call yields false.
    if (o instanceof StoreSettings) {
      StoreSettings that = (StoreSettings) o;
      return (this.currency.equals(that.currency()))
           && (this.primary_color.equals(that.primary_color()))
           && (this.secondary_color.equals(that.secondary_color()))
           && (this.font_color.equals(that.font_color()))
           && (this.background_color.equals(that.background_color()))
           && (this.accept_scheduled_orders.equals(that.accept_scheduled_orders()))
           && ((this.show_user_document_invoice == null) ? (that.show_user_document_invoice() == null) : this.show_user_document_invoice.equals(that.show_user_document_invoice()))
           && (this.only_scheduled_orders.equals(that.only_scheduled_orders()));
    }
    return false;
  }

  @Override
  public int hashCode() {
    // Mixes the eight fields in declaration order by multiplying by 1000003 and then XORing; the
    // one optional field adds 0 when null, matching how equals treats two nulls as equal.
    int h$ = 1;
    h$ *= 1000003;
    h$ ^= currency.hashCode();
    h$ *= 1000003;
    h$ ^= primary_color.hashCode();
    h$ *= 1000003;
    h$ ^= secondary_color.hashCode();
    h$ *= 1000003;
    h$ ^= font_color.hashCode();
    h$ *= 1000003;
    h$ ^= background_color.hashCode();
    h$ *= 1000003;
    h$ ^= accept_scheduled_orders.hashCode();
    h$ *= 1000003;
    h$ ^= (show_user_document_invoice == null) ? 0 : this.show_user_document_invoice.hashCode();
    h$ *= 1000003;
    h$ ^= only_scheduled_orders.hashCode();
    return h$;
  }

}
