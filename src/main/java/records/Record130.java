/*
 * Immutable record of seven strings with one Long placed between the fourth and fifth. The
 * constructor arguments follow that same order, so the Long comes fifth.
 */
package records;

public final class Record130 {
    public final String firstText;
    public final String secondText;
    public final String thirdText;
    public final String fourthText;
    public final Long number;
    public final String fifthText;
    public final String sixthText;
    public final String seventhText;

    public Record130(String firstText, String secondText, String thirdText, String fourthText, Long number, String fifthText, String sixthText, String seventhText) {
        this.firstText = firstText;
        this.secondText = secondText;
        this.thirdText = thirdText;
        this.fourthText = fourthText;
        this.number = number;
        this.fifthText = fifthText;
        this.sixthText = sixthText;
        this.seventhText = seventhText;
    }
}
