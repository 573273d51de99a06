/*
 * Validates 15- or 18-character identity numbers: a number that passes the digit patterns is
 * normalised to 18 characters, and its date digits at positions 6 to 13 are then checked against
 * the Gregorian calendar between 1900 and the current year. An empty input counts as valid.
 */
package com.weltavan.niumowang.app.util;

import com.weltavan.module.utils.java.StringUtils;
import java.util.Calendar;
import java.util.Date;
import java.util.GregorianCalendar;
import java.util.regex.Pattern;

public class IdentityCardCondition {

    /**
     * Both patterns are anchored, so find() matches the whole string: 15 digits, or 17 digits
     * followed by a digit or an X in either case.
     */
    private static Pattern idCardNumberPattern15 = Pattern.compile("^([0-9]){15}$");
    private static Pattern idCardNumberPattern18 = Pattern.compile("^([0-9]){17}[0-9Xx]{1}$");

    /***
     * 检验日期(年，月，日)是否合法。
     * 通过这个函数可以对这个日期类型的合法性作最基本的检验：如19000229，20114-2-30，
     * 等类似的日期.
     *
     * @param year
     * @param month
     * @param day
     * @return true：合法的日期
     */
    private static boolean checkDate(int year, int month, int day) {
        boolean flag = false;
        //判断年
        if (year >= 1900 && year <= getCurrentYear()) {
            //判断月
            if (month >= 1 && month <= 12) {
                //判断日
                Calendar c2 = new GregorianCalendar();
                // Fixing the day at 1 keeps the calendar inside the requested month, so
                // getActualMaximum reports that month's length, e.g. 28 for February 1900.
                c2.set(year, month - 1, 1);
                if (day >= 1 && day <= c2.getActualMaximum(Calendar.DAY_OF_MONTH)) {
                    flag = true;
                }
            }
        }
        return flag;
    }

    private static int getCurrentYear() {
        Calendar c = new GregorianCalendar();
        c.setTime(new Date());
        return c.get(Calendar.YEAR);
    }

    private static String getIdCardNumber15(String idCard) {
        if (StringUtils.isEmpty(idCard)) {
            return null;
        }

        if (idCard.length() == 15) {
            return idCard;
        }

        if (idCard.length() == 18) {
            // Drops the two century digits at positions 6 and 7 and the final check character.
            return idCard.substring(0, 6) + idCard.substring(8, 17);
        }
        return null;
    }

    private static String getIdCardNumber18(String idCard) {
        if (StringUtils.isEmpty(idCard)) {
            return null;
        }

        if (idCard.length() == 18) {
            return idCard.toUpperCase();
        }

        if (idCard.length() == 15) {
            // A 15-digit number gets "19" inserted after its first six digits, and a check
            // character is then computed from the first 17 digits with weights 2^(17-i) mod 11,
            // starting at 7 for the first digit.
            String newId = idCard.substring(0, 6) + "19" + idCard.substring(6);
            int sum = 0;
            for (int i = 0; i < 17; i++) {
                try {
                    sum += Integer.parseInt(newId.substring(i, i + 1)) * (Math.pow(2, (17 - i)) % 11);
                } catch (Exception e) {
                    return null;
                }
            }
            int checkCode = sum % 11;
            // The remainder maps to the check value as 0 to 1, 1 to 0, 2 to 10 (written X), 3 to
            // 9, and so on down to 10 to 2.
            if (checkCode <= 1) {
                checkCode = 1 - checkCode;
            } else {
                checkCode = 12 - checkCode;
            }
            if (checkCode == 10) {
                return newId + "X";
            } else {
                return newId + checkCode;
            }
        }

        return null;
    }

    public final boolean checkString(String idCard) {
        if (StringUtils.isEmpty(idCard)) {
            return true;
        }

        if (idCardNumberPattern15.matcher(idCard).find() || idCardNumberPattern18.matcher(idCard).find()) {
            String idCard18 = getIdCardNumber18(idCard);
            if (idCard18 == null) return false;

            try {
                // Year, month and day are read from the 18-character form; for an 18-character
                // input only these digits are checked, not its final character.
                int year = Integer.parseInt(idCard18.substring(6, 10));
                int month = Integer.parseInt(idCard18.substring(10, 12));
                int day = Integer.parseInt(idCard18.substring(12, 14));

                if (!checkDate(year, month, day)) {
                    return false;
                }

                return true;
            } catch (Exception e) {
                return false;
            }
        }

        return false;
    }
}
