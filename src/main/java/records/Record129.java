/*
 * Immutable record of seven strings and two Long numbers, stored in constructor order. Both
 * numbers are boxed, so either may be null.
 */
package records;

public final class Record129 {
    public final String firstText;
    public final String secondText;
    public final String thirdText;
    public final String fourthText;
    public final String fifthText;
    public final String sixthText;
    public final String seventhText;
    public final Long firstNumber;
    public final Long secondNumber;

    public Record129(String firstText, String secondText, String thirdText, String fourthText, String fifthText, String sixthText, String seventhText, Long firstNumber, Long secondNumber) {
        this.firstText = firstText;
        this.secondText = secondText;
        this.thirdText = thirdText;
        this.fourthText = fourthText;
        this.fifthText = fifthText;
        this.sixthText = sixthText;
        this.seventhText = seventhText;
        this.firstNumber = firstNumber;
        this.secondNumber = secondNumber;
    }
}
