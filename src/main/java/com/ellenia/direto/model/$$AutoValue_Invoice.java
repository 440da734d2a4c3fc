/*
 * Builder collects three values, and build passes them to AutoValue_Invoice in the order status,
 * label, storeId. The copy constructor seeds a builder from an existing Invoice. Several setters
 * write the same field, so the last call wins: setType(1) followed by setDocumentType(2) leaves
 * status at 2.
 */
package com.ellenia.direto.model;

/**
 * Holds the Invoice builder. Type and document type both set the status; tax id, document and document
 * number all set the label.
 */
final class $$AutoValue_Invoice {

    /**
     * The private constructor keeps the outer class from being created; it only serves as the
     * enclosing class of Builder.
     */
    private $$AutoValue_Invoice() {
    }

    static final class Builder extends Invoice.Builder {
        private Integer status;
        private String label;
        private Long storeId;

        Builder() {
        }

        Builder(Invoice source) {
            this.status = source.getStatus();
            this.label = source.getLabel();
            this.storeId = source.getStoreId();
        }

        @Override
        public Invoice.Builder setStatus(Integer status) {
            this.status = status;
            return this;
        }

        @Override
        public Invoice.Builder setType(int type) {
            // The int is boxed to Integer here, so status is never null after this call.
            // setStatus(null) can still clear it.
            return setStatus(type);
        }

        @Override
        public Invoice.Builder setDocumentType(int documentType) {
            return setStatus(documentType);
        }

        @Override
        public Invoice.Builder setStoreId(Long storeId) {
            this.storeId = storeId;
            return this;
        }

        @Override
        public Invoice.Builder setLabel(String label) {
            this.label = label;
            return this;
        }

        @Override
        public Invoice.Builder setTaxId(String taxId) {
            // setTaxId overwrites any label set earlier, as setDocument and setDocumentNumber do.
            return setLabel(taxId);
        }

        @Override
        public Invoice.Builder setDocument(String document) {
            return setLabel(document);
        }

        @Override
        public Invoice.Builder setDocumentNumber(String documentNumber) {
            return setLabel(documentNumber);
        }

        @Override
        public Invoice build() {
            // Any field that was never set is passed to AutoValue_Invoice as null.
            return new AutoValue_Invoice(status, label, storeId);
        }
    }
}
