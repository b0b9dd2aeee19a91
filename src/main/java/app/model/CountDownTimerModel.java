/*
 * Holds the settings of a countdown timer: an expiry date and a number color, both as unparsed
 * strings, plus a category id and a flag for hiding the timer once it finishes. All fields are
 * public and can change at any time, and nothing here checks them.
 */
package app.model;

public class CountDownTimerModel {

    public String timerExpireDate;
    public String numberColor;

    public String categoryId;



    /**
     * Boxed Boolean, so besides true and false it can be null, for example after the no-argument
     * constructor; toString then prints null.
     */
    public Boolean hideTimerWhenFinished;

    public CountDownTimerModel() {
    }

    @Override
    public String toString() {
        return "CountDownTimerModel{" +
                "timerExpireDate='" + timerExpireDate + '\'' +
                ", numberColor='" + numberColor + '\'' +
                ", categoryId='" + categoryId + '\'' +
                ", hideTimerWhenFinished=" + hideTimerWhenFinished +
                '}';
    }

    public CountDownTimerModel(String timerExpireDate, String numberColor, String categoryId, Boolean hideTimerWhenFinished) {
        this.timerExpireDate = timerExpireDate;
        this.numberColor = numberColor;
        this.categoryId = categoryId;
        this.hideTimerWhenFinished = hideTimerWhenFinished;
    }
}
