/*
 * Immutable holder of an Integer transactionResult, an Order and a list of MissingField, each of
 * which may be null. equals and hashCode cover all three null-safely. getMissingFields returns the
 * list stored as fields, which toString also labels fields.
 */
package com.ellenia.direto.model.wrapper;

import com.ellenia.direto.model.Order;

import java.util.List;

abstract class $AutoValue_SubmitOrderWrapper extends SubmitOrderWrapper {

    private final Integer transactionResult;
    private final Order order;
    private final List<MissingField> fields;

    $AutoValue_SubmitOrderWrapper(
            Integer transactionResult,
            Order order,
            List<MissingField> fields) {
        // The list reference is kept as passed, so later changes the caller makes to it show up
        // through getMissingFields, equals and hashCode.
        this.transactionResult = transactionResult;
        this.order = order;
        this.fields = fields;
    }

    @Override
    public final Integer getTransactionResult() {
        return transactionResult;
    }

    @Override
    public final Order getOrder() {
        return order;
    }

    @Override
    public final List<MissingField> getMissingFields() {
        return fields;
    }

    @Override
    public String toString() {
        return "SubmitOrderWrapper{"
                + "transaction_result=" + transactionResult + ", "
                + "order=" + order + ", "
                + "fields=" + fields
                + "}";
    }

    @Override
    public boolean equals(Object o) {
        if (o == this) {
            return true;
        }
        if (o instanceof SubmitOrderWrapper) {
            SubmitOrderWrapper that = (SubmitOrderWrapper) o;
            // The Integer values are compared with equals, so equal results match even when boxed
            // as different objects.
            return ((this.transactionResult == null) ? (that.getTransactionResult() == null) : this.transactionResult.equals(that.getTransactionResult()))
                    && ((this.order == null) ? (that.getOrder() == null) : this.order.equals(that.getOrder()))
                    && ((this.fields == null) ? (that.getMissingFields() == null) : this.fields.equals(that.getMissingFields()));
        }
        return false;
    }

    @Override
    public int hashCode() {
        // A null transactionResult, order or fields contributes 0 at its step.
        int h = 1;
        h *= 1000003;
        h ^= (transactionResult == null) ? 0 : this.transactionResult.hashCode();
        h *= 1000003;
        h ^= (order == null) ? 0 : this.order.hashCode();
        h *= 1000003;
        h ^= (fields == null) ? 0 : this.fields.hashCode();
        return h;
    }

}
