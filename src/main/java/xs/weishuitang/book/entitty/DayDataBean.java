/*
 * Holds one sign-in calendar day: the reward amount, the day label and the signed state, all as
 * Strings, so tests on is_sign use equals against the text values.
 */
package xs.weishuitang.book.entitty;

/**
 * One day of the sign-in calendar; is_sign is "yes" or "no".
 */
public class DayDataBean {

    private String money;
    private String day;
    private String is_sign;

    public String getMoney() {
        return money;
    }

    public void setMoney(String money) {
        this.money = money;
    }

    public String getDay() {
        return day;
    }

    public void setDay(String day) {
        this.day = day;
    }

    public String getIs_sign() {
        return is_sign;
    }

    public void setIs_sign(String is_sign) {
        this.is_sign = is_sign;
    }
}
