/*
 * Immutable response with a required status, an optional message and an optional
 * MemberGetMemberCodeWrapper payload exposed through getWrapper. A null status throws
 * NullPointerException in the constructor, which lets equals and hashCode use status directly.
 * message and data are compared and hashed null-safely.
 */
package com.ellenia.direto.model.wrapper;

abstract class $AutoValue_MemberGetMemberCodeResponse extends MemberGetMemberCodeResponse {

    private final String status;
    private final String message;
    private final MemberGetMemberCodeWrapper data;

    $AutoValue_MemberGetMemberCodeResponse(
            String status,
            String message,
            MemberGetMemberCodeWrapper data) {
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

    /**
     * Returns the payload stored as data, which is also the label toString uses.
     */
    @Override
    public final MemberGetMemberCodeWrapper getWrapper() {
        return data;
    }

    @Override
    public String toString() {
        return "MemberGetMemberCodeResponse{"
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
        if (o instanceof MemberGetMemberCodeResponse) {
            MemberGetMemberCodeResponse that = (MemberGetMemberCodeResponse) o;
            // Matches any MemberGetMemberCodeResponse whose getters return equal values. A
            // different status returns false before the optional fields are checked.
            return (this.status.equals(that.getStatus()))
                    && ((this.message == null) ? (that.getMessage() == null) : this.message.equals(that.getMessage()))
                    && ((this.data == null) ? (that.getWrapper() == null) : this.data.equals(that.getWrapper()));
        }
        return false;
    }

    @Override
    public int hashCode() {
        // Folds in status, message and data in that order, multiplying by 1000003 before each XOR.
        // A null message or data contributes 0.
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
