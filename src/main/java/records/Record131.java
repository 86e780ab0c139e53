/*
 * Immutable record of four strings, set in the same order as the constructor arguments.
 */
package records;

public final class Record131 {
    public final String firstText;
    public final String secondText;
    public final String thirdText;
    public final String fourthText;

    public Record131(String firstText, String secondText, String thirdText, String fourthText) {
        this.firstText = firstText;
        this.secondText = secondText;
        this.thirdText = thirdText;
        this.fourthText = fourthText;
    }
}
