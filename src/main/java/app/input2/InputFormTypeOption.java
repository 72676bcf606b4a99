/*
 * Four shared form-type options are built in the static block, carrying int codes 0 to 3. toString
 * maps each code back to a fixed label. Callers can also construct their own options through the
 * public constructor.
 */
package app.input2;

public final class InputFormTypeOption implements InputType {
    public static final InputFormTypeOption Email;
    public static final InputFormTypeOption Number;
    public static final InputFormTypeOption PhoneNumber;
    public static final InputFormTypeOption Plaintext;
    public final int type;

    public InputFormTypeOption(int type) {
        this.type = type;
    }

    @Override
    public final String toString() {
        switch (this.type) {
            case 0: return "InputFormType.Email";
            case 1: return "InputFormType.Number";
            case 2: return "InputFormType.PhoneNumber";
            // Any code other than 0, 1 or 2 prints as Plaintext, including codes such as -1 or 7
            // passed to the constructor.
            default: return "InputFormType.Plaintext";
        }
    }

    static {
        Email = new InputFormTypeOption(0);
        Number = new InputFormTypeOption(1);
        PhoneNumber = new InputFormTypeOption(2);
        Plaintext = new InputFormTypeOption(3);
    }
}
