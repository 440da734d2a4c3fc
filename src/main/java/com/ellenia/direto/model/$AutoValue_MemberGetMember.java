/*
 * Immutable value type holding six int identifiers, a status string and a voucher. The constructor
 * stores the ints as given and rejects a null status or voucher with NullPointerException. Because
 * of that check, equals and hashCode can call methods on those two fields without null checks.
 * Equality and hashing cover all eight properties, so two instances built from the same values
 * behave as the same map key.
 */
package com.ellenia.direto.model;

abstract class $AutoValue_MemberGetMember extends MemberGetMember {

  private final int id;

  private final int usersId;

  private final int usersIdInvited;

  private final int storesId;

  private final int ordersId;

  private final int ordersIdInvited;

  private final String status;

  private final Voucher voucher;

  $AutoValue_MemberGetMember(
      int id,
      int usersId,
      int usersIdInvited,
      int storesId,
      int ordersId,
      int ordersIdInvited,
      String status,
      Voucher voucher) {
    this.id = id;
    this.usersId = usersId;
    this.usersIdInvited = usersIdInvited;
    this.storesId = storesId;
    this.ordersId = ordersId;
    this.ordersIdInvited = ordersIdInvited;
    if (status == null) {
      throw new NullPointerException("Null status");
    }
    this.status = status;
    if (voucher == null) {
      throw new NullPointerException("Null voucher");
    }
    this.voucher = voucher;
  }

  @Override
  public final int getId() {
    return id;
  }

  @Override
  public final int getUsersId() {
    return usersId;
  }

  @Override
  public final int getUsersIdInvited() {
    return usersIdInvited;
  }

  @Override
  public final int getStoresId() {
    return storesId;
  }

  @Override
  public final int getOrdersId() {
    return ordersId;
  }

  @Override
  public final int getOrdersIdInvited() {
    return ordersIdInvited;
  }

  @Override
  public final String getStatus() {
    return status;
  }

  @Override
  public final Voucher getVoucher() {
    return voucher;
  }

  @Override
  public String toString() {
    // The labels here are snake_case names such as users_id and orders_id_invited, not the Java
    // field names.
    return "MemberGetMember{"
        + "id=" + id
        + ", users_id=" + usersId
        + ", users_id_invited=" + usersIdInvited
        + ", stores_id=" + storesId
        + ", orders_id=" + ordersId
        + ", orders_id_invited=" + ordersIdInvited
        + ", status=" + status
        + ", voucher=" + voucher
        + "}";
  }

  @Override
  public boolean equals(Object o) {
    if (o == this) {
      return true;
    }
    // Any MemberGetMember qualifies, not only this class, and the other side is read through its
    // getters. If that.getStatus() returns null, this.status.equals gives false instead of
    // throwing.
    if (o instanceof MemberGetMember) {
      MemberGetMember that = (MemberGetMember) o;
      return (this.id == that.getId())
           && (this.usersId == that.getUsersId())
           && (this.usersIdInvited == that.getUsersIdInvited())
           && (this.storesId == that.getStoresId())
           && (this.ordersId == that.getOrdersId())
           && (this.ordersIdInvited == that.getOrdersIdInvited())
           && (this.status.equals(that.getStatus()))
           && (this.voucher.equals(that.getVoucher()));
    }
    return false;
  }

  @Override
  public int hashCode() {
    // The hash starts at 1. For each property in declaration order it multiplies by 1000003 and
    // then XORs in the value, with int overflow wrapping. For id 5, the first step gives 1000003 ^
    // 5 = 1000006.
    int h$ = 1;
    h$ *= 1000003;
    h$ ^= id;
    h$ *= 1000003;
    h$ ^= usersId;
    h$ *= 1000003;
    h$ ^= usersIdInvited;
    h$ *= 1000003;
    h$ ^= storesId;
    h$ *= 1000003;
    h$ ^= ordersId;
    h$ *= 1000003;
    h$ ^= ordersIdInvited;
    h$ *= 1000003;
    h$ ^= status.hashCode();
    h$ *= 1000003;
    h$ ^= voucher.hashCode();
    return h$;
  }

}
