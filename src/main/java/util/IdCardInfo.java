package util;

import java.util.Calendar;

/**
 * Reads an 18-character resident identity card number: errorCode 0 when its form, birth date and
 * check character are right (1 bad form, 2 bad birth date, 3 bad check character), and the
 * holder's age in full years on today's date.
 */
public class IdCardInfo {
    private static final int[] WEIGHTS = {7, 9, 10, 5, 8, 4, 2, 1, 6, 3, 7, 9, 10, 5, 8, 4, 2};
    private static final String CHECKS = "10X98765432";

    private int errorCode;
    private int age;

    public IdCardInfo(String number) {
        this(number, Calendar.getInstance());
    }

    IdCardInfo(String number, Calendar today) {
        String id = number == null ? "" : number.trim().toUpperCase();
        if (!id.matches("\\d{17}[0-9X]")) {
            errorCode = 1;
            return;
        }
        int year = Integer.parseInt(id.substring(6, 10));
        int month = Integer.parseInt(id.substring(10, 12));
        int day = Integer.parseInt(id.substring(12, 14));
        Calendar birth = Calendar.getInstance();
        birth.setLenient(false);
        birth.clear();
        try {
            birth.set(year, month - 1, day);
            birth.getTime();
        } catch (IllegalArgumentException e) {
            errorCode = 2;
            return;
        }
        if (birth.after(today) || year < 1900) {
            errorCode = 2;
            return;
        }
        int sum = 0;
        for (int i = 0; i < 17; i++) {
            sum += (id.charAt(i) - '0') * WEIGHTS[i];
        }
        if (CHECKS.charAt(sum % 11) != id.charAt(17)) {
            errorCode = 3;
            return;
        }
        age = today.get(Calendar.YEAR) - year;
        int m = today.get(Calendar.MONTH) + 1;
        if (m < month || (m == month && today.get(Calendar.DAY_OF_MONTH) < day)) {
            age--;
        }
    }

    public int getErrorCode() {
        return errorCode;
    }

    public int getAge() {
        return age;
    }
}
