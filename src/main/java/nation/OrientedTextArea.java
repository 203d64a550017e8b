package nation;

import java.awt.ComponentOrientation;
import java.util.Locale;

import javax.swing.JTextArea;

/**
 * A text area laid out in the default locale's component orientation.
 */
final public class OrientedTextArea
    extends JTextArea
    implements TextInput
{
    /**
     * Creates an empty text area.
     */
    public OrientedTextArea()
    {
        // Reads the default locale once, at creation. Right-to-left locales lay text out from the
        // right.
        setComponentOrientation(ComponentOrientation.getOrientation(Locale.getDefault()));
    }
}
