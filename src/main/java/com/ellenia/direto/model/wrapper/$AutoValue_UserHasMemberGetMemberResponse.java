/*
 * Immutable response with a required status, an optional message and an optional
 * MemberGetMemberWrapper returned by getData. The constructor's null check on status lets equals
 * and hashCode use it without guards, while message and data are compared and hashed null-safely.
 */
package com.ellenia.direto.model.wrapper;

abstract class $AutoValue_UserHasMemberGetMemberResponse extends UserHasMemberGetMemberResponse {

    private final String status;
    private final String message;
    private final MemberGetMemberWrapper data;

    $AutoValue_UserHasMemberGetMemberResponse(
            String status,
            String message,
            MemberGetMemberWrapper data) {
        // Input without a status fails here with NullPointerException("Null status"), so the
        // failure appears at construction rather than on later use.
        if (status == null) {
            throw new NullPointerException("Null status");
        }
        this.status = status;
        this.message = message;
        this.data = data;
    }

    @Override
    public final String getStatus() {
        return status;
    }

    @Override
    public final String getMessage() {
        return message;
    }

    @Override
    public final MemberGetMemberWrapper getData() {
        return data;
    }

    @Override
    public String toString() {
        return "UserHasMemberGetMemberResponse{"
                + "status=" + status + ", "
                + "message=" + message + ", "
                + "data=" + data
                + "}";
    }

    @Override
    public boolean equals(Object o) {
        if (o == this) {
            return true;
        }
        if (o instanceof UserHasMemberGetMemberResponse) {
            UserHasMemberGetMemberResponse that = (UserHasMemberGetMemberResponse) o;
            // Compares against any UserHasMemberGetMemberResponse through its getters, checking
            // status first.
            return (this.status.equals(that.getStatus()))
                    && ((this.message == null) ? (that.getMessage() == null) : this.message.equals(that.getMessage()))
                    && ((this.data == null) ? (that.getData() == null) : this.data.equals(that.getData()));
        }
        return false;
    }

    @Override
    public int hashCode() {
        // Same multiply-by-1000003 and XOR fold as the other response types. Responses differing
        // only in message usually hash differently, but they may collide.
        int h = 1;
        h *= 1000003;
        h ^= this.status.hashCode();
        h *= 1000003;
        h ^= (message == null) ? 0 : this.message.hashCode();
        h *= 1000003;
        h ^= (data == null) ? 0 : this.data.hashCode();
        return h;
    }

}
