/*
 * Immutable holder of a single code string that may be null. equals treats two null codes as
 * equal, and hashCode maps a null code to 0, so that case hashes to 1 * 1000003 ^ 0 = 1000003.
 */
package com.ellenia.direto.model;

abstract class $AutoValue_MemberGetMemberCode extends MemberGetMemberCode {

  private final String code;

  $AutoValue_MemberGetMemberCode(
      String code) {
    this.code = code;
  }

  @Override
  public final String getCode() {
    return code;
  }

  @Override
  public String toString() {
    return "MemberGetMemberCode{"
        + "code=" + code
        + "}";
  }

  @Override
  public boolean equals(Object o) {
    if (o == this) {
      return true;
    }
    if (o instanceof MemberGetMemberCode) {
      MemberGetMemberCode that = (MemberGetMemberCode) o;
      return ((this.code == null) ? (that.getCode() == null) : this.code.equals(that.getCode()));
    }
    return false;
  }

  @Override
  public int hashCode() {
    int h$ = 1;
    h$ *= 1000003;
    h$ ^= (code == null) ? 0 : code.hashCode();
    return h$;
  }

}
