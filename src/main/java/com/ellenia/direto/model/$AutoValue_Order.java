/*
 * Immutable value type with twenty-two nullable properties: Integer and Boolean flags, a Long, an
 * Address, a Contact, an Invoice, a list of Item, a Payment, a Voucher, two Dates and several
 * strings. The constructor stores every argument as given, with no null checks. Each getter
 * returns one field, but getter names differ from field names; for example, getStatus returns
 * isFromAdmin and getCode returns status. toString labels values by field name in snake_case,
 * while equals reads the other object through the getter paired with each field. hashCode mixes
 * the same fields in the same order.
 */
package com.ellenia.direto.model;

import java.util.Date;
import java.util.List;

abstract class $AutoValue_Order extends Order {

  private final Integer isFromAdmin;

  private final Boolean canBeRepeated;

  private final Long id;

  private final Address address;

  private final Contact contact;

  private final Invoice invoice;

  private final Integer hasReward;

  private final List<Item> items;

  private final String notes;

  private final Payment payment;

  private final Voucher voucher;

  private final String status;

  private final Date created;

  private final Date approvedTime;

  private final String type;

  private final Boolean isOnlinePayment;

  private final Integer isTakeout;

  private final Boolean isScheduled;

  private final String formattedTotal;

  private final String formattedDeliveryFee;

  private final String textItems;

  private final String originalStatus;

  /**
   * Every argument may be null. The items list and both Date values are kept as the same
   * references that were passed in.
   */
  $AutoValue_Order(
      Integer isFromAdmin,
      Boolean canBeRepeated,
      Long id,
      Address address,
      Contact contact,
      Invoice invoice,
      Integer hasReward,
      List<Item> items,
      String notes,
      Payment payment,
      Voucher voucher,
      String status,
      Date created,
      Date approvedTime,
      String type,
      Boolean isOnlinePayment,
      Integer isTakeout,
      Boolean isScheduled,
      String formattedTotal,
      String formattedDeliveryFee,
      String textItems,
      String originalStatus) {
    this.isFromAdmin = isFromAdmin;
    this.canBeRepeated = canBeRepeated;
    this.id = id;
    this.address = address;
    this.contact = contact;
    this.invoice = invoice;
    this.hasReward = hasReward;
    this.items = items;
    this.notes = notes;
    this.payment = payment;
    this.voucher = voucher;
    this.status = status;
    this.created = created;
    this.approvedTime = approvedTime;
    this.type = type;
    this.isOnlinePayment = isOnlinePayment;
    this.isTakeout = isTakeout;
    this.isScheduled = isScheduled;
    this.formattedTotal = formattedTotal;
    this.formattedDeliveryFee = formattedDeliveryFee;
    this.textItems = textItems;
    this.originalStatus = originalStatus;
  }

  /**
   * Returns isFromAdmin. equals compares isFromAdmin against this getter on the other order, so
   * the field and this getter must stay paired.
   */
  @Override
  public final Integer getStatus() {
    return isFromAdmin;
  }

  @Override
  public final Boolean isPaid() {
    // Returns canBeRepeated.
    return canBeRepeated;
  }

  /**
   * Returns the Long held in id.
   */
  @Override
  public final Long getTimestamp() {
    return id;
  }

  @Override
  public final Address getDeliveryAddress() {
    return address;
  }

  @Override
  public final Contact getContact() {
    return contact;
  }

  @Override
  public final Invoice getInvoice() {
    return invoice;
  }

  /**
   * Returns the Integer held in hasReward.
   */
  @Override
  public final Integer getTotalItems() {
    return hasReward;
  }

  @Override
  public final List<Item> getItems() {
    return items;
  }

  @Override
  public final String getNote() {
    return notes;
  }

  @Override
  public final Payment getPayment() {
    return payment;
  }

  @Override
  public final Voucher getVoucher() {
    return voucher;
  }

  /**
   * Returns the String held in status, which is a different value from the Integer that getStatus
   * returns.
   */
  @Override
  public final String getCode() {
    return status;
  }

  @Override
  public final Date getCreatedDate() {
    return created;
  }

  /**
   * Returns approvedTime; getCreatedDate returns created instead.
   */
  @Override
  public final Date getScheduledDate() {
    return approvedTime;
  }

  @Override
  public final String getCancelReason() {
    return type;
  }

  /**
   * Returns the Boolean held in isOnlinePayment.
   */
  @Override
  public final Boolean isCancelled() {
    return isOnlinePayment;
  }

  /**
   * Returns isTakeout; isRated below returns isScheduled.
   */
  @Override
  public final Integer getRating() {
    return isTakeout;
  }

  @Override
  public final Boolean isRated() {
    return isScheduled;
  }

  /**
   * The four String getters from here down return formattedTotal, formattedDeliveryFee, textItems
   * and originalStatus, in that order.
   */
  @Override
  public final String getToken() {
    return formattedTotal;
  }

  @Override
  public final String getCustomerName() {
    return formattedDeliveryFee;
  }

  @Override
  public final String getPhone() {
    return textItems;
  }

  @Override
  public final String getEmail() {
    return originalStatus;
  }

  @Override
  public String toString() {
    // Labels are the snake_case field names. A logged Order therefore shows is_from_admin, not
    // status, for the value that getStatus returns.
    return "Order{"
        + "is_from_admin=" + isFromAdmin
        + ", can_be_repeated=" + canBeRepeated
        + ", id=" + id
        + ", address=" + address
        + ", contact=" + contact
        + ", invoice=" + invoice
        + ", has_reward=" + hasReward
        + ", items=" + items
        + ", notes=" + notes
        + ", payment=" + payment
        + ", voucher=" + voucher
        + ", status=" + status
        + ", created=" + created
        + ", approved_time=" + approvedTime
        + ", type=" + type
        + ", is_online_payment=" + isOnlinePayment
        + ", is_takeout=" + isTakeout
        + ", is_scheduled=" + isScheduled
        + ", formatted_total=" + formattedTotal
        + ", formatted_delivery_fee=" + formattedDeliveryFee
        + ", text_items=" + textItems
        + ", original_status=" + originalStatus
        + "}";
  }

  @Override
  public boolean equals(Object o) {
    if (o == this) {
      return true;
    }
    // Any Order subtype qualifies. Each field is compared null-safely with the getter that returns
    // it, so a null field matches only a null getter result. For example, notes null against
    // getNote() returning "x" gives false.
    if (o instanceof Order) {
      Order that = (Order) o;
      // items are compared with List.equals, so the same Item objects in a different order make
      // two orders unequal. created and approvedTime compare by their millisecond time through
      // Date.equals.
      return ((this.isFromAdmin == null) ? (that.getStatus() == null) : this.isFromAdmin.equals(that.getStatus()))
           && ((this.canBeRepeated == null) ? (that.isPaid() == null) : this.canBeRepeated.equals(that.isPaid()))
           && ((this.id == null) ? (that.getTimestamp() == null) : this.id.equals(that.getTimestamp()))
           && ((this.address == null) ? (that.getDeliveryAddress() == null) : this.address.equals(that.getDeliveryAddress()))
           && ((this.contact == null) ? (that.getContact() == null) : this.contact.equals(that.getContact()))
           && ((this.invoice == null) ? (that.getInvoice() == null) : this.invoice.equals(that.getInvoice()))
           && ((this.hasReward == null) ? (that.getTotalItems() == null) : this.hasReward.equals(that.getTotalItems()))
           && ((this.items == null) ? (that.getItems() == null) : this.items.equals(that.getItems()))
           && ((this.notes == null) ? (that.getNote() == null) : this.notes.equals(that.getNote()))
           && ((this.payment == null) ? (that.getPayment() == null) : this.payment.equals(that.getPayment()))
           && ((this.voucher == null) ? (that.getVoucher() == null) : this.voucher.equals(that.getVoucher()))
           && ((this.status == null) ? (that.getCode() == null) : this.status.equals(that.getCode()))
           && ((this.created == null) ? (that.getCreatedDate() == null) : this.created.equals(that.getCreatedDate()))
           && ((this.approvedTime == null) ? (that.getScheduledDate() == null) : this.approvedTime.equals(that.getScheduledDate()))
           && ((this.type == null) ? (that.getCancelReason() == null) : this.type.equals(that.getCancelReason()))
           && ((this.isOnlinePayment == null) ? (that.isCancelled() == null) : this.isOnlinePayment.equals(that.isCancelled()))
           && ((this.isTakeout == null) ? (that.getRating() == null) : this.isTakeout.equals(that.getRating()))
           && ((this.isScheduled == null) ? (that.isRated() == null) : this.isScheduled.equals(that.isRated()))
           && ((this.formattedTotal == null) ? (that.getToken() == null) : this.formattedTotal.equals(that.getToken()))
           && ((this.formattedDeliveryFee == null) ? (that.getCustomerName() == null) : this.formattedDeliveryFee.equals(that.getCustomerName()))
           && ((this.textItems == null) ? (that.getPhone() == null) : this.textItems.equals(that.getPhone()))
           && ((this.originalStatus == null) ? (that.getEmail() == null) : this.originalStatus.equals(that.getEmail()));
    }
    return false;
  }

  @Override
  public int hashCode() {
    // Each step multiplies by 1000003 and then XORs in the field's hash, with a null field
    // contributing 0. With every field null, the result is 1000003 raised to the twenty-second
    // power in wrapping int arithmetic. Because this uses the same fields that equals compares,
    // orders that equals accepts get the same hash.
    int h$ = 1;
    h$ *= 1000003;
    h$ ^= (isFromAdmin == null) ? 0 : this.isFromAdmin.hashCode();
    h$ *= 1000003;
    h$ ^= (canBeRepeated == null) ? 0 : this.canBeRepeated.hashCode();
    h$ *= 1000003;
    h$ ^= (id == null) ? 0 : this.id.hashCode();
    h$ *= 1000003;
    h$ ^= (address == null) ? 0 : this.address.hashCode();
    h$ *= 1000003;
    h$ ^= (contact == null) ? 0 : this.contact.hashCode();
    h$ *= 1000003;
    h$ ^= (invoice == null) ? 0 : this.invoice.hashCode();
    h$ *= 1000003;
    h$ ^= (hasReward == null) ? 0 : this.hasReward.hashCode();
    h$ *= 1000003;
    h$ ^= (items == null) ? 0 : this.items.hashCode();
    h$ *= 1000003;
    h$ ^= (notes == null) ? 0 : this.notes.hashCode();
    h$ *= 1000003;
    h$ ^= (payment == null) ? 0 : this.payment.hashCode();
    h$ *= 1000003;
    h$ ^= (voucher == null) ? 0 : this.voucher.hashCode();
    h$ *= 1000003;
    h$ ^= (status == null) ? 0 : this.status.hashCode();
    h$ *= 1000003;
    h$ ^= (created == null) ? 0 : this.created.hashCode();
    h$ *= 1000003;
    h$ ^= (approvedTime == null) ? 0 : this.approvedTime.hashCode();
    h$ *= 1000003;
    h$ ^= (type == null) ? 0 : this.type.hashCode();
    h$ *= 1000003;
    h$ ^= (isOnlinePayment == null) ? 0 : this.isOnlinePayment.hashCode();
    h$ *= 1000003;
    h$ ^= (isTakeout == null) ? 0 : this.isTakeout.hashCode();
    h$ *= 1000003;
    h$ ^= (isScheduled == null) ? 0 : this.isScheduled.hashCode();
    h$ *= 1000003;
    h$ ^= (formattedTotal == null) ? 0 : this.formattedTotal.hashCode();
    h$ *= 1000003;
    h$ ^= (formattedDeliveryFee == null) ? 0 : this.formattedDeliveryFee.hashCode();
    h$ *= 1000003;
    h$ ^= (textItems == null) ? 0 : this.textItems.hashCode();
    h$ *= 1000003;
    h$ ^= (originalStatus == null) ? 0 : this.originalStatus.hashCode();
    return h$;
  }

}
