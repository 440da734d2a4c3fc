/*
 * Immutable response holding a required status string, an optional message and an optional
 * CustomPage. Because status is checked in the constructor, equals and hashCode use it directly,
 * while message and data are handled null-safely. getPage returns the value stored as data, which
 * toString labels data.
 */
package com.ellenia.direto.model.wrapper;

import com.ellenia.direto.model.CustomPage;

abstract class $AutoValue_CustomPageResponse extends CustomPageResponse {

    private final String status;
    private final String message;
    private final CustomPage data;

    $AutoValue_CustomPageResponse(
            String status,
            String message,
            CustomPage data) {
        // A null status throws NullPointerException("Null status") before any field is assigned,
        // so no instance is ever returned without one.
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
    public final CustomPage getPage() {
        return data;
    }

    @Override
    public String toString() {
        return "CustomPageResponse{"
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
        if (o instanceof CustomPageResponse) {
            CustomPageResponse that = (CustomPageResponse) o;
            // status is never null, so it is compared first, and a mismatch returns false before
            // the optional fields are checked.
            return (this.status.equals(that.getStatus()))
                    && ((this.message == null) ? (that.getMessage() == null) : this.message.equals(that.getMessage()))
                    && ((this.data == null) ? (that.getPage() == null) : this.data.equals(that.getPage()));
        }
        return false;
    }

    @Override
    public int hashCode() {
        // Example with status "ok" and null message and data: h becomes 1000003 XOR 3548 (the hash
        // of "ok"), then it is multiplied twice more with 0 XOR-ed in each time.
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
