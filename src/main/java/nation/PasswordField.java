package nation;

import javax.swing.JPasswordField;

/**
 * A field that shows a masking character for each typed character.
 */
final public class PasswordField
    extends JPasswordField
    implements TextInput
{
    /**
     * Creates an empty field.
     * @param maskingChar The character shown for each typed character.
     */
    public PasswordField(char maskingChar)
    {
        // A masking character of 0 makes JPasswordField show the typed text itself.
        setEchoChar(maskingChar);
    }
}
