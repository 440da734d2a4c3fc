/*
 * Each check accepts masked and bare digit strings alike.
 */
package com.ellenia.direto.utils;

import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import org.junit.Test;

/** The CPF and CNPJ check digits that the invoice and sign-up forms rest on. */
public class ValidationUtilTest {

    @Test
    public void aCpfNeedsBothCheckDigits() {
        assertTrue(ValidationUtil.isValidCpf("529.982.247-25"));
        assertTrue(ValidationUtil.isValidCpf("00000000191"));
        // Changing the first check digit (-35) or the second (-24) must fail.
        assertFalse(ValidationUtil.isValidCpf("529.982.247-35"));
        assertFalse(ValidationUtil.isValidCpf("529.982.247-24"));
        // A CPF of one repeated digit, a ten-digit string, or a CNPJ must also fail.
        assertFalse(ValidationUtil.isValidCpf("111.111.111-11"));
        assertFalse(ValidationUtil.isValidCpf("5299822472"));
        assertFalse(ValidationUtil.isValidCpf("11.222.333/0001-81"));
    }

    @Test
    public void aCnpjNeedsBothCheckDigits() {
        assertTrue(ValidationUtil.isValidCnpj("11.222.333/0001-81"));
        assertTrue(ValidationUtil.isValidCnpj("11444777000161"));
        // Changing either CNPJ check digit fails, as do all zeros and a CPF.
        assertFalse(ValidationUtil.isValidCnpj("11.222.333/0001-91"));
        assertFalse(ValidationUtil.isValidCnpj("11.222.333/0001-82"));
        assertFalse(ValidationUtil.isValidCnpj("00.000.000/0000-00"));
        assertFalse(ValidationUtil.isValidCnpj("529.982.247-25"));
    }
}
