/*
 * Holds 29 store values in final fields: identity and text, coordinates, order limits and waiting
 * times, status Integers, payment and takeout flags, fee data, an Address, StoreSettings, and an
 * optional Voucher, Brand and CustomPage list. The constructor makes 20 of them non-null, and
 * equals and hashCode rely on that by calling methods on those fields without guards while
 * handling the other nine null-safely. toString prints all 29 in declaration order.
 */
package com.ellenia.direto.model;

import java.util.List;

abstract class $$AutoValue_Store extends Store {

  /**
   * Required: id, name, description, encoded_name, lat, lng, minimum_order, both waiting times,
   * both photos, formatted_minimum_order, is_open_now, delivery_status, can_order,
   * formatted_contact_telephone, online_payment_available, takeout_status, address and settings.
   * Each check runs just before its assignment, in parameter order, so the first null in that
   * order names the exception; name and settings both null gives "Null name".
   */
  $$AutoValue_Store(
      Long id,
      String name,
      String description,
      String encoded_name,
      Double lat,
      Double lng,
      Double minimum_order,
      Integer min_waiting_time,
      Integer max_waiting_time,
      String cover_photo,
      String logo_photo,
      String formatted_minimum_order,
      Boolean is_open_now,
      Integer delivery_status,
      Integer can_order,
      String formatted_contact_telephone,
      Boolean online_payment_available,
      Boolean offline_payment_available,
      Boolean save_card_available,
      Integer takeout_status,
      Boolean hide_address,
      Integer takeout_time,
      Double cheapest_delivery_fee,
      Boolean reliable_cheapest_delivery_fee,
      Address address,
      StoreSettings settings,
      Voucher member_get_member,
      Brand brand,
      List<CustomPage> custompages) {
    if (id == null) {
      throw new NullPointerException("Null id");
    }
    this.id = id;
    if (name == null) {
      throw new NullPointerException("Null name");
    }
    this.name = name;
    if (description == null) {
      throw new NullPointerException("Null description");
    }
    this.description = description;
    if (encoded_name == null) {
      throw new NullPointerException("Null encoded_name");
    }
    this.encoded_name = encoded_name;
    // Coordinates are required boxed Doubles, but no range check is made, so any value, NaN
    // included, is accepted.
    if (lat == null) {
      throw new NullPointerException("Null lat");
    }
    this.lat = lat;
    if (lng == null) {
      throw new NullPointerException("Null lng");
    }
    this.lng = lng;
    // Only null is refused; a zero or negative minimum order passes.
    if (minimum_order == null) {
      throw new NullPointerException("Null minimum_order");
    }
    this.minimum_order = minimum_order;
    // The two waiting times are checked separately; nothing enforces min_waiting_time <=
    // max_waiting_time.
    if (min_waiting_time == null) {
      throw new NullPointerException("Null min_waiting_time");
    }
    this.min_waiting_time = min_waiting_time;
    if (max_waiting_time == null) {
      throw new NullPointerException("Null max_waiting_time");
    }
    this.max_waiting_time = max_waiting_time;
    if (cover_photo == null) {
      throw new NullPointerException("Null cover_photo");
    }
    this.cover_photo = cover_photo;
    if (logo_photo == null) {
      throw new NullPointerException("Null logo_photo");
    }
    this.logo_photo = logo_photo;
    if (formatted_minimum_order == null) {
      throw new NullPointerException("Null formatted_minimum_order");
    }
    this.formatted_minimum_order = formatted_minimum_order;
    if (is_open_now == null) {
      throw new NullPointerException("Null is_open_now");
    }
    this.is_open_now = is_open_now;
    if (delivery_status == null) {
      throw new NullPointerException("Null delivery_status");
    }
    this.delivery_status = delivery_status;
    if (can_order == null) {
      throw new NullPointerException("Null can_order");
    }
    this.can_order = can_order;
    if (formatted_contact_telephone == null) {
      throw new NullPointerException("Null formatted_contact_telephone");
    }
    this.formatted_contact_telephone = formatted_contact_telephone;
    // online_payment_available is required while the next two payment flags may be null, so
    // callers must null-check offline_payment_available and save_card_available before unboxing
    // them.
    if (online_payment_available == null) {
      throw new NullPointerException("Null online_payment_available");
    }
    this.online_payment_available = online_payment_available;
    this.offline_payment_available = offline_payment_available;
    this.save_card_available = save_card_available;
    // takeout_status is required, but hide_address, takeout_time and both cheapest-fee values
    // after it are stored without checks.
    if (takeout_status == null) {
      throw new NullPointerException("Null takeout_status");
    }
    this.takeout_status = takeout_status;
    this.hide_address = hide_address;
    this.takeout_time = takeout_time;
    this.cheapest_delivery_fee = cheapest_delivery_fee;
    this.reliable_cheapest_delivery_fee = reliable_cheapest_delivery_fee;
    // address and settings are required nested values; settings, being a StoreSettings, also
    // carries that class's own non-null rules.
    if (address == null) {
      throw new NullPointerException("Null address");
    }
    this.address = address;
    if (settings == null) {
      throw new NullPointerException("Null settings");
    }
    this.settings = settings;
    // The voucher, brand and custom page list may be null; the list is kept as the same reference,
    // so later changes to it by the caller show through custompages().
    this.member_get_member = member_get_member;
    this.brand = brand;
    this.custompages = custompages;
  }

  /**
   * Required Long; equals compares it with Long.equals, so ids compare by numeric value, not by
   * reference.
   */
  final Long id;

  @Override
  public final Long id() {
    return id;
  }

  /**
   * Required String; an empty name still passes, since only null is rejected.
   */
  final String name;

  @Override
  public final String name() {
    return name;
  }

  final String description;

  @Override
  public final String description() {
    return description;
  }

  /**
   * Required and checked on its own; nothing here derives it from name.
   */
  final String encoded_name;

  @Override
  public final String encoded_name() {
    return encoded_name;
  }

  /**
   * Double.equals compares bit patterns, so a lat of 0.0 and one of -0.0 make two stores unequal,
   * while two NaN values match.
   */
  final Double lat;

  @Override
  public final Double lat() {
    return lat;
  }

  final Double lng;

  @Override
  public final Double lng() {
    return lng;
  }

  final Double minimum_order;

  @Override
  public final Double minimum_order() {
    return minimum_order;
  }

  final Integer min_waiting_time;

  @Override
  public final Integer min_waiting_time() {
    return min_waiting_time;
  }

  final Integer max_waiting_time;

  @Override
  public final Integer max_waiting_time() {
    return max_waiting_time;
  }

  final String cover_photo;

  @Override
  public final String cover_photo() {
    return cover_photo;
  }

  final String logo_photo;

  @Override
  public final String logo_photo() {
    return logo_photo;
  }

  /**
   * Required String kept beside the numeric minimum_order; nothing here ties the two together.
   */
  final String formatted_minimum_order;

  @Override
  public final String formatted_minimum_order() {
    return formatted_minimum_order;
  }

  /**
   * Required Boolean, so unboxing it cannot throw for a store built through this constructor.
   */
  final Boolean is_open_now;

  @Override
  public final Boolean is_open_now() {
    return is_open_now;
  }

  /**
   * Required Integer whose allowed values are not limited here; equality compares the boxed value.
   */
  final Integer delivery_status;

  @Override
  public final Integer delivery_status() {
    return delivery_status;
  }

  /**
   * An Integer rather than a Boolean, and required; any int value is accepted.
   */
  final Integer can_order;

  @Override
  public final Integer can_order() {
    return can_order;
  }

  final String formatted_contact_telephone;

  @Override
  public final String formatted_contact_telephone() {
    return formatted_contact_telephone;
  }

  final Boolean online_payment_available;

  @Override
  public final Boolean online_payment_available() {
    return online_payment_available;
  }

  /**
   * Nullable, unlike online_payment_available; equals treats two nulls as a match.
   */
  final Boolean offline_payment_available;

  @Override
  public final Boolean offline_payment_available() {
    return offline_payment_available;
  }

  final Boolean save_card_available;

  @Override
  public final Boolean save_card_available() {
    return save_card_available;
  }

  final Integer takeout_status;

  @Override
  public final Integer takeout_status() {
    return takeout_status;
  }

  final Boolean hide_address;

  @Override
  public final Boolean hide_address() {
    return hide_address;
  }

  /**
   * Nullable Integer; unboxing it for a store without a value would throw NullPointerException.
   */
  final Integer takeout_time;

  @Override
  public final Integer takeout_time() {
    return takeout_time;
  }

  /**
   * Nullable; when present it is compared with Double.equals and hashed from its bits.
   */
  final Double cheapest_delivery_fee;

  @Override
  public final Double cheapest_delivery_fee() {
    return cheapest_delivery_fee;
  }

  final Boolean reliable_cheapest_delivery_fee;

  @Override
  public final Boolean reliable_cheapest_delivery_fee() {
    return reliable_cheapest_delivery_fee;
  }

  /**
   * Required; equals and hashCode delegate to Address's own methods.
   */
  final Address address;

  @Override
  public final Address address() {
    return address;
  }

  /**
   * Required StoreSettings, compared and hashed through that class's own equals and hashCode.
   */
  final StoreSettings settings;

  @Override
  public final StoreSettings settings() {
    return settings;
  }

  final Voucher member_get_member;

  @Override
  public final Voucher member_get_member() {
    return member_get_member;
  }

  /**
   * Nullable; equals treats a null brand on both sides as a match.
   */
  final Brand brand;

  @Override
  public final Brand brand() {
    return brand;
  }

  /**
   * Nullable list whose equality and hash come from List.equals and List.hashCode, so the order of
   * pages matters.
   */
  final List<CustomPage> custompages;

  @Override
  public final List<CustomPage> custompages() {
    return custompages;
  }

  /**
   * Nested values are printed through their own toString methods, so an Address or StoreSettings
   * appears inside the output.
   */
  @Override
  public String toString() {
    return "Store{"
         + "id=" + id + ", "
         + "name=" + name + ", "
         + "description=" + description + ", "
         + "encoded_name=" + encoded_name + ", "
         + "lat=" + lat + ", "
         + "lng=" + lng + ", "
         + "minimum_order=" + minimum_order + ", "
         + "min_waiting_time=" + min_waiting_time + ", "
         + "max_waiting_time=" + max_waiting_time + ", "
         + "cover_photo=" + cover_photo + ", "
         + "logo_photo=" + logo_photo + ", "
         + "formatted_minimum_order=" + formatted_minimum_order + ", "
         + "is_open_now=" + is_open_now + ", "
         + "delivery_status=" + delivery_status + ", "
         + "can_order=" + can_order + ", "
         + "formatted_contact_telephone=" + formatted_contact_telephone + ", "
         + "online_payment_available=" + online_payment_available + ", "
         + "offline_payment_available=" + offline_payment_available + ", "
         + "save_card_available=" + save_card_available + ", "
         + "takeout_status=" + takeout_status + ", "
         + "hide_address=" + hide_address + ", "
         + "takeout_time=" + takeout_time + ", "
         + "cheapest_delivery_fee=" + cheapest_delivery_fee + ", "
         + "reliable_cheapest_delivery_fee=" + reliable_cheapest_delivery_fee + ", "
         + "address=" + address + ", "
         + "settings=" + settings + ", "
         + "member_get_member=" + member_get_member + ", "
         + "brand=" + brand + ", "
         + "custompages=" + custompages
        + "}";
  }

  @Override
  public boolean equals(Object o) {
    if (o == this) {
      return true;
    }
    // Any Store is accepted through its accessors; the 20 required fields are compared with direct
    // equals calls that rely on this store's constructor checks, while the nine optional ones get
    // a null check first. If the other object returns null for a required field, the direct call
    // yields false rather than throwing.
    if (o instanceof Store) {
      Store that = (Store) o;
      return (this.id.equals(that.id()))
           && (this.name.equals(that.name()))
           && (this.description.equals(that.description()))
           && (this.encoded_name.equals(that.encoded_name()))
           && (this.lat.equals(that.lat()))
           && (this.lng.equals(that.lng()))
           && (this.minimum_order.equals(that.minimum_order()))
           && (this.min_waiting_time.equals(that.min_waiting_time()))
           && (this.max_waiting_time.equals(that.max_waiting_time()))
           && (this.cover_photo.equals(that.cover_photo()))
           && (this.logo_photo.equals(that.logo_photo()))
           && (this.formatted_minimum_order.equals(that.formatted_minimum_order()))
           && (this.is_open_now.equals(that.is_open_now()))
           && (this.delivery_status.equals(that.delivery_status()))
           && (this.can_order.equals(that.can_order()))
           && (this.formatted_contact_telephone.equals(that.formatted_contact_telephone()))
           && (this.online_payment_available.equals(that.online_payment_available()))
           && ((this.offline_payment_available == null) ? (that.offline_payment_available() == null) : this.offline_payment_available.equals(that.offline_payment_available()))
           && ((this.save_card_available == null) ? (that.save_card_available() == null) : this.save_card_available.equals(that.save_card_available()))
           && (this.takeout_status.equals(that.takeout_status()))
           && ((this.hide_address == null) ? (that.hide_address() == null) : this.hide_address.equals(that.hide_address()))
           && ((this.takeout_time == null) ? (that.takeout_time() == null) : this.takeout_time.equals(that.takeout_time()))
           && ((this.cheapest_delivery_fee == null) ? (that.cheapest_delivery_fee() == null) : this.cheapest_delivery_fee.equals(that.cheapest_delivery_fee()))
           && ((this.reliable_cheapest_delivery_fee == null) ? (that.reliable_cheapest_delivery_fee() == null) : this.reliable_cheapest_delivery_fee.equals(that.reliable_cheapest_delivery_fee()))
           && (this.address.equals(that.address()))
           && (this.settings.equals(that.settings()))
           && ((this.member_get_member == null) ? (that.member_get_member() == null) : this.member_get_member.equals(that.member_get_member()))
           && ((this.brand == null) ? (that.brand() == null) : this.brand.equals(that.brand()))
           && ((this.custompages == null) ? (that.custompages() == null) : this.custompages.equals(that.custompages()));
    }
    // Non-Store arguments, null included, are never equal.
    return false;
  }

  @Override
  public int hashCode() {
    // Folds all 29 fields in declaration order by multiplying by 1000003 and XORing in each hash;
    // the first step turns 1 into 1000003, and int overflow in later steps wraps around.
    int h$ = 1;
    h$ *= 1000003;
    // Required fields are hashed without a null check, which cannot throw here because the
    // constructor refused null.
    h$ ^= id.hashCode();
    h$ *= 1000003;
    h$ ^= name.hashCode();
    h$ *= 1000003;
    h$ ^= description.hashCode();
    h$ *= 1000003;
    h$ ^= encoded_name.hashCode();
    h$ *= 1000003;
    h$ ^= lat.hashCode();
    h$ *= 1000003;
    h$ ^= lng.hashCode();
    h$ *= 1000003;
    h$ ^= minimum_order.hashCode();
    h$ *= 1000003;
    h$ ^= min_waiting_time.hashCode();
    h$ *= 1000003;
    h$ ^= max_waiting_time.hashCode();
    h$ *= 1000003;
    h$ ^= cover_photo.hashCode();
    h$ *= 1000003;
    h$ ^= logo_photo.hashCode();
    h$ *= 1000003;
    h$ ^= formatted_minimum_order.hashCode();
    h$ *= 1000003;
    h$ ^= is_open_now.hashCode();
    h$ *= 1000003;
    h$ ^= delivery_status.hashCode();
    h$ *= 1000003;
    h$ ^= can_order.hashCode();
    h$ *= 1000003;
    h$ ^= formatted_contact_telephone.hashCode();
    h$ *= 1000003;
    h$ ^= online_payment_available.hashCode();
    h$ *= 1000003;
    // Optional fields contribute 0 when null, so two stores with the same null fields hash alike,
    // consistent with equals.
    h$ ^= (offline_payment_available == null) ? 0 : this.offline_payment_available.hashCode();
    h$ *= 1000003;
    h$ ^= (save_card_available == null) ? 0 : this.save_card_available.hashCode();
    h$ *= 1000003;
    h$ ^= takeout_status.hashCode();
    h$ *= 1000003;
    h$ ^= (hide_address == null) ? 0 : this.hide_address.hashCode();
    h$ *= 1000003;
    h$ ^= (takeout_time == null) ? 0 : this.takeout_time.hashCode();
    h$ *= 1000003;
    h$ ^= (cheapest_delivery_fee == null) ? 0 : this.cheapest_delivery_fee.hashCode();
    h$ *= 1000003;
    h$ ^= (reliable_cheapest_delivery_fee == null) ? 0 : this.reliable_cheapest_delivery_fee.hashCode();
    h$ *= 1000003;
    h$ ^= address.hashCode();
    h$ *= 1000003;
    h$ ^= settings.hashCode();
    h$ *= 1000003;
    h$ ^= (member_get_member == null) ? 0 : this.member_get_member.hashCode();
    h$ *= 1000003;
    h$ ^= (brand == null) ? 0 : this.brand.hashCode();
    h$ *= 1000003;
    // The last field; the result is returned without further mixing.
    h$ ^= (custompages == null) ? 0 : this.custompages.hashCode();
    return h$;
  }

}
