package com.ellenia.direto.utils;

import com.ellenia.direto.model.PaymentOrder;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Date;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

/**
 * Input checks of the forms. Documents, phones, zip codes and card numbers may be typed with
 * separators; only their digits are checked.
 */
public class ValidationUtil {

    private static final Pattern EMAIL = Pattern.compile("^[A-Za-z0-9._%+-]+@[A-Za-z0-9-]+(\\.[A-Za-z0-9-]+)*\\.[A-Za-z]{2,}$");
    private static final Pattern CARD_EXPIRE = Pattern.compile("^(\\d{2})/(\\d{2}|\\d{4})$");
    private static final int MIN_PASSWORD_LENGTH = 6;

    public static boolean isValidEmail(String email) {
        return email != null && EMAIL.matcher(email.trim()).matches();
    }

    /** At least 6 characters (R.string.short_password). */
    public static boolean isValidPassword(String password) {
        return password != null && password.length() >= MIN_PASSWORD_LENGTH;
    }

    public static boolean passwordsMatch(String password, String repeatPassword) {
        return password != null && password.equals(repeatPassword);
    }

    public static boolean isValidName(String name) {
        return !isBlank(name);
    }

    public static boolean isValidHolderName(String name) {
        return !isBlank(name);
    }

    public static boolean isValidNumber(String number) {
        return !isBlank(number);
    }

    /** A Brazilian phone with area code: 10 digits, or 11 for mobiles. */
    public static boolean isValidTelephone(String telephone) {
        int length = TextHelper.digits(telephone).length();
        return length == 10 || length == 11;
    }

    /** The user's document is a CPF (R.string.invalid_document). */
    public static boolean isValidDocument(String document) {
        return isValidCpf(document);
    }

    /** 11 digits, not all the same, whose last two are the CPF check digits of the first nine. */
    public static boolean isValidCpf(String cpf) {
        String digits = TextHelper.digits(cpf);
        if (digits.length() != 11 || digits.chars().distinct().count() == 1) {
            return false;
        }
        return checkDigit(digits, 9, 11) == digits.charAt(9) - '0'
                && checkDigit(digits, 10, 11) == digits.charAt(10) - '0';
    }

    /** 14 digits, not all the same, whose last two are the CNPJ check digits of the first twelve. */
    public static boolean isValidCnpj(String cnpj) {
        String digits = TextHelper.digits(cnpj);
        if (digits.length() != 14 || digits.chars().distinct().count() == 1) {
            return false;
        }
        return checkDigit(digits, 12, 9) == digits.charAt(12) - '0'
                && checkDigit(digits, 13, 9) == digits.charAt(13) - '0';
    }

    /**
     * Modulo-11 check digit over the first count digits. Weights rise from 2 at the rightmost digit
     * and wrap back to 2 after maxWeight: CPF 10..2 and 11..2 (no wrap), CNPJ 5..2,9..2 and 6..2,9..2.
     */
    private static int checkDigit(String digits, int count, int maxWeight) {
        int sum = 0;
        for (int i = 0; i < count; i++) {
            sum += (digits.charAt(i) - '0') * (2 + (count - 1 - i) % (maxWeight - 1));
        }
        int rest = sum % 11;
        return rest < 2 ? 0 : 11 - rest;
    }

    /** A real dd/MM/yyyy date in the past. */
    public static boolean isValidBirthday(String birthday) {
        if (isBlank(birthday)) {
            return false;
        }
        SimpleDateFormat format = new SimpleDateFormat("dd/MM/yyyy");
        format.setLenient(false);
        try {
            Date date = format.parse(birthday.trim());
            return date.before(new Date());
        } catch (ParseException e) {
            return false;
        }
    }

    /** A CEP: 8 digits. */
    public static boolean isValidZipCode(String zipCode) {
        return TextHelper.digits(zipCode).length() == 8;
    }

    /** 13 to 19 digits that pass the Luhn check. */
    public static boolean isValidCardNumber(String number) {
        String digits = TextHelper.digits(number);
        if (digits.length() < 13 || digits.length() > 19) {
            return false;
        }
        int sum = 0;
        for (int i = 0; i < digits.length(); i++) {
            int digit = digits.charAt(digits.length() - 1 - i) - '0';
            if (i % 2 == 1) {
                digit *= 2;
                if (digit > 9) digit -= 9;
            }
            sum += digit;
        }
        return sum % 10 == 0;
    }

    public static boolean isValidCvv(String cvv) {
        return cvv != null && cvv.trim().matches("\\d{3,4}");
    }

    /** "MM/YY" (or "MM/YYYY") with a month from 01 to 12, not before the current month. */
    public static boolean isValidCardExpire(String expire) {
        Matcher matcher = CARD_EXPIRE.matcher(expire == null ? "" : expire.trim());
        if (!matcher.matches()) {
            return false;
        }
        int month = Integer.parseInt(matcher.group(1));
        int year = Integer.parseInt(matcher.group(2));
        if (year < 100) year += 2000;
        Calendar now = Calendar.getInstance();
        int currentYear = now.get(Calendar.YEAR);
        int currentMonth = now.get(Calendar.MONTH) + 1;
        return month >= 1 && month <= 12
                && (year > currentYear || (year == currentYear && month >= currentMonth));
    }

    /** A payment method has been chosen. */
    public static boolean isValidPaymentOrder(PaymentOrder paymentOrder) {
        return paymentOrder != null && paymentOrder.paymentMethodId != null;
    }

    /** The amount paid with covers the total. */
    public static boolean isValidChange(Double total, Double change) {
        return change != null && change >= (total == null ? 0d : total);
    }

    /**
     * amount within [min, max]; a max of 0 means no upper bound, as in the selection messages.
     */
    public static boolean isValid(int min, int max, Integer amount) {
        int value = amount == null ? 0 : amount;
        return value >= min && (max == 0 || value <= max);
    }

    private static boolean isBlank(String text) {
        return text == null || text.trim().isEmpty();
    }
}
