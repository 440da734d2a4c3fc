/*
 * Holds a custom page's url, title, text and text length in final fields, with value-based
 * equality, hashing and a readable toString.
 */
package com.ellenia.direto.model;

abstract class $$AutoValue_CustomPage extends CustomPage {

  /**
   * Every argument may be null; nothing is checked.
   */
  $$AutoValue_CustomPage(
      String url,
      String title,
      String text,
      Integer text_length) {
    this.url = url;
    this.title = title;
    this.text = text;
    this.text_length = text_length;
  }

  final String url;

  @Override
  public final String url() {
    return url;
  }

  final String title;

  @Override
  public final String title() {
    return title;
  }

  final String text;

  @Override
  public final String text() {
    return text;
  }

  final Integer text_length;

  @Override
  public final Integer text_length() {
    return text_length;
  }

  @Override
  public String toString() {
    return "CustomPage{"
         + "url=" + url + ", "
         + "title=" + title + ", "
         + "text=" + text + ", "
         + "text_length=" + text_length
        + "}";
  }

  @Override
  public boolean equals(Object o) {
    if (o == this) {
      return true;
    }
    // Accepts any CustomPage and reads its accessors, so two pages compare equal field by field
    // whatever their concrete class; two nulls match, while a null against a value does not.
    if (o instanceof CustomPage) {
      CustomPage that = (CustomPage) o;
      return ((this.url == null) ? (that.url() == null) : this.url.equals(that.url()))
           && ((this.title == null) ? (that.title() == null) : this.title.equals(that.title()))
           && ((this.text == null) ? (that.text() == null) : this.text.equals(that.text()))
           && ((this.text_length == null) ? (that.text_length() == null) : this.text_length.equals(that.text_length()));
    }
    return false;
  }

  @Override
  public int hashCode() {
    // Each step multiplies by 1000003 and XORs in the next field's hash, with null counting as 0,
    // so pages equal under equals always hash alike.
    int h$ = 1;
    h$ *= 1000003;
    h$ ^= (url == null) ? 0 : this.url.hashCode();
    h$ *= 1000003;
    h$ ^= (title == null) ? 0 : this.title.hashCode();
    h$ *= 1000003;
    h$ ^= (text == null) ? 0 : this.text.hashCode();
    h$ *= 1000003;
    h$ ^= (text_length == null) ? 0 : this.text_length.hashCode();
    return h$;
  }

}
