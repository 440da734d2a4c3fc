/*
 * Immutable holder of one nullable name, compared and hashed by that name.
 */
package com.ellenia.direto.model.wrapper;

abstract class $AutoValue_MissingField extends MissingField {

    private final String name;

    $AutoValue_MissingField(
            String name) {
        this.name = name;
    }

    @Override
    public final String getName() {
        return name;
    }

    @Override
    public String toString() {
        return "MissingField{"
                + "name=" + name
                + "}";
    }

    @Override
    public boolean equals(Object o) {
        if (o == this) {
            return true;
        }
        if (o instanceof MissingField) {
            MissingField that = (MissingField) o;
            // Any MissingField with an equal name matches, including other implementations of
            // MissingField.
            return ((this.name == null) ? (that.getName() == null) : this.name.equals(that.getName()));
        }
        return false;
    }

    @Override
    public int hashCode() {
        // Example: the name "a" hashes to 97, so h = 1000003 ^ 97 = 999970, while a null name
        // gives 1000003.
        int h = 1;
        h *= 1000003;
        h ^= (name == null) ? 0 : this.name.hashCode();
        return h;
    }

}
